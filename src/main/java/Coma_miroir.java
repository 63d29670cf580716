/*
 * Draws, in a modal dialog, a beam of parallel rays entering a concave spherical mirror from the
 * right at an adjustable angle, then the reflection of each ray, so that the spread of reflected
 * rays around the focus can be seen. The outer dialog holds every drawing parameter as a field;
 * the handlers of the Choix dialog write those fields and call repaint on the canvas.
 * Canevas.paintComponent recomputes the mirror geometry from the canvas size and radius, then
 * calls Trace_rayons, which sets up each ray and calls Point2 to find where it meets the sphere
 * and Point3 to draw its reflection from values Point2 left in shared fields. A hidden Frame_choix
 * listens to the Choix button, builds the Choix dialog on the first click and shows the same one
 * again on later clicks.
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
import java.awt.event.KeyEvent;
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

/*
    Tracé des rayons réfléchis par un miroir sphérique afin de illustrer le phénomène
    de coma et de courbure du champ.

*/

//*****************************************
//Déclaration de la classe principale
//*****************************************

public class Coma_miroir extends JDialog implements ActionListener {

        /**
         * Pixel width of chaine1 in fonte2, measured on each trace so the caption can be centred
         * at x = (dialog width - long_chaine1) / 2.
         */
        private int long_chaine1;

    //Dimensions de la fenêtre:

        private int larg_cadre = 1024;
            private int haut_cadre = 768;
            /**
             * Angle of the incident beam to the optical axis in degrees; Trace_rayons multiplies
             * it by k for ang_rad, and scrollbar1 keeps it within -20 to 20.
             */
            private int ang_deg = 10;
            /**
             * Holds the slider angle between repaints; paintComponent copies it into ang_deg
             * before each trace, and the scroll handler writes both together.
             */
            private int theta = ang_deg;
            /**
             * Shared counter: in Trace_rayons it is first the vertical offset of the current ray
             * from the central one, then the dash index of the dotted axis, so each loop sets it
             * before use.
             */
            private int inc;
            /**
             * Radius of curvature in pixels, also the distance from vertex S to centre C;
             * scrollbar2 keeps it in 600..1600, and values below 700 narrow the beam.
             */
            private int rayon = 1000;
            /**
             * Largest ray offset from the central ray in pixels; rays run from -limite to +limite,
             * 240 or 280 normally and 80 when the diaphragm is shown.
             */
            private int limite;
            /**
             * Vertical spacing between neighbouring rays, 20 or 40 pixels, taken from ecart1 and
             * ecart2 on each trace.
             */
            private int pas;
            /**
             * Centre C of the sphere, set to xs + rayon on every paint so a new radius moves it.
             */
            private int xc;
            /**
             * Mirror vertex S on the axis, fixed at 30 pixels from the left edge of the canvas.
             */
            private int xs;
            /**
             * Height of the optical axis: half the canvas height less 15, recomputed on every
             * paint.
             */
            private int yc;
            /**
             * Right edge of the canvas; every incident ray starts at this x and every reflected
             * ray ends there.
             */
            private int xa;
            private int x1;
            /**
             * Starting height of the current incident ray at x = xa.
             */
            private int y1;
            /**
             * Rounded hit point on the mirror, with y2 below; set by Point2 and used by Point3 as
             * the start of the reflected segment.
             */
            private int x2;
            private int y2;
            /**
             * Rounded height at which the reflected ray reaches x = xa.
             */
            private int y3;


            /**
             * Incident angle in radians, recomputed from ang_deg for each ray.
             */
            private double ang_rad;
            /**
             * Angle to the horizontal of the line from the hit point to C, which is the mirror's
             * normal there.
             */
            private double ang_rad1;
            /**
             * ang_rad + ang_rad1, the angle between the reversed incident ray and that normal.
             */
            private double ang_rad2;
            /**
             * Degrees-to-radians factor.
             */
            private double k = Math.PI/180;
            /**
             * Signed perpendicular distance from C to the line of the incident ray.
             */
            private double k1;
            /**
             * Half the chord that the ray line cuts through the circle.
             */
            private double k2;
            /**
             * Minus the distance travelled along the ray from its start to the hit point.
             */
            private double k3;
            private double si;
            private double co;
            /**
             * Unrounded hit point; Point3 works from these rather than x2 and y2 so rounding does
             * not tilt the reflected ray.
             */
            private double xp2;
            private double yp2;
            /**
             * Unrounded height of the reflected ray at x = xa.
             */
            private double yp3;

            /**
             * Spacing flags: ecart1 starts true and the radio handlers always set one true and the
             * other false, so Trace_rayons always finds a spacing.
             */
            private boolean ecart1 = true;
            private boolean ecart2 = false;
            /**
             * Set by the Diaphragme box; when true the beam is cut to 80 pixels either side and a
             * stop is drawn in front of the mirror.
             */
            private boolean diaphragme = false;
            /**
             * Set by the Points box; when true S, C and F are marked on the axis.
             */
            private boolean points = true;
            /**
             * Set by the Superposition box, whose handler also hides the angle slider and its
             * labels.
             */
            private boolean superposition = false;

            /**
             * Caption under the drawing, chosen from the diaphragm state on each trace.
             */
            private String chaine1;
            /**
             * Drawn many times across the canvas by paintComponent after the rays.
             */
            private String chaine2 = "Version d'évaluation";
            /**
             * Colour names for incident rays, mirror and reflected rays; each must be one of the
             * nine names the Couleurs methods and the Choix list know, otherwise drawing keeps
             * whatever colour was last set.
             */
            private String couleur1 = "blanc";
            private String couleur2 = "vert";
            private String couleur3 = "jaune";




        /**
         * Light grey behind the buttons of both dialogs.
         */
        private Color gris_clair = new Color(238,238,238);
        private JPanel bandeau = new JPanel();
        /**
         * Drawing surface in the centre of the dialog; the Choix handlers call its repaint after
         * every change.
         */
        private Canevas canevas = new Canevas();
        private JPanel ligne = new JPanel();
        /**
         * Must be declared before frame1: field initialisers run in textual order, and the
         * Frame_choix constructor registers a listener on this button.
         */
        private JButton b_choix = new JButton("Choix",
                        new ImageIcon(getClass().getResource("/ressources/icones/outils.gif")));
        private JButton b_information = new JButton("Information",
                        new ImageIcon(getClass().getResource("/ressources/icones/info1.gif")));
        private JButton b_fermer = new JButton("Fermer",
                        new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));
        private Font fonte1 = new Font("Dialog", Font.PLAIN, 12);
        private Font fonte2 = new Font("Dialog", Font.BOLD, 13);
        private Font fonte3 = new Font("Dialog", Font.ITALIC, 25);
        /**
         * Metrics of the caption font, refreshed on each trace to measure chaine1.
         */
        private FontMetrics fontMetrics;

        //Instances des classes internes:

        Frame_choix frame1 = new Frame_choix();
        /**
         * Created on the first Choix click and reused afterwards, so its controls keep their
         * settings between openings.
         */
        Choix dialogue1 = null;


    //*********************************************
    //Constructeur nécessaire à la création du cadre
    //*********************************************

        public Coma_miroir (JFrame cadre){

                //création du cadre principal:
                super (cadre, "Coma et courbure de champ d'un miroir sphérique", true);
                // Size stays fixed; the drawing uses hard-coded pixel positions for the diaphragm,
                // the axis dashes and the repeated text.
                setResizable(false);

                //positionnement automatique du cadre:
                Toolkit tk = Toolkit.getDefaultToolkit();
                Dimension d = tk.getScreenSize();
                setSize(larg_cadre, haut_cadre);
                // Centres the window: on a 1920 by 1080 screen it is placed at (448, 156).
                setLocation((d.width - larg_cadre)/2, (d.height - haut_cadre)/2);

                //insertion de l'icône du cadre:
                setIconImage(tk.getImage(this.getClass().getResource("/ressources/icones/coma_courbure2.gif")));

                //chargement du panneau contenant le canevas:
                add(canevas, BorderLayout.CENTER);
                // The mirror is drawn by covering part of a coloured band with a black disc, so
                // this background must stay black for the disc to blend in.
                canevas.setBackground(Color.black);

                //chargement du panneau supérieur contenant un bandeau horizontal:
                add(bandeau, BorderLayout.NORTH);

                //chargement du bandeau horizontal:
                GridLayout gl_grille1 = new GridLayout(1,1);
                // One cell holding the row of buttons.
                bandeau.setLayout(gl_grille1);

                // Buttons laid out from the left with 10-pixel gaps.
                FlowLayout fl = new FlowLayout(FlowLayout.LEFT, 10, 5);
                ligne.setLayout(fl);
                ligne.add(b_choix);
                b_choix.setMnemonic(KeyEvent.VK_C);
                b_choix.setFont(fonte1);
                b_choix.setBackground(gris_clair);
                ligne.add(b_information);
                b_information.setMnemonic('n');
                b_information.setFont(fonte1);
                b_information.setBackground(gris_clair);
                b_information.setEnabled(false);
                ligne.add(b_fermer);
                b_fermer.setMnemonic(KeyEvent.VK_F);
                b_fermer.setFont(fonte1);
                b_fermer.setBackground(gris_clair);
                // Only Fermer is handled by this dialog; the Choix button's listener is
                // Frame_choix, added when frame1 is built.
                b_fermer.addActionListener(this);
                bandeau.add(ligne);

                //action sur la fermeture du cadre:
                this.addWindowListener(new WindowAdapter() {
                    // Disposes the hidden frame1 as well, which owns the Choix dialog, so both
                    // windows go with this one.
                    public void windowClosing(WindowEvent event2) {frame1.dispose(); dispose ();}
                });

        }//fin du constructeur

        //gestion des événements sur boutons:

        public void actionPerformed(ActionEvent event){

           // Same release of frame1 and this dialog as the window-closing handler.
           if (event.getSource().equals(b_fermer)){frame1.dispose(); dispose ();}
        }



//****************************************
//Appels des méthodes pour la couleur
//****************************************

    //Couleur des rayons avant réflexion:
    public void Couleurs1(Graphics g){

        // Maps couleur1 to a Color through independent tests; a known name matches one test, and
        // an unknown name leaves the Graphics colour unchanged.
        if(couleur1=="rouge") g.setColor(Color.red);
        if(couleur1=="orange") g.setColor(Color.orange);
        if(couleur1=="jaune") g.setColor(Color.yellow);
        if(couleur1=="vert") g.setColor(Color.green);
        if(couleur1=="cyan") g.setColor(Color.cyan);
        if(couleur1=="bleu") g.setColor(Color.blue);
        if(couleur1=="magenta") g.setColor(Color.magenta);
        if(couleur1=="gris") g.setColor(Color.gray);
        if(couleur1=="blanc") g.setColor(Color.white);
    }

    //Couleur du miroir:
    public void Couleurs2(Graphics g){

        // Same mapping for couleur2, used for the band behind the mirror.
        if(couleur2=="rouge") g.setColor(Color.red);
        if(couleur2=="orange") g.setColor(Color.orange);
        if(couleur2=="jaune") g.setColor(Color.yellow);
        if(couleur2=="vert") g.setColor(Color.green);
        if(couleur2=="cyan") g.setColor(Color.cyan);
        if(couleur2=="bleu") g.setColor(Color.blue);
        if(couleur2=="magenta") g.setColor(Color.magenta);
        if(couleur2=="gris") g.setColor(Color.gray);
        if(couleur2=="blanc") g.setColor(Color.white);
    }

    //Couleur des rayons réfléchis:
    public void Couleurs3(Graphics g){

        // Same mapping for couleur3, used for the reflected segments.
        if(couleur3=="rouge") g.setColor(Color.red);
        if(couleur3=="orange") g.setColor(Color.orange);
        if(couleur3=="jaune") g.setColor(Color.yellow);
        if(couleur3=="vert") g.setColor(Color.green);
        if(couleur3=="cyan") g.setColor(Color.cyan);
        if(couleur3=="bleu") g.setColor(Color.blue);
        if(couleur3=="magenta") g.setColor(Color.magenta);
        if(couleur3=="gris") g.setColor(Color.gray);
        if(couleur3=="blanc") g.setColor(Color.white);
    }



//****************************************
//Traçage des rayons réfléchis
//****************************************

//Tracé des rayons réfléchis en fonction de l'angle incident du rayon:

    //Tracé de la première trajectoire:
    public void Point2(Graphics g){
        // Intersects the incident ray with the circle. The ray starts at (xa, y1) and runs along
        // (-cos, +sin) of ang_rad in screen coordinates; k1 is the distance from C to that line
        // and k2 the half chord. Example with ang_deg 0, rayon 1000, xs 30, yc 300, xa 1018 and y1
        // 200: k1 = 100, k2 ≈ 994.99, k3 ≈ 12 - 994.99 = -982.99, giving a hit near (35.01, 200),
        // 5 pixels right of the vertex.
        si = Math.sin(ang_rad);
        co = Math.cos(ang_rad);
        k1 = (xc-xa)*si+(yc-y1)*co;
        // The ray must pass within one radius of C (|k1| ≤ rayon) for the square root to be real.
        k2 = Math.sqrt(rayon*rayon-k1*k1);
        // Subtracting k2 selects the farther of the two intersections along the ray's travel,
        // which lies on the left-hand arc that forms the mirror; k3 is minus that distance, hence
        // the signs in xp2 and yp2.
        k3 = ((xc-xa)*co-(yc-y1)*si)-k2;
        xp2 = xa+k3*co;
        x2 = (int)Math.round(xp2);
        yp2 = y1-k3*si;
        y2 = (int)Math.round(yp2);
        // Incident segment from the canvas edge to the mirror.
        g.drawLine(xa, y1, x2, y2);
    }

    //Tracé de la seconde trajectoire:
    public void Point3(Graphics g){
        // Reflects the ray at the point Point2 left in xp2 and yp2, so it must run right after
        // Point2 for the same ray. Continuing the example: ang_rad1 = atan(100 / 994.99) ≈ 0.1002
        // and ang_rad2 ≈ 0.1002.
        ang_rad1 = Math.atan((yc-yp2)/(xc-xp2));
        ang_rad2 = ang_rad + ang_rad1;
        // The reflected direction makes ang_rad1 + ang_rad2 = 2·ang_rad1 + ang_rad with the axis;
        // in the example tan(0.2004) ≈ 0.2031, y3 ≈ 200 + 982.99 × 0.2031 ≈ 399.6, and the ray
        // crosses the axis near x = 527, short of F at 530.
        yp3 = yp2+(xa-xp2)*Math.tan(ang_rad1+ang_rad2);
        y3 = (int)Math.round(yp3);
        // Reflected segment from the hit point back out to the right edge.
        g.drawLine(x2,y2,xa,y3);
    }

    
    /**
     * Draws the beam and its annotations: it picks the beam half-height and caption, then the
     * spacing, traces each ray with Point2 and Point3, and finally draws the dotted axis and the
     * S, C, F marks. It reads xs, xc, yc and xa, so paintComponent must set them first. The beam
     * spans 240 pixels either side of the central ray when rayon is below 700, otherwise 280.
     */
    public void Trace_rayons(Graphics g){

        //Formation de rayons réfléchis:

            //Nombre de rayons:
            if (rayon<700) limite=240;
            else limite=280;

            //affichage du diaphragme:
            if (diaphragme){
                // The stop sits at x = 105, just right of the coloured band; its two bars leave an
                // opening from yc - 110 to yc + 110.
                g.setColor(Color.gray);
                // The traced beam is cut to 80 pixels either side, narrower than the 220-pixel
                // opening.
                limite=80;
                // Upper bar: starts at yc - 310 and is 310 - 80 - 30 = 200 pixels tall, ending at
                // yc - 110.
                g.fillRect(105, yc-310, 3, (310-limite-30));
                // Lower bar: starts at yc + 110 and is also 200 pixels tall.
                g.fillRect(105, yc+limite+30, 3, 200);
                g.setColor(Color.lightGray);
                g.setFont(fonte1);
                g.drawString("D",110, yc-310);
                g.setColor(Color.white);
                g.setFont(fonte2);
                fontMetrics = g.getFontMetrics();
                chaine1 = "Miroir diaphragmé : la coma n'existe presque plus mais la courbure de champ subsiste.";
                long_chaine1 = fontMetrics.stringWidth(chaine1);
                // Centred on the dialog's width and drawn 85 pixels above the dialog's height in
                // canvas coordinates.
                g.drawString(chaine1,(this.getSize().width-long_chaine1)/2,this.getSize().height-50-35);
            }

            else {
                g.setColor(Color.white);
                g.setFont(fonte2);
                fontMetrics = g.getFontMetrics();
                chaine1 = "Miroir non diaphragmé : coma et courbure de champ au niveau du plan focal.";
                long_chaine1 = fontMetrics.stringWidth(chaine1);
                g.drawString(chaine1,(this.getSize().width-long_chaine1)/2,this.getSize().height-50-35);
            }

        //Ecart entre rayons:
            if(ecart1) pas = 20;
            else if (ecart2) pas=40;
            
        // Ray count is 2·limite/pas + 1: 29 rays for 280 and 20, 25 for 240 and 20, 15 for 280 and
        // 40, 9 for 80 and 20, 5 for 80 and 40.
        inc=-limite;
        while (inc<=limite){

            //conversion en radian de l'angle incident:
            ang_rad = ang_deg*k;

            //ordonnée du point de départ du rayon incident:
            y1 = (int)Math.round(yc-(xa-xs)*Math.tan(ang_rad))+inc;

            //tracé de première réflexion:
            Couleurs1(g);
            // y1 is chosen so the central ray, extended, passes through S, since going from xa to
            // xs it moves by (xa - xs)·tan(ang_rad); the other rays are shifted by inc. The
            // incident colour is set just before.
            Point2(g);

            //nouvelle réflexion:
            Couleurs3(g);
            // The reflected colour is set only after Point2 has drawn in the incident colour.
            Point3(g);

            // pas is always 20 or 40, so the loop ends.
            inc+=pas;
            
        }//fin du while

        //axe optique en pointillés:
        g.setColor(Color.gray);
        // Reset, because the ray loop left inc above limite.
        inc = 0;
        // Even values of inc from 0 to 100 give 51 dashes of 10 pixels separated by 10-pixel gaps,
        // from xs to xs + 1010.
        while (inc<=100){
            g.drawLine(xs+inc*10,yc,xs+(inc+1)*10,yc);
            inc+=2;
        }

        //Points:

            //Visualisation des points:
        if (points){
            // Each point is a 7-pixel cross with its letter 17 pixels below the axis.
            g.setColor(Color.pink);
            g.setFont(fonte1);
            g.drawLine(xs-3, yc, xs+3, yc); //point S
            g.drawLine(xs, yc-3, xs, yc+3);
            g.drawString("S", xs-4, yc+17);
            // C lies one radius to the right of S.
            g.drawLine((xs+rayon)-3, yc, (xs+rayon)+3, yc); //point C
            g.drawLine((xs+rayon), yc-3, (xs+rayon), yc+3);
            g.drawString("C", xs+rayon-4, yc+17);
            // F, the paraxial focus, lies at half the radius; integer division drops the half
            // pixel when rayon is odd.
            g.drawLine(xs+(rayon/2)-3, yc, xs+(rayon/2)+3, yc); //point F
            g.drawLine(xs+(rayon/2), yc-3, xs+(rayon/2), yc+3);
            g.drawString("F", xs+rayon/2-3, yc+17);
        }
    }

    //****************************************
    //Canevas de la classe JPanel pour le dessin
    //****************************************

        class Canevas extends JPanel{

        //la position du sommet du miroir est fixée à xs, yc:

            public void paintComponent (Graphics g){

                // Clears to the black background before redrawing.
                super.paintComponent(g);

                // Geometry is recomputed on every paint so a resize or a new rayon takes effect
                // before Trace_rayons reads it.
                xs=30;
                xc=xs+rayon;
                // With a canvas 700 pixels tall, yc is 335.
                yc = getSize().height/2-15;
                xa = getSize().width;
                Couleurs2(g);
                // Band 100 pixels wide from y = 25 to 2·yc - 25, symmetric about the axis; the
                // black disc drawn next covers its part right of the arc, so the coloured part
                // keeps the mirror's curved face as its right edge.
                g.fillRect(0, 25, 100, 2*(yc-25));

                //tracé du miroir:
                g.setColor(Color.black);
                // Disc of radius rayon whose leftmost point is S and whose centre is C.
                g.fillOval(xs, yc-rayon, 2*rayon, 2*rayon);

                //appel de la méthode principale:
                ang_deg=theta;
                // Rays are drawn after the disc so the black fill cannot hide them.
                Trace_rayons(g);

            //mise en évidence de la version d'évaluation:
               g.setColor(Color.gray);
               g.setFont(fonte3);
               // Repeated in a staggered grid, three columns at x 60, 390 and 720 alternating with
               // two at 225 and 555, every 70 pixels from y 75 to 635, drawn last so it lies over
               // the rays.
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
        }//fin de la Class Canevas


    //****************************************
    //Déclaration de la classe Frame_choix
    //****************************************

        class Frame_choix extends JFrame implements ActionListener {

            /**
             * Never shown; it serves as owner of the Choix dialog and as listener of the outer
             * Choix button.
             */
            public Frame_choix (){

                super ();

                // Registers on the outer b_choix, which is why frame1 must be built after that
                // field.
                b_choix.addActionListener(this);
            }

            public void actionPerformed(ActionEvent event2){


                if (event2.getSource() == b_choix){

                    // Built once; later clicks show the same dialog with its earlier settings.
                    if (dialogue1 == null) dialogue1 = new Choix(this);
                    // Choix is modal, so this call returns only after the dialog is hidden.
                    dialogue1.setVisible (true);
                }

            }
        }//fin de la class Frame_choix


    //*************************************
    //Déclaration de la boîte de dialogue Choix
    //*************************************

        class Choix extends JDialog implements ActionListener, AdjustmentListener {

            //Dimensions de la fenêtre:

                private int larg_cadre = 141;
                /**
                 * These dimensions and b_fermer below shadow the outer fields of the same names
                 * inside Choix; b_fermer here is this dialog's own close button.
                 */
                private int haut_cadre = 540;

            //Autres paramètres:

                private JButton b_fermer = new JButton("Fermer",
                        new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));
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
                /**
                 * One colour list serves all three targets; radio3, radio4 and radio5 choose which
                 * couleur field it edits.
                 */
                private JComboBox liste = new JComboBox();
                private ButtonGroup groupe1 = new ButtonGroup();
                /**
                 * Spacing choice: radio1 means 20 pixels and radio2 40, matching the starting
                 * value ecart1 = true.
                 */
                private JRadioButton radio1 = new JRadioButton("20 p", true);
                private JRadioButton radio2 = new JRadioButton("40 p", false);
                /**
                 * Angle slider with value 10, extent 0 and range -20..20, so it can reach 20 and
                 * starts at ang_deg's value.
                 */
                private JScrollBar scrollbar1 = new JScrollBar(JScrollBar.HORIZONTAL, 10, 0, -20, 20);
                /**
                 * Radius slider with value 1000 and range 600..1600, starting at rayon's value.
                 */
                private JScrollBar scrollbar2 = new JScrollBar(JScrollBar.HORIZONTAL, 1000, 0, 600, 1600);
                /**
                 * Initial box states match diaphragme false, points true and superposition false.
                 */
                private JCheckBox coche1 = new JCheckBox("Diaphragme", false);
                private JCheckBox coche2 = new JCheckBox("Points C, S, F", true);
                private JCheckBox coche3 = new JCheckBox("Superposition", false);
                private ButtonGroup groupe2 = new ButtonGroup();
                /**
                 * Colour targets; each one's foreground shows the current colour of its element.
                 */
                private JRadioButton radio3 = new JRadioButton("Rayon incident",true);
                private JRadioButton radio4 = new JRadioButton("Miroir",false);
                private JRadioButton radio5 = new JRadioButton("Rayon réfléchi",false);
                private JLabel label1 = new JLabel("PARAMETRES");
                private JLabel label2 = new JLabel(" ang");
                private JLabel label3 = new JLabel("10°");
                private JLabel label4 = new JLabel(" R");
                private JLabel label5 = new JLabel("1000 p");
                private JLabel label6 = new JLabel("AFFICHAGE");
                private JLabel label7 = new JLabel("COULEURS");

            //Constructeur:

                public Choix(JFrame cadre){

                    // Modal, and owned by the hidden frame passed in.
                    super (cadre, "Choix", true);
                    setResizable(false);

                    //positionnement automatique du cadre:
                    Toolkit tk = Toolkit.getDefaultToolkit();
                    Dimension d = tk.getScreenSize();
                    setSize(larg_cadre, haut_cadre);
                    // Placed 5 pixels from the left edge of the screen and centred vertically.
                    setLocation(5,(d.height - haut_cadre)/2);

                    //insertion de l'image souhaitée pour le logo:
                    setIconImage(tk.getImage(this.getClass().getResource("/ressources/icones/outils.gif")));

                    //chargement du panneau sur une grille de 14 lignes et 1 colonne:
                    add(panneau, BorderLayout.CENTER);
                    // Fourteen rows, one for each ligne panel, filled in order.
                    GridLayout gl_grille2 = new GridLayout(14,1);
                    panneau.setLayout(gl_grille2);

                    FlowLayout fl1 = new FlowLayout(FlowLayout.CENTER, 5, 10);
                    ligne1.setLayout(fl1);
                    ligne1.add(label1);
                    label1.setFont(fonte1);
                    label1.setEnabled(false);
                    panneau.add(ligne1);

                    FlowLayout fl2 = new FlowLayout(FlowLayout.CENTER, 5, 5);
                    ligne2.setLayout(fl2);
                    ligne2.add(radio1);
	                groupe1.add(radio1);
	                radio1.setMnemonic(KeyEvent.VK_2);
                    radio1.setFont(fonte1);
                    radio1.setEnabled(false);
                    radio1.addActionListener(this);
                    radio1.setToolTipText("Pas linéaire (pixel)");
                    ligne2.add(radio2);
	                groupe1.add(radio2);
	                radio2.setMnemonic(KeyEvent.VK_4);
                    radio2.setFont(fonte1);
                    radio2.setEnabled(false);
                    radio2.addActionListener(this);
                    radio2.setToolTipText("Pas linéaire (pixel)");
                    panneau.add(ligne2);

                    FlowLayout fl3 = new FlowLayout(FlowLayout.LEFT, 5, 5);
                    ligne3.setLayout(fl3);
                    ligne3.add(label2);
	                label2.setToolTipText("Angle d'incidence");
                    label2.setFont(fonte1);
                    label2.setEnabled(false);
                    ligne3.add(scrollbar1);
                    scrollbar1.setEnabled(false);
                    scrollbar1.addAdjustmentListener(this);
                    ligne3.add(label3);
                    label3.setFont(fonte1);
                    label3.setEnabled(false);
                    panneau.add(ligne3);

                    FlowLayout fl4 = new FlowLayout(FlowLayout.LEFT, 5, 5);
                    ligne4.setLayout(fl4);
                    ligne4.add(label4);
	                label4.setToolTipText("Rayon de courbure (pixel)");
                    label4.setFont(fonte1);
                    label4.setEnabled(false);
                    ligne4.add(scrollbar2);
                    scrollbar2.setEnabled(false);
                    scrollbar2.addAdjustmentListener(this);
                    ligne4.add(label5);
                    label5.setFont(fonte1);
                    label5.setEnabled(false);
                    panneau.add(ligne4);


                    FlowLayout fl5 = new FlowLayout(FlowLayout.CENTER, 5, 10);
                    ligne5.setLayout(fl5);
                    ligne5.add(label6);
                    label6.setFont(fonte1);
                    panneau.add(ligne5);

                    FlowLayout fl6 = new FlowLayout(FlowLayout.LEFT, 13, 5);
                    ligne6.setLayout(fl6);
                    ligne6.add(coche1);
                    coche1.setMnemonic(KeyEvent.VK_D);
                    coche1.setFont(fonte1);
                    coche1.setEnabled(false);
                    coche1.addActionListener(this);
                    panneau.add(ligne6);

                    FlowLayout fl7 = new FlowLayout(FlowLayout.LEFT, 13, 5);
                    ligne7.setLayout(fl7);
                    ligne7.add(coche2);
                    coche2.setMnemonic(KeyEvent.VK_P);
                    coche2.setFont(fonte1);
                    coche2.setToolTipText("Centre, sommet et foyer paraxial");
                    coche2.addActionListener(this);
                    panneau.add(ligne7);

                    FlowLayout fl8 = new FlowLayout(FlowLayout.LEFT, 13, 5);
                    ligne8.setLayout(fl8);
                    ligne8.add(coche3);
                    coche3.setMnemonic('o');
                    coche3.setFont(fonte1);
                    coche3.setEnabled(false);
                    coche3.addActionListener(this);
                    panneau.add(ligne8);

                    FlowLayout fl9 = new FlowLayout(FlowLayout.CENTER, 5, 10);
                    ligne9.setLayout(fl9);
                    ligne9.add(label7);
                    label7.setFont(fonte1);
                    panneau.add(ligne9);

                    FlowLayout fl10 = new FlowLayout(FlowLayout.CENTER, 5, 5);
                    ligne10.setLayout(fl10);
                    ligne10.add(liste);
                    liste.setBackground(Color.white);
                    liste.setFont(fonte1);
                    liste.addItem("rouge");
                    liste.addItem("orange");
                    liste.addItem("jaune");
                    liste.addItem("vert");
                    liste.addItem("cyan");
                    liste.addItem("bleu");
                    liste.addItem("magenta");
                    liste.addItem("gris");
                    liste.addItem("blanc");
                    // The listener is added after the items, so filling the list reaches no
                    // actionPerformed.
                    liste.addActionListener(this);
                    panneau.add(ligne10);

                    FlowLayout fl11 = new FlowLayout(FlowLayout.LEFT, 11, 5);
                    ligne11.setLayout(fl11);
                    ligne11.add(radio3);
	                groupe2.add(radio3);
	                radio3.setMnemonic(KeyEvent.VK_R);
                    radio3.setFont(fonte1);
                    // Initial foregrounds of radio3, radio4 and radio5 (white, green, yellow)
                    // match couleur1, couleur2 and couleur3.
                    radio3.setForeground(Color.white);
                    radio3.addActionListener(this);
                    panneau.add(ligne11);

                    FlowLayout fl12 = new FlowLayout(FlowLayout.LEFT, 11, 5);
                    ligne12.setLayout(fl12);
                    ligne12.add(radio4);
	                groupe2.add(radio4);
	                radio4.setMnemonic(KeyEvent.VK_M);
                    radio4.setFont(fonte1);
                    radio4.setForeground(Color.green);
                    radio4.addActionListener(this);
                    panneau.add(ligne12);

                    FlowLayout fl13 = new FlowLayout(FlowLayout.LEFT, 11, 5);
                    ligne13.setLayout(fl13);
                    ligne13.add(radio5);
	                groupe2.add(radio5);
	                radio5.setMnemonic('f');
                    radio5.setFont(fonte1);
                    radio5.setForeground(Color.yellow);
                    radio5.addActionListener(this);
                    panneau.add(ligne13);

                    FlowLayout fl14 = new FlowLayout(FlowLayout.CENTER, 5, 7);
                    ligne14.setLayout(fl14);
                    ligne14.add(b_fermer);
                    b_fermer.setMnemonic(KeyEvent.VK_F);
                    b_fermer.setFont(fonte1);
                    b_fermer.setBackground(gris_clair);
                    b_fermer.addActionListener(this);
                    panneau.add(ligne14);

                    // Shows the incident-ray colour to go with radio3 being selected; JComboBox
                    // fires an action event here, so actionPerformed runs once and writes the same
                    // value back into couleur1.
                    liste.setSelectedItem(couleur1);

            }


            //Gestion des événement sur boutons et case à cocher:

                public void actionPerformed(ActionEvent event2){

                    // Every control of this dialog uses this handler, which updates the outer
                    // fields and always ends with a repaint. Picking a colour radio first sets the
                    // list to that element's colour; the list's own event then writes the same
                    // colour back, so switching target recolours nothing.
                    Object source2 = event2.getSource();

                    //choix de la liste:
                    if (source2 == liste){

                        // The list edits only the element whose radio is selected and recolours
                        // that radio to match.
                        if(radio3.isSelected()){
                            couleur1 = (String) liste.getSelectedItem();
                            if(couleur1=="rouge") radio3.setForeground(Color.red);
                            if(couleur1=="orange") radio3.setForeground(Color.orange);
                            if(couleur1=="jaune") radio3.setForeground(Color.yellow);
                            if(couleur1=="vert") radio3.setForeground(Color.green);
                            if(couleur1=="cyan") radio3.setForeground(Color.cyan);
                            if(couleur1=="bleu") radio3.setForeground(Color.blue);
                            if(couleur1=="magenta") radio3.setForeground(Color.magenta);
                            if(couleur1=="gris") radio3.setForeground(Color.gray);
                            if(couleur1=="blanc") radio3.setForeground(Color.white);
                        }

                        else if (radio4.isSelected()){
                            // Mirror colour, used for the band behind the arc.
                            couleur2 = (String) liste.getSelectedItem();
                            if(couleur2=="rouge") radio4.setForeground(Color.red);
                            if(couleur2=="orange") radio4.setForeground(Color.orange);
                            if(couleur2=="jaune") radio4.setForeground(Color.yellow);
                            if(couleur2=="vert") radio4.setForeground(Color.green);
                            if(couleur2=="cyan") radio4.setForeground(Color.cyan);
                            if(couleur2=="bleu") radio4.setForeground(Color.blue);
                            if(couleur2=="magenta") radio4.setForeground(Color.magenta);
                            if(couleur2=="gris") radio4.setForeground(Color.gray);
                            if(couleur2=="blanc") radio4.setForeground(Color.white);
                        }

                        else if (radio5.isSelected()){
                            couleur3 = (String) liste.getSelectedItem();
                            if(couleur3=="rouge") radio5.setForeground(Color.red);
                            if(couleur3=="orange") radio5.setForeground(Color.orange);
                            if(couleur3=="jaune") radio5.setForeground(Color.yellow);
                            if(couleur3=="vert") radio5.setForeground(Color.green);
                            if(couleur3=="cyan") radio5.setForeground(Color.cyan);
                            if(couleur3=="bleu") radio5.setForeground(Color.blue);
                            if(couleur3=="magenta") radio5.setForeground(Color.magenta);
                            if(couleur3=="gris") radio5.setForeground(Color.gray);
                            if(couleur3=="blanc") radio5.setForeground(Color.white);
                        }
                    }

                    //Choix de l'écart entre rayons réfléchis:
                    if (source2 == radio1){
                        // Keeps ecart1 and ecart2 opposite so Trace_rayons always finds a spacing.
                        ecart1=true;
                        ecart2=false;
                    }

                    else if (source2 == radio2){
                        ecart1=false;
                        ecart2=true;
                    }

                    //Choix de l'élément à colorer:
                    if (source2 == radio3) liste.setSelectedItem(couleur1); //sélection des rayons incidents
                    else if (source2 == radio4) liste.setSelectedItem(couleur2); //sélection du miroir
                    else if (source2 == radio5) liste.setSelectedItem(couleur3); //sélection des rayons réfléchis

                    //choix de l'affichage du diaphragme:
                    if (source2 == coche1){
                        if (coche1.isSelected()){
                            diaphragme=true;
                        }
                        else  diaphragme=false;
                    }

                    //choix de l'affichage des points C, S et F:
                    else if (source2 == coche2){
                        if (coche2.isSelected()){
                            points=true;
                        }
                        else points=false;
                    }

                    //choix de la superposition des rayons réfléchis:
                    else if (source2 == coche3){
                        // Ticking hides the angle slider with its two labels; unticking shows them
                        // again.
                        if (coche3.isSelected()){
                            superposition=true;
                            scrollbar1.setVisible(false);
                            label2.setVisible(false);
                            label3.setVisible(false);
                        }

                        else {
                            superposition=false;
                            scrollbar1.setVisible(true);
                            label2.setVisible(true);
                            label3.setVisible(true);
                        }
                    }

                    //bouton Fermer:
                    if (source2==b_fermer) setVisible(false);

                    //actualisation de l'image:
                    canevas.repaint();
                }//fin du actionPerformed


                //gestion des événements sur les ScrollBar:

                public void adjustmentValueChanged(AdjustmentEvent event2){

                    //modification de l'angle d'incidence des rayons sur la calotte sphérique:
                    if (event2.getSource() == scrollbar1){
                        // The slider value is in degrees and is written to both ang_deg and theta,
                        // so the next paint keeps it.
                        ang_deg=event2.getValue(); //mesure en degré
                        theta = ang_deg;
                        label3.setText(ang_deg+" \u00B0");
                    }

                    //modification du rayon de courbure de la calotte sphérique:
                    else if (event2.getSource() == scrollbar2){
                        // A new radius moves C and F on the next paint, and a value below 700 also
                        // cuts limite to 240.
                        rayon = event2.getValue(); //mesure en pixel
                        label5.setText(rayon +" p");
                    }

                    //actualisation de l'image:
                    canevas.repaint();
                }//fin du adjustmentValueChanged
            }//fin de la Class Choix

}//fin de la Class Coma_miroir

//======================================================================================================
