import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Les onze simulations, ouvertes depuis le menu Sommaire de la fenêtre principale. */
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
    return Ihm.ouvrir(Ihm.entree(0, texte), type);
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

  /** Les noms de la liste des couleurs et les couleurs qu'ils désignent. */
  static final Map<String, Color> COULEURS = Map.of("rouge", Color.red, "orange", Color.orange,
    "jaune", Color.yellow, "vert", Color.green, "cyan", Color.cyan, "bleu", Color.blue,
    "magenta", Color.magenta, "gris", Color.gray, "blanc", Color.white);

  /** Textes des boutons du type donné, visibles et actifs. */
  static List<String> actifs(Window w, Class<? extends AbstractButton> type)
  {
    List<String> textes = new ArrayList<>();
    for (AbstractButton b : Ihm.tous(w, type, null))
      if (b.isVisible() && b.isEnabled()) textes.add(b.getText());
    return textes;
  }

  /**
   * Parcourt la boîte Choix d'une simulation ouverte : seules les cases données et les boutons
   * radio des cibles de couleur sont actifs ; chaque case change la figure (les repères roses
   * « C, S » disparaissent) puis la rétablit ; chaque couleur choisie dans la liste remplace sur la
   * figure l'ancienne couleur de sa cible et teinte la légende ; Choix, fermé puis rouvert, est la
   * même boîte et garde ses réglages ; le Fermer de la simulation la ferme.
   * Une ligne de couleurs : légende (bouton radio ou étiquette), ancienne couleur, nouveau nom.
   */
  static void verifier(Window sim, Class<? extends Window> type, List<String> cases, Object[]... couleurs)
  {
    assertFalse(Ihm.trouver(sim, JButton.class, "Information").isEnabled());
    Window choix = choix(sim, type);
    assertEquals(cases, actifs(choix, JCheckBox.class));
    List<String> radios = new ArrayList<>();
    for (Object[] c : couleurs)
      if (legende(choix, (String) c[0]) instanceof JRadioButton) radios.add((String) c[0]);
    assertEquals(radios, actifs(choix, JRadioButton.class));
    for (JScrollBar b : Ihm.tous(choix, JScrollBar.class, null)) assertFalse(b.isVisible() && b.isEnabled());
    JComboBox<?> liste = null;
    for (JComboBox<?> l : Ihm.tous(choix, JComboBox.class, null))
      if (l.isEnabled()) { assertEquals(null, liste); liste = l; }
    assertEquals(couleurs.length > 0, liste != null);

    JComponent canevas = Ihm.canevas(sim);
    BufferedImage avant = Ihm.image(canevas);
    for (String texte : cases)
    {
      JCheckBox c = Ihm.trouver(choix, JCheckBox.class, texte);
      Ihm.edt(c::doClick);
      BufferedImage sans = Ihm.image(canevas);
      assertFalse(Ihm.pareilles(avant, sans), texte);
      if (texte.contains("C, S")) assertEquals(0, Ihm.compte(sans, Color.pink), texte);
      Ihm.edt(c::doClick);
      assertTrue(Ihm.pareilles(avant, Ihm.image(canevas)), texte);
    }
    for (Object[] c : couleurs)
    {
      JComponent legende = legende(choix, (String) c[0]);
      if (legende instanceof JRadioButton) Ihm.edt(((JRadioButton) legende)::doClick);
      Color ancienne = (Color) c[1], nouvelle = COULEURS.get(c[2]);
      BufferedImage img = Ihm.image(canevas);
      int nAncienne = Ihm.compte(img, ancienne), nNouvelle = Ihm.compte(img, nouvelle);
      assertTrue(nAncienne > 0, (String) c[0]);
      JComboBox<?> l = liste;
      Ihm.edt(() -> l.setSelectedItem(c[2]));
      img = Ihm.image(canevas);
      assertTrue(Ihm.compte(img, ancienne) < nAncienne, (String) c[0]);
      assertTrue(Ihm.compte(img, nouvelle) > nNouvelle, (String) c[0]);
      assertEquals(nouvelle, legende.getForeground());
    }
    BufferedImage apres = Ihm.image(canevas);
    Ihm.fermer(choix, "Fermer");
    assertSame(choix, SimulationsTest.choix(sim, type));
    if (liste != null) assertEquals(couleurs[couleurs.length - 1][2], liste.getSelectedItem());
    assertTrue(Ihm.pareilles(apres, Ihm.image(canevas)));
    Ihm.fermer(choix, "Fermer");
    Ihm.fermer(sim, "Fermer");
    assertFalse(sim.isDisplayable());
    assertFalse(choix.isDisplayable());
  }

  /** Le bouton radio qui choisit la cible d'une couleur, ou à défaut l'étiquette qui la légende. */
  static JComponent legende(Window choix, String texte)
  {
    List<JRadioButton> radios = Ihm.tous(choix, JRadioButton.class, texte);
    return radios.isEmpty() ? Ihm.trouver(choix, JLabel.class, texte) : radios.get(0);
  }

  /** Vrai si un pixel de la couleur donnée est à au plus 2 pixels de (x, y). */
  static boolean pres(BufferedImage img, Color couleur, double x, double y)
  {
    return Ihm.compte(img, couleur, (int) Math.round(x) - 2, (int) Math.round(y) - 2, 5, 5) > 0;
  }

  /**
   * Hauteur à l'abscisse xFin d'un rayon parallèle à l'axe, à la hauteur h, réfracté (loi de
   * Snell-Descartes) par une face sphérique de sommet xs et de rayon R, puis par la face plane xPlan.
   */
  static double planConvexe(double h, double R, double n, double xs, double xPlan, double xFin)
  {
    double x2 = xs + R - Math.sqrt(R * R - h * h);
    double i = Math.asin(h / R), a = i - Math.asin(Math.sin(i) / n);
    double y3 = h - (xPlan - x2) * Math.tan(a);
    return y3 - (xFin - xPlan) * Math.tan(Math.asin(n * Math.sin(a)));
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

  @Test
  void chromatisme()
  {
    Chromatisme sim = simulation("Chromatisme", Chromatisme.class);
    BufferedImage img = Ihm.image(Ihm.canevas(sim));
    // Sur l'écran E, la section de chaque faisceau est un cercle centré en (x0, 3 yc), dont le
    // rayon est la hauteur où le rayon de 105 pixels, réfracté par la lentille, coupe l'écran.
    int x0 = img.getWidth() / 2 + 85, y = 3 * (img.getHeight() / 4);
    Object[][] rayons = {{Color.red, 1.6554}, {Color.orange, 1.6604}, {Color.blue, 1.6733}};
    for (Object[] r : rayons)
    {
      double h = Math.abs(planConvexe(105, 255, (Double) r[1], 250, 290, 800));
      assertTrue(pres(img, (Color) r[0], x0 + h, y), "n = " + r[1]);
      assertTrue(pres(img, (Color) r[0], x0 - h, y), "n = " + r[1]);
    }
    verifier(sim, Chromatisme.Choix.class, List.of("Points C, S"), new Object[] {"Lentille conv.", Color.cyan, "magenta"});
  }

  @Test
  void diffraction()
  {
    Diffraction sim = simulation("Diffraction", Diffraction.class);
    BufferedImage img = Ihm.image(Ihm.canevas(sim));
    // Fente de 0,7 mm en lumière rouge (650 nm) : maximum central de 390 pixels en alpha = 0,
    // premier zéro en alpha = lambda / a, à 100000 pixels par radian, frange centrale rouge vif.
    int x0 = img.getWidth() / 2, y0 = img.getHeight() / 2 + 50, zero = x0 + (int) Math.round(1e5 * 0.65e-3 / 0.7);
    assertTrue(pres(img, Color.white, x0, y0 - 390));
    assertTrue(pres(img, Color.white, zero, y0 - 1));
    assertEquals(0, Ihm.compte(img, Color.white, zero - 1, y0 - 300, 3, 280));
    assertEquals(255, new Color(img.getRGB(x0, y0 + 100)).getRed());
    assertTrue(new Color(img.getRGB(zero, y0 + 100)).getRed() < 30);
    // Le signe moins de « -i », à gauche du trait du premier zéro de gauche.
    assertTrue(Ihm.compte(img, Color.lightGray, 2 * x0 - zero - 7, y0 + 9, 5, 5) > 0, "-i");
    verifier(sim, Diffraction.Choix.class, List.of());
  }

  @Test
  void astigmatismeDUnDioptrePlan()
  {
    Astigmatisme_plan sim = simulation("Astigmatisme d'un dioptre plan", Astigmatisme_plan.class);
    BufferedImage img = Ihm.image(Ihm.canevas(sim));
    // Le rayon issu de A à 45° atteint le dioptre (y = 300) 150 pixels plus loin, puis, réfracté
    // dans le milieu d'indice 1,55, monte jusqu'au bord haut.
    double r = Math.asin(Math.sin(Math.PI / 4) / 1.55), x = 150 + 300 * Math.tan(r);
    int x1 = img.getWidth() / 2;
    assertTrue(pres(img, Color.white, x1 + x, 0));
    assertTrue(pres(img, Color.white, x1 - x, 0));
    verifier(sim, Astigmatisme_plan.Choix.class, List.of("Source lumière", "Prolong. virtuel"),
      new Object[] {"Rayon lumineux", Color.white, "magenta"},
      new Object[] {"Dioptre et lame", Color.orange, "bleu"},
      new Object[] {"Prolong. virtuel", Color.gray, "vert"});
  }

  @Test
  void astigmatismeDUnDioptreSpherique()
  {
    Astigmatisme_spherique sim = simulation("Astigmatisme d'un dioptre sphérique", Astigmatisme_spherique.class);
    BufferedImage img = Ihm.image(Ihm.canevas(sim));
    // Le rayon issu de A à 20° sort de la sphère d'air (centre C, rayon R = yc) dans le milieu
    // d'indice 1,55 : loi de Snell-Descartes au point de sortie, puis droite jusqu'au bord droit.
    double yc = img.getHeight() / 2, R = yc, xc = yc + 190, ax = xc + R - 500 - xc;
    double ux = Math.cos(Math.PI / 9), uy = -Math.sin(Math.PI / 9);
    double t = -ax * ux + Math.sqrt(ax * ax * ux * ux - ax * ax + R * R);
    double px = ax + t * ux, py = t * uy, cosi = (ux * px + uy * py) / R, eta = 1 / 1.55;
    double k = Math.sqrt(1 - eta * eta * (1 - cosi * cosi)) - eta * cosi;
    double tx = eta * ux + k * px / R, ty = eta * uy + k * py / R, xFin = img.getWidth() - 1;
    double y = yc + py + (xFin - xc - px) * ty / tx;
    assertTrue(pres(img, Color.white, xFin, y));
    assertTrue(pres(img, Color.white, xFin, 2 * yc - y));
    verifier(sim, Astigmatisme_spherique.Choix.class,
      List.of("Source lumière", "Points C, S et S'", "Prolong. virtuel", "Points d'Young"),
      new Object[] {"Rayon lumineux", Color.white, "magenta"},
      new Object[] {"Dioptre sphér.", Color.orange, "bleu"},
      new Object[] {"Prolong. virtuel", Color.gray, "vert"});
  }

  @Test
  void sphericiteDUneLentille()
  {
    Sphericite_lentille sim = simulation("Sphéricité d'une lentille", Sphericite_lentille.class);
    BufferedImage img = Ihm.image(Ihm.canevas(sim));
    // Lentille du haut : le rayon le plus haut (120 pixels) traverse la face sphérique (sommet
    // 140, R = 260) puis la face plane (180), jusqu'au bord droit.
    int yc = img.getHeight() / 4, xFin = img.getWidth() - 1;
    double y = yc - planConvexe(120, 260, 1.55, 140, 180, xFin);
    assertTrue(pres(img, Color.white, xFin, y));
    assertTrue(pres(img, Color.white, xFin, 2 * yc - y));
    verifier(sim, Sphericite_lentille.Choix.class, List.of("Points C, S, F'"),
      new Object[] {"Rayon lumineux", Color.white, "magenta"},
      new Object[] {"Lentille(s)", Color.cyan, "jaune"});
  }

  @Test
  void sphericiteDUnMiroir()
  {
    Sphericite_miroir sim = simulation("Sphéricité d'un miroir", Sphericite_miroir.class);
    BufferedImage img = Ihm.image(Ihm.canevas(sim));
    // Le rayon incident à 100 pixels de l'axe se réfléchit sur la sphère (S en 30, R = 1000)
    // selon r = u - 2 (u.N) N, puis rejoint le bord droit.
    double yc = img.getHeight() / 2 - 15, xFin = img.getWidth() - 1;
    double nx = -Math.sqrt(1000 * 1000 - 100 * 100) / 1000, ny = -0.1;
    double rx = -1 + 2 * nx * nx, ry = 2 * nx * ny;
    double y = yc - 100 + (xFin - (1030 + 1000 * nx)) * ry / rx;
    assertTrue(pres(img, Color.yellow, xFin, y));
    assertTrue(pres(img, Color.yellow, xFin, 2 * yc - y));
    verifier(sim, Sphericite_miroir.Choix.class, List.of("Points C, S, F"),
      new Object[] {"Rayon incident", Color.white, "magenta"},
      new Object[] {"Miroir", Color.green, "bleu"},
      new Object[] {"Rayon réfléchi", Color.yellow, "rouge"});
  }

  @Test
  void comaDUneLentille()
  {
    Coma_lentille sim = simulation("Coma et courbure de champ d'une lentille", Coma_lentille.class);
    verifier(sim, Coma_lentille.Choix.class, List.of("Source lumière", "C, S, R et d"),
      new Object[] {"Rayon lumineux", Color.white, "magenta"},
      new Object[] {"Lentille", Color.cyan, "jaune"});
  }

  @Test
  void comaDUnMiroir()
  {
    Coma_miroir sim = simulation("Coma et courbure de champ d'un miroir", Coma_miroir.class);
    verifier(sim, Coma_miroir.Choix.class, List.of("Points C, S, F"),
      new Object[] {"Rayon incident", Color.white, "magenta"},
      new Object[] {"Miroir", Color.green, "bleu"},
      new Object[] {"Rayon réfléchi", Color.yellow, "rouge"});
  }

  @Test
  void distorsion()
  {
    Distorsion sim = simulation("Distorsion d'une lentille", Distorsion.class);
    verifier(sim, Distorsion.Choix.class, List.of("C, S et R", "Plans P, P'"),
      new Object[] {"Rayon lumineux", Color.white, "magenta"},
      new Object[] {"Lentille", Color.cyan, "jaune"},
      new Object[] {"Quadrillage", Color.white, "vert"});
  }

  @Test
  void correcteurs()
  {
    Correcteurs sim = simulation("Correcteurs", Correcteurs.class);
    verifier(sim, Correcteurs.Choix.class, List.of(),
      new Object[] {"Rayon lumineux", Color.white, "rouge"},
      new Object[] {"Lentille crown", Color.cyan, "jaune"},
      new Object[] {"Lentille flint", Color.magenta, "vert"});
  }

  @Test
  void combinaisons()
  {
    Combinaisons sim = simulation("Combinaisons", Combinaisons.class);
    verifier(sim, Combinaisons.Choix.class, List.of("Source lumière", "Points C, S et R"),
      new Object[] {"Rayon lumineux", Color.white, "magenta"},
      new Object[] {"Lentille conv.", Color.cyan, "jaune"});
  }
}
