/*
 * Draws a teaching diagram of spherical aberration. A modal dialog paints two plano-convex lenses,
 * one above the other, and traces a fan of parallel horizontal rays through each using vector
 * refraction, with a repeated watermark on top. The inner panel Canevas computes all geometry at
 * paint time and passes intermediate results to Point2, Point3 and Point4 through shared fields,
 * so those must run in that order for each ray. A separate Choix dialog writes the shared settings
 * (colours, index, radius, step, diaphragm, markers) and asks the canvas to repaint. Choix is
 * opened through a hidden Frame_choix that listens to the Choix button.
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
 * Keeps every setting and every intermediate value in instance fields so the inner classes read
 * and write them directly; only the Graphics is passed as an argument.
 */
public class Sphericite_lentille extends JDialog implements ActionListener
{
/**
 * Fixed dialog size in pixels, also used to centre the dialog on the screen.
 */
private int larg_cadre=1024,haut_cadre=768;// fenetre

/**
 * +1 for the upper lens, whose curved face is met left of its centre; -1 for the lower lens, met
 * right of its centre. The sign also flips the vertical component of the refracted ray.
 */
private byte signe;

/**
 * rayon is the radius of curvature in pixels, shared by both lenses and written by the radius
 * scrollbar (200 to 300); epaisseur is set to 40 at each paint.
 */
private int rayon=260,epaisseur;
/**
 * Highest offset above the axis, in pixels, at which a ray is still traced; it is set from rayon
 * or the diaphragm at each paint.
 */
private int limite;
/**
 * Pixel coordinates recomputed at every paint: lens centres, vertices xs1 and xs2, plane faces xa1
 * and xa2, right edge xb, and per-ray points. xc, yc and y1 select the lens and ray the Point
 * methods act on.
 */
private int pas,x1,y1,x2,x3,y3,y4,xa1,xa2,xb,xc1,yc1,xc2,yc2,xc,yc,xs1,xs2,y;

/**
 * Factor used in several formulas; at 1.0 it leaves every result unchanged.
 */
private final double cte=1.0;
/**
 * n1 is the index of the medium the ray leaves at the curved face and n2 the one it enters; n is
 * the lens index set by the index scrollbar.
 */
private double n1,n2,n=1.55;
/**
 * Per-ray scratch values: si is the sine at the hit point, s the signed cosine, (ux,uy) the
 * refracted direction, k1 to k5 coefficients. xp2, xp3, yp3 and yp4 stay unrounded so later points
 * build on exact values, not pixels.
 */
private double k1,k2,k3,k4,k5,si,co,s,ux,uy,xp2,xp3,yp3,yp4,yp;

/**
 * Exactly one of these is true; it selects a ray spacing of 15 or 30 pixels.
 */
private boolean ecart1=true,ecart2=false;
/**
 * Display flags toggled by the checkboxes in Choix.
 */
private boolean diaphragme=false,prolongement=true,points=true;
 
private int long_chaine1;
/**
 * Watermark text painted over the whole canvas.
 */
private String chaine1,chaine2="Version d\'évaluation";
/**
 * Compared with ==, which matches only because every value assigned comes from the same string
 * literals, which Java interns; a name built at runtime would never match.
 */
private String type="L. convergente"; 
/**
 * Colour names for rays, lens bodies and virtual prolongations. Like type, they are matched by
 * reference against the literals in the Couleurs methods and in liste2.
 */
private String couleur1="blanc",couleur2="cyan",couleur3="gris";

/**
 * Light grey used as the button background.
 */
private Color gris_clair=new Color(238,238,238);// couleur personnalisée

private JPanel bandeau=new JPanel();
private Canevas canevas=new Canevas();
private JPanel ligne=new JPanel();
/**
 * No listener is added here; the Frame_choix constructor attaches one.
 */
private JButton b_choix=new JButton("Choix",new ImageIcon(getClass().getResource("/ressources/icones/outils.gif")));
private JButton b_information=new JButton("Information",new ImageIcon(getClass().getResource("/ressources/icones/info1.gif")));
private JButton b_fermer=new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));

private Font fonte1=new Font("Dialog",Font.PLAIN,12);
private Font fonte2=new Font("Dialog",Font.BOLD,13);
private Font fonte3=new Font("Dialog",Font.ITALIC,25);
private FontMetrics fontMetrics;

/**
 * Must be declared after b_choix: field initializers run in source order, and the Frame_choix
 * constructor registers itself on b_choix, which would still be null otherwise.
 */
Frame_choix frame1=new Frame_choix();
/**
 * Created on the first Choix click and reused afterwards.
 */
Choix dialogue1=null;


public Sphericite_lentille(JFrame frame)
{
// The third argument makes the dialog modal over its owner frame.
super(frame,"Sphéricité d\'une lentille",true);
setResizable(false);

Toolkit kit=Toolkit.getDefaultToolkit();
Dimension d=kit.getScreenSize();
setSize(larg_cadre,haut_cadre);
// Centres the dialog; on a 1920x1080 screen the top-left corner lands at (448,156).
setLocation((d.width-larg_cadre)/2,(d.height-haut_cadre)/2);
setIconImage(kit.getImage(getClass().getResource("/ressources/icones/sphericite1.gif")) );

add(canevas,BorderLayout.CENTER);
canevas.setBackground(Color.black);

add(bandeau,BorderLayout.NORTH);
// A 1x1 grid makes the single button row fill the whole top band.
GridLayout grille=new GridLayout(1,1);
bandeau.setLayout(grille);

FlowLayout flot1=new FlowLayout(FlowLayout.LEFT,10,5);
ligne.setLayout(flot1);
ligne.add(b_choix);
b_choix.setMnemonic('C');
b_choix.setFont(fonte1);
b_choix.setBackground(gris_clair);
ligne.add(b_information);
b_information.setMnemonic('n');
b_information.setFont(fonte1);
b_information.setBackground(gris_clair);
// Disabled, and no listener is registered for it.
b_information.setEnabled(false);
ligne.add(b_fermer);
b_fermer.setMnemonic('F');
b_fermer.setFont(fonte1);
b_fermer.setBackground(gris_clair);
b_fermer.addActionListener(this);
bandeau.add(ligne);

// Closing by the window border disposes the hidden frame as well as the dialog. Disposing frame1
// also disposes the Choix dialog it owns.
addWindowListener (new WindowAdapter()
				{public void windowClosing(WindowEvent event) {frame1.dispose(); dispose();}});  
}


/**
 * Only the Fermer button is routed here; it does the same cleanup as closing the window.
 */
public void actionPerformed (ActionEvent event)
{
if(event.getSource().equals(b_fermer)){  frame1.dispose(); dispose();  }
}


/**
 * Sets the ray colour from its name. A name not listed leaves the current Graphics colour
 * unchanged.
 */
public void Couleurs1(Graphics g)
{
if(couleur1=="rouge"){g.setColor(Color.red);}
if(couleur1=="orange"){g.setColor(Color.orange);}
if(couleur1=="jaune"){g.setColor(Color.yellow);}
if(couleur1=="vert"){g.setColor(Color.green);}
if(couleur1=="cyan"){g.setColor(Color.cyan);}
if(couleur1=="bleu"){g.setColor(Color.blue);}
if(couleur1=="magenta"){g.setColor(Color.magenta);}
if(couleur1=="gris"){g.setColor(Color.gray);}
if(couleur1=="blanc"){g.setColor(Color.white);}
}       


/**
 * Same mapping for couleur2, the lens-body colour.
 */
public void Couleurs2(Graphics g)
{
if(couleur2=="rouge"){g.setColor(Color.red);}
if(couleur2=="orange"){g.setColor(Color.orange);}
if(couleur2=="jaune"){g.setColor(Color.yellow);}
if(couleur2=="vert"){g.setColor(Color.green);}
if(couleur2=="cyan"){g.setColor(Color.cyan);}
if(couleur2=="bleu"){g.setColor(Color.blue);}
if(couleur2=="magenta"){g.setColor(Color.magenta);}
if(couleur2=="gris"){g.setColor(Color.gray);}
if(couleur2=="blanc"){g.setColor(Color.white);}
}


/**
 * Same mapping for couleur3, the colour for virtual prolongations.
 */
public void Couleurs3(Graphics g)
{
if(couleur3=="rouge"){g.setColor(Color.red);}
if(couleur3=="orange"){g.setColor(Color.orange);}
if(couleur3=="jaune"){g.setColor(Color.yellow);}
if(couleur3=="vert"){g.setColor(Color.green);}
if(couleur3=="cyan"){g.setColor(Color.cyan);}
if(couleur3=="bleu"){g.setColor(Color.blue);}
if(couleur3=="magenta"){g.setColor(Color.magenta);}
if(couleur3=="gris"){g.setColor(Color.gray);}
if(couleur3=="blanc"){g.setColor(Color.white);}
}


/**
 * Finds where the horizontal ray at height y1 meets the circle of centre (xc,yc), on the side
 * chosen by signe. It draws the incoming ray from x1 and its mirror image below the axis. Example:
 * rayon 260, xc 400, y1 120 above the axis gives 400-sqrt(67600-14400) ≈ 169.35, so x2 is 169.
 */
public void Point2(Graphics g)
{
//------- Point d'incidence sur le dioptre sphérique et son symétrique par rapport à l'axe ---
xp2=xc-signe*Math.sqrt(rayon*rayon-(yc-y1)*(yc-y1)); 
x2=(int)Math.round(xp2);
g.drawLine(x1,y1,x2,y1);
g.drawLine(x1,2*yc-y1,x2,2*yc-y1);
}


/**
 * Refracts the horizontal ray at the curved face with the vector form of Snell's law: the new
 * direction is (n1/n2) times the incident direction plus k1 times the normal. It then extends the
 * ray to the vertical line x=xa1. Example on the axis: si=0 and s=-1, so k1=1/1.55-1≈-0.355, ux=1
 * and uy=0, and the ray goes straight on.
 */
public void Point3(Graphics g)
{
//------- Réfraction sur le dioptre sphérique 1 ou 4 -----------------------------------  
si=cte*(yc-y1)/rayon;
s=-Math.sqrt(1-si*si);

// When n1>n2 and n1·|si| exceeds n2, the root is of a negative number. The result is NaN, and
// Math.round turns NaN into 0.
k1=n1/n2-Math.sqrt((n2*n2-n1*n1*(1-s*s))/(n2*n2*s*s));
ux=n1/n2-k1*s*s;
uy=signe*k1*s*si;
 
// Intersection with the vertical line x=xa1, using the slope uy/ux of the refracted direction.
yp3=y1+cte*(xa1-xp2)*uy/ux;
y3=(int)Math.round(yp3);
g.drawLine(x2,y1,xa1,y3);
g.drawLine(x2,2*yc-y1,xa1,2*yc-y3); 
}



/**
 * Refracts into a ball of index n from air, then finds where the refracted line leaves the same
 * circle. k4 is the projection of the centre-minus-hit vector on (ux,uy), and k5 solves the
 * line-circle equation, which assumes (ux,uy) has unit length.
 */
public void Point3_boule(Graphics g)
{
//------- Réfraction sur le dioptre sphérique de la boule en 1 ou 4 ---------------------  
si=cte*(yc-y1)/rayon;
s=-Math.sqrt(1-si*si);
k1=1/n-Math.sqrt((n*n-1+s*s)/(n*n*s*s));
ux=1/n-k1*s*s;
uy=k1*s*si;
k2=xc-xp2;
k3=yc-y1;
k4=k2*ux+k3*uy;
// Because the hit point lies on the circle, rayon² minus k2²+k3² is about zero, so k5 is about
// 2·k4, the chord length inside the ball.
k5=k4+Math.sqrt(rayon*rayon-k2*k2-k3*k3+k4*k4);

xp3=xp2+k5*ux;
x3=(int)Math.round(xp3);
yp3=y1+k5*uy;
y3=(int)Math.round(yp3);
g.drawLine(x2,y1,x3,y3);
g.drawLine(x2,2*yc-y1,x3,2*yc-y3); 
}


/**
 * Refracts at the plane face, whose normal is horizontal. The cosine is just -ux, and only the
 * horizontal component gets the k1 correction. The ray is then carried to the right edge xb.
 * Example on the axis: k1=1.55-1=0.55 and ux=1.55-0.55=1, so the ray stays horizontal.
 */
public void Point4(Graphics g)
{       
//------- Réfraction sur le dioptre plan 2 ou 4 -----------------------------------------
s=-ux;
k1=n2/n1-cte*Math.sqrt((n1*n1-n2*n2*(1-s*s))/(n1*n1*s*s));
ux=n2/n1*ux+k1*s;
uy=n2/n1*uy;
yp4=yp3+cte*(xb-xa1)*uy/ux;
y4=(int)Math.round(yp4);
g.drawLine(xa1,y3,xb,y4);
g.drawLine(xa1,2*yc-y3,xb,2*yc-y4);
}


/**
 * Refracts out of the ball at (x3,yp3) from index n into air. The normal there comes from si and
 * co, with co taken positive. The ray is then extended to xb.
 */
public void Point4_boule(Graphics g)
{
//------- Réfraction sur le dioptre sphérique dela boule en 2 ou 3 ----------------------            
si=(yc-yp3)/rayon;
co=Math.sqrt(1-si*si);
s=-ux*co+uy*si;
k1=n-Math.sqrt((1-n*n*(1-s*s))/s*s);
ux=n*ux+k1*s*co;
uy=n*uy-k1*s*si;
 
yp4=yp3+cte*(xb-xp3)*uy/ux;
y4=(int)Math.round(yp4);
g.drawLine(x3,y3,xb,y4);
g.drawLine(x3,2*yc-y3,xb,2*yc-y4);
}


/**
 * Marks each lens centre C and vertex S with a small pink cross on its own axis.
 */
public void Points(Graphics g)
{
//------- Centres C et sommets S des dioptres -------------------------------------------
g.setColor(Color.pink);

g.drawLine(xc1-3,yc1,xc1+3,yc1);
g.drawLine(xc1,yc1-3,xc1,yc1+3);
g.drawLine(xc2-3,yc2,xc2+3,yc2);
g.drawLine(xc2,yc2-3,xc2,yc2+3);

// Labels sit 17 pixels below the axis so they clear the cross.
g.drawString("C",xc1-4,yc1+17);
g.drawString("C",xc2-4,yc2+17);
g.drawLine(xs1-3,yc1,xs1+3,yc1);
g.drawLine(xs1,yc1-3,xs1,yc1+3);
g.drawLine(xs2-3,yc2,xs2+3,yc2);
g.drawLine(xs2,yc2-3,xs2,yc2+3);

g.drawString("S",xs1-4,yc1+17);
g.drawString("S",xs2-4,yc2+17);
}


/**
 * Centres the text with the font's stringWidth. getSize() here is the dialog's size, not the
 * canvas's, even when this is called from Canevas. Example: a 300-pixel string in the 1024-wide
 * dialog starts at x=362.
 */
public void Commentaire1(Graphics g,String nature)
{
g.setColor(Color.white);
g.setFont(fonte2);
fontMetrics=g.getFontMetrics();
chaine1="Une lentille "+nature+" possède un sens d'utilisation.";
long_chaine1=fontMetrics.stringWidth(chaine1);
g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height/2-30);

g.setFont(fonte1);
fontMetrics=g.getFontMetrics();
if(diaphragme)
{
chaine1="(Approximation de Gauss d\'une lentille "+nature+" diaphragmée)";
long_chaine1=fontMetrics.stringWidth(chaine1);
g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height/2-10);
}
}


/**
 * Writes one caption 85 pixels above the dialog's bottom edge; diaphragme chooses between the two
 * texts.
 */
public void Commentaire2(Graphics g,String nature)
{
g.setColor(Color.white);
g.setFont(fonte2);
fontMetrics=g.getFontMetrics();
if(diaphragme)
{
chaine1="Approximation de Gauss d\'une lentille "+nature+" diaphragmée.";
long_chaine1=fontMetrics.stringWidth(chaine1);
g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height-85);
}
else
{
chaine1="Aberration de sphéricité d\'une lentille "+nature+" non diaphragmée.";
long_chaine1=fontMetrics.stringWidth(chaine1);
g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height-85);
} 
}     


//###########################################################################################
//###########################################################################################
//###########################################################################################
class Canevas extends JPanel
{
/**
 * Rebuilds the whole drawing on each repaint from the current shared fields, so settings changed
 * in Choix appear after the repaint it requests.
 */
public void paintComponent(Graphics g) 
{
// Clears the panel to its black background before drawing.
super.paintComponent(g);//appel à la méthode de la classe JPanel

//------------------------------------------------------------------------------------------
//################################ Lentille(s) convergente(s) ###############################
//------------------------------------------------------------------------------------------
if(type=="L. convergente")
{
// With rayon 260: xs1=140, xs2=180, xc1=400, xc2=-80, xa1=180, xa2=140. Both lenses occupy the
// same 40-pixel band, one at a quarter of the height and one at three quarters.
epaisseur=40;
xs1=140;xs2=xs1+epaisseur;
xc1=xs1+rayon;yc1=getSize().height/4;
xc2=xs2-rayon;yc2=3*yc1;
xa1=xs1+epaisseur;xa2=xs2-epaisseur;
x1=0;xb=getSize().width;
       
//------------------------------------------------------------------------------------------
//################################# Limites des 2 lentilles #################################
//------------------------------------------------------------------------------------------
Couleurs2(g);// cadre des lentilles
// Each lens is drawn as a full disc, then partly painted over in black.
g.fillOval(xs1,yc1-rayon,2*rayon,2*rayon);
g.fillOval(xc2-rayon,yc2-rayon,2*rayon,2*rayon);

g.setColor(Color.black);
// Blacks out the upper disc from xs1+40 rightwards, leaving a 40-pixel slice convex on the left.
g.fillRect(xc1-rayon+epaisseur,yc1-rayon,2*rayon,2*rayon);
// Blacks out the lower disc up to xa2, leaving the slice between xa2 and xs2, convex on the right.
g.fillRect(xa2-rayon,yc2-rayon,rayon,2*rayon); 

//------------------------------------------------------------------------------------------
//############################## Diaphragmes des 2 lentilles ################################
//------------------------------------------------------------------------------------------
if(rayon<245){limite=105;}
else if(rayon>=245 && rayon<290){limite=120;}
else if(rayon>=290 && rayon<=320){limite=135;}

// limite was just chosen from the radius: 105 below 245, 120 up to 289, 135 up to 320, and kept
// from the previous paint above that. With the diaphragm, rays are limited to 60 pixels.
if(diaphragme)
{
g.setColor(Color.gray);
limite=60;

// Both stops fall at x=130. Each pair leaves an open gap from 61 pixels above the axis to 61
// below, so all rays within limite pass between the bars.
g.fillRect(xc1-rayon-10,yc1-150,3,149-limite);
g.fillRect(xc1-rayon-10,yc1+limite+2,3,150-limite); 
g.fillRect(xc2+rayon-50,yc2-150,3,149-limite);
g.fillRect(xc2+rayon-50,yc2+limite+2,3,150-limite);   

g.setColor(Color.lightGray);
g.drawString("D",xc1-rayon-20,yc1-150);
g.drawString("D",xc2+rayon-60,yc2-150);
}
//------------------------------------------------------------------------------------------
//############################## Tracés de quelques rayons ##################################
//------------------------------------------------------------------------------------------
     
if(ecart1){pas=15;}

else if(ecart2){pas=30;}

//..............................................................................................................
xc=xc1;yc=yc1;y1=yc1;
// Upper lens: light goes from air (1.0) into glass at the curved face, met left of the centre.
n1=1.0;n2=n;signe=1;                                                                         

// Example with rayon 260 and a 15-pixel step: offsets 0,15,…,120 give nine rays, each drawn with
// its mirror image.
while(y1>=(yc1-limite))
{
Couleurs1(g);

// Order matters: Point3 reads xp2 from Point2, and Point4 reads ux, uy and yp3 from Point3.
Point2(g);
Point3(g);
Point4(g);
// Moves to the next ray higher on the screen, farther from the axis.
y1=y1-pas;
} 
//..............................................................................................................
xc=xc2;yc=yc2;y1=yc2;
// Lower lens: the curved face is met from inside the glass, so the indices swap and signe is -1.
n1=n;n2=1.0;signe=-1;
// Must come after the first loop, which still needs the plane face at xa1; it is reset at the next
// paint.
xa1=xb;                        

 
// Only two steps here: the horizontal ray crosses the plane face at normal incidence without
// bending, so the ray goes from the curved face straight to the right edge.
while(y1>=(yc2-limite))
{
Couleurs1(g);

Point2(g);
Point3(g);
y1=y1-pas;
} 
//------------------------------------------------------------------------------------------
//###################################### Les points C, S ####################################
//------------------------------------------------------------------------------------------
if(points)
{
// Drawn after the rays so the markers stay visible.
Points(g);
}
//------------------------------------------------------------------------------------------
Commentaire1(g,"convergente");                                
} 
       
// The watermark is drawn after the lens type block, whatever the type, so it lies over the
// diagram.
g.setColor(Color.gray);
g.setFont(fonte3); 

// Rows every 70 pixels from 75 to 635, alternating three columns (60, 390, 720) and two offset
// columns (225, 555).
g.drawString(chaine2,60,75);   
g.drawString(chaine2,390,75); 
g.drawString(chaine2,720,75); 

g.drawString(chaine2,225,145); 
g.drawString(chaine2,555,145); 
            
g.drawString(chaine2,60,215);       
g.drawString(chaine2,390,215); 
g.drawString(chaine2,720,215); 

g.drawString(chaine2,225,285); 
g.drawString(chaine2,555,285);              
              
g.drawString(chaine2,60,355);   
g.drawString(chaine2,390,355); 
g.drawString(chaine2,720,355); 

g.drawString(chaine2,225,425); 
g.drawString(chaine2,555,425);   
            
g.drawString(chaine2,60,495);       
g.drawString(chaine2,390,495); 
g.drawString(chaine2,720,495); 

g.drawString(chaine2,225,565); 
g.drawString(chaine2,555,565);   

g.drawString(chaine2,60,635);   
g.drawString(chaine2,390,635); 
g.drawString(chaine2,720,635); 
}
}// fin canevas
//###########################################################################################
//###########################################################################################
//###########################################################################################




//#############################################################
//#############################################################
//#############################################################
class Frame_choix extends JFrame implements ActionListener
{
/**
 * Registers on the outer dialog's Choix button; this frame is never shown and serves only as the
 * owner of Choix.
 */
public Frame_choix()
{
b_choix.addActionListener(this);
}

public void actionPerformed (ActionEvent event)
{
if(event.getSource()==b_choix)
{
// Built once; later clicks show the same instance with its controls as the user left them.
if(dialogue1==null){ dialogue1=new Choix(this);}//création de la boîte de dialogue
// Choix is modal, so this call returns only once Choix is hidden.
dialogue1.setVisible(true);
}
}
}// fin Frame_choix


//#############################################################
//#############################################################
//#############################################################
class Choix extends JDialog implements ActionListener,AdjustmentListener
{
/**
 * Narrow fixed size holding a single column of controls.
 */
private int larg_cadre=135,haut_cadre=596;// fenetre

private JButton b_fermer = new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));
private JPanel panneau=new JPanel();
private JPanel ligne1=new JPanel();//lentilles
private JPanel ligne2=new JPanel();
private JPanel ligne3=new JPanel();//paramètres
private JPanel ligne4=new JPanel();
private JPanel ligne5=new JPanel();
private JPanel ligne6=new JPanel();
private JPanel ligne7=new JPanel();//affichage
private JPanel ligne8=new JPanel();
private JPanel ligne9=new JPanel();
private JPanel ligne10=new JPanel();
private JPanel ligne11=new JPanel();//couleurs
private JPanel ligne12=new JPanel();
private JPanel ligne13=new JPanel();
private JPanel ligne14=new JPanel();
private JPanel ligne15=new JPanel();
private JPanel ligne16=new JPanel();//fermer

private JComboBox liste1=new JComboBox();
private JComboBox liste2=new JComboBox();

/**
 * Index in hundredths: with an extent of 0 the value runs from 140 to 170, that is 1.40 to 1.70.
 */
private JScrollBar scrollbar1=new JScrollBar(JScrollBar.HORIZONTAL,155,0,140,170);
/**
 * Radius of curvature in pixels, from 200 to 300.
 */
private JScrollBar scrollbar2=new JScrollBar(JScrollBar.HORIZONTAL,260,0,200,300);

private JCheckBox coche1=new JCheckBox("Diaphragme",false);  //true=case cochée
private JCheckBox coche2=new JCheckBox("Points C, S, F\'",true);  
private JCheckBox coche3=new JCheckBox("Prolong. virtuel",true);

private ButtonGroup groupe1=new ButtonGroup();//ecart
private JRadioButton radio1=new JRadioButton("15 p",true);
private JRadioButton radio2=new JRadioButton("30 p",false);

private ButtonGroup groupe2=new ButtonGroup();//couleur
private JRadioButton radio3=new JRadioButton("Rayon lumineux",true);
private JRadioButton radio4=new JRadioButton("Lentille(s)",false);
private JRadioButton radio5=new JRadioButton("Prolong. virtuel",false);

private JLabel label1=new JLabel("LENTILLES");
private JLabel label2=new JLabel("PARAMETRES");
private JLabel label3=new JLabel("  n");
private JLabel label4=new JLabel("1.55"); 
private JLabel label5=new JLabel(" R");
private JLabel label6=new JLabel("260 p");
private JLabel label7=new JLabel("AFFICHAGE");
private JLabel label8=new JLabel("COULEURS");


public Choix(JFrame frame)//constructeur

{
super(frame,"Choix",true);
setResizable(false);

Toolkit kit=Toolkit.getDefaultToolkit();
Dimension d=kit.getScreenSize();
setSize(larg_cadre,haut_cadre);
// Placed at the left edge of the screen and centred vertically.
setLocation(5,(d.height-haut_cadre)/2);
setIconImage(kit.getImage(getClass().getResource("/ressources/icones/outils.gif")) );

add(panneau,BorderLayout.CENTER);
// One grid row for each of the sixteen line panels, added in order from top to bottom.
GridLayout grille=new GridLayout(16,1);
panneau.setLayout(grille);

//---------------- Choix de la lentille ----------------------      
FlowLayout flot1=new FlowLayout(FlowLayout.CENTER,5,10);      
ligne1.setLayout(flot1);
ligne1.add(label1);
label1.setFont(fonte1); 
label1.setEnabled(false);     
panneau.add(ligne1);

FlowLayout flot2=new FlowLayout(FlowLayout.CENTER,5,5);     
ligne2.setLayout(flot2);
ligne2.add(liste1);
liste1.setBackground(Color.white);
liste1.setFont(fonte1);
liste1.addItem("L. convergente");
liste1.addItem("L. divergente");
liste1.addItem("L. boule");
liste1.addItem("L. demi-boule");  
// Lens choice, ray step, index, radius and diaphragm controls are created disabled, so the user
// cannot change those values.
liste1.setEnabled(false);
liste1.setToolTipText("L. convergente, divergente, boule, demi-boule");  
liste1.addActionListener(this);    
panneau.add(ligne2);   
//------------------ Paramètres ------------------------------
FlowLayout flot3=new FlowLayout(FlowLayout.CENTER,5,10);        
ligne3.setLayout(flot3);
ligne3.add(label2);
label2.setFont(fonte1); 
label2.setEnabled(false);     
panneau.add(ligne3);

FlowLayout flot4=new FlowLayout(FlowLayout.CENTER,5,5);      
ligne4.setLayout(flot4);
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

FlowLayout flot5=new FlowLayout(FlowLayout.LEFT,5,5);
ligne5.setLayout(flot5);
ligne5.add(label3);
label3.setToolTipText("Indice du milieu");
label3.setFont(fonte1); 
label3.setEnabled(false);  
ligne5.add(scrollbar1);
scrollbar1.setEnabled(false);
scrollbar1.addAdjustmentListener(this);
ligne5.add(label4);
label4.setFont(fonte1); 
label4.setEnabled(false);   
panneau.add(ligne5);

FlowLayout flot6=new FlowLayout(FlowLayout.LEFT,5,5);
ligne6.setLayout(flot6);
ligne6.add(label5);
label5.setToolTipText("Rayon de courbure (pixel)");
label5.setFont(fonte1);
label5.setEnabled(false);      
ligne6.add(scrollbar2); 
scrollbar2.setEnabled(false);                      
scrollbar2.addAdjustmentListener(this);
ligne6.add(label6);
label6.setFont(fonte1);
label6.setEnabled(false);    
panneau.add(ligne6);

//----------------------------- Affichage --------------------------------------- 
FlowLayout flot7=new FlowLayout(FlowLayout.CENTER,5,10);      
ligne7.setLayout(flot7);
ligne7.add(label7);
label7.setFont(fonte1);     
panneau.add(ligne7);

FlowLayout flot8=new FlowLayout(FlowLayout.LEFT,9,5);      
ligne8.setLayout(flot8);
ligne8.add(coche1);
coche1.setMnemonic('D');
coche1.setFont(fonte1); 
coche1.setEnabled(false);      
coche1.addActionListener(this);       
panneau.add(ligne8); 

FlowLayout flot9=new FlowLayout(FlowLayout.LEFT,9,5);      
ligne9.setLayout(flot9);
ligne9.add(coche2);                          
coche2.setMnemonic('P');
coche2.setFont(fonte1);
coche2.setToolTipText("Centre, sommet et foyer paraxial");      
coche2.addActionListener(this);          
panneau.add(ligne9);

FlowLayout flot10=new FlowLayout(FlowLayout.LEFT,9,5);      
ligne10.setLayout(flot10);
ligne10.add(coche3);
// Hidden together with radio5; the convergent case hides them again when chosen.
coche3.setVisible(false);
coche3.setMnemonic('o');
coche3.setFont(fonte1);
coche3.setToolTipText("Prolongement virtuel des rayons réfractés");      
coche3.addActionListener(this);          
panneau.add(ligne10);

//----------------------------- Couleurs ------------------------------------------ 
FlowLayout flot11=new FlowLayout(FlowLayout.CENTER,5,10);      
ligne11.setLayout(flot11);
ligne11.add(label8);
label8.setFont(fonte1);       
panneau.add(ligne11);  

FlowLayout flot12=new FlowLayout(FlowLayout.CENTER,5,5);     
ligne12.setLayout(flot12);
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

FlowLayout flot13=new FlowLayout(FlowLayout.LEFT,5,5);
ligne13.setLayout(flot13);
ligne13.add(radio3);
groupe2.add(radio3);
radio3.setMnemonic('R');
radio3.setFont(fonte1);
radio3.setForeground(Color.white);    
radio3.addActionListener(this);
panneau.add(ligne13); 

FlowLayout flot14=new FlowLayout(FlowLayout.LEFT,5,5);      
ligne14.setLayout(flot14);
ligne14.add(radio4);
groupe2.add(radio4);
radio4.setMnemonic('L');
radio4.setFont(fonte1);
radio4.setForeground(Color.cyan);    
radio4.addActionListener(this);
panneau.add(ligne14);

FlowLayout flot15=new FlowLayout(FlowLayout.LEFT,5,5);      
ligne15.setLayout(flot15);
ligne15.add(radio5);
groupe2.add(radio5);
radio5.setVisible(false);
radio5.setMnemonic('v');
radio5.setFont(fonte1);
radio5.setForeground(Color.gray);    
radio5.addActionListener(this);
panneau.add(ligne15);
//-------------------------- Fermer ----------------------------------------------
FlowLayout flot16=new FlowLayout(FlowLayout.CENTER,5,7);      
ligne16.setLayout(flot16); 
ligne16.add(b_fermer);
b_fermer.setMnemonic('F');
b_fermer.setFont(fonte1);
b_fermer.setBackground(gris_clair);
b_fermer.addActionListener(this); 
panneau.add(ligne16);

// Runs last, after the colour list and radio3 exist, so the list opens showing the current ray
// colour.
liste2.setSelectedItem(couleur1);
}



//****************************** Evénements *****************************************


public void actionPerformed(ActionEvent event)
{
// Each branch updates the shared outer fields; the canvas reads them at its next paint.
Object source=event.getSource();
//------------------ Choix de la lentille --------------------------------------------
if(source==liste1)
{
// Keeps the literal stored in liste1, so the == tests on type still match.
type=(String)(liste1.getSelectedItem());
  
if(type=="L. convergente") 
 {
 coche3.setVisible(false);
 radio5.setVisible(false);
 }                                                                        
}
//------------------ Couleurs -------------------------------------------------------- 
if(source==liste2)
{
// The list colour goes to whichever target radio is selected, and that radio's label takes the
// colour as a preview.
if(radio3.isSelected())
{
couleur1=(String)(liste2.getSelectedItem());
if(couleur1=="rouge"){radio3.setForeground(Color.red);}
if(couleur1=="orange"){radio3.setForeground(Color.orange);}
if(couleur1=="jaune"){radio3.setForeground(Color.yellow);}
if(couleur1=="vert"){radio3.setForeground(Color.green);}
if(couleur1=="cyan"){radio3.setForeground(Color.cyan);}
if(couleur1=="bleu"){radio3.setForeground(Color.blue);}
if(couleur1=="magenta"){radio3.setForeground(Color.magenta);}
if(couleur1=="gris"){radio3.setForeground(Color.gray);}
if(couleur1=="blanc"){radio3.setForeground(Color.white);}
}
else if(radio4.isSelected())
{
couleur2=(String)(liste2.getSelectedItem());
if(couleur2=="rouge"){radio4.setForeground(Color.red);}
if(couleur2=="orange"){radio4.setForeground(Color.orange);}
if(couleur2=="jaune"){radio4.setForeground(Color.yellow);}
if(couleur2=="vert"){radio4.setForeground(Color.green);}
if(couleur2=="cyan"){radio4.setForeground(Color.cyan);}
if(couleur2=="bleu"){radio4.setForeground(Color.blue);}
if(couleur2=="magenta"){radio4.setForeground(Color.magenta);}
if(couleur2=="gris"){radio4.setForeground(Color.gray);}
if(couleur2=="blanc"){radio4.setForeground(Color.white);}
}
else if(radio5.isSelected())
{
couleur3=(String)(liste2.getSelectedItem());
if(couleur3=="rouge"){radio5.setForeground(Color.red);}
if(couleur3=="orange"){radio5.setForeground(Color.orange);}
if(couleur3=="jaune"){radio5.setForeground(Color.yellow);}
if(couleur3=="vert"){radio5.setForeground(Color.green);}
if(couleur3=="cyan"){radio5.setForeground(Color.cyan);}
if(couleur3=="bleu"){radio5.setForeground(Color.blue);}
if(couleur3=="magenta"){radio5.setForeground(Color.magenta);}
if(couleur3=="gris"){radio5.setForeground(Color.gray);}
if(couleur3=="blanc"){radio5.setForeground(Color.white);}
}
}
         
// Keeps the two step flags exclusive, matching the button group.
if(source==radio1)
{
ecart1=true;
ecart2=false;
}
else if(source==radio2)
{
ecart1=false;
ecart2=true;
}

// Choosing a target shows its current colour in the list. Any list event that follows writes the
// same name back.
if(source==radio3){liste2.setSelectedItem(couleur1);}
else if(source==radio4){liste2.setSelectedItem(couleur2);}
else if(source==radio5){liste2.setSelectedItem(couleur3);}

// Each checkbox copies its state into the matching flag.
if(source==coche1)
{
if(coche1.isSelected()){diaphragme=true;}      
else{diaphragme=false;}
}

else if(source==coche2)
{
if(coche2.isSelected()){points=true;}      
else{points=false;}
}
 
else if(source==coche3)
{
if(coche3.isSelected()){prolongement=true;}      
else{prolongement=false;}
}
 

// Hides the dialog without disposing it, so Frame_choix can show the same instance again.
if(source==b_fermer){setVisible(false);}
// Runs for every event, even when nothing changed.
canevas.repaint();
}// fin actionPerformed              

  
/**
 * Both scrollbars change geometry or optics, so each change ends with a repaint.
 */
public void adjustmentValueChanged(AdjustmentEvent event)
{
if(event.getSource()==scrollbar1)  //indice
{
n=event.getValue(); 
// Example: a value of 155 becomes n=1.55, the index used by all refraction formulas.
n=n/100.0;
label4.setText(n+"");
}
else if(event.getSource()==scrollbar2)   //Rayon de courbure
{
rayon=event.getValue(); 
label6.setText(rayon+" p");
}
canevas.repaint();	
}

}// fin Choix

}// fin Sphericite_lentille
