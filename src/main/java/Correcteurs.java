/*
 * Draws two lens doublets in cross-section on a black canvas and traces a fan of horizontal light
 * rays through their four spherical surfaces, refracting each ray in vector form at every surface.
 * On each repaint, the canvas paint method loads radii, centers and indices into shared fields,
 * fills each lens with horizontal strokes, and then hands the starting row to the ray tracer,
 * which moves it away from the axis and mirrors every path about the axis. The Choix button opens
 * an options dialog that is built once and reused; its color list writes a name into one of seven
 * color fields, and each of its events repaints the canvas. The lens and ray tracing methods read
 * and overwrite the same instance fields, so the paint method must set centers, radii and indices
 * before each call and reset the ray start after each lens fill.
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

///////////////////////////////////////////////////////////////////
/////////////////////   Classe Correcteurs   //////////////////////
//////////////////////////////////////////////////////////////////


public class Correcteurs extends JDialog implements ActionListener 
{
   private int long_chaine1;      // longueur de la chaîne
   private int larg_cadre,haut_cadre;
   /**
    * Vertical spacing in pixels between successive traced rays; paintComponent sets it to 15 or 30
    * from ecart1 and ecart2 on each repaint.
    */
   private int pas;                                        // pas d'observation lateral
   private int rayon1,rayon2,rayon3,rayon4,rayon5,rayon6;  // rayons des dioptres
   /**
    * Each center sits one radius from its vertex xs: to the right when set as xc=xs+rayon, to the
    * left when set as xc=xs-rayon. yc is the pixel row of the optical axis for the doublet being
    * drawn.
    */
   private int xc,xc1,xc2,xc3,xc4,xc5,xc6,yc;             // centres des dioptres
   private int xs,xs1,xs2,xs3,xs4,xs5,xs6;                // sommets des dioptres
   /**
    * Set to the canvas width on each repaint, so every ray is carried to the right edge.
    */
   private int xa;                                         // abscisse du plan de sortie
   /**
    * Scratch pixel coordinates shared by the drawing methods; the lens fills overwrite x1 and y1,
    * and Trace_rayons uses y1 as its loop counter, so x1 and y1 must be set just before rays are
    * traced.
    */
   private int x1,y1,x2,x3,y3,x4,y4,x5,y5,x6,y6,x7,y7;     // entiers courants d'affichage
   private int y8;
   /**
    * Used as the literal one inside the refraction and normal formulas.
    */
   private final double cte=1.0;        // pour les calculs
   private double ang_rad;              // angle en radian
   private double n=1.55;                   // indice du milieu
   /**
    * Indices of the first and second lenses of the current doublet; the ray tracer goes from air
    * into n2, back to air, into n4 and back to air.
    */
   private double n2,n4,n6;                     // indice du 2 -ème et 4-ème dioptres
   /**
    * Multiplying degrees by this gives radians, e.g. 14.6*k is about 0.2548 rad.
    */
   private double  k=Math.PI/180.0;     // cte pour passer des degres aux radians
   private double k1,k2,k3,k4,k5;
   /**
    * si and co are the sine and cosine of the surface normal's angle at a hit point; s is the
    * cosine term fed to each refraction step, −1 for a ray meeting the surface head on.
    */
   private double si,co,s;              // le sinus, cosinus, cos(i-r),...
   private double ux,uy;                // composantes du vecteur unitaire u
   /**
    * Unrounded hit coordinates kept as double so each refraction and intersection starts from the
    * exact point rather than the rounded pixel.
    */
   private double xp2,xp3,yp3,xp4,yp4,xp5,yp5,xp6,yp6,xp7,yp7,yp8; // abscisses et ordonnées virtuelles
   /**
    * Set as a pair by the step radios so that only one is true.
    */
   private boolean ecart1=true,ecart2=false;
   private boolean points=true;                    // points C, S, F affiches
   private String chaine1 ;                 // chaine affichée
   private String chaine2="Version d'évaluation";
   /**
    * Compared in paintComponent to decide what to draw; only the value "Objectifs 1" produces
    * lenses and rays.
    */
   private String type="Objectifs 1";               // type de celui à étudier
   /**
    * couleur1 paints the rays; couleur3 paints the lens of index 1.518 and couleur4 the lens of
    * index 1.614 in both doublets, because paintComponent swaps their calls along with the
    * indices.
    */
   private String couleur1="blanc", couleur2="jaune", couleur3="cyan", couleur4="magenta", // couleurs des rayons et des lentilles
         couleur5="vert", couleur6="cyan", couleur7="vert";
   private Color gris_clair=new Color(238,238,238);   // affichage de boutons
   private JPanel bandeau=new JPanel();     // bandeau supérieur
   private Canevas canevas=new Canevas();   // canevas d'affichage
   private JPanel ligne=new JPanel();       // panneau de la première ligne

   private JButton b_choix=new JButton("Choix",new ImageIcon(getClass().getResource("/ressources/icones/outils.gif")));
   private JButton b_information=new JButton("Information",new ImageIcon(getClass().getResource("/ressources/icones/info1.gif")));
   private JButton b_fermer=new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));

   private Font fonte1=new Font("Dialog",Font.PLAIN,12);  // 1ier style de la fonte
   private Font fonte2=new Font("Dialog",Font.BOLD,13);  // style En gras
   private Font fonte3=new Font("Dialog",Font.ITALIC,25);  // style En italique
   private FontMetrics fontMetrics;   // métriques et dimensions d'une police

   /**
    * Helper frame whose constructor registers the listener on the Choix button, so this field must
    * be initialized for that button to respond; it also owns the options dialog.
    */
   Frame_choix frame1=new Frame_choix();   // écoute du bouton Choix
   /**
    * Created on the first click and then reused, so the dialog's settings persist when it is
    * reopened.
    */
   Choix dialogue1=null;                   // cadre de dialogue des choix

////////////////////////////  Constructeur  //////////////////////////////

   public Correcteurs(JFrame parent)   // constructeur
   {  super(parent,"Correcteurs", true);
      // Fixed size, so the 1024x768 layout and the positions drawn on the canvas do not change.
      setResizable(false);          // la taille du cadre est fixe


      Toolkit toolkit=Toolkit.getDefaultToolkit(); // ceci permet de passer à ...
      Dimension d=toolkit.getScreenSize();    // ... donner les coordonnées du coin ...
      larg_cadre=1024 ; haut_cadre=768;       // ... supérieur gauche du cadre

      setSize(larg_cadre,haut_cadre);
      // The screen size serves only for centering; on a 1920x1080 screen the corner lands at
      // (448,156).
      setLocation((d.width-larg_cadre)/2,(d.height-haut_cadre)/2);   // cadre centré
      setIconImage(toolkit.getImage(getClass().getResource("/ressources/icones/correcteur.gif")));
      // The canvas takes the center of the border layout and the button strip sits above it.
      add(canevas,BorderLayout.CENTER);
      canevas.setBackground(Color.black);    // couleur du canevas
      add(bandeau,BorderLayout.NORTH);       // bandeau vers le nord

// Panneau des boutons
      GridLayout grille1=new GridLayout(1,1);  // 1 lignes, 1 colonne
      bandeau.setLayout(grille1);              // panneau bandeau
      FlowLayout gauche1=new FlowLayout(FlowLayout.LEFT,10,5);
      ligne.setLayout(gauche1);

      ligne.add(b_choix);
      b_choix.setMnemonic('C');          // raccourci clavier Alt+C
      b_choix.setFont(fonte1);
      b_choix.setBackground(gris_clair);

      ligne.add(b_information);
      b_information.setMnemonic('n');    // raccourci clavier Alt+n
      b_information.setFont(fonte1);
      // The Information button is shown but disabled, and no listener is added to it here.
      b_information.setEnabled(false);
      b_information.setBackground(gris_clair);

      ligne.add(b_fermer);
      b_fermer.setMnemonic('F');         // raccourci clavier Alt+F
      b_fermer.setFont(fonte1);
      b_fermer.setBackground(gris_clair);
      // Only Fermer is wired to this class; the Choix button gets its listener from Frame_choix.
      b_fermer.addActionListener(this);    // écoute bouton parent
      bandeau.add(ligne);

      // Closing from the title bar disposes the helper frame as well, as Fermer does.
      addWindowListener(new WindowAdapter ()
               {  public void windowClosing(WindowEvent e)
                  {  frame1.dispose(); dispose(); }
               }
      );
   }
 /////////////////////////////  Boutons répondent  /////////////////////////

   public void actionPerformed(ActionEvent evt)
   {  if (evt.getSource().equals(b_fermer))
      {  frame1.dispose(); dispose();  }
   }
///////////////   les couleurs des rayons   ////////////

   public void Couleurs1(Graphics g2)
   {  if (couleur1=="rouge")  g2.setColor(Color.red);
      // The tests are independent; if couleur1 holds none of the nine names, the color set earlier
      // on g2 stays in effect.
      if (couleur1=="orange")  g2.setColor(Color.orange);
      if (couleur1=="jaune")  g2.setColor(Color.yellow);
      if (couleur1=="vert")  g2.setColor(Color.green);
      if (couleur1=="cyan")  g2.setColor(Color.cyan);
      if (couleur1=="bleu")  g2.setColor(Color.blue);
      if (couleur1=="magenta")  g2.setColor(Color.magenta);
      if (couleur1=="gris")  g2.setColor(Color.gray);
      if (couleur1=="blanc")  g2.setColor(Color.white);
   }
   /**
    * Same mapping for couleur2; like the others, it must run just before the shape it colors.
    */
   public void Couleurs2(Graphics g2)
   {  if (couleur2=="rouge")  g2.setColor(Color.red);
      if (couleur2=="orange")  g2.setColor(Color.orange);
      if (couleur2=="jaune")  g2.setColor(Color.yellow);
      if (couleur2=="vert")  g2.setColor(Color.green);
      if (couleur2=="cyan")  g2.setColor(Color.cyan);
      if (couleur2=="bleu")  g2.setColor(Color.blue);
      if (couleur2=="magenta")  g2.setColor(Color.magenta);
      if (couleur2=="gris")  g2.setColor(Color.gray);
      if (couleur2=="blanc")  g2.setColor(Color.white);
   }
   /**
    * Same mapping for couleur3, the color of the index-1.518 lens.
    */
   public void Couleurs3(Graphics g2)
   {  if (couleur3=="rouge")  g2.setColor(Color.red);
      if (couleur3=="orange")  g2.setColor(Color.orange);
      if (couleur3=="jaune")  g2.setColor(Color.yellow);
      if (couleur3=="vert")  g2.setColor(Color.green);
      if (couleur3=="cyan")  g2.setColor(Color.cyan);
      if (couleur3=="bleu")  g2.setColor(Color.blue);
      if (couleur3=="magenta")  g2.setColor(Color.magenta);
      if (couleur3=="gris")  g2.setColor(Color.gray);
      if (couleur3=="blanc")  g2.setColor(Color.white);
   }
   /**
    * Same mapping for couleur4, the color of the index-1.614 lens.
    */
   public void Couleurs4(Graphics g2)
   {  if (couleur4=="rouge")  g2.setColor(Color.red);
      if (couleur4=="orange")  g2.setColor(Color.orange);
      if (couleur4=="jaune")  g2.setColor(Color.yellow);
      if (couleur4=="vert")  g2.setColor(Color.green);
      if (couleur4=="cyan")  g2.setColor(Color.cyan);
      if (couleur4=="bleu")  g2.setColor(Color.blue);
      if (couleur4=="magenta")  g2.setColor(Color.magenta);
      if (couleur4=="gris")  g2.setColor(Color.gray);
      if (couleur4=="blanc")  g2.setColor(Color.white);
   }
   /**
    * Same mapping for couleur5.
    */
   public void Couleurs5(Graphics g2)
   {  if (couleur5=="rouge")  g2.setColor(Color.red);
      if (couleur5=="orange")  g2.setColor(Color.orange);
      if (couleur5=="jaune")  g2.setColor(Color.yellow);
      if (couleur5=="vert")  g2.setColor(Color.green);
      if (couleur5=="cyan")  g2.setColor(Color.cyan);
      if (couleur5=="bleu")  g2.setColor(Color.blue);
      if (couleur5=="magenta")  g2.setColor(Color.magenta);
      if (couleur5=="gris")  g2.setColor(Color.gray);
      if (couleur5=="blanc")  g2.setColor(Color.white);
   }
   /**
    * Same mapping for couleur6.
    */
   public void Couleurs6(Graphics g2)
   {  if (couleur6=="rouge")  g2.setColor(Color.red);
      if (couleur6=="orange")  g2.setColor(Color.orange);
      if (couleur6=="jaune")  g2.setColor(Color.yellow);
      if (couleur6=="vert")  g2.setColor(Color.green);
      if (couleur6=="cyan")  g2.setColor(Color.cyan);
      if (couleur6=="bleu")  g2.setColor(Color.blue);
      if (couleur6=="magenta")  g2.setColor(Color.magenta);
      if (couleur6=="gris")  g2.setColor(Color.gray);
      if (couleur6=="blanc")  g2.setColor(Color.white);
   }
   /**
    * Same mapping for couleur7.
    */
   public void Couleurs7(Graphics g2)
   {  if (couleur7=="rouge")  g2.setColor(Color.red);
      if (couleur7=="orange")  g2.setColor(Color.orange);
      if (couleur7=="jaune")  g2.setColor(Color.yellow);
      if (couleur7=="vert")  g2.setColor(Color.green);
      if (couleur7=="cyan")  g2.setColor(Color.cyan);
      if (couleur7=="bleu")  g2.setColor(Color.blue);
      if (couleur7=="magenta")  g2.setColor(Color.magenta);
      if (couleur7=="gris")  g2.setColor(Color.gray);
      if (couleur7=="blanc")  g2.setColor(Color.white);
   }
///////////////   Les surfaces sphériques    ////////////

   public void Trace_lentille1(Graphics g2,double ang_lim,int signe)   // Pour la première lentille
   {  ang_rad=ang_lim;             // (dioptres 1 et 2)
      // Sweeps the angle from +ang_lim down to −ang_lim in 0.001 rad steps, taking a point on the
      // left arc of the first circle and drawing a horizontal stroke to the second surface on the
      // same row. For the upper doublet (xs1=116, rayon1=491, xs2=180, rayon2=218), the axial
      // stroke runs from x=116 to x=180, and at 14.6° the row is about 124 px from the axis, with
      // the stroke running from about 132 to 141.
      while (ang_rad>-ang_lim)

      {  x1=(int)Math.round(xc1-rayon1*Math.cos(ang_rad));
         y1=(int)Math.round(yc-rayon1*Math.sin(ang_rad));
         // The row's distance from the axis over rayon2 must stay at most one, or the square root
         // has no real value; signe +1 takes the right side of the second circle and −1 the left
         // side.
         si=cte*(yc-y1)/rayon2;
         co=Math.sqrt(cte-si*si);
         xp2=xc2+signe*rayon2*co;
         x2=(int)Math.round(xp2);
         g2.drawLine(x1,y1,x2,y1);
         ang_rad-=0.001;
      }
   }
   /**
    * sign1 places the first point right (+1) or left (−1) of the third center, and sign2 does the
    * same on the fourth circle; the step is 0.002 rad. In the lower doublet (−1, 1), the axial
    * stroke runs from xs3=126 to xs4=190.
    */
   public void Trace_lentille2(Graphics g2,double ang_lim,int sign1,int sign2)  //  même chose
   {  ang_rad=ang_lim;              // pour la seconde lentille (dioptres 3 et 4)
      while (ang_rad>-ang_lim)
      {  x1=(int)Math.round(xc3+sign1*rayon3*Math.cos(ang_rad));
         y1=(int)Math.round(yc-rayon3*Math.sin(ang_rad));
         si=cte*(yc-y1)/rayon4;
         co=Math.sqrt(cte-si*si);
         xp2=xc4+sign2*rayon4*co;
         x2=(int)Math.round(xp2);
         g2.drawLine(x1,y1,x2,y1);
         ang_rad-=0.002;
      }
   }
   /**
    * Same fill for the fifth and sixth surfaces, with a finer 0.0005 rad step and signe choosing
    * the side of the sixth circle.
    */
   public void Trace_lentille3(Graphics g2,double ang_lim,int signe)   // même chose
   {  ang_rad=ang_lim;                  // pour les dioptres 5 et 6
      while (ang_rad>-ang_lim)
      {  x1=(int)Math.round(xc5-rayon5*Math.cos(ang_rad));
         y1=(int)Math.round(yc-rayon5*Math.sin(ang_rad));
         si=cte*(yc-y1)/rayon6;
         co=Math.sqrt(cte-si*si);
         xp2=xc6+signe*rayon6*co;
         x2=(int)Math.round(xp2);
         g2.drawLine(x1,y1,x2,y1);
         ang_rad-=0.0005;
      }
   }
////////////////////////////////  Les rayons /////////////////////////////

   public void Trace_rayons(Graphics g2,int signe)
   {  while (y1>=yc-90)                // rayons symétriques par rapport à l'axe
      {  xp2=xc1-Math.sqrt(rayon1*rayon1-(yc-y1)*(yc-y1));  // abscisse virtuelle
         // Each pass traces one ray that enters horizontally at row y1 and meets the first surface
         // where the row crosses the left arc of its circle; the ray is then refracted and
         // intersected through surfaces 2 to 4 and run straight to x=xa. Each segment is also
         // drawn mirrored about the axis at row 2*yc−y, and the loop ends once the row is more
         // than 90 px above yc, giving seven rays per side with pas=15 and four with pas=30.
         x2=(int)Math.round(xp2);
         g2.drawLine(x1,y1,x2,y1);
         g2.drawLine(x1,2*yc-y1,x2,2*yc-y1);

         // Refraction from air into n2: k1, ux and uy build the refracted unit vector from si and
         // s. On the axis, si=0 and s=−1, so k1=1/n2−1, ux=1 and uy=0, and the axial ray goes
         // straight; s must not be zero because it divides.
         si=cte*(yc-y1)/rayon1;
         s=-Math.sqrt(cte-si*si);
         k1=cte/n2-Math.sqrt((n2*n2-cte+s*s)/(n2*n2*s*s));    // constante de calcul
         ux=cte/n2-k1*s*s;                // composantes du vecteur
         uy=k1*s*si;                      // unitaire après réfraction
         // k2,k3 is the vector from the hit point to the next center and k4 its projection on the
         // ray; k5=k4±sqrt(r²−|k2,k3|²+k4²) is the distance along the ray to that sphere, with
         // signe choosing which crossing is taken. A negative value under the root means the line
         // does not reach the circle.
         k2=xc2-xp2;
         k3=yc-y1;
         k4=k2*ux+k3*uy;
         k5=k4+signe*Math.sqrt(rayon2*rayon2-k2*k2-k3*k3+k4*k4);
         xp3=xp2+k5*ux;                   // abscisse virtuelle sur le 2-ème dioptre
         x3=(int)Math.round(xp3);
         yp3=y1+k5*uy;                    // ordonnée virtuelle sur le 2-ème dioptre
         y3=(int)Math.round(yp3);
         g2.drawLine(x2,y1,x3,y3);
         g2.drawLine(x2,2*yc-y1,x3,2*yc-y3);

         // The normal at the second hit comes from yp3 over rayon2, and signe flips the sine term
         // for the side of the circle used; leaving glass for air, the old direction is multiplied
         // by n2 instead of divided.
         si=(yc-yp3)/rayon2;
         co=Math.sqrt(cte-si*si);
         s=-ux*co+signe*uy*si;
         k1=n2-Math.sqrt((cte-n2*n2*(cte-s*s))/(s*s));
         ux=n2*ux+k1*s*co;
         uy=n2*uy-signe*k1*s*si;
         // Same line–circle intersection against the third surface, starting from the exact second
         // hit point.
         k2=xc3-xp3;
         k3=yc-yp3;
         k4=k2*ux+k3*uy;
         k5=k4+signe*Math.sqrt(rayon3*rayon3-k2*k2-k3*k3+k4*k4);
         xp4=xp3+k5*ux;                   // abscisse virtuelle sur le 3-ème dioptre
         x4=(int)Math.round(xp4);
         yp4=yp3+k5*uy;                   // ordonnée virtuelle sur le 3-ème dioptre
         y4=(int)Math.round(yp4);
         g2.drawLine(x3,y3,x4,y4);
         g2.drawLine(x3,2*yc-y3,x4,2*yc-y4);

         // Entering the second lens repeats the first refraction pattern, with the direction
         // divided by n4.
         si=(yc-yp4)/rayon3;
         co=Math.sqrt(cte-si*si);
         s=-ux*co+signe*uy*si;
         k1=cte/n4-Math.sqrt((n4*n4-cte+s*s)/(n4*n4*s*s));
         ux=ux/n4+k1*s*co;
         uy=uy/n4-signe*k1*s*si;
         k2=xc4-xp4;
         k3=yc-yp4;
         k4=k2*ux+k3*uy;
         // Unlike the earlier intersections, this root is always added whatever the value of
         // signe.
         k5=k4+Math.sqrt(rayon4*rayon4-k2*k2-k3*k3+k4*k4);
         xp5=xp4+k5*ux;                   // abscisse virtuelle sur le 4-ème dioptre
         x5=(int)Math.round(xp5);
         yp5=yp4+k5*uy;                   // ordonnée virtuelle sur le 4-ème dioptre
         y5=(int)Math.round(yp5);
         g2.drawLine(x4,y4,x5,y5);
         g2.drawLine(x4,2*yc-y4,x5,2*yc-y5);

         // Final refraction from n4 back to air; the sine terms here carry no signe factor.
         si=(yc-yp5)/rayon4;
         co=Math.sqrt(cte-si*si);
         s=-ux*co+uy*si;
         k1=n4-Math.sqrt((cte-n4*n4*(cte-s*s))/(s*s));
         ux=n4*ux+k1*s*co;
         uy=n4*uy-k1*s*si;
         // Straight run to the exit plane: the row changes by uy/ux per pixel of x, so a slope of
         // 0.01 over 400 px shifts it by 4 px; ux must not be zero.
         yp6=yp5+(xa-xp5)*uy/ux;          // ordonnée virtuelle sur le plan de sortie
         y6=(int)Math.round(yp6);

         g2.drawLine(x5,y5,xa,y6);
         g2.drawLine(x5,2*yc-y5,xa,2*yc-y6);

         // The next ray starts pas pixels farther from the axis; y1 is left past yc−90 when the
         // method returns.
         y1-=pas;
      }
   }

//////////////////////////////  Classe interne  ///////////////////////////

   class Canevas extends JPanel   // classe interne canevas
   {  public void paintComponent(Graphics g2)
      {  super.paintComponent(g2);

         // The spacing is read from the radio flags on every repaint; if neither flag were true,
         // pas would keep its previous value.
         if (ecart1) { pas=15; }
            else if (ecart2) pas=30;

         xa=getSize().width;         // abscissse du plan de sortie


         // Only this type draws optics; for any other value of type, only the repeated text below
         // appears.
         if (type=="Objectifs 1")
         {  n2=1.518 ; n4=1.614;
         // doublet crown avant (moitié haute)

            yc=getSize().height/4-25;
            // Upper doublet on the row a quarter of the height less 25 px, e.g. yc=150 for a 700
            // px-high canvas; the vertices give the first lens an axial thickness of 180−116 = 64
            // px.
            rayon1=491; rayon2=218;
            // The first center lies right of its vertex and the second (at −38) left of its
            // vertex, so both faces bulge outward and the first lens is biconvex.
            xs1=115+1; xc1=xs1+rayon1; xs2=180; xc2=xs2-rayon2;

            // The third center (−42) and the far fourth center (−890) leave a 2 px gap after the
            // first lens, from 180 to 182, and make the second lens 15 px thick on the axis.
            rayon3=224; rayon4=1087;
            xs3=182; xc3=xs3-rayon3; xs4=197; xc4=xs4-rayon4;

            // Each color call must precede its fill; the angle limits make both lenses reach about
            // 124 px from the axis (491·sin14.6° and 224·sin33.6°).
            Couleurs3(g2); Trace_lentille1(g2,14.6*k,1);
            Couleurs4(g2); Trace_lentille2(g2,33.6*k,1,1);

            // The reset is required because the fills left x1 and y1 at their last stroke; rays
            // start at the left edge on the axis.
            x1=0; y1=yc;                  // rayons lumineux partant du bord gauche
            Couleurs1(g2); Trace_rayons(g2,1);

            g2.setColor(Color.white);
            g2.setFont(fonte2);
            // The label is drawn at row 2*yc, that is, yc pixels below the axis of this doublet.
            g2.drawString("Doublet aplanétique",xs1-16,2*yc);
            g2.drawString("crown avant.",xs1+8,2*yc+16);


         // doublet flint avant (moitié basse)

            n2=1.614; n4=1.518;
            // Lower doublet on the row three quarters of the height less 25 px (yc=500 for a 700
            // px canvas), with the indices swapped so the 1.614 lens comes first.
            yc=3*getSize().height/4-25;
            rayon1=343; rayon2=154;
            // The second center now lies right of its vertex, so the first lens is only 124−116 =
            // 8 px thick on the axis; the fill below passes signe −1 to use the left side of that
            // circle.
            xs1=115+1; xc1=xs1+rayon1; xs2=125-1;  xc2=xs2+rayon2;

            // The fourth center lies 19532 px to the left, so the back of the second lens is
            // nearly flat; on the axis that lens runs from 126 to 190.
            rayon3=152; rayon4=19532;
            xs3=125+1; xc3=xs3+rayon3; xs4=190; xc4=xs4-rayon4;

            // The color calls are swapped relative to the upper half, so couleur4 stays with index
            // 1.614; both lenses reach about 125 px from the axis (343·sin21.4° and 152·sin55°).
            Couleurs4(g2); Trace_lentille1(g2,21.4*k,-1);
            Couleurs3(g2); Trace_lentille2(g2,55.0*k,-1,1);

            x1=0; y1=yc;                  // rayons lumineux partant du bord gauche
            // signe −1 here selects the other crossing and normal side at every surface that
            // depends on it.
            Couleurs1(g2); Trace_rayons(g2,-1);

            g2.setColor(Color.white);
            // These labels are placed from the bottom edge rather than from yc.
            g2.drawString("Doublet aplanétique",xs1-16,getSize().height-48);
            g2.drawString("flint avant.",xs1+16,getSize().height-32);
         }

         // Drawn after the optics so it lies on top: seven rows 70 px apart, from y=75 to y=495,
         // alternating three copies at x=60, 390 and 720 with two at x=225 and 555, for 18 copies
         // in all.
         g2.setColor(Color.gray);
         g2.setFont(fonte3);
         g2.drawString(chaine2, 60,75);
         g2.drawString(chaine2, 60+330,75);
         g2.drawString(chaine2, 60+330*2,75);

         g2.drawString(chaine2, 60+165,75+70);
         g2.drawString(chaine2, 60+165+330,75+70);

         g2.drawString(chaine2, 60,75+70*2);
         g2.drawString(chaine2, 60+330,75+70*2);
         g2.drawString(chaine2, 60+330*2,75+70*2);

         g2.drawString(chaine2, 60+165,75+70*3);
         g2.drawString(chaine2, 60+165+330,75+70*3);

         g2.drawString(chaine2, 60,75+70*4);
         g2.drawString(chaine2, 60+330,75+70*4);
         g2.drawString(chaine2, 60+330*2,75+70*4);

         g2.drawString(chaine2, 60+165,75+70*5);
         g2.drawString(chaine2, 60+165+330,75+70*5);

         g2.drawString(chaine2, 60,75+70*6);
         g2.drawString(chaine2, 60+330,75+70*6);
         g2.drawString(chaine2, 60+330*2,75+70*6);


      };
   }
///////////////////////////  Autre classe interne  //////////////////////////

   class Frame_choix extends JFrame implements ActionListener  // classe frame_choix
   {  public Frame_choix()
      {  b_choix.addActionListener(this);  }

      /**
       * Handles only the Choix button; because the dialog is modal with this frame as owner,
       * setVisible(true) returns only after it is hidden.
       */
      public void actionPerformed(ActionEvent evt)
      {  if (evt.getSource()==b_choix)        // le bouton Choix a été activé
         {  if (dialogue1==null)
               dialogue1=new Choix(this);

            dialogue1.setVisible(true);
         }
      }
   }
///////////////////////////  Autre classe interne  //////////////////////////

   class Choix extends JDialog implements ActionListener, AdjustmentListener  // cadre de dialogue
   {  private int larg_cadre=135, haut_cadre=630;

      /**
       * This button shadows the outer b_fermer inside Choix, so the test in this class's
       * actionPerformed refers to the dialog's own button.
       */
      private JButton b_fermer=new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));  // bouton Fermer actif
      private JPanel panneau=new JPanel();

      /**
       * One panel per cell of the 17-row, 1-column grid built in the constructor, filled top to
       * bottom.
       */
      private JPanel ligne1=new JPanel();
      private JPanel ligne2=new JPanel();
      private JPanel ligne3=new JPanel();
      private JPanel ligne4=new JPanel();
      private JPanel ligne5=new JPanel();
      private JPanel ligne6=new JPanel();
      private JPanel ligne7=new JPanel();
      private JPanel ligne8=new JPanel();
      private JPanel ligne9=new JPanel();
      private JPanel ligne10=new JPanel();
      private JPanel ligne11=new JPanel();
      private JPanel ligne12=new JPanel();
      private JPanel ligne13=new JPanel();
      private JPanel ligne14=new JPanel();
      private JPanel ligne15=new JPanel();
      private JPanel ligne16=new JPanel();
      private JPanel ligne17=new JPanel();

      /**
       * liste1 holds the system names and liste2 the nine color names that the Couleurs methods
       * recognize.
       */
      private JComboBox liste1=new JComboBox<>();
      private JComboBox liste2=new JComboBox<>();

      /**
       * Position 155 within 140 to 170, with zero extent; divided by 100, it gives an index from
       * 1.40 to 1.70, starting at the 1.55 shown in label4.
       */
      private JScrollBar scrollbar=new JScrollBar(JScrollBar.HORIZONTAL, 155,0,140,170);

      private JCheckBox coche=new JCheckBox("Points C, S, F",true);

      /**
       * Groups the two step radios, which select 15 px or 30 px ray spacing.
       */
      private ButtonGroup groupe1=new ButtonGroup();
      private JRadioButton radio1=new JRadioButton("15 p",true);
      private JRadioButton radio2=new JRadioButton("30 p",false);

      /**
       * Groups the radios that choose which color field the color list edits. radio3 and radio4
       * are both built selected, but adding radio4 after radio3 clears it, so the rays are the
       * first target.
       */
      private ButtonGroup groupe2=new ButtonGroup();
      private JRadioButton radio3=new JRadioButton("Rayon lumineux",true);
      private JRadioButton radio4=new JRadioButton("Rayon réfléchi",true);
      private JRadioButton radio5=new JRadioButton("Lentille crown",false);
      private JRadioButton radio6=new JRadioButton("Lentille flint",false);
      private JRadioButton radio7=new JRadioButton("Miroir sphérique",false);
      private JRadioButton radio8=new JRadioButton("Lame/Ménisque",false);
      private JRadioButton radio9=new JRadioButton("Ménisque conv.",false);

      private JButton bouton1=new JButton(" Inform.",new ImageIcon(getClass().getResource("/ressources/icones/info2.gif")));  // bouton Information éteint
      private JButton bouton2=new JButton(" Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));  // bouton Fermer éteint


     ////////////////////////// Etiquttes des panels //////////////////////////

      private JLabel label1=new JLabel("CORRECTEURS");
      private JLabel label2=new JLabel("PARAMETRES");
      private JLabel label3=new JLabel("  n");
      private JLabel label4=new JLabel("1.55");
      private JLabel label5=new JLabel("AFFICHAGE");
      private JLabel label6=new JLabel("COULEURS");

     ///////////////////////////////   Constructeur   ///////////////////////////////

      public Choix(JFrame frame)    // constructeur
      {  super(frame,"Choix",true);
         // Narrow fixed 135x630 window placed 5 px from the left edge of the screen and centered
         // vertically.
         setResizable(false);
         Toolkit toolkit=Toolkit.getDefaultToolkit();  // ceci permet de passer à ...
         Dimension d=toolkit.getScreenSize();          // ... donner les coordonnées du coin ...
                                                       // ... supérieur gauche du cadre
         setSize(larg_cadre,haut_cadre);
         setLocation(5,(d.height-haut_cadre)/2);
         setIconImage(toolkit.getImage(getClass().getResource("/ressources/icones/outils.gif")));

         add(panneau,BorderLayout.CENTER);

         GridLayout grille3=new GridLayout(17,1);  // 17 lignes, 1 colonne
         panneau.setLayout(grille3);               // panneau principal
         FlowLayout centre1=new FlowLayout(FlowLayout.CENTER,5,10);
         ligne1.setLayout(centre1);
         ligne1.add(label1);
         label1.setFont(fonte1);
         label1.setEnabled(false);
         panneau.add(ligne1);

         FlowLayout centre2=new FlowLayout(FlowLayout.CENTER,5,5);
         ligne2.setLayout(centre2);
         ligne2.add(liste1);
         liste1.setBackground(Color.white);
         liste1.setFont(fonte1);
         liste1.addItem("Objectifs 1");
         liste1.addItem("Objectifs 2");
         liste1.addItem("Schmidt");
         liste1.addItem("Maksutov");
         liste1.addItem("Mangin");

         // The system list, and below it the step radios, index bar and check box, are created
         // disabled; at first only the color list, the color radios and Fermer respond.
         liste1.setEnabled(false);
         liste1.setToolTipText("Objectifs, Schmidt, Maksutov, Mangin");
         liste1.addActionListener(this);    // écoute de la liste des systèmes
         panneau.add(ligne2);

         FlowLayout centre3=new FlowLayout(FlowLayout.CENTER,5,10);
         ligne3.setLayout(centre3);
         ligne3.add(label2);
         label2.setFont(fonte1);
         label2.setEnabled(false);
         panneau.add(ligne3);

         FlowLayout centre4=new FlowLayout(FlowLayout.CENTER,5,5);
         ligne4.setLayout(centre4);
         ligne4.add(radio1);
         groupe1.add(radio1);
         radio1.setMnemonic('1');
         radio1.setFont(fonte1);
         radio1.addActionListener(this);
         radio1.setToolTipText("Pas linéaire (pixel)");
         radio1.setEnabled(false);

         ligne4.add(radio2);
         groupe1.add(radio2);
         radio2.setMnemonic('3');
         radio2.setFont(fonte1);
         radio2.addActionListener(this);
         radio2.setToolTipText("Pas linéaire (pixel)");
         radio2.setEnabled(false);
         panneau.add(ligne4);

         FlowLayout gauche5=new FlowLayout(FlowLayout.LEFT,5,5);
         ligne5.setLayout(gauche5);
         ligne5.add(label3);
         label3.setEnabled(false);
         label3.setToolTipText("Indice du milieu");
         label3.setFont(fonte1);
         ligne5.add(scrollbar);
         scrollbar.setEnabled(false);
         scrollbar.addAdjustmentListener(this);
         ligne5.add(label4);
         label4.setEnabled(false);
         label4.setFont(fonte1);
         panneau.add(ligne5);

         FlowLayout centre6=new FlowLayout(FlowLayout.CENTER,5,10);
         ligne6.setLayout(centre6);
         ligne6.add(label5);
         label5.setFont(fonte1);
         label5.setEnabled(false);
         panneau.add(ligne6);

         FlowLayout centre7=new FlowLayout(FlowLayout.CENTER,5,5);
         ligne7.setLayout(centre7);
         coche.setToolTipText("Centre, sommet et foyer du système");
         ligne7.add(coche);
         coche.setEnabled(false);
         coche.setMnemonic('P');
         coche.setFont(fonte1);
         coche.addActionListener(this);
         panneau.add(ligne7);

         FlowLayout centre8=new FlowLayout(FlowLayout.CENTER,5,10);
         ligne8.setLayout(centre8);
         ligne8.add(label6);
         label6.setFont(fonte1);
         panneau.add(ligne8);

         FlowLayout centre9=new FlowLayout(FlowLayout.CENTER,5,5);
         ligne9.setLayout(centre9);
         ligne9.add(liste2);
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
         panneau.add(ligne9);

         FlowLayout gauche10=new FlowLayout(FlowLayout.LEFT,5,5);
         ligne10.setLayout(gauche10);
         ligne10.add(radio3);
         groupe2.add(radio3);
         radio3.setMnemonic('R');
         radio3.setFont(fonte1);
         radio3.setForeground(Color.white);
         radio3.addActionListener(this);
         panneau.add(ligne10);

         FlowLayout gauche11=new FlowLayout(FlowLayout.LEFT,5,5);
         ligne11.setLayout(gauche11);
         ligne11.add(radio4);
         // The targets for the reflected ray, the spherical mirror and the two menisci start
         // hidden; only the ray, crown and flint radios are visible.
         radio4.setVisible(false);
         groupe2.add(radio4);
         radio4.setMnemonic('f');
         radio4.setFont(fonte1);
         radio4.setForeground(Color.yellow);
         radio4.addActionListener(this);
         panneau.add(ligne11);

         FlowLayout gauche12=new FlowLayout(FlowLayout.LEFT,5,5);
         ligne12.setLayout(gauche12);
         ligne12.add(radio5);
         groupe2.add(radio5);
         radio5.setMnemonic('c');
         radio5.setFont(fonte1);
         radio5.setForeground(Color.cyan);
         radio5.addActionListener(this);
         panneau.add(ligne12);

         FlowLayout gauche13=new FlowLayout(FlowLayout.LEFT,5,5);
         ligne13.setLayout(gauche13);
         ligne13.add(radio6);
         groupe2.add(radio6);
         radio6.setMnemonic('L');
         radio6.setFont(fonte1);
         radio6.setForeground(Color.magenta);
         radio6.addActionListener(this);
         panneau.add(ligne13);

         FlowLayout gauche14=new FlowLayout(FlowLayout.LEFT,5,5);
         ligne14.setLayout(gauche14);
         ligne14.add(radio7);
         radio7.setVisible(false);
         groupe2.add(radio7);
         radio7.setMnemonic('M');
         radio7.setFont(fonte1);
         radio7.setForeground(Color.green);
         radio7.addActionListener(this);
         panneau.add(ligne14);

         FlowLayout gauche15=new FlowLayout(FlowLayout.LEFT,5,5);
         ligne15.setLayout(gauche15);
         ligne15.add(radio8);
         radio8.setVisible(false);
         groupe2.add(radio8);
         radio8.setMnemonic('a');
         radio8.setFont(fonte1);
         radio8.setForeground(Color.cyan);
         radio8.addActionListener(this);
         panneau.add(ligne15);

         FlowLayout gauche16=new FlowLayout(FlowLayout.LEFT,5,5);
         ligne16.setLayout(gauche16);
         ligne16.add(radio9);
         radio9.setVisible(false);
         groupe2.add(radio9);
         radio9.setMnemonic('n');
         radio9.setFont(fonte1);
         radio9.setForeground(Color.green);
         radio9.addActionListener(this);
         panneau.add(ligne16);

         FlowLayout centre17=new FlowLayout(FlowLayout.CENTER,5,7);
         ligne17.setLayout(centre17);
         ligne17.add(b_fermer);
         b_fermer.setMnemonic('F');
         b_fermer.setFont(fonte1);
         b_fermer.setBackground(gris_clair);
         b_fermer.addActionListener(this);
         panneau.add(ligne17);
         // Puts the rays' current color in the list, matching radio3, which starts selected.
         liste2.setSelectedItem(couleur1);
      }

     ///////////////////////  Boutons et cases répondent  ///////////////////////

   public void actionPerformed(ActionEvent evt)
   {  Object source=evt.getSource();  // identification de la source

      // Stores the chosen name in the outer type field; only "Objectifs 1" also resets which
      // controls are enabled and visible.
      if (source==liste1)
      {  type=(String)liste1.getSelectedItem();         // le système choisi
         if (type=="Objectifs 1")
         {  coche.setEnabled(false); scrollbar.setEnabled(false);
            label3.setEnabled(false); label4.setEnabled(false);
            radio3.setVisible(true);radio4.setVisible(false);
            radio5.setVisible(true);radio6.setVisible(true);radio7.setVisible(false);
            radio8.setVisible(false);radio9.setVisible(false);
         }
      }
      // The selected target radio decides which couleur field receives the chosen name, and that
      // radio's label is recolored as a preview; the group holds one selection, so at most one
      // branch runs.
      if (source==liste2)
      {  if (radio3.isSelected())
         {  couleur1=(String)liste2.getSelectedItem();
            if (couleur1=="rouge")  radio3.setForeground(Color.red);
            if (couleur1=="orange")  radio3.setForeground(Color.orange);
            if (couleur1=="jaune")  radio3.setForeground(Color.yellow);
            if (couleur1=="vert")  radio3.setForeground(Color.green);
            if (couleur1=="cyan")  radio3.setForeground(Color.cyan);
            if (couleur1=="bleu")  radio3.setForeground(Color.blue);
            if (couleur1=="magenta")  radio3.setForeground(Color.magenta);
            if (couleur1=="gris")  radio3.setForeground(Color.gray);
            if (couleur1=="blanc")  radio3.setForeground(Color.white);
         }
         else if (radio4.isSelected())
         {  couleur2=(String)liste2.getSelectedItem();
            if (couleur2=="rouge")  radio4.setForeground(Color.red);
            if (couleur2=="orange")  radio4.setForeground(Color.orange);
            if (couleur2=="jaune")  radio4.setForeground(Color.yellow);
            if (couleur2=="vert")  radio4.setForeground(Color.green);
            if (couleur2=="cyan")  radio4.setForeground(Color.cyan);
            if (couleur2=="bleu")  radio4.setForeground(Color.blue);
            if (couleur2=="magenta")  radio4.setForeground(Color.magenta);
            if (couleur2=="gris")  radio4.setForeground(Color.gray);
            if (couleur2=="blanc")  radio4.setForeground(Color.white);
         }
         else if (radio5.isSelected())
         {  couleur3=(String)liste2.getSelectedItem();
            if (couleur3=="rouge")  radio5.setForeground(Color.red);
            if (couleur3=="orange")  radio5.setForeground(Color.orange);
            if (couleur3=="jaune")  radio5.setForeground(Color.yellow);
            if (couleur3=="vert")  radio5.setForeground(Color.green);
            if (couleur3=="cyan")  radio5.setForeground(Color.cyan);
            if (couleur3=="bleu")  radio5.setForeground(Color.blue);
            if (couleur3=="magenta")  radio5.setForeground(Color.magenta);
            if (couleur3=="gris")  radio5.setForeground(Color.gray);
            if (couleur3=="blanc")  radio5.setForeground(Color.white);
         }
         else if (radio6.isSelected())
         {  couleur4=(String)liste2.getSelectedItem();
            if (couleur4=="rouge")  radio6.setForeground(Color.red);
            if (couleur4=="orange")  radio6.setForeground(Color.orange);
            if (couleur4=="jaune")  radio6.setForeground(Color.yellow);
            if (couleur4=="vert")  radio6.setForeground(Color.green);
            if (couleur4=="cyan")  radio6.setForeground(Color.cyan);
            if (couleur4=="bleu")  radio6.setForeground(Color.blue);
            if (couleur4=="magenta")  radio6.setForeground(Color.magenta);
            if (couleur4=="gris")  radio6.setForeground(Color.gray);
            if (couleur4=="blanc")  radio6.setForeground(Color.white);
         }
         else if (radio7.isSelected())
         {  couleur5=(String)liste2.getSelectedItem();
            if (couleur5=="rouge")  radio7.setForeground(Color.red);
            if (couleur5=="orange")  radio7.setForeground(Color.orange);
            if (couleur5=="jaune")  radio7.setForeground(Color.yellow);
            if (couleur5=="vert")  radio7.setForeground(Color.green);
            if (couleur5=="cyan")  radio7.setForeground(Color.cyan);
            if (couleur5=="bleu")  radio7.setForeground(Color.blue);
            if (couleur5=="magenta")  radio7.setForeground(Color.magenta);
            if (couleur5=="gris")  radio7.setForeground(Color.gray);
            if (couleur5=="blanc")  radio7.setForeground(Color.white);
         }
         else if (radio8.isSelected())
         {  couleur6=(String)liste2.getSelectedItem();
            if (couleur6=="rouge")  radio8.setForeground(Color.red);
            if (couleur6=="orange")  radio8.setForeground(Color.orange);
            if (couleur6=="jaune")  radio8.setForeground(Color.yellow);
            if (couleur6=="vert")  radio8.setForeground(Color.green);
            if (couleur6=="cyan")  radio8.setForeground(Color.cyan);
            if (couleur6=="bleu")  radio8.setForeground(Color.blue);
            if (couleur6=="magenta")  radio8.setForeground(Color.magenta);
            if (couleur6=="gris")  radio8.setForeground(Color.gray);
            if (couleur6=="blanc")  radio8.setForeground(Color.white);
         }
         else if (radio9.isSelected())
         {  couleur7=(String)liste2.getSelectedItem();
            if (couleur7=="rouge")  radio9.setForeground(Color.red);
            if (couleur7=="orange")  radio9.setForeground(Color.orange);
            if (couleur7=="jaune")  radio9.setForeground(Color.yellow);
            if (couleur7=="vert")  radio9.setForeground(Color.green);
            if (couleur7=="cyan")  radio9.setForeground(Color.cyan);
            if (couleur7=="bleu")  radio9.setForeground(Color.blue);
            if (couleur7=="magenta")  radio9.setForeground(Color.magenta);
            if (couleur7=="gris")  radio9.setForeground(Color.gray);
            if (couleur7=="blanc")  radio9.setForeground(Color.white);
         }
      }
      // The flags are set together so that paintComponent picks pas 15 for radio1 or 30 for
      // radio2.
      if (source==radio1)
      {  ecart1=true;ecart2=false; }
      else if (source==radio2)
      {  ecart1=false; ecart2=true;  }

      // Selecting a target loads its stored color into the list, so the list shows that target's
      // current color before it is changed.
      if (source==radio3)
      { liste2.setSelectedItem(couleur1); }
      else if (source==radio4)
      {  liste2.setSelectedItem(couleur2); }
      else if (source==radio5)
      {  liste2.setSelectedItem(couleur3); }
      else if (source==radio6)
      {  liste2.setSelectedItem(couleur4); }
      else if (source==radio7)
      {  liste2.setSelectedItem(couleur5); }
      else if (source==radio8)
      {  liste2.setSelectedItem(couleur6); }
      else if (source==radio9)
      {  liste2.setSelectedItem(couleur7); }

      // Copies the check box state into the outer points flag.
      if (source==coche)
      {  if (coche.isSelected())  points=true;
         else points=false;
      }
      // Fermer only hides the dialog, so Frame_choix shows the same instance, with its state
      // intact, on the next click.
      if (source==b_fermer) setVisible(false);    // fermeture du cadre
      // Every event in the dialog repaints the canvas, even one that changes nothing, so new
      // colors and spacing appear at once.
      canevas.repaint();    // lance paintComponent()
   }

////////////////////////  Barre de défilement  ////////////////////////////////

   public void adjustmentValueChanged(AdjustmentEvent evt)
   {  if (evt.getSource()==scrollbar)
      {  n=evt.getValue();
         // Turns the integer position into an index, e.g. 162 gives 1.62, stored in the outer n
         // and shown in label4.
         n/=100;
         label4.setText(n+"");   }

      canevas.repaint();    // lance paintComponent(g)
   }
}
//////////////////////  Fin de la classe interne Choix  /////////////////////
}

/////////////////////////  Fin du programme Correcteurs  //////////////////////////
