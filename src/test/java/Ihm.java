import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Outils des tests : démarre le programme comme main(), attend les fenêtres modales,
 * retrouve les composants par leur texte et lit les figures pixel par pixel.
 */
final class Ihm
{
  private static Aberrations_optiques50 cadre;

  /** Lance main() dans un fil à part et rend la boîte « A propos » qu'ouvre le constructeur. */
  static Apropos demarrer()
  {
    new Thread(() -> Aberrations_optiques50.main(new String[0])).start();
    return attendre(Apropos.class);
  }

  /** La fenêtre principale, démarrée une fois. */
  static Aberrations_optiques50 fenetre()
  {
    if (cadre == null || !cadre.isDisplayable()) apresApropos(demarrer());
    return cadre;
  }

  /** Ferme « A propos » par OK et rend la nouvelle fenêtre principale ; l'ancienne est libérée. */
  static Aberrations_optiques50 apresApropos(Apropos apropos)
  {
    Aberrations_optiques50 ancien = cadre;
    fermer(apropos, "OK");
    cadre = attendre(Aberrations_optiques50.class, ancien);
    if (ancien != null) edt(ancien::dispose);
    return cadre;
  }

  static <T extends Window> T attendre(Class<T> type)
  {
    return attendre(type, null);
  }

  /** L'entrée de ce texte dans le menu n de la fenêtre principale (0 : Sommaire, 3 : « ? »). */
  static JMenuItem entree(int n, String texte)
  {
    return trouver(fenetre().getJMenuBar().getMenu(n), JMenuItem.class, texte);
  }

  /** Attend au plus 10 s qu'une fenêtre de cette classe, autre que sauf, soit affichée. */
  static <T extends Window> T attendre(Class<T> type, Window sauf)
  {
    for (int i = 0; i < 200; i++)
    {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w != sauf && w.isShowing()) return type.cast(w);
      pause(50);
    }
    throw new AssertionError("Fenêtre absente : " + type.getName());
  }

  /** Clique le bouton hors du fil courant, car la fenêtre modale qu'il ouvre bloque. */
  static <T extends Window> T ouvrir(AbstractButton bouton, Class<T> type)
  {
    SwingUtilities.invokeLater(bouton::doClick);
    return attendre(type);
  }

  /** Ferme la fenêtre par son bouton Fermer (ou OK) et attend qu'elle disparaisse. */
  static void fermer(Window w, String bouton)
  {
    edt(() -> trouver(w, AbstractButton.class, bouton).doClick());
    disparue(w);
  }

  /** Ferme la fenêtre par sa case de fermeture et attend qu'elle disparaisse. */
  static void croix(Window w)
  {
    edt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
    disparue(w);
  }

  /** Attend au plus 10 s que la fenêtre ne soit plus affichée. */
  private static void disparue(Window w)
  {
    for (int i = 0; i < 200 && w.isShowing(); i++) pause(50);
    if (w.isShowing()) throw new AssertionError("Fenêtre restée ouverte : " + w);
  }

  /** Premier composant du type donné dont le texte ou la bulle d'aide vaut texte (null : tout). */
  static <T extends Component> T trouver(Container racine, Class<T> type, String texte)
  {
    List<T> liste = tous(racine, type, texte);
    if (liste.isEmpty()) throw new AssertionError("Composant absent : " + texte);
    return liste.get(0);
  }

  static <T extends Component> List<T> tous(Container racine, Class<T> type, String texte)
  {
    List<T> liste = new ArrayList<>();
    chercher(racine, type, texte, liste);
    return liste;
  }

  private static <T extends Component> void chercher(Component c, Class<T> type, String texte, List<T> liste)
  {
    if (type.isInstance(c) && (texte == null || texte.equals(texte(c)) ||
        (c instanceof JComponent && texte.equals(((JComponent) c).getToolTipText()))))
      liste.add(type.cast(c));
    Component[] enfants = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                        : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
    for (Component e : enfants) chercher(e, type, texte, liste);
  }

  private static String texte(Component c)
  {
    if (c instanceof AbstractButton) return ((AbstractButton) c).getText();
    if (c instanceof JLabel) return ((JLabel) c).getText();
    return null;
  }

  /** Le canevas de dessin d'une simulation. */
  static JComponent canevas(Window w)
  {
    for (JComponent c : tous(w, JComponent.class, null))
      if (c.getClass().getSimpleName().equals("Canevas")) return c;
    throw new AssertionError("Canevas absent");
  }

  /** Peint le composant dans une image, comme à l'écran. */
  static BufferedImage image(JComponent c)
  {
    BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    edt(() -> c.paint(img.getGraphics()));
    return img;
  }

  static boolean pareilles(BufferedImage a, BufferedImage b)
  {
    int l = a.getWidth(), h = a.getHeight();
    return Arrays.equals(a.getRGB(0, 0, l, h, null, 0, l), b.getRGB(0, 0, l, h, null, 0, l));
  }

  /** Nombre de pixels de la couleur donnée dans le rectangle (x, y, l, h). */
  static int compte(BufferedImage img, Color couleur, int x, int y, int l, int h)
  {
    int n = 0;
    for (int i = Math.max(x, 0); i < Math.min(x + l, img.getWidth()); i++)
      for (int j = Math.max(y, 0); j < Math.min(y + h, img.getHeight()); j++)
        if ((img.getRGB(i, j) & 0xffffff) == (couleur.getRGB() & 0xffffff)) n++;
    return n;
  }

  static int compte(BufferedImage img, Color couleur)
  {
    return compte(img, couleur, 0, 0, img.getWidth(), img.getHeight());
  }

  static void edt(Runnable r)
  {
    try
    {
      if (SwingUtilities.isEventDispatchThread()) r.run();
      else SwingUtilities.invokeAndWait(r);
    }
    catch (Exception e)
    {
      throw new AssertionError(e.getCause() != null ? e.getCause() : e);
    }
  }

  static void pause(int ms)
  {
    try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
  }

  /** Ferme toutes les boîtes de dialogue restées ouvertes après un test. */
  static void nettoyer()
  {
    edt(() -> {
      for (Window w : Window.getWindows())
        if (!(w instanceof Frame) && w.isShowing()) w.dispose();
    });
  }
}
