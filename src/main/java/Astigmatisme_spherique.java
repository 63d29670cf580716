import java.awt.Adjustable;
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

//**************************************
// classe fenêtre Astigmatisme_spherique
//**************************************
public class Astigmatisme_spherique extends JDialog implements ActionListener {

 //dimensions du cadre
 private int larg_cadre=1024;  //largeur
 private int haut_cadre=768;  //hauteur

 private int ang_deg;  //angle en degrés
 private int ang_lim;  //angle limite en degrés
 private int distance1=500;  //distance objet-dioptre1
 private int distance2=450;  //distance objet-dioptre2
 private int pas=5;  //pas angulaire en degrés
 private int rayon;  //rayon du dioptre sphérique
 private int xc;  //abscisse du centre du dioptre sphérique
 private int yc;  //ordonnée du centre du dioptre sphérique
 private int y;  //ordonnée du prolongement virtuel au bord gauche
 private int x1;  //abscisse du point A
 private int y1;  //ordonnée du point A
 private int x2;  //abscisse du point A2
 private int y2;  //ordonnée du point A2
 private int y3;  //ordonnée du point A3

 private double ang_rad;  //angle en radians
 private double k=Math.PI/180;  //facteur entre degrés et radians
 /**
  * These are scratch values shared by Point2, Point3 and Stigmatisme_dioptre within one ray, so
  * those methods must keep that call order.
  */
 private double k1,k2,k3;  //paramètres temporaires
 private double n=1.55;  //indice du milieu d'indice n
 private double n1,n2;  //indices des milieux d'indices n1 et n2
 private double yp;  //ordonnée du prolongement virtuel au bord gauche
 private double xp2;  //abscisse du point A2
 private double yp2;  //ordonnée du point A2
 private double yp3;  //ordonnée du point A3
 private double ux,uy;  //coordonnées du vecteur unité du rayon
 private double co,si;  //cosinus et sinus
 private double s;  //produit scalaire
  
 private boolean source_lumineuse=true;  //affichage de la source A si true
 private boolean points=true;  //affichage des points C, S et S' si true
 private boolean prolongement=true;  //affichage du prolongement virtuel si true
 private boolean young=true;  //affichage des points d'Young si true
 
 private String type="Dioptre 1";  //type du canevas
 private String couleur1="blanc";  //couleur des rayons lumineux
 private String couleur2="orange";  //couleur du dioptre (milieu d'indice n)
 private String couleur3="gris";  //couleur du prolongement virtuel
 private String chaine="Version d'\u00e9valuation";  //chaîne pour version d'évaluation

 private Color gris_clair=new Color(238,238,238);
 
 //composants du cadre principal
 private JPanel bandeau=new JPanel();
 private Canevas canevas=new Canevas();
 private JPanel ligne=new JPanel();
 private JButton b_choix=new JButton("Choix",new ImageIcon(getClass().getResource("/ressources/icones/outils.gif")));
 private JButton b_information=new JButton("Information",new ImageIcon(getClass().getResource("/ressources/icones/info1.gif")));
 private JButton b_fermer=new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));

 //polices d'écriture
 private Font fonte1=new Font("Dialog",Font.PLAIN,12);
 private Font fonte2=new Font("Dialog",Font.ITALIC,25);

 //composants des autres cadres
 Frame_choix frame1=new Frame_choix(); Choix dialogue1=null;

 //constructeur
 public Astigmatisme_spherique(JFrame f) {
  // The dialog is modal to its owner frame.
  super(f,"Astigmatisme d'un dioptre sph\u00e9rique",true);
  setResizable(false);
  Toolkit kit=Toolkit.getDefaultToolkit();
  Dimension screenSize=kit.getScreenSize();
  setSize(larg_cadre,haut_cadre);
  // This centres the fixed 1024x768 window on the screen.
  setLocation((screenSize.width-larg_cadre)/2,(screenSize.height-haut_cadre)/2);
  setIconImage(kit.getImage(getClass().getResource("/ressources/icones/astigmatisme2.gif")));

  //placement du canevas
  add(canevas,BorderLayout.CENTER);
  canevas.setBackground(Color.black);

  //placement du bandeau comprenant les boutons
  add(bandeau,BorderLayout.NORTH);
  GridLayout g=new GridLayout(1,1); bandeau.setLayout(g);
  FlowLayout f2=new FlowLayout(FlowLayout.LEFT,10,5);
  // b_choix gets its listener from Frame_choix and b_information has none; only b_fermer is
  // handled here.
  ligne.setLayout(f2); ligne.add(b_choix); b_choix.setMnemonic('C'); b_choix.setFont(fonte1); b_choix.setBackground(gris_clair); ligne.add(b_information); b_information.setMnemonic('n'); b_information.setFont(fonte1); b_information.setBackground(gris_clair); b_information.setEnabled(false); ligne.add(b_fermer); b_fermer.setMnemonic('F'); b_fermer.setFont(fonte1); b_fermer.setBackground(gris_clair); b_fermer.addActionListener(this); bandeau.add(ligne);

  //pour refermer la fenêtre
  addWindowListener(new WindowAdapter() {
   public void windowClosing(WindowEvent e) {frame1.dispose(); dispose();}
  });
 }

 //récupère les évènements
 public void actionPerformed(ActionEvent e) {
  if (e.getSource().equals(b_fermer)) {frame1.dispose(); dispose();}
 }

 //définition des couleurs 1
 public void Couleurs1(Graphics g) {
  // The names must match the items of liste2. Any other name leaves the current colour of g
  // unchanged.
  if (couleur1=="rouge") {g.setColor(Color.red);}
  if (couleur1=="orange") {g.setColor(Color.orange);}
  if (couleur1=="jaune") {g.setColor(Color.yellow);}
  if (couleur1=="vert") {g.setColor(Color.green);}
  if (couleur1=="cyan") {g.setColor(Color.cyan);}
  if (couleur1=="bleu") {g.setColor(Color.blue);}
  if (couleur1=="magenta") {g.setColor(Color.magenta);}
  if (couleur1=="gris") {g.setColor(Color.gray);}
  if (couleur1=="blanc") {g.setColor(Color.white);}
 }

 //définition des couleurs 2
 public void Couleurs2(Graphics g) {
  if (couleur2=="rouge") {g.setColor(Color.red);}
  if (couleur2=="orange") {g.setColor(Color.orange);}
  if (couleur2=="jaune") {g.setColor(Color.yellow);}
  if (couleur2=="vert") {g.setColor(Color.green);}
  if (couleur2=="cyan") {g.setColor(Color.cyan);}
  if (couleur2=="bleu") {g.setColor(Color.blue);}
  if (couleur2=="magenta") {g.setColor(Color.magenta);}
  if (couleur2=="gris") {g.setColor(Color.gray);}
  if (couleur2=="blanc") {g.setColor(Color.white);}
 }

 //définition des couleurs 3
 public void Couleurs3(Graphics g) {
  if (couleur3=="rouge") {g.setColor(Color.red);}
  if (couleur3=="orange") {g.setColor(Color.orange);}
  if (couleur3=="jaune") {g.setColor(Color.yellow);}
  if (couleur3=="vert") {g.setColor(Color.green);}
  if (couleur3=="cyan") {g.setColor(Color.cyan);}
  if (couleur3=="bleu") {g.setColor(Color.blue);}
  if (couleur3=="magenta") {g.setColor(Color.magenta);}
  if (couleur3=="gris") {g.setColor(Color.gray);}
  if (couleur3=="blanc") {g.setColor(Color.white);}
 }

 //A2:intersection du rayon incident sur le dioptre
 public void Point2(Graphics g) {
  ux=Math.cos(ang_rad);  //composante x du vecteur unité du rayon
  uy=-Math.sin(ang_rad);  //composante y du vecteur unité du rayon
  // k1 and k2 use only xc-x1 because y1 equals yc in "Dioptre 1". k1 is the projection of AC on
  // the ray and k2 is the distance from C to the ray.
  k1=(xc-x1)*ux;
  k2=(xc-x1)*uy;
  // k3 takes the larger root, so A2 is the far crossing of the ray with the circle. The root needs
  // k2*k2 <= rayon*rayon; otherwise Math.sqrt gives NaN.
  k3=k1+Math.sqrt(rayon*rayon-k2*k2);
  xp2=x1+k3*ux;  //abscisse du point A2
  x2=(int) Math.round(xp2);
  yp2=y1+k3*uy;  //ordonnée du point A2
  y2=(int) Math.round(yp2);
  g.drawLine(x1,y1,x2,y2);  //rayon lumineux incident
  // The lower half is the mirror about the axis y=y1, giving 2*y1-y2. This holds only while y1
  // equals yc.
  g.drawLine(x1,y1,x2,2*y1-y2);  //en bas
 }

 //A3:point du rayon réfracté au bord droit du canevas
 public void Point3(Graphics g) {
  // si and co give the normal at A2. co is always taken positive, so the normal is assumed to
  // point to the right.
  si=(yc-yp2)/rayon;  //sinus
  co=Math.sqrt(1-si*si);  //cosinus
  s=-ux*co+uy*si;
  // This is the vector form of Snell's law. s is the dot product of u with the inward normal
  // (-co,si), so s*s is cos² of the incidence angle. n2 > n1 keeps the root real, and s must not
  // be 0.
  k1=n1/n2-Math.sqrt((n2*n2-n1*n1*(1-s*s))/(n2*n2*s*s));
  // ux and uy are overwritten with the refracted direction, so Point3 must run after Point2 and
  // only once per ray.
  ux=n1/n2*ux+k1*s*co;  //composante x
  uy=n1/n2*uy-k1*s*si;  //composante y
  // The refracted ray is extended to the right edge using the slope uy/ux. ux must not be 0.
  yp3=yp2+(getSize().width-xp2)*uy/ux;  //ordonnée au bord droit
  y3=(int) Math.round(yp3);  //on arrondit
  g.drawLine(x2,y2,getSize().width,y3);  //rayon réfracté
  g.drawLine(x2,2*y1-y2,getSize().width,2*y1-y3);  //en bas
 }
 
 //prolongement virtuel
 public void Stigmatisme_dioptre(Graphics g) {
  // The refracted line through (xp2,yp2) and (width,yp3) is evaluated at x=0. It needs yp3 from
  // Point3 of the same ray.
  yp=(yp2-yp3)/(xp2-getSize().width)*-xp2+yp2;  //paramètre y
  y=(int) Math.round(yp);
  g.drawLine(x2,y2,0,y);  //prolongement virtuel
  g.drawLine(x2,2*y1-y2,0,2*y1-y);  //en bas
 }

 //trace les points
 public void Points(Graphics g){
  // Pink is used only for "Dioptre 1".
  if (type=="Dioptre 1") {g.setColor(Color.pink);} else {g.setColor(Color.gray);}  //couleur
  g.drawLine(xc-3,yc,xc+3,yc); g.drawLine(xc,yc-3,xc,yc+3);   //croix au centre sphérique C
  g.drawString("C",xc-4,yc+17);  //écriture à côté de la croix
  // S is at xc+rayon and S' at xc-rayon on the axis y=yc.
  g.drawLine(xc+rayon-3,yc,xc+rayon+3,yc); g.drawLine(xc+rayon,yc-3,xc+rayon,yc+3);   //croix au point S
  g.drawString("S",xc+rayon-4,yc+17);  //écriture à côté de la croix
  g.drawLine(xc-rayon-3,yc,xc-rayon+3,yc); g.drawLine(xc-rayon,yc-3,xc-rayon,yc+3);   //croix au point S'
  g.drawString("S'",xc-rayon-4,yc+17);  //écriture à côté de la croix
 }

 //******************************************
 //classe canevas (panneau de dessin graphique)
 //******************************************
 class Canevas extends JPanel {

  //superposition au panel
  public void paintComponent(Graphics g) {
   super.paintComponent(g);

   //tracé du faisceau lumineux
   if (type=="Dioptre 1") { 
    // Every paint rebuilds the geometry from the canvas height: the circle touches the top and
    // bottom edges, its left edge is at x=190, and S is at xc+rayon, so distance1 is SA. For a
    // height of 680: yc=rayon=340, xc=530, x1=370.
    ang_deg=0;   n1=1.0;   n2=n;   yc=getSize().height/2;   xc=yc+190;   rayon=yc;   x1=xc+rayon-distance1;   y1=yc;  //position de A
    // With rayon equal to yc the root is 0, so ang_lim is the angle from A to the top of the
    // circle above C. For example, yc=340 and distance1=500 give atan(340/160), about 65°, so rays
    // 0°,5°,…,60° are drawn. When A is not left of C, the limit is 90°.
    if (distance1>rayon) {ang_lim=(int)Math.round((Math.atan(yc/(distance1-rayon+Math.sqrt(rayon*rayon-yc*yc)))/k));} else {ang_lim=90;}
    Couleurs2(g); g.fillRect(550,0,getSize().width-550,getSize().height);  //milieu d'indice n
    // The black disk is drawn after the orange block and covers it, so inside the sphere is air
    // (n1=1) and to its right is the medium n.
    g.setColor(Color.black); g.fillOval(xc-rayon,yc-rayon,getSize().height,getSize().height-1);  //milieu d'indice 1
    g.setColor(Color.white); g.drawString("air",585,getSize().height-13);  //indication du milieu (air)
    g.setColor(Color.black); g.drawString("milieu",690,getSize().height-13);  //indication du milieu d'indice n
    // pas must stay positive or this loop never ends; scrollbar1 keeps it between 3 and 10.
    while (ang_deg<ang_lim) {
     ang_rad=ang_deg*k;  //conversion des degrés en radians
     Couleurs1(g);  //définition de la couleur des rayons
     Point2(g);  //intersection A2 du rayon incident sur le dioptre
     Point3(g);  //rayon réfracté jusqu'au bord droit
     if (prolongement) {Couleurs3(g); Stigmatisme_dioptre(g);}  //pour voir le caractère stigmatique
     ang_deg=ang_deg+pas;  //mise à jour de l'angle
    }
    //mise en place des points
    if (source_lumineuse) {Couleurs1(g); g.drawString("A",x1-12,y1+5);}
    if (points) {Points(g);}
    if (young) {
     // SA = R(n+1) and SA' = R(1/n+1), so CA = nR and CA' = R/n. For rayon=340 and n=1.55 this
     // gives 867 and 559 pixels.
     int sa2=(int)Math.round(rayon*(n+1));  //distance SA du point d'Young A
     int sa3=(int)Math.round(rayon*(1/n+1));  //distance SA' du point d'Young A'
     g.setColor(Color.white); g.drawString("CS = R = "+rayon+" pixels",10,getSize().height-53); g.drawString("Positions des points d'Young A et A' :",10,getSize().height-33); //distances pour les points d'Young
     g.drawString("SA = "+sa2+" pixels "+"; SA' = "+sa3+" pixels",10,getSize().height-13); //distances pour les points d'Young
     // A' is labelled only when the slider distance equals sa2 to the exact pixel.
     Couleurs3(g);   if (sa2==distance1) {g.drawString("A'",xc+rayon-sa3-5,yc+17);}  //points d'Young
    }
   }   

      //filigrane de la version d'évaluation
      g.setColor(Color.gray); g.setFont(fonte2); g.drawString(chaine,60,75); g.drawString(chaine,390,75); g.drawString(chaine,720,75); g.drawString(chaine,225,145); g.drawString(chaine,555,145); g.drawString(chaine,60,215); g.drawString(chaine,390,215); g.drawString(chaine,720,215); g.drawString(chaine,225,285); g.drawString(chaine,555,285); g.drawString(chaine,60,355); g.drawString(chaine,390,355); g.drawString(chaine,720,355); g.drawString(chaine,225,425); g.drawString(chaine,555,425); g.drawString(chaine,60,495); g.drawString(chaine,390,495); g.drawString(chaine,720,495); g.drawString(chaine,225,565); g.drawString(chaine,555,565); g.drawString(chaine,60,635); g.drawString(chaine,390,635); g.drawString(chaine,720,635);

  }
 }

 //**********************************
 //classe cadre du bouton de sélection
 //**********************************
 class Frame_choix extends JFrame implements ActionListener {

  public Frame_choix() {
   // b_choix gets its listener here, not in the dialog constructor. frame1 is built during field
   // initialisation, so b_choix must be declared before frame1.
   b_choix.addActionListener(this);  //sur le bouton de choix
  }

  public void actionPerformed(ActionEvent e) {
   if (e.getSource()==b_choix) {   //click sur le bouton de choix
    // The Choix dialog is created once and reused, so its controls keep their state between
    // openings. This frame only serves as its owner.
    if (dialogue1==null) {dialogue1=new Choix(this);}
    dialogue1.setVisible(true);
   }
  }
 }

 //********************************
 //classe cadre de sélection (choix)
 //********************************
 class Choix extends JDialog implements ActionListener, AdjustmentListener {

  private int larg_cadre=135;              //dimensions
  private int haut_cadre=630;
  private JButton b_fermer=new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));
  private JPanel panneau=new JPanel();  //composants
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
  private JComboBox liste1=new JComboBox();
  private JComboBox liste2=new JComboBox();
  /**
   * The range 3..10 keeps the angular step, and so the ray loop, positive.
   */
  private JScrollBar scrollbar1=new JScrollBar(Adjustable.HORIZONTAL,5,0,3,10);
  /**
   * The index slider works in hundredths of n; see adjustmentValueChanged.
   */
  private JScrollBar scrollbar2=new JScrollBar(Adjustable.HORIZONTAL,155,0,140,170);
  /**
   * The range 20..999 is the SA distance in pixels for "Dioptre 1".
   */
  private JScrollBar scrollbar31=new JScrollBar(Adjustable.HORIZONTAL,500,0,20,999);
  private JScrollBar scrollbar32=new JScrollBar(Adjustable.HORIZONTAL,450,0,20,685);
  private JCheckBox coche1=new JCheckBox("Source lumi\u00e8re",true);
  private JCheckBox coche2=new JCheckBox("Points C, S et S'",true);
  private JCheckBox coche3=new JCheckBox("Prolong. virtuel",true);
  private JCheckBox coche4=new JCheckBox("Points d'Young",true);
  private ButtonGroup groupe=new ButtonGroup();
  private JRadioButton radio1=new JRadioButton("Rayon lumineux",true);
  private JRadioButton radio2=new JRadioButton("Dioptre sph\u00e9r.",false);
  private JRadioButton radio3=new JRadioButton("Prolong. virtuel",false);
  private JLabel label1=new JLabel("DIOPTRES");
  private JLabel label2=new JLabel("PARAMETRES");
  private JLabel label3=new JLabel(" pas");
  private JLabel label4=new JLabel("5\u00b0");
  private JLabel label5=new JLabel("  n");
  private JLabel label6=new JLabel("1.55");
  private JLabel label7=new JLabel(" d");
  private JLabel label8=new JLabel("500 p");
  private JLabel label9=new JLabel("450 p");
  private JLabel label10=new JLabel("AFFICHAGE");
  private JLabel label11=new JLabel("COULEURS");

  //constructeur
  public Choix(JFrame f) {
   super(f,"Choix",true);
   setResizable(false);
   Toolkit kit=Toolkit.getDefaultToolkit();
   Dimension screenSize=kit.getScreenSize();
   setSize(larg_cadre,haut_cadre);
   setLocation(5,(screenSize.height-haut_cadre)/2);
   setIconImage(kit.getImage(getClass().getResource("/ressources/icones/outils.gif")));
   add(panneau,BorderLayout.CENTER);

   //placement des composants
   GridLayout grille=new GridLayout(17,1); panneau.setLayout(grille);
   FlowLayout f1=new FlowLayout(FlowLayout.CENTER,5,10);
   ligne1.setLayout(f1); ligne1.add(label1); label1.setFont(fonte1); label1.setEnabled(false); panneau.add(ligne1);
   FlowLayout f2=new FlowLayout(FlowLayout.CENTER,5,5);
   ligne2.setLayout(f2); ligne2.add(liste1); liste1.setBackground(Color.white); liste1.setFont(fonte1); liste1.addItem("Dioptre 1"); liste1.addItem("Dioptre 2"); liste1.setEnabled(false); liste1.addActionListener(this); panneau.add(ligne2);
   FlowLayout f3=new FlowLayout(FlowLayout.CENTER,5,10);
   ligne3.setLayout(f3); ligne3.add(label2); label2.setFont(fonte1); label2.setEnabled(false); panneau.add(ligne3);
   FlowLayout f4=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne4.setLayout(f4); ligne4.add(label3); label3.setToolTipText("Pas angulaire"); label3.setFont(fonte1); label3.setEnabled(false); ligne4.add(scrollbar1); scrollbar1.setEnabled(false); scrollbar1.addAdjustmentListener(this); ligne4.add(label4); label4.setFont(fonte1); label4.setEnabled(false); panneau.add(ligne4);
   FlowLayout f5=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne5.setLayout(f5); ligne5.add(label5); label5.setToolTipText("Indice du milieu"); label5.setFont(fonte1); label5.setEnabled(false); ligne5.add(scrollbar2); scrollbar2.setEnabled(false); scrollbar2.addAdjustmentListener(this); ligne5.add(label6); label6.setFont(fonte1); label6.setEnabled(false); panneau.add(ligne5);
   FlowLayout f6=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne6.setLayout(f6); ligne6.add(label7); label7.setToolTipText("Distance SA (pixel)"); label7.setFont(fonte1); label7.setEnabled(false); ligne6.add(scrollbar31); scrollbar31.setEnabled(false); scrollbar31.setVisible(true); scrollbar31.addAdjustmentListener(this); ligne6.add(label8); label8.setVisible(true); label8.setFont(fonte1); label8.setEnabled(false); ligne6.add(scrollbar32); scrollbar32.setVisible(false); scrollbar32.addAdjustmentListener(this); ligne6.add(label9); label9.setVisible(false); label9.setFont(fonte1); panneau.add(ligne6);
   FlowLayout f7=new FlowLayout(FlowLayout.CENTER,5,10);
   ligne7.setLayout(f7); ligne7.add(label10); label10.setFont(fonte1); panneau.add(ligne7);
   FlowLayout f8=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne8.setLayout(f8); ligne8.add(coche1); coche1.setMnemonic('S'); coche1.setFont(fonte1); coche1.setToolTipText("Point source A"); coche1.addActionListener(this); panneau.add(ligne8);
   FlowLayout f9=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne9.setLayout(f9); ligne9.add(coche2); coche2.setMnemonic('P'); coche2.setFont(fonte1); coche2.setToolTipText("Centre et sommets du dioptre"); coche2.addActionListener(this); panneau.add(ligne9);
   FlowLayout f10=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne10.setLayout(f10); ligne10.add(coche3); coche3.setMnemonic('o'); coche3.setFont(fonte1); coche3.setToolTipText("Prolongement virtuel des rayons r\u00e9fract\u00e9s"); coche3.addActionListener(this); panneau.add(ligne10);
   FlowLayout f11=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne11.setLayout(f11); ligne11.add(coche4); coche4.setMnemonic('Y'); coche4.setFont(fonte1); coche4.setToolTipText("Points stigmatiques"); coche4.addActionListener(this); panneau.add(ligne11);
   FlowLayout f12=new FlowLayout(FlowLayout.CENTER,5,10);
   ligne12.setLayout(f12); ligne12.add(label11); label11.setFont(fonte1); panneau.add(ligne12);
   FlowLayout f13=new FlowLayout(FlowLayout.CENTER,5,5);
   ligne13.setLayout(f13); ligne13.add(liste2); liste2.setBackground(Color.white); liste2.setFont(fonte1); liste2.addItem("rouge"); liste2.addItem("orange"); liste2.addItem("jaune"); liste2.addItem("vert"); liste2.addItem("cyan"); liste2.addItem("bleu"); liste2.addItem("magenta"); liste2.addItem("gris"); liste2.addItem("blanc"); liste2.addActionListener(this); panneau.add(ligne13);
   FlowLayout f14=new FlowLayout(FlowLayout.LEFT,7,5);
   ligne14.setLayout(f14); ligne14.add(radio1); groupe.add(radio1); radio1.setMnemonic('R'); radio1.setFont(fonte1); radio1.setForeground(Color.white); radio1.addActionListener(this); panneau.add(ligne14);
   FlowLayout f15=new FlowLayout(FlowLayout.LEFT,7,5);
   ligne15.setLayout(f15); ligne15.add(radio2); groupe.add(radio2); radio2.setMnemonic('D'); radio2.setFont(fonte1); radio2.setForeground(Color.orange); radio2.addActionListener(this); panneau.add(ligne15);
   FlowLayout f16=new FlowLayout(FlowLayout.LEFT,7,5);
   ligne16.setLayout(f16); ligne16.add(radio3); groupe.add(radio3); radio3.setMnemonic('v'); radio3.setFont(fonte1); radio3.setForeground(Color.gray); radio3.addActionListener(this); panneau.add(ligne16);
   FlowLayout f17=new FlowLayout(FlowLayout.CENTER,5,7);
   ligne17.setLayout(f17); ligne17.add(b_fermer); b_fermer.setMnemonic('F'); b_fermer.setFont(fonte1); b_fermer.setBackground(gris_clair); b_fermer.addActionListener(this); panneau.add(ligne17);
   // The colour list is set after all listeners and radio buttons are in place, so that it shows
   // couleur1, matching radio1 being selected by default.
   liste2.setSelectedItem(couleur1);
  }

  //pour gérer les évènements
  public void actionPerformed(ActionEvent e) {
   Object source=e.getSource();
   if (source==liste1) {
    type=(String) liste1.getSelectedItem();
    if (type=="Dioptre 1") {scrollbar31.setVisible(true); label8.setVisible(true); scrollbar32.setVisible(false); label9.setVisible(false);}
   }
   if (source==liste2) {
    // A colour choice applies only to the element whose radio button is selected. The button text
    // takes that colour as a legend.
    if (radio1.isSelected()) {
     couleur1=(String) liste2.getSelectedItem();
     if (couleur1=="rouge") {radio1.setForeground(Color.red);}
     if (couleur1=="orange") {radio1.setForeground(Color.orange);}
     if (couleur1=="jaune") {radio1.setForeground(Color.yellow);}
     if (couleur1=="vert") {radio1.setForeground(Color.green);}
     if (couleur1=="cyan") {radio1.setForeground(Color.cyan);}
     if (couleur1=="bleu") {radio1.setForeground(Color.blue);}
     if (couleur1=="magenta") {radio1.setForeground(Color.magenta);}
     if (couleur1=="gris") {radio1.setForeground(Color.gray);}
     if (couleur1=="blanc") {radio1.setForeground(Color.white);}
    } else if (radio2.isSelected()) {
     couleur2=(String) liste2.getSelectedItem();
     if (couleur2=="rouge") {radio2.setForeground(Color.red);}
     if (couleur2=="orange") {radio2.setForeground(Color.orange);}
     if (couleur2=="jaune") {radio2.setForeground(Color.yellow);}
     if (couleur2=="vert") {radio2.setForeground(Color.green);}
     if (couleur2=="cyan") {radio2.setForeground(Color.cyan);}
     if (couleur2=="bleu") {radio2.setForeground(Color.blue);}
     if (couleur2=="magenta") {radio2.setForeground(Color.magenta);}
     if (couleur2=="gris") {radio2.setForeground(Color.gray);}
     if (couleur2=="blanc") {radio2.setForeground(Color.white);}
    } else if (radio3.isSelected()) {
     couleur3=(String) liste2.getSelectedItem();
     if (couleur3=="rouge") {radio3.setForeground(Color.red);}
     if (couleur3=="orange") {radio3.setForeground(Color.orange);}
     if (couleur3=="jaune") {radio3.setForeground(Color.yellow);}
     if (couleur3=="vert") {radio3.setForeground(Color.green);}
     if (couleur3=="cyan") {radio3.setForeground(Color.cyan);}
     if (couleur3=="bleu") {radio3.setForeground(Color.blue);}
     if (couleur3=="magenta") {radio3.setForeground(Color.magenta);}
     if (couleur3=="gris") {radio3.setForeground(Color.gray);}
     if (couleur3=="blanc") {radio3.setForeground(Color.white);}
    }
   }
   // Selecting a radio button moves the list back to that element's current colour.
   if (source==radio1) {liste2.setSelectedItem(couleur1);} else if (source==radio2) {liste2.setSelectedItem(couleur2);} else if (source==radio3) {liste2.setSelectedItem(couleur3);}
   if (source==coche1) { if (coche1.isSelected()) {source_lumineuse=true;} else {source_lumineuse=false;}}
   else if (source==coche2) {if (coche2.isSelected()) {points=true;} else {points=false;}}
   else if (source==coche3) {if (coche3.isSelected()) {prolongement=true;} else {prolongement=false;}}
   else if (source==coche4) {if (coche4.isSelected()) {young=true;} else {young=false;}}
   // The dialog is only hidden, not disposed, because dialogue1 keeps it for reuse.
   if (source==b_fermer) {setVisible(false);}
   canevas.repaint();
  }

  //pour gérer les ascenseurs
  public void adjustmentValueChanged(AdjustmentEvent e) {
   if (e.getSource()==scrollbar1) {pas=e.getValue(); label4.setText(pas+"\u00b0");}
   else if (e.getSource()==scrollbar2) {n=e.getValue(); n=n/100; label6.setText(n+"");}
   else if (e.getSource()==scrollbar31) {distance1=e.getValue(); label8.setText(distance1+" p");}
   else if (e.getSource()==scrollbar32) {distance2=e.getValue(); label9.setText(distance2+" p");}
   // Repainting is enough because paintComponent recomputes all geometry from the fields.
   canevas.repaint();
  }
 }
}
