import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Les onze simulations (S1 à S11), ouvertes depuis le menu Sommaire de la fenêtre principale. */
class SimulationsTest
{
  @AfterEach
  void nettoyer()
  {
    Ihm.nettoyer();
  }

  /** Ouvre la simulation par son entrée du menu Sommaire. */
  static <T extends Window> T simulation(String texte, Class<T> type)
  {
    return Ihm.ouvrir(Ihm.trouver(Ihm.fenetre().getJMenuBar().getMenu(0), JMenuItem.class, texte), type);
  }

  /** Ouvre la boîte Choix de la simulation par son bouton. */
  static <T extends Window> T choix(Window sim, Class<T> type)
  {
    return Ihm.ouvrir(Ihm.trouver(sim, JButton.class, "Choix"), type);
  }

  /** Abscisses des traits roses (repères C, S, F) sur la ligne y. */
  static List<Integer> reperes(BufferedImage img, int y)
  {
    List<Integer> x = new ArrayList<>();
    for (int i = 0; i < img.getWidth(); i++)
      if (Ihm.compte(img, Color.pink, i, y, 1, 1) == 1) x.add(i);
    return x;
  }

  /** Le rayon R affiché par Choix, en pixels. */
  static int rayonAffiche(Window choix)
  {
    for (JLabel l : Ihm.tous(choix, JLabel.class, null))
      if (l.getText().endsWith(" p")) return Integer.parseInt(l.getText().replace(" p", ""));
    throw new AssertionError("Pas de rayon affiché");
  }

  @Test
  void leRayonAfficheParChoixEstCeluiDeLaFigure()
  {
    Coma_miroir miroir = simulation("Coma et courbure de champ d'un miroir", Coma_miroir.class);
    BufferedImage img = Ihm.image(Ihm.canevas(miroir));
    // S et F, le foyer à mi-chemin de C, sur l'axe à mi-hauteur moins 15 pixels.
    List<Integer> sf = reperes(img, img.getHeight() / 2 - 15 - 3);
    assertEquals(2, sf.size());
    assertEquals(2 * (sf.get(1) - sf.get(0)), rayonAffiche(choix(miroir, Coma_miroir.Choix.class)));
    Ihm.nettoyer();

    Sphericite_lentille lentille = simulation("Sphéricité d'une lentille", Sphericite_lentille.class);
    img = Ihm.image(Ihm.canevas(lentille));
    // S et C de la lentille du haut, sur l'axe au quart de la hauteur.
    List<Integer> sc = reperes(img, img.getHeight() / 4 - 3);
    assertEquals(2, sc.size());
    assertEquals(sc.get(1) - sc.get(0), rayonAffiche(choix(lentille, Sphericite_lentille.Choix.class)));
  }
}
