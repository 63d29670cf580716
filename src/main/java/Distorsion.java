/*
 * Simulates the barrel distortion of a plano-convex spherical lens in a modal Swing dialog. The
 * nested Canevas panel recomputes the layout from its own size on each paint. It traces a fan of
 * rays from the object plane through the diaphragm centre, the flat face and the curved face to
 * the image plane. It then sends each dot of a square object grid through the same trace to draw
 * the distorted image grid. The Point methods pass results to each other through shared fields, so
 * every trace must call Point2, Point3 and Point4 in that order. The Choix dialog, owned by the
 * hidden Frame_choix, writes the shared index, distance, colour, spacing and display fields and
 * then repaints the canvas.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;

/**
 * Keeps every parameter and intermediate result as an instance field. The drawing methods, the
 * nested Canevas and the Choix dialog all read and overwrite these fields, so a value computed by
 * one method is only valid until the next method that writes it.
 */
public class Distorsion extends JDialog implements ActionListener {
// Programme de simulation de distorsion d'une lentille sphérique convergente
// (barillet ou coussinet). Avec manipulations suivant la formalisation de
// l'optique géométrique

    private int i, j;
    /**
     * Pixel width of the radius caption, measured in Points so the caption can be centred.
     */
    private int long_chaine1;

    private int larg_cadre = 1024; // largeur de la fenêtre
    private int haut_cadre = 768; // hauteur de la fenêtre
    private int rayon = 300; // rayon de la lentille
    private int distance1 = 60; // distance par rapport au diaphragme
    private int distance2 = 25; // distance pour le coussinet
    private int ecart = 28; // écart entre les points du quadrillage
    private int epaisseur = 40; // épaisseur de la lentille
    /**
     * 140 is exactly five gaps of 28, so the ray loop ends on the ray at yc - cote, and the grid
     * loops reach both 0 and plus or minus cote.
     */
    private int cote = 5 * ecart; // cote de la moitié du quadrillage
    /**
     * Set to 7 or 14 in paintComponent before any grid is drawn; both values divide 140, so the
     * grid loops land on 0 and on the grid edges.
     */
    private int pas; // pour faire varier écart entre les points
    /**
     * xc, yc, xs, xa, xb, xd and x1 are reassigned at the start of each Barillet paint, so they
     * follow the canvas size.
     */
    private int xc; // abscisse de c
    private int yc; // ordonnée de c
    private int xs; // abscisse de s
    private int xa; // face plane de la lentille
    private int xb; // plan image
    private int xd; // diaphragme
    private int x1; // objet
    private int x3; // point sur la lentille
    private int y1;
    private int y2;
    private int y3;
    private int y4;
    private int y5;
    private final double cte = 1.;
    /**
     * Set by Point2_barillet to the chief ray's slope angle and read by Point3; the image grid
     * loop later reuses it for the polar angle of a grid point.
     */
    private double theta; // angle du premier rayon incident
    /**
     * Degree-to-radian factor, pi over 180.
     */
    private double k = Math.PI / 180;
    /**
     * k1 to k5 are scratch terms of the refraction and sphere-intersection formulas; each Point
     * method overwrites them.
     */
    private double k1;
    private double k2;
    private double k3;
    private double k4;
    private double k5;
    /**
     * Changed by scrollbar1 in steps of 0.01 between 1.40 and 1.70.
     */
    private double n = 1.55; // indice du milieu de la lentille
    private double si; // sinus
    private double co; // cosinus
    private double ta; // tangente
    /**
     * Each refraction step sets this to the negated cosine between the ray and the surface normal.
     */
    private double s; // cosinus du complémentaire de l'angle d'incidence
    /**
     * After Point3, (ux, uy) is the unit direction inside the glass; Point4 overwrites it with the
     * direction in air.
     */
    private double ux; // composante du vecteur unitaire U sur l'axe des abscisses
    private double uy; // composante du vecteur unitaire U sur l'axe des ordonnées
    /**
     * Offsets of one image-grid dot from the image grid centre, recomputed for each dot.
     */
    private double yq1;
    private double yq2;
    /**
     * The unrounded ordinates chain from one Point method to the next; only the int copies y2 to
     * y5 are rounded, so rounding error does not build up along a trace.
     */
    private double yp2;
    private double xp3;
    private double yp3;
    private double yp4;
    private double yp5;
    /**
     * Exactly one of pas1 and pas2 is true; radio1 and radio2 set them as a pair.
     */
    private boolean pas1 = true;
    private boolean pas2 = false;
    private boolean points = true; // affichage c, s et rayon
    private boolean plans = true;
    private String chaine1;
    /**
     * Watermark text, drawn 23 times over the canvas after everything else.
     */
    private String chaine2 = "Version d'\u00e9valuation";

    /**
     * The canvas draws the optics only while this equals "Barillet"; the Choix list writes it.
     */
    private String type = "Barillet"; // liste déroulante
    private String couleur1 = "blanc"; // couleur du rayon lumineux
    private String couleur2 = "cyan"; // couleur de la lentille
    private String couleur3 = "blanc"; // couleur du quadrillage

    private Color gris_clair = new Color(238, 238, 238);

    private JPanel bandeau = new JPanel();
    private Canevas canevas = new Canevas();
    private JPanel ligne = new JPanel();
    private JButton b_choix = new JButton("Choix", new ImageIcon(getClass().getResource("/ressources/icones/outils.gif")));
    private JButton b_information = new JButton("Information", new ImageIcon(getClass().getResource("/ressources/icones/info1.gif")));
    private JButton b_fermer = new JButton("Fermer", new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));

    private Font fonte1 = new Font("Dialog", Font.PLAIN, 12);
    private Font fonte2 = new Font("Dialog", Font.BOLD, 13);
    private Font fonte3 = new Font("Dialog", Font.ITALIC, 25);
    private FontMetrics fontMetrics;

    /**
     * Must stay declared after b_choix. Field initializers run in textual order, and the
     * Frame_choix constructor adds a listener to b_choix, which would still be null if this line
     * came first.
     */
    Frame_choix frame1 = new Frame_choix();
    /**
     * Created on the first Choix click and reused afterwards, so the controls keep their settings
     * between openings.
     */
    Choix dialogue1 = null;

    /**
     * Builds the dialog: centres it on screen, puts the canvas in the middle and the button strip
     * on top. Only Fermer gets a listener here; frame1 wires the Choix button.
     */
    public Distorsion(JFrame frame) {

        // fenêtre principale, modale (true) et non redimensionnable
        super(frame, "Distorsion d'une lentille", true);
        setResizable(false);

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension d = toolkit.getScreenSize();
        setSize(larg_cadre, haut_cadre);
        // Centres the window; on a 1920 by 1080 screen the corner lands at (448, 156).
        setLocation((d.width - larg_cadre) / 2, (d.height - haut_cadre) / 2);

        // icône de la frame principale
        setIconImage(toolkit.getImage(getClass().getResource("/ressources/icones/distorsion.gif")));

        // zone dessin (Canevas)
        add(canevas, BorderLayout.CENTER);

        canevas.setBackground(Color.black);

        // bandeau supérieur et boutons
        add(bandeau, BorderLayout.NORTH);
        // A one-cell grid lets the single flow panel fill the whole strip.
        GridLayout layout = new GridLayout(1, 1);
        bandeau.setLayout(layout);

        FlowLayout layout1 = new FlowLayout(FlowLayout.LEFT, 10, 5);
        ligne.setLayout(layout1);

        ligne.add(b_choix);
        b_choix.setMnemonic('C');
        b_choix.setFont(fonte1);
        b_choix.setBackground(gris_clair);

        ligne.add(b_information);
        b_information.setMnemonic('n');
        b_information.setFont(fonte1);
        b_information.setEnabled(false);
        b_information.setBackground(gris_clair);

        ligne.add(b_fermer);
        b_fermer.setMnemonic('F');
        b_fermer.setFont(fonte1);
        b_fermer.setBackground(gris_clair);
        b_fermer.addActionListener(this);

        bandeau.add(ligne);

        // fermeture de la fenêtre
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                frame1.dispose(); dispose();
            }

        });

    }

    /**
     * Only the Fermer button of this dialog is handled here. The Choix button is served by
     * Frame_choix, and the Information button starts disabled.
     */
    public void actionPerformed(ActionEvent e) {

        if (e.getSource().equals(b_fermer)) {
            frame1.dispose(); dispose();
        }

    }

    /**
     * Sets the colour of g from the French colour name chosen for the rays. A name outside the
     * nine listed leaves the current colour of g unchanged.
     */
    public void Couleurs1(Graphics g) {

        if (couleur1 == "rouge") {
            g.setColor(Color.red);
        }
        if (couleur1 == "orange") {
            g.setColor(Color.orange);
        }
        if (couleur1 == "jaune") {
            g.setColor(Color.yellow);
        }
        if (couleur1 == "vert") {
            g.setColor(Color.green);
        }
        if (couleur1 == "cyan") {
            g.setColor(Color.cyan);
        }
        if (couleur1 == "bleu") {
            g.setColor(Color.blue);
        }
        if (couleur1 == "magenta") {
            g.setColor(Color.magenta);
        }
        if (couleur1 == "gris") {
            g.setColor(Color.gray);
        }
        if (couleur1 == "blanc") {
            g.setColor(Color.white); // par défaut
        }

    }

    /**
     * Same mapping as Couleurs1, applied to the lens colour.
     */
    public void Couleurs2(Graphics g) {

        if (couleur2 == "rouge") {
            g.setColor(Color.red);
        }
        if (couleur2 == "orange") {
            g.setColor(Color.orange);
        }
        if (couleur2 == "jaune") {
            g.setColor(Color.yellow);
        }
        if (couleur2 == "vert") {
            g.setColor(Color.green);
        }
        if (couleur2 == "cyan") {
            g.setColor(Color.cyan);
        }
        if (couleur2 == "bleu") {
            g.setColor(Color.blue);
        }
        if (couleur2 == "magenta") {
            g.setColor(Color.magenta);
        }
        if (couleur2 == "gris") {
            g.setColor(Color.gray);
        }
        if (couleur2 == "blanc") {
            g.setColor(Color.white);
        }

    }

    /**
     * Same mapping as Couleurs1, applied to both dot grids.
     */
    public void Couleurs3(Graphics g) {

        if (couleur3 == "rouge") {
            g.setColor(Color.red);
        }
        if (couleur3 == "orange") {
            g.setColor(Color.orange);
        }
        if (couleur3 == "jaune") {
            g.setColor(Color.yellow);
        }
        if (couleur3 == "vert") {
            g.setColor(Color.green);
        }
        if (couleur3 == "cyan") {
            g.setColor(Color.cyan);
        }
        if (couleur3 == "bleu") {
            g.setColor(Color.blue);
        }
        if (couleur3 == "magenta") {
            g.setColor(Color.magenta);
        }
        if (couleur3 == "gris") {
            g.setColor(Color.gray);
        }
        if (couleur3 == "blanc") {
            g.setColor(Color.white); // par défaut
        }

    }

    /**
     * Paints the whole disc, then paints black over everything left of the flat face xa. What
     * remains is the cap between xa and the vertex xs = xc + rayon, of thickness epaisseur. With a
     * canvas 1000 wide, the disc spans -20 to 580 and the cap spans 540 to 580. The black
     * rectangle must come after the disc.
     */
    public void Lentille_diaphragme(Graphics g) {

        // lentille
        Couleurs2(g);
        g.fillOval(xc - rayon, yc - rayon, 2 * rayon, 2 * rayon);

        // diaphragme
        g.setColor(Color.black);
        g.fillRect(xa - 2 * rayon, yc - rayon, 2 * rayon, 2 * rayon);
        g.setColor(Color.gray);
        // The two bars run from yc - 150 to yc - 3 and from yc + 3 to yc + 149. This leaves a
        // 5-pixel opening on the axis, through which every traced ray passes.
        g.fillRect(xd - 1, yc - 150, 3, 148);
        g.fillRect(xd - 1, yc + 3, 3, 147);
        g.setColor(Color.lightGray);
        g.drawString("D", xd - 10, yc - 150);

    }

    /**
     * Marks the centre C and the vertex S with 7-pixel crosses and captions the radius.
     */
    public void Points(Graphics g) {

        g.setColor(Color.pink);
        g.setFont(fonte1);
        // point c
        g.drawLine(xc - 3, yc, xc + 3, yc);
        g.drawLine(xc, yc - 3, xc, yc + 3);
        g.drawString("C", xc - 4, yc + 17);
        // point s
        g.drawLine(xs - 3, yc, xs + 3, yc);
        g.drawLine(xs, yc - 3, xs, yc + 3);
        g.drawString("S", xs - 4, yc + 17);
        // rayon
        g.setColor(Color.white);
        fontMetrics = g.getFontMetrics();
        chaine1 = "Rayon = " + rayon + " pixels";
        long_chaine1 = fontMetrics.stringWidth(chaine1);
        // getSize here is the size of the enclosing dialog, not of the canvas, so the caption is
        // centred on the dialog width, 180 pixels below the axis.
        g.drawString(chaine1, (getSize().width - long_chaine1) / 2, yc + 180);

    }

    public void Plans(Graphics g) {

        // plans des quadrillages
        g.setColor(Color.gray);
        // k takes the even values 0 to 58, giving 30 dashes. Each dash is 5 pixels long and they
        // repeat every 10 pixels, from yc - 145 to yc + 145. The counter shadows the field k.
        for (byte k = 0; k <= 58; k = (byte) (k + 2)) {
            g.drawLine(x1, yc - 145 + k * 5, x1, yc - 145 + (k + 1) * 5);
            g.drawLine(xb, yc - 145 + k * 5, xb, yc - 145 + (k + 1) * 5);
        }
        g.setColor(Color.lightGray);
        g.setFont(fonte1);
        g.drawString("P", x1 - 15, yc - 130);
        g.drawString("P'", xb + 10, yc - 130);

    }

    /**
     * Traces the chief ray, the line from the object point (x1, y1) through the diaphragm centre
     * (xd, yc), to the flat face at xa. Example with a canvas 1000 wide: xd - x1 = 235 and y1 = yc
     * - 28 give ta ≈ 0.119 and yp2 ≈ yc + 7.15, so the ray crosses the axis at D and meets the
     * lens below it. The division needs xd different from x1.
     */
    public void Point2_barillet(Graphics g) {

        ta = 1. * (yc - y1) / (xd - x1); // pente du rayon_v
        theta = Math.atan(ta); // angle d'incidence
        yp2 = yc + (xa - xd) * ta; // ordonnée du 2ème point
        y2 = (int) Math.round(yp2);

    }

    /**
     * Takes the existing theta as the ray angle and runs straight from (x1, y1) to the flat face,
     * without passing through xd.
     */
    public void Point2_coussinet(Graphics g) {

        yp2 = y1 + (xa - x1) * Math.tan(theta); // ordonnée du 2ème point
        y2 = (int) Math.round(yp2);

    }

    public void Point3(Graphics g) {

        // Snell's law at the flat face. uy is sin(theta)/n, and ux works out to sqrt(1 -
        // sin²(theta)/n²), so (ux, uy) has length 1. For theta = 0 this gives (1, 0).
        s = -Math.cos(theta);
        k1 = 1 / n - Math.sqrt((n * n - 1 + s * s) / (n * n * s * s));
        ux = s * (k1 - 1 / n);
        uy = Math.sin(theta) / n;
        // Solves |P + t·u - C|² = rayon² for the entry point P = (xa, yp2). The larger root k4 +
        // sqrt(...) is kept, the far crossing on the curved face. On the axis: k2 = -260, k3 = 0,
        // k4 = -260, k5 = -260 + 300 = 40, so xp3 = xa + 40 = xs. If the ray misses the circle,
        // the square root gives NaN.
        k2 = xc - xa;
        k3 = yc - yp2;
        k4 = k2 * ux + k3 * uy;
        k5 = k4 + Math.sqrt(rayon * rayon - k2 * k2 - k3 * k3 + k4 * k4);
        xp3 = xa + k5 * ux; // abscisse du 3ème point
        x3 = (int) Math.round(xp3);
        yp3 = yp2 + k5 * uy; // ordonnée du 3ème point
        y3 = (int) Math.round(yp3);

    }

    /**
     * (co, si) is the outward unit normal at the exit point. The exit direction is n·u + k1·s·N,
     * the vector form of Snell's law from glass into air. On the axis: s = -1, k1 = 0.55, u =
     * (1.55 - 0.55, 0) = (1, 0), so y4 = yc. Past the critical angle the root argument is negative
     * and the result is NaN.
     */
    public void Point4_barillet(Graphics g) {

        si = (yp3 - yc) / rayon;
        co = Math.sqrt(1 - si * si);
        s = -ux * co - uy * si;
        k1 = n - Math.sqrt((1 - n * n * (1 - s * s)) / (s * s));
        ux = n * ux + k1 * s * co;
        uy = n * uy + k1 * s * si;
        // Extends the exit ray to the image plane at xb; ux must be non-zero.
        yp4 = yp3 + (xb - xp3) * uy / ux; // ordonnée du 4ème point
        y4 = (int) Math.round(yp4);

    }

    /**
     * Same exit refraction with the normal written as (co, -si), which gives the same vector. The
     * ray is then extended only to the diaphragm plane xd.
     */
    public void Point4_coussinet(Graphics g) {

        si = (yc - yp3) / rayon;
        co = Math.sqrt(1 - si * si);
        s = -ux * co + uy * si;
        k1 = n - Math.sqrt((1 - n * n * (1 - s * s)) / (s * s));
        ux = n * ux + k1 * s * co;
        uy = n * uy - k1 * s * si;
        yp4 = yp3 + (xd - xp3) * uy / ux; // ordonnée du 4ème point
        y4 = (int) Math.round(yp4);

    }

    /**
     * Continues from the same exit point and direction as Point4_coussinet, this time to the image
     * plane xb.
     */
    public void Point5_coussinet(Graphics g) {

        yp5 = yp3 + (xb - xp3) * uy / ux; // ordonnée du 5ème point
        y5 = (int) Math.round(yp5);

    }

    /**
     * Draws an object grid of 11 dotted horizontal lines and 11 dotted vertical lines, 28 pixels
     * apart, covering 280 by 280 pixels. The grid is centred on (x1, 3·yc - 30), below the ray
     * diagram. Along each line the dots are pas apart; with pas 7 each line has 41 dots.
     */
    public void Quadrillage_objet(Graphics g) {

        Couleurs3(g);
        for (i = 0; i <= 2 * cote; i = i + pas) {
            for (j = 0; j <= 2 * cote; j = j + ecart) {
                g.fillOval(x1 - cote + i, 3 * yc - cote - 30 + j, 3, 3);
                g.fillOval(x1 - cote + j, 3 * yc - cote - 30 + i, 3, 3);
            }
        }
        g.setColor(Color.white);
        g.setFont(fonte2);
        g.drawString("Quadrillage objet", x1 - 56, 3 * yc + cote + 10);
        g.drawString("Quadrillage image", xb - 46, 3 * yc + cote + 10);

    }

    // gestion graphique
    class Canevas extends JPanel {

        /**
         * Everything is redrawn from the shared fields on each repaint. Choix calls repaint after
         * every change, so nothing is cached between paints.
         */
        public void paintComponent(Graphics g) {

            super.paintComponent(g);

            // Any other type leaves only the watermark. The positions below depend on the current
            // canvas size.
            if (type == "Barillet") {

                // emplacements des points
                xs = 40 + (getSize().width) / 2 + epaisseur;
                // With a canvas 1000 by 700: xs = 580, xc = 280, yc = 175, xa = 540, xd = 480 and
                // xb = 750.
                xc = xs - rayon;
                yc = (getSize().height) / 4;
                xa = xs - epaisseur;
                xd = 40 + (getSize().width) / 2 - distance1;
                x1 = 245;
                xb = (getSize().width) - 250;

                // lentille et diaphragme
                Lentille_diaphragme(g);

                // tracé des rayons
                y1 = yc; // ordonnée du 1er point
                Couleurs1(g); // couleur des rayons
                // y1 goes yc, yc - 28, and so on down to yc - 140, which is six rays. Each is also
                // drawn mirrored below the axis, so the axial ray is drawn twice.
                while (y1 >= yc - cote) {
                    Point2_barillet(g);
                    g.drawLine(x1, y1, xa, y2);
                    // Mirroring through 2·yc - y uses the symmetry of the lens about the axis
                    // instead of tracing the lower rays.
                    g.drawLine(x1, 2 * yc - y1, xa, 2 * yc - y2);
                    Point3(g);
                    g.drawLine(xa, y2, x3, y3);
                    g.drawLine(xa, 2 * yc - y2, x3, 2 * yc - y3);
                    Point4_barillet(g);
                    g.drawLine(x3, y3, xb, y4);
                    g.drawLine(x3, 2 * yc - y3, xb, 2 * yc - y4);
                    y1 = y1 - ecart;

                }

                // quadrillages
                if (pas1) {
                    // If neither flag were set, pas would keep its last value, or 0 before the
                    // first assignment.
                    pas = 7;
                } else if (pas2) {
                    pas = 14;
                }
                Quadrillage_objet(g);
                Couleurs3(g);
                // Each object-grid point (i, j) relative to the grid centre is traced as an object
                // point at height r = sqrt(i² + j²). The image height y4 - yc is then laid back
                // along the point's direction, which maps the radial distortion onto the grid.
                for (i = -cote; i <= cote; i = i + pas) {
                    for (j = -cote; j <= cote; j = j + ecart) {
                        // The centre is skipped because i/j would be 0/0; the centre dot is drawn
                        // by the line inside this branch instead.
                        if (i != 0 || j != 0) {
                            // Rounding to an int quantizes r to whole pixels; for i = 0 and j = 28
                            // it reproduces the second ray, y1 = yc - 28.
                            y1 = (int) Math.round(yc - Math.sqrt(i * i + j * j));
                            Point2_barillet(g);
                            Point3(g);
                            Point4_barillet(g);
                            // The division is in double, so j = 0 gives plus or minus infinity and
                            // atan returns plus or minus pi/2 rather than throwing.
                            theta = Math.atan(1. * i / j); // abscisse
                            yq1 = (y4 - yc) * Math.sin(theta);
                            yq2 = (y4 - yc) * Math.cos(theta);
                            // Each dot is drawn with its reflection through the image-grid centre,
                            // so the sign of y4 - yc does not change the pattern. For i = 0 the
                            // dot lies at (xb, 3·yc + h - 30).
                            g.fillOval((int) Math.round(xb + yq1), (int) Math.round(3 * yc + yq2 - 30), 3, 3);
                            g.fillOval((int) Math.round(xb - yq1), (int) Math.round(3 * yc - yq2 - 30), 3, 3);
                            // Using pi/2 - theta swaps sine and cosine, which places the
                            // transposed point (j, i). Together the two pairs draw both line
                            // families from one loop.
                            yq1 = (y4 - yc) * Math.sin(Math.PI / 2 - theta); // ordonnée
                            yq2 = (y4 - yc) * Math.cos(Math.PI / 2 - theta);
                            g.fillOval((int) Math.round(xb + yq1), (int) Math.round(3 * yc + yq2 - 30), 3, 3);
                            g.fillOval((int) Math.round(xb - yq1), (int) Math.round(3 * yc - yq2 - 30), 3, 3);
                            // point central
                            g.fillOval(xb, 3 * yc - 30, 3, 3);
                        }
                    }
                }

                // points de la lentille
                if (points) {
                    Points(g);
                }

                // plans objet et image
                if (plans) {
                    Plans(g);
                }

            }

            // filigrane
            g.setColor(Color.gray);
            // 23 strings in nine staggered rows 70 pixels apart, alternating between columns at
            // 60, 390 and 720 and columns at 225 and 555.
            g.setFont(fonte3);
            g.drawString(chaine2, 60, 75);
            g.drawString(chaine2, 390, 75);
            g.drawString(chaine2, 720, 75);
            g.drawString(chaine2, 225, 145);
            g.drawString(chaine2, 555, 145);
            g.drawString(chaine2, 60, 215);
            g.drawString(chaine2, 390, 215);
            g.drawString(chaine2, 720, 215);
            g.drawString(chaine2, 225, 285);
            g.drawString(chaine2, 555, 285);
            g.drawString(chaine2, 60, 355);
            g.drawString(chaine2, 390, 355);
            g.drawString(chaine2, 720, 355);
            g.drawString(chaine2, 225, 425);
            g.drawString(chaine2, 555, 425);
            g.drawString(chaine2, 60, 495);
            g.drawString(chaine2, 390, 495);
            g.drawString(chaine2, 720, 495);
            g.drawString(chaine2, 225, 565);
            g.drawString(chaine2, 555, 565);
            g.drawString(chaine2, 60, 635);
            g.drawString(chaine2, 390, 635);
            g.drawString(chaine2, 720, 635);

        }

    }

    // frame du parent
    class Frame_choix extends JFrame implements ActionListener {

        /**
         * This frame is never shown; it only serves as the owner of the Choix dialog and as the
         * listener of the outer Choix button.
         */
        public Frame_choix() {

            b_choix.addActionListener(this);

        }

        public void actionPerformed(ActionEvent e) {

            // création de la fenêtre "choix"
            if (e.getSource() == b_choix) {
                // Built on the first click; later clicks show the same instance again.
                if (dialogue1 == null) {
                    dialogue1 = new Choix(this);
                }
                dialogue1.setVisible(true);
            }

        }

    }

    // classe interne "choix"
    class Choix extends JDialog implements ActionListener, AdjustmentListener {

        /**
         * These fields shadow the outer dialog size and Fermer button; inside Choix the names
         * refer to the small options window.
         */
        private int larg_cadre = 141;
        private int haut_cadre = 596;

        private JButton b_fermer = new JButton("Fermer", new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));
        private JPanel panneau = new JPanel();

        private JPanel ligne1 = new JPanel();
        private JPanel ligne2 = new JPanel();
        private JPanel ligne3 = new JPanel();
        private JPanel ligne4 = new JPanel();
        private JPanel ligne5 = new JPanel();
        private JPanel ligne6 = new JPanel();
        private JPanel ligne7 = new JPanel();
        private JPanel ligne8 = new JPanel();
        private JPanel ligne9 = new JPanel();
        private JPanel ligne10 = new JPanel();
        private JPanel ligne11 = new JPanel();
        private JPanel ligne12 = new JPanel();
        private JPanel ligne13 = new JPanel();
        private JPanel ligne14 = new JPanel();
        private JPanel ligne15 = new JPanel();
        private JPanel ligne16 = new JPanel();

        private JComboBox liste1 = new JComboBox();
        private JComboBox liste2 = new JComboBox();

        /**
         * With an extent of 0, the bars return values from min to max: 140 to 170 for the index, 2
         * to 80 and 2 to 54 for the two distances. The initial values 155, 60 and 25 match n,
         * distance1 and distance2.
         */
        private JScrollBar scrollbar1 = new JScrollBar(JScrollBar.HORIZONTAL, 155, 0, 140, 170);
        private JScrollBar scrollbar21 = new JScrollBar(JScrollBar.HORIZONTAL, 60, 0, 2, 80);
        private JScrollBar scrollbar22 = new JScrollBar(JScrollBar.HORIZONTAL, 25, 0, 2, 54);

        private JCheckBox coche1 = new JCheckBox("C, S et R", true);
        private JCheckBox coche2 = new JCheckBox("Plans P, P'", true);

        private ButtonGroup groupe1 = new ButtonGroup();
        private JRadioButton radio1 = new JRadioButton("7 p", true);
        private JRadioButton radio2 = new JRadioButton("14 p", false);

        private ButtonGroup groupe2 = new ButtonGroup();
        private JRadioButton radio3 = new JRadioButton("Rayon lumineux", true);
        private JRadioButton radio4 = new JRadioButton("Lentille", false);
        private JRadioButton radio5 = new JRadioButton("Quadrillage", false);

        private JLabel label1 = new JLabel("DISTORSIONS");
        private JLabel label2 = new JLabel("PARAMETRES >");
        private JLabel label3 = new JLabel("   n");
        private JLabel label4 = new JLabel("1.55");
        private JLabel label5 = new JLabel("   d");
        private JLabel label6 = new JLabel("60 p");
        private JLabel label7 = new JLabel("   d");
        private JLabel label8 = new JLabel("25 p");
        private JLabel label9 = new JLabel("AFFICHAGE");
        private JLabel label10 = new JLabel("QUADRILLAGE");
        private JLabel label11 = new JLabel("COULEURS");

        /**
         * Stacks 16 rows in a one-column grid. The rows hold section labels, the type list, the
         * index and distance bars, the display boxes, the spacing radios, the colour list with its
         * three target radios, and the Fermer button.
         */
        public Choix(JFrame frame) {

            // fenêtre "choix", modale (true) et non redimensionnable
            super(frame, "Choix", true);
            setResizable(false);

            // position de la fenêtre
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension d = toolkit.getScreenSize();

            setSize(larg_cadre, haut_cadre);
            // Placed against the left edge and centred vertically; on a screen 1080 high, y = 242.
            setLocation(5, (d.height - haut_cadre) / 2);

            // icône
            setIconImage(toolkit.getImage(getClass().getResource("/ressources/icones/outils.gif")));

            add(panneau, BorderLayout.CENTER);
            GridLayout layout = new GridLayout(16, 1);
            panneau.setLayout(layout);

            FlowLayout layout1 = new FlowLayout(FlowLayout.CENTER, 5, 10);
            ligne1.setLayout(layout1);
            ligne1.add(label1);
            label1.setFont(fonte1);
            label1.setEnabled(false);
            panneau.add(ligne1);

            // liste des types de lentille
            FlowLayout layout2 = new FlowLayout(FlowLayout.CENTER, 5, 5);
            ligne2.setLayout(layout2);
            ligne2.add(liste1);
            liste1.setBackground(Color.white);
            liste1.setFont(fonte1);
            liste1.addItem("Barillet");
            liste1.addItem("Coussinet");
            liste1.setEnabled(false);
            liste1.setToolTipText("Barillet et coussinet");
            liste1.addActionListener(this);
            panneau.add(ligne2);

            FlowLayout layout3 = new FlowLayout(FlowLayout.CENTER, 5, 10);
            ligne3.setLayout(layout3);
            ligne3.add(label2);
            label2.setFont(fonte1);
            label2.setEnabled(false);
            panneau.add(ligne3);

            // indice
            FlowLayout layout4 = new FlowLayout(FlowLayout.LEFT, 5, 5);
            ligne4.setLayout(layout4);
            ligne4.add(label3);
            label3.setToolTipText("Indice du milieu");
            label3.setFont(fonte1);
            label3.setEnabled(false);

            ligne4.add(scrollbar1);
            // The index bar, the first distance bar, the type list and the spacing radios start
            // disabled.
            scrollbar1.setEnabled(false);
            scrollbar1.addAdjustmentListener(this);
            ligne4.add(label4);
            label4.setFont(fonte1);
            label4.setEnabled(false);
            panneau.add(ligne4);

            // distance du diaphragme
            FlowLayout layout5 = new FlowLayout(FlowLayout.LEFT, 5, 5);
            ligne5.setLayout(layout5);
            ligne5.add(label5);
            label5.setToolTipText("Distance du diaphragme (pixel)");
            label5.setFont(fonte1);
            label5.setEnabled(false);

            ligne5.add(scrollbar21);
            scrollbar21.setEnabled(false);
            scrollbar21.addAdjustmentListener(this);
            ligne5.add(label6);
            label6.setFont(fonte1);
            label6.setEnabled(false);

            ligne5.add(label7);
            // label7, scrollbar22 and label8 share a row with the first distance bar but start
            // hidden; the type list handler toggles which set is visible.
            label7.setVisible(false);
            label7.setToolTipText("Distance du diaphragme (pixel)");
            label7.setFont(fonte1);
            ligne5.add(scrollbar22);
            scrollbar22.setVisible(false);
            scrollbar22.addAdjustmentListener(this);
            ligne5.add(label8);
            label8.setVisible(false);
            label8.setFont(fonte1);
            panneau.add(ligne5);

            FlowLayout layout6 = new FlowLayout(FlowLayout.CENTER, 5, 10);
            ligne6.setLayout(layout6);
            ligne6.add(label9);
            label9.setFont(fonte1);
            panneau.add(ligne6);

            FlowLayout layout7 = new FlowLayout(FlowLayout.LEFT, 22, 5);
            ligne7.setLayout(layout7);
            ligne7.add(coche1);
            coche1.setMnemonic('C');
            coche1.setFont(fonte1);
            coche1.setToolTipText("Centre, sommet et rayon");
            coche1.addActionListener(this);
            panneau.add(ligne7);

            FlowLayout layout8 = new FlowLayout(FlowLayout.LEFT, 22, 5);
            ligne8.setLayout(layout8);
            ligne8.add(coche2);
            coche2.setMnemonic('P');
            coche2.setFont(fonte1);
            coche2.setToolTipText("Plans des quadrillages objet et image");
            coche2.addActionListener(this);
            panneau.add(ligne8);

            FlowLayout layout9 = new FlowLayout(FlowLayout.CENTER, 5, 10);
            ligne9.setLayout(layout9);
            ligne9.add(label10);
            label10.setFont(fonte1);
            label10.setEnabled(false);
            panneau.add(ligne9);

            FlowLayout layout10 = new FlowLayout(FlowLayout.CENTER, 5, 5);
            ligne10.setLayout(layout10);
            // Putting radio1 and radio2 in groupe1 keeps exactly one spacing chosen.
            ligne10.add(radio1);
            groupe1.add(radio1);
            radio1.setMnemonic('7');
            radio1.setFont(fonte1);
            radio1.setEnabled(false);
            radio1.setToolTipText("Intervalle de 7 pixels");
            radio1.addActionListener(this);
            ligne10.add(radio2);
            groupe1.add(radio2);
            radio2.setMnemonic('4');
            radio2.setFont(fonte1);
            radio2.setEnabled(false);
            radio2.setToolTipText("Intervalle de 14 pixels");
            radio2.addActionListener(this);
            panneau.add(ligne10);

            FlowLayout layout11 = new FlowLayout(FlowLayout.CENTER, 5, 10);
            ligne11.setLayout(layout11);
            ligne11.add(label11);
            label11.setFont(fonte1);
            panneau.add(ligne11);

            // couleurs
            FlowLayout layout12 = new FlowLayout(FlowLayout.CENTER, 5, 5);
            ligne12.setLayout(layout12);
            ligne12.add(liste2);
            liste2.setBackground(Color.white);
            liste2.setFont(fonte1);

            liste2.addItem("rouge");
            liste2.addItem("orange");
            liste2.addItem("jaune");
            liste2.addItem("vert");
            liste2.addItem("cyan");
            liste2.addItem("bleu");
            liste2.addItem("magenta");
            liste2.addItem("gris");
            liste2.addItem("blanc");
            liste2.addActionListener(this);
            panneau.add(ligne12);

            FlowLayout layout13 = new FlowLayout(FlowLayout.LEFT, 8, 5);
            ligne13.setLayout(layout13);
            ligne13.add(radio3);
            // groupe2 decides which of rays, lens or grid receives the colour picked in liste2.
            groupe2.add(radio3);
            radio3.setMnemonic('R');
            radio3.setFont(fonte1);
            radio3.setForeground(Color.white);
            radio3.addActionListener(this);
            panneau.add(ligne13);

            FlowLayout layout14 = new FlowLayout(FlowLayout.LEFT, 8, 5);
            ligne14.setLayout(layout14);
            ligne14.add(radio4);
            groupe2.add(radio4);
            radio4.setMnemonic('L');
            radio4.setFont(fonte1);
            radio4.setForeground(Color.cyan);
            radio4.addActionListener(this);
            panneau.add(ligne14);

            FlowLayout layout15 = new FlowLayout(FlowLayout.LEFT, 8, 5);
            ligne15.setLayout(layout15);
            ligne15.add(radio5);
            groupe2.add(radio5);
            radio5.setMnemonic('Q');
            radio5.setFont(fonte1);
            radio5.setForeground(Color.white);
            radio5.addActionListener(this);
            panneau.add(ligne15);

            FlowLayout layout16 = new FlowLayout(FlowLayout.CENTER, 5, 7);
            ligne16.setLayout(layout16);
            ligne16.add(b_fermer);
            b_fermer.setMnemonic('F');
            b_fermer.setFont(fonte1);
            b_fermer.setBackground(gris_clair);
            b_fermer.addActionListener(this);
            panneau.add(ligne16);

            // Starts the list on the ray colour, matching radio3, which is selected by default.
            liste2.setSelectedItem(couleur1); // initialisation

        }

        /**
         * Handles every button, box and list by comparing the event source. All branches fall
         * through to a single repaint, so any action redraws the canvas with the updated fields.
         */
        public void actionPerformed(ActionEvent e) {

            Object source = e.getSource();

            if (source == liste1) {
                // For "Barillet", the first distance bar and its labels are shown and the second
                // set is hidden.
                type = (String) liste1.getSelectedItem();
                if (type == "Barillet") {
                    scrollbar21.setVisible(true);
                    label5.setVisible(true);
                    label6.setVisible(true);
                    scrollbar22.setVisible(false);
                    label7.setVisible(false);
                    label8.setVisible(false);
                }
            }

            // The chosen colour goes to whichever target radio is selected and is stored in
            // couleur1, couleur2 or couleur3. The radio's text is painted in that colour as a
            // legend.
            if (source == liste2) {
                if (radio3.isSelected()) {
                    couleur1 = (String) liste2.getSelectedItem();
                    if (couleur1 == "rouge") {
                        radio3.setForeground(Color.red);
                    }
                    if (couleur1 == "orange") {
                        radio3.setForeground(Color.orange);
                    }
                    if (couleur1 == "jaune") {
                        radio3.setForeground(Color.yellow);
                    }
                    if (couleur1 == "vert") {
                        radio3.setForeground(Color.green);
                    }
                    if (couleur1 == "cyan") {
                        radio3.setForeground(Color.cyan);
                    }
                    if (couleur1 == "bleu") {
                        radio3.setForeground(Color.blue);
                    }
                    if (couleur1 == "magenta") {
                        radio3.setForeground(Color.magenta);
                    }
                    if (couleur1 == "gris") {
                        radio3.setForeground(Color.gray);
                    }
                    if (couleur1 == "blanc") {
                        radio3.setForeground(Color.white); // par défaut
                    }
                } else if (radio4.isSelected()) {
                    couleur2 = (String) liste2.getSelectedItem();
                    if (couleur2 == "rouge") {
                        radio4.setForeground(Color.red);
                    }
                    if (couleur2 == "orange") {
                        radio4.setForeground(Color.orange);
                    }
                    if (couleur2 == "jaune") {
                        radio4.setForeground(Color.yellow);
                    }
                    if (couleur2 == "vert") {
                        radio4.setForeground(Color.green);
                    }
                    if (couleur2 == "cyan") {
                        radio4.setForeground(Color.cyan);
                    }
                    if (couleur2 == "bleu") {
                        radio4.setForeground(Color.blue);
                    }
                    if (couleur2 == "magenta") {
                        radio4.setForeground(Color.magenta);
                    }
                    if (couleur2 == "gris") {
                        radio4.setForeground(Color.gray);
                    }
                    if (couleur2 == "blanc") {
                        radio4.setForeground(Color.white);
                    }
                } else if (radio5.isSelected()) {
                    couleur3 = (String) liste2.getSelectedItem();
                    if (couleur3 == "rouge") {
                        radio5.setForeground(Color.red);
                    }
                    if (couleur3 == "orange") {
                        radio5.setForeground(Color.orange);
                    }
                    if (couleur3 == "jaune") {
                        radio5.setForeground(Color.yellow);
                    }
                    if (couleur3 == "vert") {
                        radio5.setForeground(Color.green);
                    }
                    if (couleur3 == "cyan") {
                        radio5.setForeground(Color.cyan);
                    }
                    if (couleur3 == "bleu") {
                        radio5.setForeground(Color.blue);
                    }
                    if (couleur3 == "magenta") {
                        radio5.setForeground(Color.magenta);
                    }
                    if (couleur3 == "gris") {
                        radio5.setForeground(Color.gray);
                    }
                    if (couleur3 == "blanc") {
                        radio5.setForeground(Color.white); // par défaut
                    }
                }
            }

            if (source == radio1) {
                pas1 = true;
                pas2 = false;
            } else if (source == radio2) {
                pas1 = false;
                pas2 = true;
            }

            // Choosing a target shows its stored colour in the list, so the next pick starts from
            // the current value.
            if (source == radio3) {
                liste2.setSelectedItem(couleur1);
            } else if (source == radio4) {
                liste2.setSelectedItem(couleur2);
            } else if (source == radio5) {
                liste2.setSelectedItem(couleur3);
            }

            if (source == coche1) {
                if (coche1.isSelected()) {
                    points = true;
                } else {
                    points = false;
                }
            } else if (source == coche2) {
                if (coche2.isSelected()) {
                    plans = true;
                } else {
                    plans = false;
                }
            }

            // Only hides the dialog; the instance is kept in dialogue1 and shown again on the next
            // Choix click.
            if (source == b_fermer) {
                setVisible(false);
            }

            canevas.repaint(); // en actionPerformed sauf scrollbar

        }

        /**
         * Writes the value of the moved bar into its field, updates the matching label and
         * repaints.
         */
        public void adjustmentValueChanged(AdjustmentEvent e) {

            if (e.getSource() == scrollbar1) {
                // n is a double, so the division is done in floating point: 155 gives 1.55, not 1.
                n = e.getValue();
                n = n / 100;
                label4.setText(n + "");
            } else if (e.getSource() == scrollbar21) {
                distance1 = e.getValue();
                label6.setText(distance1 + " p");
            } else if (e.getSource() == scrollbar22) {
                distance2 = e.getValue();
                label8.setText(distance2 + " p");
            }

            canevas.repaint(); // en adjustmentValueChanged sauf combobox

        }

    }

}
