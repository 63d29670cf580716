/*
 * Draws a plano-convex lens and traces parallel rays through it, showing chromatic dispersion as
 * separate red, orange and blue traces. A modal dialog holds a black canvas, and each repaint
 * recomputes the geometry from shared fields. Point2, Point3, Point4 and Intersection must run in
 * that order, because each reads coordinates and direction components left in fields by the one
 * before. A Choix dialog, opened through the never-shown Frame_choix, writes those same fields
 * (diaphragm height, screen distance, radius, colour, toggles) and asks the canvas to repaint.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * Fenêtre sur le chromatisme.
 * Effet des réfractions sur les rayons paraxiaux
 */

public class Chromatisme extends JDialog implements ActionListener
{
  /**
   * A byte is enough as loop counter because both drawing loops stop at 72 at most.
   */
  private byte i;

  private int larg_cadre=1024, haut_cadre=768;
  /**
   * Pixel parameters shared with Choix: pas selects the ray height (pas*15 px from the axis),
   * distance places the screen, rayon1 is the curvature radius and rayon2 the signed beam radius
   * on the screen.
   */
  private int epaisseur=50,pas=7,distance=350,rayon1=255,rayon2;
  private int xc,yc,xs,x0,xa,xb,xe,ye,x1,y1,x2,y3,y4;

  private final double cte=1.;
  /**
   * Working values shared by the Point methods: ux, uy hold the ray's unit direction after each
   * refraction, and yp3, yp4 keep unrounded heights for Intersection.
   */
  private double n,k=Math.PI/180.,k1,pente,si,co,s,ux,uy,xp2,yp2,yp3,yp4; 
  /**
   * Display toggles written by Choix checkboxes and read on each paint.
   */
  private boolean points=true,ecran=true;
  /**
   * Initial selections: Choix preselects these values in its combo boxes, and paintComponent
   * compares substance and couleur with the same literals.
   */
  private String substance="Flint lourd",couleur="cyan",chaine="Version d'\u00e9valuation";

  private Color gris_clair = new Color(238,238,238);

  private JPanel bandeau=new JPanel();
  private Canevas canevas=new Canevas();
  private JPanel ligne=new JPanel();

  private JButton
    b_choix=new JButton("Choix",new ImageIcon(getClass().getResource("/ressources/icones/outils.gif"))),
    b_information=new JButton("Information",new ImageIcon(getClass().getResource("/ressources/icones/info1.gif"))),
    b_fermer=new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));
  
  private Font fonte1=new Font(Font.DIALOG,Font.PLAIN,12),fonte2=new Font(Font.DIALOG,Font.ITALIC,25);

  /**
   * Must stay declared after b_choix, since the Frame_choix constructor registers a listener on
   * that button during field initialisation.
   */
  Frame_choix frame1 = new Frame_choix();
  /**
   * Created lazily on the first Choix click, then reused so its settings persist.
   */
  Choix dialogue1 = null;

  //Constructeur
  public Chromatisme(JFrame frame)
  {
    // Modal, so the owner frame is blocked until this window is disposed.
    super(frame,"Chromatisme",true);
    this.setResizable(false);

    //centre la fenêtre dans l'écran
    Toolkit toolkit=Toolkit.getDefaultToolkit();
    Dimension dim=toolkit.getScreenSize();
    this.setSize(larg_cadre,haut_cadre);
    // Centres the fixed 1024x768 window; it goes off-screen on displays smaller than that.
    this.setLocation((dim.width-larg_cadre)/2,(dim.height-haut_cadre)/2);
    this.setIconImage(toolkit.getImage(getClass().getResource("/ressources/icones/chromatisme.gif")));

    //canevas
    this.add(canevas,BorderLayout.CENTER);
    canevas.setBackground(Color.black);

    //panneau extérieur : bouton
    this.add(bandeau,BorderLayout.NORTH);
    GridLayout gr = new GridLayout(1,1);
    bandeau.setLayout(gr);

    //panneau central : boutons
    FlowLayout fl4 = new FlowLayout(FlowLayout.LEFT,10,5);
    ligne.setLayout(fl4);

      //b_choix
      ligne.add(b_choix); b_choix.setMnemonic('C');
      b_choix.setFont(fonte1); b_choix.setBackground(gris_clair);

      //b_information
      ligne.add(b_information); b_information.setMnemonic('n');
      b_information.setFont(fonte1); b_information.setBackground(gris_clair);
      b_information.setEnabled(false);

      //b_fermer
      ligne.add(b_fermer); b_fermer.setMnemonic('F');
      b_fermer.setFont(fonte1); b_fermer.setBackground(gris_clair);
      b_fermer.addActionListener(this);
    bandeau.add(ligne);

    //gestion fermeture de la fenêtre
    this.addWindowListener(new WindowAdapter()
    {
       @Override
       public void windowClosing(WindowEvent e)
       {
        // The hidden parent frame of Choix is disposed too, so closing by either path releases
        // both windows.
        frame1.dispose(); dispose();
       }
    });
  }

/**
 * gestion des événements
 */
  public void actionPerformed(ActionEvent e)
  {
    //ferme cette fenêtre
    if (e.getSource().equals(b_fermer)) {frame1.dispose(); dispose();}
  }

//> Couleurs
//================================================================
/* Couleurs des tracés
 */
public void Couleurs(Graphics g)
{
	 // Sets the lens fill colour; if couleur matches none of the names, g keeps its current
	 // colour.
	 if (couleur=="rouge") g.setColor(Color.red);
	 if (couleur=="orange") g.setColor(Color.orange);
	 if (couleur=="jaune") g.setColor(Color.yellow);
     if (couleur=="vert") g.setColor(Color.green);
     if (couleur=="cyan") g.setColor(Color.cyan);
     if (couleur=="bleu") g.setColor(Color.blue);
	 if (couleur=="magenta") g.setColor(Color.magenta);
     if (couleur=="gris") g.setColor(Color.gray);
}

//> Coordonnees du point P2
//==========================================================================
/* Coordonnees (x2,y1) et (x2,2*yc-y1) du premier point P2
 */
public void Point2(Graphics g)
{
 // Horizontal ray at height y1 meets the sphere of centre (xc,yc) and radius rayon1 at its left
 // intersection; with rayon1=255 and yc-y1=105, xp2 = xc - sqrt(54000) ≈ xc - 232.4. The lower ray
 // is mirrored about the axis.
 xp2=(xc-Math.sqrt(rayon1*rayon1-(yc-y1)*(yc-y1)));
 x2=(int)Math.round(xp2);
 g.drawLine ( x1,y1,x2,y1 );
 g.drawLine ( x1,2*yc-y1,x2,2*yc-y1 );
}

//> Coordonnees du point P3
//==========================================================================
/* Coordonnees (xa,y3) et (xa,2*yc-y3) du point P3
  */
public void Point3(Graphics g)
{
 // si is the sine of the incidence angle (height over radius) and s the negative cosine, so the
 // normal points back toward the incoming ray.
 si=1.*(yc-y1)/rayon1;
 s=-Math.sqrt(1.-si*si);
 // Vector form of refraction from air into glass with ratio 1/n. For n=1.6554 and si≈0.412 this
 // gives k1≈-0.459, ux≈0.985, uy≈0.172, a unit vector bent toward the axis.
 k1=1./n-Math.sqrt((n*n-1.+s*s)/(n*n*s*s));
 ux=1./n-k1*s*s;
 uy=k1*s*si; 
 // Straight line from (xp2,y1) to the flat face at xa; with the numbers above, yp3 ≈ y1 +
 // 17.4*0.175 ≈ y1 + 3.0.
 yp3=y1+(xa-xp2)*uy/ux;
 y3=(int)Math.round(yp3);
 g.drawLine ( x2,y1,xa,y3 );
 g.drawLine ( x2,2*yc-y1,xa,2*yc-y3 );
}

//> Coordonnees du point P4
//=========================================================================
/* Coordonnees (xb,y4) et (xb,2*yc-y4) du point P4
 */
public void Point4(Graphics g)
{
 // The flat face's normal is horizontal, so the cosine of incidence is just ux; this reads the ux
 // left by Point3.
 s=-ux;
 // Refraction from glass back to air with ratio n. Continuing the example, k1≈0.682 and the new
 // direction is about (0.959, 0.285).
 k1=n-Math.sqrt((1.-n*n*(1.-s*s))/(s*s));
 ux=n*ux+k1*s;
 uy=n*uy;
 // Extends the exit ray to xb, which is the screen position when the screen is shown and 980
 // otherwise.
 yp4=yp3+(xb-xa)*uy/ux;
 y4=(int)Math.round(yp4);
 g.drawLine ( xa,y3,xb,y4 );
 g.drawLine ( xa,2*yc-y3,xb,2*yc-y4 );
}

//> Intersection
//===============================================================
/* Intersection du rayon et de l'écran
 */
public void Intersection(Graphics g)
{
 // Inverse slope dx/dy of the exit ray, used to find its height ye at the screen abscissa xe.
 pente=(xa-xb)/(yp3-yp4);
 ye=(int)Math.round((xe+pente*yp3-xa)/pente);
 // Signed beam radius on the screen. Example: rayon1=255, pas=7, distance=350, n=1.6554 gives ye ≈
 // yc+50, so rayon2 = -50 and the else branch draws a 100-px circle.
 rayon2=yc-ye;
 // Both branches draw a circle of radius |rayon2| centred at (x0, 3*yc), the centre of the section
 // box drawn in paintComponent.
 if (rayon2>=0)
 {
  // Image renversee
  g.drawOval(x0-rayon2,3*yc-rayon2,2*rayon2,2*rayon2);
 }
 else
 {
  //Image droite
  g.drawOval(x0+rayon2,3*yc+rayon2,-2*rayon2,-2*rayon2);
 }
}

//_________________________________________________________________________
//
//    Dessin
//_________________________________________________________________________

class Canevas extends JPanel
{
  //> Dessin
  //===================================================================
  /* Dessine le systeme optique et fait le trace des rayons.
   */
  @Override
  public void paintComponent(Graphics g)
  {
    // Every paint recomputes the layout: yc is a quarter of the canvas height, so the lens axis
    // sits in the upper half and the beam section is drawn around 3*yc; epaisseur is forced to 40
    // here whatever its field value.
    super.paintComponent(g);

  //definition des parametres locaux, en pixels
    epaisseur=40;xs=250;xc=xs+rayon1;yc=getSize().height/4;
   x0=getSize().width/2+85;xa=xs+epaisseur;x1=45;xb=980;
   Couleurs(g);
   // The lens is a disc filled in the chosen colour with its left edge at S; the black square then
   // hides everything right of xs+epaisseur, leaving a cap of thickness epaisseur whose flat face
   // is at xa.
   g.fillOval(xs,yc-rayon1,2*rayon1,2*rayon1);
   g.setColor(Color.black);
   g.fillRect(xc-rayon1+epaisseur,yc-rayon1,2*rayon1,2*rayon1);

  // centre C et sommet S
  if (points)
  {
   g.setColor(Color.pink);
   g.drawLine (xc-3,yc,xc+3,yc );
   g.drawLine (xc,yc-3,xc,yc+3 );
   g.drawString("C",xc-4,yc+17);
   g.drawLine (xs-3,yc,xs+3,yc );
   g.drawLine (xs,yc-3,xs,yc+3 );
   g.drawString("S",xs-4 ,yc+17);
  }  

  // axe optique
   g.setColor(Color.lightGray);
  // Dashed axis: 10-px dashes every 20 px from S, 37 dashes in all.
  for (i=0;i<=72;i=(byte)(i+2)) g.drawLine (xs+i*10,yc,xs+(i+1)*10,yc);

  // diaphragme
   g.setColor(Color.gray);
   // Three bars leave two 5-px slits near yc±pas*15, matching the ray height y1 = yc-pas*15 traced
   // below.
   g.fillRect (xs-10,yc-135,3,135-pas*15-2);
   g.fillRect (xs-10,yc+pas*15+3,3,135-pas*15);
   g.fillRect (xs-10,yc-pas*15+3,3,2*pas*15-5);
   g.setColor(Color.lightGray);
   g.drawString("D",xs-20,yc-135);

  // rayons incidents
  g.setColor(Color.white);
  // Eight incident rays on each side, 15 px apart, stopping just before the diaphragm at xs-10.
  for (i=0;i<=7;i=(byte)(i+1))
  {
   g.drawLine (x1,yc-15*i,xs-11,yc-15*i);
   g.drawLine (x1,yc+15*i,xs-11,yc+15*i);
  }

  // ecran
  if (ecran)
    {
      // The screen sits 200+distance px right of S; xb is set to it so Point4 ends the rays on the
      // screen.
      xe=xs+200+distance;xb=xe;
      g.setColor(Color.gray);
      g.fillRect (xe,yc-150,3,300);
      // 300-px box centred at (x0, 3*yc) that frames the beam-section circles drawn by
      // Intersection.
      g.drawRect(x0-150,3*yc-150,300,300);
      g.fillOval(x0-1,3*yc-1,2,2);
      g.setColor(Color.lightGray);
      g.drawString("E",xe-10,yc-150);
      g.setColor(Color.white);
      g.drawString("Section du faisceau \u00e9mergent",265,3*yc-4);
      g.drawString("sur l'\u00e9cran E.",313,3*yc+12);
     }

  // calcul de P2 premier passage
   y1=yc-pas*15;Point2(g); 

  // calcul de P3 et P4 deuxieme passage
   if (substance=="Flint lourd")
   {
    // Three refractive indices, one per drawing colour; each pass reuses xp2 from Point2 and
    // overwrites ux, uy, yp3, yp4, so Point3, Point4 and Intersection must run together for each
    // index.
    n=1.6554;
    g.setColor(Color.red);
    Point3(g);
    Point4(g);
    if (ecran) Intersection(g);
    n=1.6604;
    g.setColor(Color.orange);
    Point3(g);
    Point4(g);
    if (ecran) Intersection(g);
    n=1.6733;
    g.setColor(Color.blue);
    Point3(g);
    Point4(g);
    if (ecran) Intersection(g);
   }

   // Tiles the text in chaine across the canvas in staggered rows, drawn last so it lies over the
   // traces.
   g.setColor(Color.gray);
   g.setFont(fonte2);
   g.drawString(chaine,60,75);
   g.drawString(chaine,390,75);
   g.drawString(chaine,720,75);
   g.drawString(chaine,225,145);
   g.drawString(chaine,555,145);
   g.drawString(chaine,60,215);
   g.drawString(chaine,390,215);
   g.drawString(chaine,720,215);
   g.drawString(chaine,225,285);
   g.drawString(chaine,555,285);
   g.drawString(chaine,60,355);
   g.drawString(chaine,390,355);
   g.drawString(chaine,720,355);
   g.drawString(chaine,225,425);
   g.drawString(chaine,555,425);
   g.drawString(chaine,60,495);
   g.drawString(chaine,390,495);
   g.drawString(chaine,720,495);
   g.drawString(chaine,225,565);
   g.drawString(chaine,555,565);
   g.drawString(chaine,60,635);
   g.drawString(chaine,390,635);
   g.drawString(chaine,720,635);
  }
 }

/**
 * Cadre parent du dialogue Choix, ouvert par b_choix
 */

class Frame_choix extends JFrame implements ActionListener
{
  /**
   * Registers with the outer b_choix, so clicks on that button reach this frame's handler.
   */
  public Frame_choix()
  {
    //b_choix
    b_choix.addActionListener(this);
  }

  /**
  * Gestionnaire d'événements
  */
  @Override
  public void actionPerformed(ActionEvent e)
  {
    //Cadre de dialogue Choix
    if (e.getSource() == b_choix)
    {
      // Reusing the one dialog keeps its slider and checkbox states between openings.
      if (dialogue1 == null)
      dialogue1 = new Choix(this);
      dialogue1.setVisible(true);
    }
  }
}//Frame_choix

//<
//                 Chromatisme : CADRE DE DIALOGUE CHOIX
//_____________________________________________________________________________

class Choix extends JDialog implements ActionListener,AdjustmentListener
{
  private int larg_cadre=135,haut_cadre=490;

  private JButton b_fermer=new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));

  private JPanel panneau=new JPanel(),ligne1=new JPanel(),ligne2=new JPanel(),ligne3=new JPanel(),
    ligne4=new JPanel(),ligne5=new JPanel(),ligne6=new JPanel(),ligne7=new JPanel(),
    ligne8=new JPanel(),ligne9=new JPanel(),ligne10=new JPanel(),ligne11=new JPanel(),
    ligne12=new JPanel(),ligne13=new JPanel();

  private JComboBox <String> liste1=new JComboBox<>(),liste2=new JComboBox<>();

  /**
   * JScrollBar(orientation, value, extent, min, max): with extent 0, pas ranges 1..7, distance
   * 0..460 and rayon1 210..300, each starting at the field's initial value.
   */
  private JScrollBar
    scrollbar1=new JScrollBar(JScrollBar.HORIZONTAL,7,0,1,7),
    scrollbar2=new JScrollBar(JScrollBar.HORIZONTAL,350,0,0,460),
    scrollbar3=new JScrollBar(JScrollBar.HORIZONTAL,255,0,210,300);

  private JCheckBox
    coche1=new JCheckBox("Points C, S",true),
    coche2=new JCheckBox("Ecran",true);

  private JLabel
    label1=new JLabel("SUBSTANCES"),
    label2=new JLabel("PARAMETRES"),
    label3=new JLabel("  Diaph."),
    label4=new JLabel("  Ecran"),
    label5=new JLabel(" R"),
    label6=new JLabel("255 p"),
    label7=new JLabel("AFFICHAGE"),
    label8=new JLabel("COULEURS"),
    label9=new JLabel("Lentille conv.");

//> Contructeur
//==============================================================================
public Choix(JFrame frame)
{
    super( frame, "Choix", true );

    //centre la fenetre dans l'écran
    this.setResizable(false);
    Toolkit toolkit=Toolkit.getDefaultToolkit();
    Dimension dim=toolkit.getScreenSize();
    this.setSize(larg_cadre,haut_cadre);
    this.setLocation(5,(dim.height-haut_cadre)/2);
    this.setIconImage(toolkit.getImage(getClass().getResource("/ressources/icones/outils.gif")));

    //cadre du panneau
    this.add(panneau,BorderLayout.CENTER);
    // Thirteen equal rows, one per ligne panel, added in order.
    GridLayout gr = new GridLayout(13,1);
    panneau.setLayout(gr);

    //ligne1
    FlowLayout fl1 = new FlowLayout(FlowLayout.CENTER,5,10);
    ligne1.setLayout(fl1);
    ligne1.add(label1);label1.setFont(fonte1);label1.setEnabled(false);
    panneau.add(ligne1);

    //ligne2
    FlowLayout fl2 = new FlowLayout(FlowLayout.CENTER,5,5);
    ligne2.setLayout(fl2);
    ligne2.add(liste1);liste1.setBackground(Color.white);liste1.setFont(fonte1);
    liste1.addItem("Fluorine"); liste1.addItem("Crown moyen"); liste1.addItem("Flint moyen");
    liste1.addItem("Sulf. carbone"); liste1.addItem("Flint lourd");
    liste1.setEnabled(false);
    liste1.setToolTipText("Fluorine, Crown, Flint, Sulfure de carbone");
    liste1.addActionListener(this);
    panneau.add(ligne2);

    //ligne3
    FlowLayout fl3 = new FlowLayout(FlowLayout.CENTER,5,10);
    ligne3.setLayout(fl3);
    ligne3.add(label2);label2.setFont(fonte1);label2.setEnabled(false);
    panneau.add(ligne3);

    //ligne4
    FlowLayout fl4 = new FlowLayout(FlowLayout.LEFT,5,5);
    ligne4.setLayout(fl4);
    ligne4.add(label3);label3.setToolTipText("Position du diaphragme");
    label3.setFont(fonte1);label3.setEnabled(false);
    ligne4.add(scrollbar1);scrollbar1.setEnabled(false);
    scrollbar1.addAdjustmentListener(this);
    panneau.add(ligne4);

    //ligne5
    FlowLayout fl5 = new FlowLayout(FlowLayout.LEFT,5,5);
    ligne5.setLayout(fl5);
    ligne5.add(label4);label4.setToolTipText("Position de l'\u00e9cran");
    label4.setFont(fonte1);label4.setEnabled(false);
    ligne5.add(scrollbar2);scrollbar2.setEnabled(false);
    scrollbar2.addAdjustmentListener(this);
    panneau.add(ligne5);

    //ligne6
    FlowLayout fl6 = new FlowLayout(FlowLayout.LEFT,5,5);
    ligne6.setLayout(fl6);
    ligne6.add(label5);label5.setToolTipText("Rayon de courbure (pixel)");
    label5.setFont(fonte1);label5.setEnabled(false);
    ligne6.add(scrollbar3);scrollbar3.setEnabled(false);
    scrollbar3.addAdjustmentListener(this);
    ligne6.add(label6);label6.setFont(fonte1);label6.setEnabled(false);
    panneau.add(ligne6);

    //ligne7
    FlowLayout fl7 = new FlowLayout(FlowLayout.CENTER,5,10);
    ligne7.setLayout(fl7);
    ligne7.add(label7);label7.setFont(fonte1);
    panneau.add(ligne7);

    //ligne8
    FlowLayout fl8 = new FlowLayout(FlowLayout.LEFT,20,5);
    ligne8.setLayout(fl8);
    coche1.setToolTipText("Centre et sommet");coche1.setFont(fonte1);
    ligne8.add(coche1);coche1.setMnemonic('P');
    coche1.addActionListener(this);
    panneau.add(ligne8);

    //ligne9
    FlowLayout fl9 = new FlowLayout(FlowLayout.LEFT,20,5);
    ligne9.setLayout(fl9);
    ligne9.add(coche2); coche2.setMnemonic('E');
    coche2.setFont(fonte1);coche2.setEnabled(false);
    coche2.addActionListener(this);
    panneau.add(ligne9);

    //ligne10
    FlowLayout fl10 = new FlowLayout(FlowLayout.CENTER,5,10);
    ligne10.setLayout(fl10);
    ligne10.add(label8);label8.setFont(fonte1);
    panneau.add(ligne10);

    //ligne11 : Liste COULEUR
    FlowLayout fl11 = new FlowLayout(FlowLayout.CENTER,5,5);
    ligne11.setLayout(fl11);
    ligne11.add(liste2); liste2.setBackground(Color.white);liste2.setFont(fonte1);
    liste2.addItem("rouge");liste2.addItem("orange");liste2.addItem("jaune");
    liste2.addItem("vert");liste2.addItem("cyan");liste2.addItem("bleu");
    liste2.addItem("magenta");liste2.addItem("gris");
    liste2.addActionListener(this);
    panneau.add(ligne11);

    //ligne12 : label9
    FlowLayout fl12 = new FlowLayout(FlowLayout.CENTER,5,5);
    ligne12.setLayout(fl12);
    ligne12.add(label9);label9.setFont(fonte1);
    panneau.add(ligne12);

    //ligne13 : b_fermer
    FlowLayout fl13 = new FlowLayout(FlowLayout.CENTER,5,7);
    ligne13.setLayout(fl13);
    ligne13.add(b_fermer); b_fermer.setMnemonic('F');
    b_fermer.setFont(fonte1); b_fermer.setBackground(gris_clair);
    b_fermer.addActionListener(this);
    panneau.add(ligne13);

    // The listeners are already registered, so these calls fire actionPerformed, which colours
    // label9 for the initial colour and repaints.
    liste1.setSelectedItem(substance);
    liste2.setSelectedItem(couleur);
  }//fin du constructeur

//> Actions
//================================================================
@Override
public void actionPerformed(ActionEvent e)
{
  Object source = e.getSource();
  // Each source updates only its own shared field; the canvas picks the change up on the repaint
  // below.
  if (source == liste1) substance=(String)liste1.getSelectedItem();
  if (source == liste2) 
  {   couleur=(String)liste2.getSelectedItem();
	 if (couleur=="rouge") label9.setForeground(Color.red);
	 if (couleur=="orange") label9.setForeground(Color.orange);
	 if (couleur=="jaune") label9.setForeground(Color.yellow);
     if (couleur=="vert") label9.setForeground(Color.green);
     if (couleur=="cyan") label9.setForeground(Color.cyan);
     if (couleur=="bleu") label9.setForeground(Color.blue);
	 if (couleur=="magenta") label9.setForeground(Color.magenta);
     if (couleur=="gris") label9.setForeground(Color.gray);}
   if (source == coche1) 
  {if (coche1.isSelected())  points=true;
    else    points=false;}
  else if (source == coche2) 
  { if (coche2.isSelected())  {ecran=true;scrollbar2.setEnabled(true);label4.setEnabled(true);}
    else {ecran=false;scrollbar2.setEnabled(false);label4.setEnabled(false);}}
  // Closing only hides the dialog so Frame_choix can show it again.
  if (source == b_fermer)   this.setVisible(false);
  // Repaints after every event, the close button included.
  canevas.repaint();
}

//> Actions des barres de position
//========================================================
public void adjustmentValueChanged (AdjustmentEvent e)
{
// Each slider writes one shared field; only the radius also refreshes its pixel label.
if (e.getSource()==scrollbar1) pas=e.getValue();
else if (e.getSource()==scrollbar2) distance=e.getValue();
else if (e.getSource()==scrollbar3) {rayon1=e.getValue();label6.setText(rayon1+" p");}
canevas.repaint();
}
}//Fin de la classe Choix definissant le cadre de dialogue 'Choix'
}//fin de Chromatisme
