import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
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
