import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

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

/** Les tâches de la fenêtre principale (M1 à M5, M9, M10). */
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
    JPanel barre = (JPanel) ((BorderLayout) f.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH);
    return Ihm.trouver(barre, JLabel.class, null);
  }

  /** Les 11 simulations : texte de leur entrée et classe de leur fenêtre. */
  static final Object[][] SIMULATIONS = {
    {"Chromatisme", Chromatisme.class},
    {"Diffraction", Diffraction.class},
    {"Astigmatisme d'un dioptre plan", Astigmatisme_plan.class},
    {"Astigmatisme d'un dioptre sphérique", Astigmatisme_spherique.class},
    {"Sphéricité d'une lentille", Sphericite_lentille.class},
    {"Sphéricité d'un miroir", Sphericite_miroir.class},
    {"Coma et courbure de champ d'une lentille", Coma_lentille.class},
    {"Coma et courbure de champ d'un miroir", Coma_miroir.class},
    {"Distorsion d'une lentille", Distorsion.class},
    {"Correcteurs", Correcteurs.class},
    {"Combinaisons", Combinaisons.class}};

  /**
   * Un clic droit sur le canevas comme Linux le livre : le déclencheur est sur l'appui, pas sur
   * le relâchement. Rend le menu contextuel affiché.
   */
  static JPopupMenu clicDroit(Aberrations_optiques50 f)
  {
    JComponent canevas = Ihm.canevas(f);
    Point p = SwingUtilities.convertPoint(canevas, canevas.getWidth() / 2, canevas.getHeight() / 2, f);
    Ihm.edt(() -> {
      f.dispatchEvent(new MouseEvent(f, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, p.x, p.y, 1, true, MouseEvent.BUTTON3));
      f.dispatchEvent(new MouseEvent(f, MouseEvent.MOUSE_RELEASED, 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON3));
    });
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
      Ihm.fermer(Ihm.ouvrir(Ihm.trouver(f.getJMenuBar().getMenu(0), JMenuItem.class, texte), type), "Fermer");
      Ihm.fermer(Ihm.ouvrir(Ihm.trouver(icones, JButton.class, texte), type), "Fermer");
      JMenuItem item = Ihm.trouver(clicDroit(f), JMenuItem.class, texte);
      Ihm.edt(MenuSelectionManager.defaultManager()::clearSelectedPath);
      Ihm.fermer(Ihm.ouvrir(item, type), "Fermer");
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

    Aberrations_optiques50 f = Ihm.apresApropos(apropos);
    assertFalse(apropos.isDisplayable());
    assertEquals("ABERRATIONS OPTIQUES 5.0", f.getTitle());
    assertEquals(new Dimension(1024, 768), f.getSize());
    assertEquals("Theme2", MetalLookAndFeel.getCurrentTheme().getName());
    JMenuBar barre = f.getJMenuBar();
    String[] menus = {"Sommaire", "Options", "Thèmes", "?"};
    assertEquals(menus.length, barre.getMenuCount());
    for (int i = 0; i < menus.length; i++) assertEquals(menus[i], barre.getMenu(i).getText());
    for (JRadioButtonMenuItem theme : Ihm.tous(barre.getMenu(2), JRadioButtonMenuItem.class, null))
    {
      assertFalse(theme.isEnabled());
      assertEquals(theme.getText().equals("Emeraude"), theme.isSelected());
    }
    List<JButton> boutons = Ihm.tous(Ihm.trouver(f, JToolBar.class, null), JButton.class, null);
    assertEquals(16, boutons.size());
    for (JButton b : boutons) assertNotNull(b.getToolTipText());
    assertEquals("Un clic droit permet de faire apparaître le menu contextuel.", etat(f).getText());
  }
}
