/*
 * Shows a modal window that ray-traces a point source through two plano-convex lenses whose convex
 * sides face each other, drawing each refracted ray and its mirror image below the optical axis on
 * a black panel. The Canevas panel recomputes the lens geometry and every ray segment from the
 * outer fields on each repaint. The Choix settings dialog writes those same fields (type, index n,
 * spacing, source offset, angle step, colours, display flags) and then asks the panel to repaint.
 * A hidden Frame_choix window listens to the Choix button and owns the settings dialog, creating
 * it on first use and reusing it afterwards. The Point and Trace_lentille helpers share the same
 * coordinate and direction fields, so each reads what the previous one left behind.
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
 * Modal dialog whose fields hold the whole drawing state: Choix writes them and Canevas reads them
 * while painting.
 */
public class Combinaisons
extends JDialog
implements ActionListener
{
 /**
  * The window is 1024×768. ang_deg is the current launch angle in degrees. distance1 is the gap in
  * pixels between the two convex vertices (scrollbar2, 0 to 80). distance2 moves the source right
  * from x = 25 (scrollbar3, 0 to 99). pas is the angle step in degrees.
  */
 private int larg_cadre=1024,haut_cadre=768,ang_deg,distance1=80,distance2,pas;
 /**
  * epaisseur is the edge-to-vertex thickness of each lens in pixels; it must stay below the
  * 180-pixel radius for the black masks to leave a lens slice. rayon1 to rayon5 are read only by
  * the Point and Trace_lentille helpers.
  */
 private int epaisseur=50, rayon1,rayon2,rayon3,rayon4,rayon5;
 private Color gris_clair=new Color(238,238,238);
 private JPanel bandeau=new JPanel();
 private Canevas canevas=new Canevas();
 private JPanel ligne=new JPanel();
 private JButton b_choix=new JButton("Choix",new ImageIcon(this.getClass().getResource("/ressources/icones/outils.gif")));
 private JButton b_information=new JButton("Information",new ImageIcon(this.getClass().getResource("/ressources/icones/info1.gif")));
 private JButton b_fermer=new JButton("Fermer",new ImageIcon(this.getClass().getResource("/ressources/icones/fermer.gif")));
 private Font fonte1=new Font("Dialog",Font.PLAIN,12);
 private Font fonte2=new Font("Dialog",Font.BOLD,13);
 private Font fonte3=new Font("Dialog",Font.ITALIC,25);
 private FontMetrics fontMetrics;
 /**
  * type selects which combination Canevas draws, and only "Condenseur 1" produces lenses and rays.
  * couleur1 names the ray colour and couleur2 the lens colour, matched by Couleurs1 and Couleurs2.
  * chaine2 is the text repeated across the panel.
  */
 private String type="Condenseur 1",chaine1,
                chaine2="Version d'évaluation",
                couleur1="blanc",couleur2="cyan";
 /**
  * Screen x positions on the axis row yc: xc1 and xc2 are sphere centres, xs1 and xs2 convex
  * vertices, xa1 and xa2 plane faces, and xb the right edge where rays end. x1 holds the source x
  * during paint.
  */
 private int rayon,xc1,yc,xs1,xs2,xc2,xa1,xa2,xb,x1,y2,y8;
 private int xc3,xc4,xc5,xs3,xs4,xs5,y1,x2;
 private int limite;
 private final double cte=1.0;
 /**
  * Double-precision ray state: xp/yp are exact crossing points and (ux, uy) the current unit
  * direction in screen coordinates, with y growing downward. k1 to k5 are scratch terms of the
  * refraction and intersection formulas. n is the glass index (1.40 to 1.70 via scrollbar1) and k
  * the degrees-to-radians factor.
  */
 private double k1,k2,k3,k4,k5,xp2,yp2,xp3,yp3,xp4,yp4,xp5,yp5,xp6,yp6,yp8,
                si,s,co,ang_rad,n=1.55,ux,uy,k=Math.PI/180,yp7;
 /**
  * radio1 and radio2 keep pas1 and pas2 mutually exclusive, picking a 3° or 6° step. The remaining
  * flags toggle the source label, the C/S markers and the aperture stop.
  */
 private boolean pas1=true,pas2=false,ecart1=true,ecart2=false,
                 source_lumineuse=true,points=true,diaphragme=false;
 int long_chaine1;
 int y7,x3,y3,x4,y4,x5,y5,x6,y6;
 /**
  * frame1 must stay declared after b_choix, because its constructor registers on b_choix and field
  * initialisation order guarantees that button already exists. dialogue1 stays null until the
  * first Choix click.
  */
 Frame_choix frame1=new Frame_choix(); Choix dialogue1=null;

 /**
  * Makes the dialog modal over frame and centres it; on a 1280×1024 screen the corner goes to
  * (128, 128). The Choix button gets its listener from Frame_choix, not here.
  */
 public Combinaisons(JFrame frame)
 {super(frame,"Combinaisons",true);setResizable(false);
  Toolkit toolkit=Toolkit.getDefaultToolkit();
  Dimension dim=toolkit.getScreenSize();
  setSize(larg_cadre,haut_cadre);
  setLocation((dim.width-larg_cadre)/2, (dim.height-haut_cadre)/2);
  setIconImage(toolkit.getImage(this.getClass().getResource("/ressources/icones/combinaison.gif")));
  // The black background is also the mask colour paintComponent uses to trim the lens discs.
  add(canevas,BorderLayout.CENTER); canevas.setBackground(Color.black);
  add(bandeau,BorderLayout.NORTH);
  GridLayout layout1=new GridLayout(1,1); bandeau.setLayout(layout1);
  FlowLayout layout2=new FlowLayout(FlowLayout.LEFT,10,5);
  ligne.setLayout(layout2);
  ligne.add(b_choix); b_choix.setMnemonic('C');
  b_choix.setFont(fonte1);
  b_choix.setBackground(gris_clair);
  ligne.add(b_information); b_information.setMnemonic('n');
  b_information.setFont(fonte1); b_information.setEnabled(false);
  b_information.setBackground(gris_clair);
  ligne.add(b_fermer); b_fermer.setMnemonic('F');
  b_fermer.setFont(fonte1); b_fermer.setBackground(gris_clair);
  b_fermer.addActionListener(this);
  bandeau.add(ligne);

  // Closing from the title bar also disposes the hidden settings frame, which in AWT releases the
  // windows it owns, such as the Choix dialog.
  addWindowListener
  (new WindowAdapter()
   {public void windowClosing(WindowEvent evt)
    {frame1.dispose(); dispose();}
   }
  );
 } 
 /**
  * Fermer performs the same teardown as closing the window.
  */
 public void actionPerformed(ActionEvent evt)
 {if (evt.getSource().equals(b_fermer)) {frame1.dispose(); dispose();}}

 /**
  * Sets the drawing colour from couleur1's French colour name. The == tests compare references,
  * and they match because couleur1 is only assigned the same string literals that fill liste2. A
  * name not listed leaves the colour unchanged.
  */
 public void Couleurs1(Graphics g)
 {if (couleur1=="rouge") g.setColor(Color.red);
  if (couleur1=="orange") g.setColor(Color.orange);
  if (couleur1=="jaune") g.setColor(Color.yellow);
  if (couleur1=="vert") g.setColor(Color.green);
  if (couleur1=="cyan") g.setColor(Color.cyan);
  if (couleur1=="bleu") g.setColor(Color.blue);
  if (couleur1=="magenta") g.setColor(Color.magenta);
  if (couleur1=="gris") g.setColor(Color.gray);
  if (couleur1=="blanc") g.setColor(Color.white);
 }

 /**
  * Same mapping for couleur2, the colour used to fill the lenses.
  */
 public void Couleurs2(Graphics g)
 {if (couleur2=="rouge") g.setColor(Color.red);
  if (couleur2=="orange") g.setColor(Color.orange);
  if (couleur2=="jaune") g.setColor(Color.yellow);
  if (couleur2=="vert") g.setColor(Color.green);
  if (couleur2=="cyan") g.setColor(Color.cyan);
  if (couleur2=="bleu") g.setColor(Color.blue);
  if (couleur2=="magenta") g.setColor(Color.magenta);
  if (couleur2=="gris") g.setColor(Color.gray);
  if (couleur2=="blanc") g.setColor(Color.white);
 }
 
 /**
  * Labels the source point A just left of (x1, yc). It relies on x1 still holding the source x set
  * by paintComponent, which the ray loop never reassigns.
  */
 public void Source_lumineuse(Graphics g)
 {
  Couleurs1(g);
  g.setFont(fonte1); g.drawString("A",x1-12,yc+5); 
 }

 /**
  * Marks the sphere centres C and the convex vertices S with 7-pixel pink crosses on the axis,
  * with captions 17 pixels below. The radius text position depends on type, and the text is
  * omitted for other types.
  */
 public void Points(Graphics g)
 {
  g.setColor(Color.pink);
  // Points C
  g.drawLine(xc1-3,yc,xc1+3,yc);
  g.drawLine(xc1, yc-3, xc1, yc+3);
  g.drawLine(xc2-3,yc,xc2+3,yc);
  g.drawLine(xc2, yc-3, xc2, yc+3);
  g.drawString("C",xc1-4,yc+17); g.drawString("C",xc2-4,yc+17); 
  // Points S
  g.drawLine(xs1-3,yc,xs1+3,yc);
  g.drawLine(xs1, yc-3, xs1, yc+3);
  g.drawLine(xs2-3,yc,xs2+3,yc);
  g.drawLine(xs2, yc-3, xs2, yc+3);
  g.drawString("S",xs1-4,yc+17); g.drawString("S",xs2-4,yc+17); 
  // Valeur R
  g.setColor(Color.white);
  if (type=="Condenseur 1")
  {g.drawString("Rayon = "+rayon+" pixels",213,yc+150);}
  if (type=="Collimateur")
  {g.drawString("Rayon = "+rayon+" pixels",225,yc+160);}
 }

 /**
  * Fills a lens shape with horizontal chords. The angle sweeps from +ang_rad down to -ang_rad in
  * 0.005 rad steps; each step picks a point on the left side of circle (xc1, rayon1) and joins it,
  * at the same height, to the right side of circle (xc2, rayon2). Heights more than rayon2 from
  * the axis make the square root NaN.
  */
 public void Trace_lentille1(Graphics g, double ang_rad)
 {
  // The field serves as the loop counter while the parameter keeps the bound, so an argument of
  // zero or below draws nothing.
  this.ang_rad=ang_rad;
  while (this.ang_rad>-ang_rad)
  {x1=(int) Math.round(xc1-rayon1*Math.cos(this.ang_rad));
   y1=(int) Math.round(yc-rayon1*Math.sin(this.ang_rad));
   si=1.0*(yc-y1)/rayon2; co=Math.sqrt(1.0-si*si);
   xp2=xc2+rayon2*co; x2=(int) Math.round(xp2);
   g.drawLine(x1,y1,x2,y1); this.ang_rad=this.ang_rad-0.005;
  }
 }

 /**
  * Same sweep in 0.01 rad steps, but both ends lie on the left sides of circles 3 and 4. This
  * fills a meniscus-shaped region between one convex and one concave arc.
  */
 public void Trace_lentille2(Graphics g, double ang_rad)
 {
  this.ang_rad=ang_rad;
  while (this.ang_rad>-ang_rad)
  {x1=(int) Math.round(xc3-rayon3*Math.cos(this.ang_rad));
   y1=(int) Math.round(yc-rayon3*Math.sin(this.ang_rad));
   si=1.0*(yc-y1)/rayon4; co=Math.sqrt(1.0-si*si);
   xp2=xc4-rayon4*co; x2=(int) Math.round(xp2);
   g.drawLine(x1,y1,x2,y1); this.ang_rad=this.ang_rad-0.01;
  }
 }

 /**
  * Variant whose right edge is the vertical line x = xc5, so it fills the part of circle 5 left of
  * its centre: a plano-convex shape with its flat face on the centre line.
  */
 public void Trace_lentille3(Graphics g, double ang_rad)
 {
  this.ang_rad=ang_rad;
  while (this.ang_rad>-ang_rad)
  {x1=(int) Math.round(xc5-rayon5*Math.cos(this.ang_rad));
   y1=(int) Math.round(yc-rayon5*Math.sin(this.ang_rad));
   g.drawLine(x1,y1,xc5,y1); this.ang_rad=this.ang_rad-0.01;
  }
 }
 /**
  * Point2 to Point8 trace one ray and its mirror through five spherical faces (centres xc1 to xc5)
  * and a final plane. They must run in this order after x1 and y1 are set, since each reads the
  * crossing point and direction left by the previous call. Point2 sends the ray horizontally from
  * (x1, y1) to the left side of circle 1.
  */
 public void Point2(Graphics g){
  xp2=xc1-Math.sqrt(rayon1*rayon1-(yc-y1)*(yc-y1)); x2=(int) Math.round(xp2);
  g.drawLine(x1,y1,x2,y1);g.drawLine(x1,2*yc-y1,x2,2*yc-y1);
 }
 /**
  * Refraction into glass at circle 1. si and s are the sine and negative cosine of the normal's
  * angle at height y1, and the vector form of Snell's law with ratio 1/n gives the new unit
  * direction. The + root of t² − 2·k4·t + |k|² − r² = 0 picks the farther crossing of circle 2.
  */
 public void Point3(Graphics g){
  si=1.0*(yc-y1)/rayon1; s=-Math.sqrt(1.0-si*si);
  k1=1.0/n-Math.sqrt((n*n-1.0+s*s)/(n*n*s*s));
  ux=1.0/n-k1*s*s; uy=k1*s*si;
  k2=xc2-xp2;k3=yc-y1;k4=k2*ux+k3*uy;
  k5=k4+Math.sqrt(rayon2*rayon2-k2*k2-k3*k3+k4*k4);
  xp3=xp2+k5*ux; x3=(int) Math.round(xp3);
  yp3=y1+k5*uy; y3=(int) Math.round(yp3);
  g.drawLine(x2,y1,x3,y3);g.drawLine(x2,2*yc-y1,x3,2*yc-y3);
 }
 /**
  * Leaving glass at circle 2. s is the signed projection of the direction on the radius (co, si),
  * and k1 is the air-side Snell term. When n²(1 − s²) exceeds 1 the root is NaN, and Math.round
  * turns it into 0 in the pixel coordinates. The − root picks the nearer crossing of circle 3.
  */
 public void Point4(Graphics g){
  si=(yc-yp3)/rayon2;co=Math.sqrt(1.0-si*si);s=-ux*co-uy*si;
  k1=n-Math.sqrt((1.0-n*n*(1.0-s*s))/(s*s));
  ux=n*ux+k1*s*co;uy=n*uy-k1*s*si;
  k2=xc3-xp3;k3=yc-yp3;k4=k2*ux+k3*uy;
  k5=k4-Math.sqrt(rayon3*rayon3-k2*k2-k3*k3+k4*k4);
  xp4=xp3+k5*ux; x4=(int) Math.round(xp4);
  yp4=yp3+k5*uy; y4=(int) Math.round(yp4);
  g.drawLine(x3,y3,x4,y4);g.drawLine(x3,2*yc-y3,x4,2*yc-y4);
 }
 /**
  * Enters glass again at circle 3 with ratio 1/n, then takes the nearer crossing of circle 4.
  */
 public void Point5(Graphics g){
  si=(yc-yp4)/rayon3;co=Math.sqrt(1.0-si*si);s=-ux*co-uy*si;
  k1=1.0/n-Math.sqrt((n*n-1.0+s*s)/(n*n*s*s));
  ux=ux/n+k1*s*co;uy=uy/n+k1*s*si;
  k2=xc4-xp4;k3=yc-yp4;k4=k2*ux+k3*uy;
  k5=k4-Math.sqrt(rayon4*rayon4-k2*k2-k3*k3+k4*k4);
  xp5=xp4+k5*ux; x5=(int) Math.round(xp5);
  yp5=yp4+k5*uy; y5=(int) Math.round(yp5);
  g.drawLine(x4,y4,x5,y5);g.drawLine(x4,2*yc-y4,x5,2*yc-y5);
 }
 /**
  * Leaves glass at circle 4, then takes the nearer crossing of circle 5.
  */
 public void Point6(Graphics g){
  si=(yc-yp5)/rayon4;co=Math.sqrt(1.0-si*si);s=-ux*co-uy*si;
  k1=n-Math.sqrt((1.0-n*n*(1.0-s*s))/(s*s));
  ux=n*ux+k1*s*co;uy=n*uy+k1*s*si;
  k2=xc5-xp5;k3=yc-yp5;k4=k2*ux+k3*uy;
  k5=k4-Math.sqrt(rayon5*rayon5-k2*k2-k3*k3+k4*k4);
  xp6=xp5+k5*ux; x6=(int) Math.round(xp6);
  yp6=yp5+k5*uy; y6=(int) Math.round(yp6);
  g.drawLine(x5,y5,x6,y6);g.drawLine(x5,2*yc-y5,x6,2*yc-y6);
 }
 /**
  * Enters glass at circle 5, then runs the ray straight to the plane x = xc5 by slope. For
  * example, with xc5 − xp6 = 20 and uy/ux = 0.1, yp7 = yp6 + 2.
  */
 public void Point7(Graphics g){
  si=(yc-yp6)/rayon5;co=Math.sqrt(1.0-si*si);s=-ux*co-uy*si;
  k1=1.0/n-Math.sqrt((n*n-1.0+s*s)/(n*n*s*s));
  ux=ux/n+k1*s*co;uy=uy/n+k1*s*si;
  yp7=yp6+(xc5-xp6)*uy/ux; y7=(int) Math.round(yp7);
  g.drawLine(x6,y6,xc5,y7);g.drawLine(x6,2*yc-y6,xc5,2*yc-y7);
 }
 /**
  * Exits through a flat face whose normal is the x axis, so s = −ux and only ux takes the k1 term;
  * the ray then runs to the right edge xb. It is drawn only for rays that started at most 75
  * pixels above the axis, that is y1 ≥ yc − 75.
  */
 public void Point8(Graphics g){
  s=-ux;
  k1=n-Math.sqrt((1.0-n*n*(1.0-s*s))/(s*s));
  ux=n*ux+k1*s;uy=n*uy;
  yp8=yp7+(xb-xc5)*uy/ux; y8=(int) Math.round(yp8);
  if (y1>=yc-75) {g.drawLine(xc5,y7,xb,y8);g.drawLine(xc5,2*yc-y7,xb,2*yc-y8);}
 }
 
 /**
  * Redraws everything from the outer fields on every paint, so any option change only needs
  * repaint(). The watermark text is drawn last, whatever the type.
  */
 class Canevas
 extends JPanel
 {public void paintComponent(Graphics g)
  {super.paintComponent(g);
   // Example with a 1000-pixel-wide panel and distance1 = 80: the vertices are xs1 = 215 and xs2 =
   // 295, the centres xc1 = 35 and xc2 = 475, and the plane faces xa1 = 165 and xa2 = 345. The
   // pair sits symmetrically around x = width/2 − 245.
   if (type=="Condenseur 1")
   {yc=this.getSize().height/2-50;rayon=180;
    xs1=(this.getSize().width-distance1)/2-245;
    xs2=(this.getSize().width+distance1)/2-245;
    xc1=xs1-rayon;xc2=xs2+rayon;xa1=xs1-epaisseur;xa2=xs2+epaisseur;
    xb=this.getSize().width;
    Couleurs2(g);
    // Each lens is a filled disc whose unwanted part is then painted over in the black background
    // colour. In the example, the first rectangle covers the first disc left of 165, leaving the
    // 50-pixel slice 165 to 215; the second covers the second disc right of 345, leaving 295 to
    // 345.
    g.fillOval(xc1-rayon,yc-rayon,2*rayon,2*rayon); 
    g.fillOval(xc2-rayon,yc-rayon,2*rayon,2*rayon);    
    g.setColor(Color.black);
    g.fillRect(xc1-rayon,yc-rayon,2*rayon-epaisseur,2*rayon);
    g.fillRect(xc2-rayon+epaisseur,yc-rayon,2*rayon,2*rayon);
    // A zero pas would keep the loop below from ending. The radio buttons only ever set one of
    // pas1 and pas2 to true, so pas is 3 or 6.
    if (pas1) pas=3; else if (pas2) pas=6;
    x1=25+distance2;
    // The two stop bars at xa1 − 10 leave an opening of ±i around the axis, sized so that the 12°
    // ray just passes. With xa1 − x1 = 140, i = (int)(140·tan 12°) = 29.
    if (diaphragme) 
    {limite=12;
     int i=(int) ((xa1-x1)*Math.tan(limite*k));
     g.setColor(Color.gray);
     g.fillRect(xa1-10,yc-120,3,120-i-1);
     g.fillRect(xa1-10,yc+i+2,3,120-i);
     g.setColor(Color.lightGray); g.drawString("D",xa1-20,yc-120);
    }
    else  limite=24;
    // Launches rays from limite down to 0 degrees: 9 angles (24, 21, … 0) with limite 24 and pas
    // 3, or 5 angles with pas 6. Each ray is drawn above the axis and mirrored to 2·yc − y below;
    // the 0° ray lies on the axis.
    ang_deg=limite;
    while (ang_deg>=0)
    {       
     ang_rad=ang_deg*k;
     Couleurs1(g); 
     // Straight segment from the source to the plane face at xa1, rising (xa1 − x1)·tan(angle)
     // pixels.
     yp2=yc-(xa1-x1)*Math.tan(ang_rad); y2=(int) Math.round(yp2); 
     g.drawLine(x1,yc,xa1,y2); g.drawLine(x1,yc,xa1,2*yc-y2);
     // Refraction at the plane face. With s = −cos and si = sin of the launch angle, ux = (k1 −
     // 1/n)·s and uy = −si/n form a unit vector. At 0°, s = −1 gives k1 = 1/n − 1 and the
     // direction stays (1, 0).
     s=-Math.cos(ang_rad);si=Math.sqrt(1.0-s*s);
     k1=1.0/n-Math.sqrt((n*n-1.0+s*s)/(n*n*s*s));
     ux=(k1-1.0/n)*s;uy=-si/n;
     // Solving |p + t·u − c|² = rayon² for the unit vector u gives t = k4 ± √(rayon² − |k|² +
     // k4²). The + root is the forward crossing, since the point on xa1 lies inside the circle
     // centred at xc1.
     k2=xc1-xa1;k3=yc-yp2;k4=k2*ux+k3*uy;
     k5=k4+Math.sqrt(rayon*rayon-k2*k2-k3*k3+k4*k4);
     xp3=xa1+k5*ux; x3=(int) Math.round(xp3);
     yp3=yp2+k5*uy; y3=(int) Math.round(yp3);
     g.drawLine(xa1,y2,x3,y3);g.drawLine(xa1,2*yc-y2,x3,2*yc-y3);
     // Glass-to-air refraction at lens 1's convex face, using the normal (co, si) from centre xc1
     // and Snell's ratio n. Total internal reflection would make this root NaN.
     si=(yc-yp3)/rayon;co=Math.sqrt(1.0-si*si);s=-ux*co+uy*si;
     k1=n-Math.sqrt((1.0-n*n*(1.0-s*s))/(s*s));
     ux=n*ux+k1*s*co;uy=n*uy-k1*s*si;
     // The − root gives the first crossing of lens 2's convex face, the circle centred at xc2 that
     // the ray now reaches from outside.
     k2=xc2-xp3;k3=yc-yp3;k4=k2*ux+k3*uy;
     k5=k4-Math.sqrt(rayon*rayon-k2*k2-k3*k3+k4*k4);
     xp4=xp3+k5*ux; x4=(int) Math.round(xp4);
     yp4=yp3+k5*uy; y4=(int) Math.round(yp4);
     g.drawLine(x3,y3,x4,y4);g.drawLine(x3,2*yc-y3,x4,2*yc-y4);
     // Goes back into glass at lens 2, then straight to the plane face xa2 by slope; y5 is
     // truncated by the cast.
     si=(yc-yp4)/rayon;co=Math.sqrt(1.0-si*si);s=-ux*co-uy*si;
     k1=1.0/n-Math.sqrt((n*n-1.0+s*s)/(n*n*s*s));
     ux=ux/n+k1*s*co;uy=uy/n+k1*s*si;
     yp5=yp4+(xa2-xp4)*uy/ux; y5=(int) yp5;
     g.drawLine(x4,y4,xa2,y5);g.drawLine(x4,2*yc-y4,xa2,2*yc-y5);
     // Final exit through the plane face: the normal is the x axis, so s = −ux. uy is simply
     // multiplied by n, as Snell's law requires for the tangential part, and the ray runs on to
     // the panel's right edge xb.
     s=-ux;
     k1=n-Math.sqrt((1.0-n*n*(1.0-s*s))/(s*s));
     ux=n*ux+k1*s;uy=n*uy;
     yp6=yp5+(xb-xa2)*uy/ux; y6=(int) Math.round(yp6);
     g.drawLine(xa2,y5,xb,y6);g.drawLine(xa2,2*yc-y5,xb,2*yc-y6);
     ang_deg=ang_deg-pas;
    }
    if (source_lumineuse) Source_lumineuse(g);
    if (points) Points(g);
    // The caption is centred at x = (width − text width)/2, 190 pixels above the bottom.
    g.setColor(Color.white); g.setFont(fonte2);
    fontMetrics=g.getFontMetrics();
    chaine1="Condenseur classique constitué de deux lentilles plan convexes.";
    long_chaine1=fontMetrics.stringWidth(chaine1);  
    g.drawString(chaine1,
                 (this.getSize().width-long_chaine1)/2,
                 this.getSize().height-190);
   }
   // Stamps the evaluation text 23 times in nine rows 70 pixels apart, alternating three and two
   // columns. It comes after the optics so it overlays them.
   g.setColor(Color.gray);
   g.setFont(fonte3); 
   g.drawString(chaine2,60,75); g.drawString(chaine2,390,75);
   g.drawString(chaine2,720,75); g.drawString(chaine2,225,145);
   g.drawString(chaine2,555,145); g.drawString(chaine2,60,215);
   g.drawString(chaine2,390,215); g.drawString(chaine2,720,215);
   g.drawString(chaine2,225,285); g.drawString(chaine2,555,285);
   g.drawString(chaine2,60,355); g.drawString(chaine2,390,355);
   g.drawString(chaine2,720,355); g.drawString(chaine2,225,425);
   g.drawString(chaine2,555,425); g.drawString(chaine2,60,495);
   g.drawString(chaine2,390,495); g.drawString(chaine2,720,495);
   g.drawString(chaine2,225,565); g.drawString(chaine2,555,565);
   g.drawString(chaine2,60,635); g.drawString(chaine2,390,635);
   g.drawString(chaine2,720,635);
  }  
 }

 /**
  * A window that is never shown, used as owner of the settings dialog and as listener for the
  * outer Choix button. It creates Choix once and afterwards only re-shows it, so settings and
  * widget states survive between openings.
  */
 class Frame_choix
 extends JFrame
 implements ActionListener
 {public Frame_choix()
  {b_choix.addActionListener(this);}

  public void actionPerformed(ActionEvent evt)
  { 
   if (evt.getSource()==b_choix)
   {if (dialogue1==null) dialogue1=new Choix(this); dialogue1.setVisible(true);}
  }
 }

 /**
  * Settings dialog whose controls write the outer drawing fields and then repaint the panel. Its
  * own b_fermer field hides the outer one of the same name.
  */
 class Choix
 extends JDialog
 implements ActionListener,AdjustmentListener
 {private int larg_cadre=135,haut_cadre=596;
  private JButton b_fermer=new JButton("Fermer",new ImageIcon(this.getClass().getResource("/ressources/icones/fermer.gif")));
  private JPanel panneau=new JPanel();
  private JPanel ligne1=new JPanel(),ligne2=new JPanel(),ligne3=new JPanel();
  private JPanel ligne4=new JPanel(),ligne5=new JPanel(),ligne6=new JPanel();
  private JPanel ligne7=new JPanel(),ligne8=new JPanel(),ligne9=new JPanel();
  private JPanel ligne10=new JPanel(),ligne11=new JPanel(),ligne12=new JPanel();
  private JPanel ligne13=new JPanel(),ligne14=new JPanel(),ligne15=new JPanel();
  private JPanel ligne16=new JPanel();
  private JComboBox liste1=new JComboBox(); 
  private JComboBox liste2=new JComboBox();
  /**
   * The arguments are value, extent, min and max. scrollbar1 gives 140 to 170 (index ×100,
   * starting at 155), scrollbar2 gives distance1 from 0 to 80, and scrollbar3 gives distance2 from
   * 0 to 99. The extent is zero, so the maximum itself is reachable.
   */
  private JScrollBar scrollbar1=new JScrollBar(JScrollBar.HORIZONTAL,155,0,140,170);
  private JScrollBar scrollbar2=new JScrollBar(JScrollBar.HORIZONTAL,80,0,0,80);
  private JScrollBar scrollbar3=new JScrollBar(JScrollBar.HORIZONTAL,0,0,0,99);
  private JCheckBox coche1=new JCheckBox("Source lumière",true);
  private JCheckBox coche2=new JCheckBox("Points C, S et R",true);
  private JCheckBox coche3=new JCheckBox("Diaphragme",false);
  private ButtonGroup groupe1=new ButtonGroup();
  /**
   * Each pair is grouped so only one button stays selected: radio1/radio2 set the angle step,
   * radio3/radio4 form their own group, and radio5/radio6 choose whether liste2 edits the ray or
   * the lens colour.
   */
  private JRadioButton radio1=new JRadioButton("3°",true);
  private JRadioButton radio2=new JRadioButton("6°",false); 
  private ButtonGroup groupe2=new ButtonGroup();
  private JRadioButton radio3=new JRadioButton("15 p", true);
  private JRadioButton radio4=new JRadioButton("30 p", false);
  private ButtonGroup groupe3=new ButtonGroup();
  /**
   * Both buttons start selected, but adding radio6 to groupe3 after radio5 deselects it, because
   * ButtonGroup keeps the first selected member. The ray colour is therefore the default target.
   */
  private JRadioButton radio5=new JRadioButton("Rayon lumineux",true);
  private JRadioButton radio6=new JRadioButton("Lentille conv.",true);
  private JButton bouton1=new JButton(" Inform.", new ImageIcon(this.getClass().getResource("/ressources/icones/info2.gif")));
  private JButton bouton2=new JButton(" Fermer", new ImageIcon(this.getClass().getResource("/ressources/icones/fermer.gif")));
  private JLabel label1=new JLabel("COMBINAISONS"),label2=new JLabel("PARAMETRES");
  private JLabel label3=new JLabel("  n"),label4=new JLabel("1.55");
  private JLabel label5=new JLabel(" d1"),label6=new JLabel("80 p");
  private JLabel label7=new JLabel(" d2"),label8=new JLabel("0 p");
  private JLabel label9=new JLabel("AFFICHAGE"),label10=new JLabel("COULEURS");


  /**
   * Builds a 135×596 column of 16 rows, 5 pixels from the screen's left edge and centred
   * vertically. The parameter controls start disabled and are enabled by choosing "Condenseur 1"
   * in liste1; the pixel-step radio pair starts hidden.
   */
  public Choix(JFrame frame)
  {super(frame,"Choix",true);setResizable(false);
   Toolkit toolkit=Toolkit.getDefaultToolkit();
   Dimension dim=toolkit.getScreenSize(); 
   setSize(larg_cadre,haut_cadre);
   setLocation(5,(dim.height-haut_cadre)/2);
   setIconImage(toolkit.getImage(this.getClass().getResource("/ressources/icones/outils.gif")));
   add(panneau,BorderLayout.CENTER);
   GridLayout layout=new GridLayout(16,1);
   panneau.setLayout(layout);
   FlowLayout layout1=new FlowLayout(FlowLayout.CENTER,5,10);
   ligne1.setLayout(layout1); ligne1.add(label1); label1.setFont(fonte1);
   label1.setEnabled(false); panneau.add(ligne1);
   FlowLayout layout2=new FlowLayout(FlowLayout.CENTER,5,5);
   ligne2.setLayout(layout2); ligne2.add(liste1);
   liste1.setBackground(Color.white); liste1.setFont(fonte1);
   liste1.addItem("Condenseur 1");liste1.addItem("Condenseur 2");
   liste1.addItem("Collimateur");
   liste1.setEnabled(false);
   liste1.setToolTipText("Condenseurs, Collimateur");
   liste1.addActionListener(this); panneau.add(ligne2);
   FlowLayout layout3=new FlowLayout(FlowLayout.CENTER,17,10);
   ligne3.setLayout(layout3); ligne3.add(label2);
   label2.setFont(fonte1); label2.setEnabled(false);
   panneau.add(ligne3);
   FlowLayout layout4=new FlowLayout(FlowLayout.CENTER,5,5);
   ligne4.setLayout(layout4);
   ligne4.add(radio1); groupe1.add(radio1);radio1.setMnemonic('3');
   radio1.setFont(fonte1);radio1.addActionListener(this);
   radio1.setToolTipText("Pas angulaire");radio1.setEnabled(false);
   ligne4.add(radio2); groupe1.add(radio2);radio2.setMnemonic('6');
   radio2.setFont(fonte1);radio2.addActionListener(this);
   radio2.setToolTipText("Pas angulaire");radio2.setEnabled(false);
   ligne4.add(radio3);radio3.setVisible(false); groupe2.add(radio3); 
   radio3.setMnemonic('1'); radio3.setFont(fonte1); radio3.addActionListener(this);
   radio3.setToolTipText("Pas linéaire (pixel)"); 
   ligne4.add(radio4);radio4.setVisible(false); groupe2.add(radio4);
   radio4.setMnemonic('3'); radio4.setFont(fonte1); radio4.addActionListener(this);
   radio4.setToolTipText("Pas linéaire (pixel)"); 
   panneau.add(ligne4);
   FlowLayout layout5=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne5.setLayout(layout5); ligne5.add(label3); 
   label3.setToolTipText("Indice du milieu");
   label3.setFont(fonte1); label3.setEnabled(false);
   ligne5.add(scrollbar1); scrollbar1.setEnabled(false); scrollbar1.addAdjustmentListener(this);
   ligne5.add(label4); label4.setFont(fonte1); label4.setEnabled(false);
   panneau.add(ligne5);
   FlowLayout layout6=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne6.setLayout(layout6); ligne6.add(label5); 
   label5.setToolTipText("Distance entre lentilles (pixel)");
   label5.setFont(fonte1); label5.setEnabled(false);
   ligne6.add(scrollbar2); scrollbar2.setEnabled(false); scrollbar2.addAdjustmentListener(this);
   ligne6.add(label6); label6.setFont(fonte1); label6.setEnabled(false);
   panneau.add(ligne6);
   FlowLayout layout7=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne7.setLayout(layout7); ligne7.add(label7); 
   label7.setToolTipText("Rapprochement source (pixel)");
   label7.setFont(fonte1); label7.setEnabled(false);
   ligne7.add(scrollbar3); scrollbar3.setEnabled(false); scrollbar3.addAdjustmentListener(this);
   ligne7.add(label8); label8.setFont(fonte1); label8.setEnabled(false);
   panneau.add(ligne7);
   FlowLayout layout8=new FlowLayout(FlowLayout.CENTER,5,10);
   ligne8.setLayout(layout8); ligne8.add(label9); label9.setFont(fonte1);
   panneau.add(ligne8);
   FlowLayout layout9=new FlowLayout(FlowLayout.LEFT,7,5);
   ligne9.setLayout(layout9); coche1.setToolTipText("Point source A");
   coche1.setMnemonic('S'); coche1.setFont(fonte1); ligne9.add(coche1);coche1.addActionListener(this);
   panneau.add(ligne9);
   FlowLayout layout10=new FlowLayout(FlowLayout.LEFT,7,5);
   ligne10.setLayout(layout10); coche2.setToolTipText("Centres, sommets et rayon");
   coche2.setMnemonic('P'); coche2.setFont(fonte1); ligne10.add(coche2); coche2.addActionListener(this);
   panneau.add(ligne10);
   FlowLayout layout11=new FlowLayout(FlowLayout.LEFT,7,5);
   ligne11.setLayout(layout11); ligne11.add(coche3);
   coche3.setMnemonic('D'); coche3.setFont(fonte1); coche3.setEnabled(false); coche3.addActionListener(this);
   panneau.add(ligne11);
   FlowLayout layout12=new FlowLayout(FlowLayout.CENTER,5,10);
   ligne12.setLayout(layout12); ligne12.add(label10); label10.setFont(fonte1);
   panneau.add(ligne12);
   FlowLayout layout13=new FlowLayout(FlowLayout.CENTER,5,5);
   ligne13.setLayout(layout13); ligne13.add(liste2);
   liste2.setBackground(Color.white); liste2.setFont(fonte1);
   liste2.addItem("rouge");liste2.addItem("orange");
   liste2.addItem("jaune");liste2.addItem("vert");liste2.addItem("cyan");
   liste2.addItem("bleu");liste2.addItem("magenta");
   liste2.addItem("gris");liste2.addItem("blanc");
   liste2.addActionListener(this);panneau.add(ligne13);
   FlowLayout layout14=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne14.setLayout(layout14); ligne14.add(radio5); groupe3.add(radio5); 
   radio5.setMnemonic('R'); radio5.setFont(fonte1);  
   // Each colour radio's text colour shows its target's current colour: white for the rays and
   // cyan for the lenses, matching couleur1 and couleur2.
   radio5.setForeground(Color.white); radio5.addActionListener(this); 
   panneau.add(ligne14);
   FlowLayout layout15=new FlowLayout(FlowLayout.LEFT,5,5);
   ligne15.setLayout(layout15); ligne15.add(radio6); groupe3.add(radio6); 
   radio6.setMnemonic('L'); radio6.setFont(fonte1);  
   radio6.setForeground(Color.cyan); radio6.addActionListener(this); 
   panneau.add(ligne15);
   FlowLayout layout16=new FlowLayout(FlowLayout.CENTER,5,7);
   ligne16.setLayout(layout16); ligne16.add(b_fermer); b_fermer.setMnemonic('F');
   b_fermer.setFont(fonte1); b_fermer.setBackground(gris_clair); 
   b_fermer.addActionListener(this);
   panneau.add(ligne16); 
   // Selecting couleur1 makes liste2 agree with radio5, the default target; otherwise the list
   // would show its first item, rouge.
   liste2.setSelectedItem(couleur1);
  }

  /**
   * Handles every Choix control in one method by testing the event source. It ends by repainting
   * so the panel picks up whichever field changed.
   */
  public void actionPerformed(ActionEvent evt)
  {Object source=evt.getSource();
   if (source==liste1)
   {type=(String) liste1.getSelectedItem();
    if (type=="Condenseur 1")
    {radio1.setVisible(true); radio2.setVisible(true);
     radio3.setVisible(false); radio4.setVisible(false);
     label3.setEnabled(true);label4.setEnabled(true);label5.setEnabled(true);label6.setEnabled(true);
     label7.setEnabled(true);label8.setEnabled(true);
     scrollbar1.setEnabled(true);scrollbar2.setEnabled(true);
     scrollbar3.setEnabled(true);
     coche1.setEnabled(true); coche2.setEnabled(true); coche3.setEnabled(true);
    }
   }
   // liste2 edits whichever colour the selected radio targets, then recolours that radio's text to
   // the new colour.
   if (source==liste2)
   {if (radio5.isSelected())
    {couleur1=(String) liste2.getSelectedItem();
     if (couleur1=="rouge") radio5.setForeground(Color.red);
     if (couleur1=="orange") radio5.setForeground(Color.orange);
     if (couleur1=="jaune") radio5.setForeground(Color.yellow);
     if (couleur1=="vert") radio5.setForeground(Color.green);
     if (couleur1=="cyan") radio5.setForeground(Color.cyan);
     if (couleur1=="bleu") radio5.setForeground(Color.blue);
     if (couleur1=="magenta") radio5.setForeground(Color.magenta);
     if (couleur1=="gris") radio5.setForeground(Color.gray);
     if (couleur1=="blanc") radio5.setForeground(Color.white);
    }
    else if (radio6.isSelected())
    {couleur2=(String) liste2.getSelectedItem();
     if (couleur2=="rouge") radio6.setForeground(Color.red);
     if (couleur2=="orange") radio6.setForeground(Color.orange);
     if (couleur2=="jaune") radio6.setForeground(Color.yellow);
     if (couleur2=="vert") radio6.setForeground(Color.green);
     if (couleur2=="cyan") radio6.setForeground(Color.cyan);
     if (couleur2=="bleu") radio6.setForeground(Color.blue);
     if (couleur2=="magenta") radio6.setForeground(Color.magenta);
     if (couleur2=="gris") radio6.setForeground(Color.gray);
     if (couleur2=="blanc") radio6.setForeground(Color.white);
    }
   }
   if (source==radio1) {pas1=true;pas2=false;}
   else if (source==radio2) {pas1=false;pas2=true;}
   if (source==radio3) {ecart1=true;ecart2=false;}
   else if (source==radio4) {ecart1=false;ecart2=true;}
   // Switching the target radio moves liste2 to that target's current colour.
   if (source==radio5) liste2.setSelectedItem(couleur1);
   else if (source==radio6) liste2.setSelectedItem(couleur2);
   if (source==coche1)
   {if (coche1.isSelected()) source_lumineuse=true; else source_lumineuse=false;}
   else if (source==coche2)
   {if (coche2.isSelected()) points=true; else points=false;}
   else if (source==coche3)
   {if (coche3.isSelected()) diaphragme=true; else diaphragme=false;}
   // Fermer only hides the dialog; Frame_choix keeps the same instance and shows it again.
   if (source==b_fermer) setVisible(false);
   canevas.repaint();
  }  


  /**
   * scrollbar1's integer value is divided by 100, so 155 gives n = 1.55 and 140 shows as 1.4. The
   * other two sliders copy their pixel value straight into distance1 or distance2. Every change
   * repaints.
   */
  public void adjustmentValueChanged(AdjustmentEvent evt)
  {if (evt.getSource()==scrollbar1)
   {n=evt.getValue();n=n/100; label4.setText(n+"");}
   else if (evt.getSource()==scrollbar2)
   {distance1=evt.getValue();label6.setText(distance1 +" p");}
   else if (evt.getSource()==scrollbar3)
   {distance2=evt.getValue();label8.setText(distance2 +" p");}
   canevas.repaint();
  }
 }
}
