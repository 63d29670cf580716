/*
 * Checks the main window: startup shows a modal « A propos » and then the frame, and each of the
 * eleven simulations in SIMULATIONS opens from the Sommaire menu, from its toolbar button and from
 * the context menu. It also checks the status text on hover, the Options items that hide and show
 * the bars, and Quitter. Tests share the single frame that Ihm.fenetre starts on demand;
 * Ihm.nettoyer closes leftover dialogs after each test. Exits are caught by a temporary
 * SecurityManager, and the disposed frame makes the next Ihm.fenetre start a new one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolBar;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** La fenêtre principale : démarrage, simulations, menu contextuel, barres, A propos et Quitter. */
class FenetrePrincipaleTest
{
  @AfterEach
  void nettoyer()
  {
    Ihm.nettoyer();
  }

  /** Le texte de la barre d'état. */
  static JLabel etat(Aberrations_optiques50 f)
  {
    // The status bar is whatever panel the content pane's BorderLayout holds in SOUTH; its first
    // label found depth-first carries the text.
    JPanel barre = (JPanel) ((BorderLayout) f.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH);
    return Ihm.trouver(barre, JLabel.class, null);
  }

  /** Les 11 simulations : texte de leur entrée, classe de leur fenêtre, texte de la barre d'état. */
  static final Object[][] SIMULATIONS = {
    {"Chromatisme", Chromatisme.class, "Lentille convergente"},
    {"Diffraction", Diffraction.class, "Fente, ouvertures circulaire et rectangulaire"},
    {"Astigmatisme d'un dioptre plan", Astigmatisme_plan.class, "Réfraction air-verre et réfraction verre-air"},
    {"Astigmatisme d'un dioptre sphérique", Astigmatisme_spherique.class, "Réfraction air-verre et réfraction verre-air"},
    {"Sphéricité d'une lentille", Sphericite_lentille.class, "Lentilles plan convexe et plan concave, lentilles boule et demi-boule"},
    {"Sphéricité d'un miroir", Sphericite_miroir.class, "Miroirs parabolique et sphérique"},
    {"Coma et courbure de champ d'une lentille", Coma_lentille.class, "Lentille biconvexe"},
    {"Coma et courbure de champ d'un miroir", Coma_miroir.class, "Miroir sphérique"},
    {"Distorsion d'une lentille", Distorsion.class, "Distorsion en tonneau et distorsion en croissant d'une lentille plan-convexe"},
    {"Correcteurs", Correcteurs.class, "Doublets et triplet, objectifs de Schmidt et Maksutov, projecteur de Mangin"},
    {"Combinaisons", Combinaisons.class, "Condenseurs et collimateur"}};

  /**
   * Un clic droit sur le canevas comme Linux le livre : le déclencheur est sur l'appui, pas sur
   * le relâchement. Rend le menu contextuel affiché.
   */
  static JPopupMenu clicDroit(Aberrations_optiques50 f)
  {
    JComponent canevas = Ihm.canevas(f);
    // The event goes to the frame, so the canvas centre is converted into frame coordinates; for a
    // 800×600 canvas at (0, 60) in the frame, the point is (400, 360).
    Point p = SwingUtilities.convertPoint(canevas, canevas.getWidth() / 2, canevas.getHeight() / 2, f);
    Ihm.edt(() -> {
      // Only the press has popupTrigger set and BUTTON3_DOWN_MASK. The release is a plain button-3
      // event, so the menu must already open on the press.
      f.dispatchEvent(new MouseEvent(f, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, p.x, p.y, 1, true, MouseEvent.BUTTON3));
      f.dispatchEvent(new MouseEvent(f, MouseEvent.MOUSE_RELEASED, 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON3));
    });
    // The shown popup heads the selected path; if no menu opened, the path is empty and indexing
    // it fails.
    JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    assertTrue(menu.isShowing());
    return menu;
  }

  @SuppressWarnings("unchecked")
  @Test
  void chaqueSimulationSOuvreParSonMenuSonIconeEtLeMenuContextuel()
  {
    Aberrations_optiques50 f = Ihm.fenetre();
    JToolBar icones = Ihm.trouver(f, JToolBar.class, null);
    for (Object[] sim : SIMULATIONS)
    {
      String texte = (String) sim[0];
      Class<? extends Window> type = (Class<? extends Window>) sim[1];
      // The Sommaire entry and the toolbar button close their window with Fermer, and the context
      // entry closes it with its close box; the toolbar button is matched by its tooltip or its
      // text.
      Ihm.fermer(Ihm.ouvrir(Ihm.entree(0, texte), type), "Fermer");
      Ihm.fermer(Ihm.ouvrir(Ihm.trouver(icones, JButton.class, texte), type), "Fermer");
      JMenuItem item = Ihm.trouver(clicDroit(f), JMenuItem.class, texte);
      // The popup is dismissed before its item is clicked; doClick still fires the item.
      Ihm.edt(MenuSelectionManager.defaultManager()::clearSelectedPath);
      Ihm.croix(Ihm.ouvrir(item, type));
    }
  }

  @Test
  void clicDroitSurLeCanevasOuvreLeMenuContextuel()
  {
    Aberrations_optiques50 f = Ihm.fenetre();
    JPopupMenu menu = clicDroit(f);
    JMenuItem item = Ihm.trouver(menu, JMenuItem.class, "Diffraction");
    Ihm.edt(MenuSelectionManager.defaultManager()::clearSelectedPath);
    assertFalse(menu.isShowing());
    Diffraction d = Ihm.ouvrir(item, Diffraction.class);
    assertEquals("Diffraction", d.getTitle());
    Ihm.fermer(d, "Fermer");
  }

  @Test
  void demarrageAfficheAproposPuisLaFenetre()
  {
    Apropos apropos = Ihm.demarrer();
    assertTrue(apropos.isModal());
    assertEquals("A propos", apropos.getTitle());
    ImageIcon image = (ImageIcon) Ihm.trouver(apropos, JLabel.class, null).getIcon();
    assertTrue(image.getDescription().endsWith("/ressources/images/lentilles.gif"));
    Ihm.trouver(apropos, JLabel.class, "ABERRATIONS OPTIQUES - Version 5.0");
    Ihm.trouver(apropos, JLabel.class, "Auteur : P. Durand - 2012");

    // Closing with OK brings up the frame; the dialog must then be disposed, not only hidden.
    Aberrations_optiques50 f = Ihm.apresApropos(apropos);
    assertFalse(apropos.isDisplayable());
    assertEquals("ABERRATIONS OPTIQUES 5.0", f.getTitle());
    assertEquals(new Dimension(1024, 768), f.getSize());
    assertEquals("Theme2", MetalLookAndFeel.getCurrentTheme().getName());
    JMenuBar barre = f.getJMenuBar();
    String[] menus = {"Sommaire", "Options", "Thèmes", "?"};
    assertEquals(menus.length, barre.getMenuCount());
    for (int i = 0; i < menus.length; i++) assertEquals(menus[i], barre.getMenu(i).getText());
    // In the Thèmes menu every item is disabled, and only « Emeraude » is selected.
    for (JRadioButtonMenuItem theme : Ihm.tous(barre.getMenu(2), JRadioButtonMenuItem.class, null))
    {
      assertFalse(theme.isEnabled());
      assertEquals(theme.getText().equals("Emeraude"), theme.isSelected());
    }
    List<JButton> boutons = Ihm.tous(Ihm.trouver(f, JToolBar.class, null), JButton.class, null);
    // There are 16 toolbar buttons, and each one has a tooltip.
    assertEquals(16, boutons.size());
    for (JButton b : boutons) assertNotNull(b.getToolTipText());
    assertEquals("Un clic droit permet de faire apparaître le menu contextuel.", etat(f).getText());
  }

  @Test
  void lePassageDeLaSourisSurUneSimulationEcritSonSujetDansLaBarreDEtat()
  {
    Aberrations_optiques50 f = Ihm.fenetre();
    JLabel etat = etat(f);
    JPopupMenu contextuel = clicDroit(f);
    Ihm.edt(MenuSelectionManager.defaultManager()::clearSelectedPath);
    for (Object[] sim : SIMULATIONS)
    {
      String texte = (String) sim[0];
      List<JComponent> entrees = List.of(Ihm.entree(0, texte),
        Ihm.trouver(Ihm.trouver(f, JToolBar.class, null), JButton.class, texte), Ihm.trouver(contextuel, JMenuItem.class, texte));
      for (JComponent c : entrees)
      {
        // Entering any of the three ways into a simulation writes its subject from sim[2]; leaving
        // it writes a single space. The simulation name labels a failure.
        Ihm.edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false)));
        assertEquals(sim[2], etat.getText(), texte);
        Ihm.edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false)));
        assertEquals(" ", etat.getText(), texte);
      }
    }
  }

  @Test
  void optionsCachentEtMontrentLesBarres()
  {
    Aberrations_optiques50 f = Ihm.fenetre();
    JComponent canevas = Ihm.canevas(f);
    // The second bar is the status label's grandparent, the container the « Barre d'état » option
    // hides.
    JComponent[] barres = {Ihm.trouver(f, JToolBar.class, null), (JComponent) etat(f).getParent().getParent()};
    String[] options = {"Barre d'icônes", "Barre d'état"};
    for (int i = 0; i < 2; i++)
    {
      JMenuItem option = Ihm.entree(1, options[i]);
      int hauteur = canevas.getHeight();
      // Validating after each click lays the frame out again before the canvas height is read: it
      // grows while a bar is hidden and returns exactly to its old height once the bar shows
      // again.
      Ihm.edt(option::doClick);
      Ihm.edt(f::validate);
      assertFalse(barres[i].isVisible());
      assertTrue(canevas.getHeight() > hauteur);
      Ihm.edt(option::doClick);
      Ihm.edt(f::validate);
      assertTrue(barres[i].isVisible());
      assertEquals(hauteur, canevas.getHeight());
    }
  }

  @Test
  void aproposRouvreLaBoiteDuDemarrage()
  {
    Apropos apropos = Ihm.ouvrir(Ihm.entree(3, "A propos"), Apropos.class);
    Ihm.trouver(apropos, JLabel.class, "ABERRATIONS OPTIQUES - Version 5.0");
    Ihm.fermer(apropos, "OK");
    assertFalse(apropos.isDisplayable());
  }

  /**
   * Quitter, depuis le Sommaire, la barre d'icônes ou le menu contextuel, et la case de fermeture
   * de la fenêtre terminent le programme par System.exit(0), intercepté ici pour garder la JVM
   * des tests.
   */
  @SuppressWarnings("removal")
  @Test
  void quitterArreteLeProgramme()
  {
    Aberrations_optiques50 f = Ihm.fenetre();
    List<AbstractButton> quitter = List.of(Ihm.entree(0, "Quitter"),
      Ihm.trouver(Ihm.trouver(f, JToolBar.class, null), JButton.class, "Quitter"), Ihm.trouver(clicDroit(f), JMenuItem.class, "Quitter"));
    Ihm.edt(MenuSelectionManager.defaultManager()::clearSelectedPath);
    List<Integer> sorties = new ArrayList<>();
    // Every permission is granted, so this manager can later be removed. Each exit request records
    // its status and is refused with a SecurityException.
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(Permission p) {}

      public void checkExit(int statut)
      {
        sorties.add(statut);
        throw new SecurityException("sortie interceptée");
      }
    });
    try
    {
      // The exception thrown on the event thread comes back from Ihm.edt as an AssertionError.
      // Because every exit is refused, the frame is still showing after all three buttons.
      for (AbstractButton b : quitter) assertThrows(AssertionError.class, () -> Ihm.edt(b::doClick));
      assertTrue(f.isShowing());
      // The close box of the frame asks for an exit too.
      assertThrows(AssertionError.class, () -> Ihm.edt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING))));
    }
    finally
    {
      // Removed even when an assertion fails, so later tests run without the manager.
      System.setSecurityManager(null);
    }
    assertEquals(List.of(0, 0, 0, 0), sorties);
    // Four exits with status 0 were asked for. The frame is no longer displayable, so the next
    // Ihm.fenetre starts a fresh program.
    assertFalse(f.isDisplayable());
  }
}
