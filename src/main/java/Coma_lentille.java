/*
 * Draws a lens made of two circular faces in a modal window and traces a fan of rays through it,
 * using exact ray-circle intersections and vector refraction. The top panel uses a source on the
 * axis and the bottom panel a source shifted off the axis. Each canvas repaint sets the geometry,
 * fills the lens with Trace_lentille, then calls Trace_rayons, which runs Point2, Point3 and
 * Point4 in that order for each ray angle. These methods pass hit points, the angle ang_rad and
 * the direction ux/uy through shared fields, so none of them can be called alone. A settings
 * dialog, owned by a hidden Frame_choix and opened from the Choix button, writes the same fields
 * (colours, display flags, index n, offset distance) and repaints the canvas.
 */
import java.awt.Adjustable;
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
 * Simulation de la coma et de la courbure de champ d'une lentille mince convergente
 * <br>Tracé géométrique avec une équation de second degré.
 */
@SuppressWarnings("serial")
public class Coma_lentille extends JDialog implements ActionListener
{
/**
 * Radius of face 1 in pixels; its centre lies this far right of vertex S1, so S1 at x = 200 puts
 * C1 at x = 420.
 */
private final int rayon1= 220;
/**
 * Radius of face 2; its centre lies this far left of vertex S2, so S2 at x = 250 puts C2 at x =
 * 130 and the lens is 50 pixels thick on the axis.
 */
private final int rayon2= 120;
private int long_chaine1;
/**
 * Window size, also used to centre the window on the screen.
 */
private int larg_cadre= 1024;                                    
private int haut_cadre= 768; 
/**
 * ang_deg runs from limite down to -limite by pas; decalage is the vertical source shift of the
 * panel being drawn and takes the value of distance for the lower panel.
 */
private int ang_deg, decalage, distance=20, limite, pas;
/**
 * yc is the axis height of the panel being drawn, switched between yc1 and yc2 by the canvas; yc3
 * places the radius labels between the panels.
 */
private int xc1, xc2, yc, yc1, yc2, yc3;
private int xs1, xs2;
private int xa;
/**
 * Scratch pixel coordinates shared by the lens filler and the ray steps: x1 is reused as the
 * source abscissa during ray tracing, x2/y2 and x3/y3 are the hits on faces 1 and 2, y4 the ray
 * height at the right edge.
 */
private int x1, y1, x2, y2, x3, y3, y4;    
/**
 * Factor applied to every normal sine; at 1.0 it leaves them unchanged.
 */
private final double cte=1.0;    
/**
 * k converts degrees to radians; ang_rad holds the current ray direction, measured upward from the
 * axis, and Point3 overwrites it with the actual incidence angle.
 */
private double ang_rad, k= Math.PI/180.0, k1, k2, k3, k4, k5; 
/**
 * n is the glass index, with air taken as 1; si and co are the sine and cosine of the surface
 * normal at the current hit, s is the dot product of ray and normal, and ux/uy is the unit ray
 * direction after each refraction.
 */
private double n=1.55, si, co, s, ux, uy;
/**
 * Unrounded hit positions, used to continue each ray; the rounded copies serve for drawing and for
 * the centre offsets in Point3.
 */
private double xp2, yp2, xp3, yp3, yp4;
/**
 * pas1/pas2 select a 3° or 6° step between rays; the other flags switch the diaphragm and the
 * labels drawn by Trace_rayons, and the Choix dialog writes all of them.
 */
private boolean pas1=true, pas2=false, source_lumineuse=true, diaphragme=false, centre_rayon=true, superposition=false;
/**
 * couleur1 colours the rays and the source label, couleur2 the lens body; a name outside those
 * tested in Couleurs1/Couleurs2 leaves the current drawing colour in place.
 */
private String chaine1, chaine2="Version d'évaluation", couleur1="blanc", couleur2="cyan";
private Color gris_clair= new Color(238, 238, 238);
private JPanel bandeau= new JPanel();         
private Canevas canevas = new Canevas();     
private JPanel ligne= new JPanel();        
private JButton b_choix= new JButton("Choix",new ImageIcon(getClass().getResource("/ressources/icones/outils.gif")));
private JButton b_information= new JButton("Information",new ImageIcon(getClass().getResource("/ressources/icones/info1.gif")));
private JButton b_fermer= new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));
private Font fonte1 = new Font("Dialog", Font.PLAIN, 12),fonte2 = new Font("Dialog", Font.BOLD, 13),fonte3 = new Font("Dialog", Font.ITALIC, 25);
private FontMetrics fontMetrics;
/**
 * Field initialisers run in textual order, so b_choix already exists when this constructor
 * registers itself as its listener; the frame is never shown and only owns the settings dialog.
 */
Frame_choix frame1 = new Frame_choix();
/**
 * Built on the first Choix click and reused afterwards, so the controls keep their state between
 * openings.
 */
Choix dialogue1=null;



/** Constructeur de la fenêtre. */
	public Coma_lentille(JFrame frame)
		{
		// Modal, so the owner frame gets no input while this window is shown.
		super(frame, "Coma et courbure de champ d'une lentille", true);
		setResizable(false);
		Toolkit kit= Toolkit.getDefaultToolkit();
		Dimension dim= kit.getScreenSize();
		setSize(larg_cadre,haut_cadre);
		setLocation((dim.width-larg_cadre)/2,(dim.height-haut_cadre)/2);
		setIconImage(kit.getImage(getClass().getResource("/ressources/icones/coma_courbure1.gif")));
		// Black drawing canvas in the centre, button strip on top.
		add(canevas, BorderLayout.CENTER);
		canevas.setBackground(Color.black);
		add(bandeau, BorderLayout.NORTH);
		GridLayout grille= new GridLayout(1,1);
		bandeau.setLayout(grille);
		FlowLayout f= new FlowLayout(FlowLayout.LEFT, 10, 5);
		ligne.setLayout(f);
		ligne.add(b_choix);
		b_choix.setMnemonic('C');
		b_choix.setFont(fonte1);
		b_choix.setBackground(gris_clair);
		ligne.add(b_information);
		b_information.setMnemonic('n');
		b_information.setFont(fonte1);
		b_information.setBackground(gris_clair);
		b_information.setEnabled(false);
		ligne.add(b_fermer);
		b_fermer.setMnemonic('F');
		b_fermer.setFont(fonte1);
		b_fermer.setBackground(gris_clair);
		// Only Fermer is handled by this class; Information is disabled and gets no listener, and
		// Choix is wired by frame1.
		b_fermer.addActionListener(this);
		bandeau.add(ligne);
		addWindowListener (new WindowAdapter ()
			{
			// Closing from the title bar does the same as Fermer: the hidden owner of the settings
			// dialog is disposed with this window.
			public void windowClosing (WindowEvent e)
				{frame1.dispose(); dispose();}
			}
		);
		}
	

/** Gestion des boutons du bandeau. */
public void actionPerformed(ActionEvent event)
	{
	if (event.getSource().equals(b_fermer))
		{frame1.dispose(); dispose();}
	}

/** Attribution d'une couleur choisie dans la liste. */
public void Couleurs1(Graphics g)
	{
  	// Each name is compared by reference with the literals the Choix list was filled with; when
  	// nothing matches, g keeps its colour.
  	if (couleur1=="rouge")		{g.setColor(Color.red);}  
  	if (couleur1=="orange")		{g.setColor(Color.orange);}  	
  	if (couleur1=="jaune") 		{g.setColor(Color.yellow);}  
  	if (couleur1=="vert") 		{g.setColor(Color.green);}  
  	if (couleur1=="cyan") 		{g.setColor(Color.cyan);}  
  	if (couleur1=="bleu") 		{g.setColor(Color.blue);}  
  	if (couleur1=="magenta") 	{g.setColor(Color.magenta);}
  	if (couleur1=="gris") 		{g.setColor(Color.gray);}  
  	if (couleur1=="blanc")      {g.setColor(Color.white);}
   	}

/** Attribution d'une couleur choisie dans la liste. */
public void Couleurs2(Graphics g)
	{
  	// Same mapping as Couleurs1, applied to the lens colour.
  	if (couleur2=="rouge")		{g.setColor(Color.red);}  
  	if (couleur2=="orange")		{g.setColor(Color.orange);}  	
  	if (couleur2=="jaune") 		{g.setColor(Color.yellow);}  
  	if (couleur2=="vert") 		{g.setColor(Color.green);}  
  	if (couleur2=="cyan") 		{g.setColor(Color.cyan);}  
  	if (couleur2=="bleu") 		{g.setColor(Color.blue);}  
  	if (couleur2=="magenta") 	{g.setColor(Color.magenta);}
  	if (couleur2=="gris") 		{g.setColor(Color.gray);}  
  	if (couleur2=="blanc")      {g.setColor(Color.white);}
   	}


/** Trace le tracé de la lentille. */
public void Trace_lentille(Graphics g, double ang_rad)
	{
	// The field serves as loop variable while the parameter keeps the start angle, so the sweep
	// runs from +ang_rad down to -ang_rad.
	this.ang_rad=ang_rad;
	while(this.ang_rad>(-ang_rad))
    		// x1 et y1 coordonnées pixels; si et co sont les valeurs exactes.
   		{
   		// Point on face 1 at this angle from C1: at 22°, y1 is about 82 pixels above the axis and
   		// x1 ≈ 420 - 204 = 216.
   		x1=(int) Math.round(xc1-rayon1*Math.cos(this.ang_rad));				
        y1=(int) Math.round(yc-rayon1*Math.sin(this.ang_rad));
    	// Same height seen from C2: 82/120 gives si ≈ 0.68 and co ≈ 0.73, so face 2 is at x2 ≈ 130
    	// + 88 = 218; a height above rayon2 would make co NaN.
    	si=cte*(yc-y1)/rayon2;
		co=Math.sqrt(1-(si*si));	
	    xp2=xc2+rayon2*co;  
	    x2=(int) Math.round(xp2);
        // One horizontal segment per step fills the lens between its faces; 0.004 rad steps give
        // about 190 segments for ±22°.
        g.drawLine(x1, y1, x2, y1);                    		
    	this.ang_rad=this.ang_rad-0.004;
    	}            
    }
                    	

/** Trace le rayon incident jusqu'à la première sphère. */		
public void Point2(Graphics g)
	{
      	// x1 abscisse de la source; x2,y2 point d'intersection avec la première sphère.
		k2=xc1-x1;
		// A ray from (x1, yc) along (cos, -sin), with screen y growing downward, meets circle C1
		// where t² - 2·k3·t + k2² - rayon1² = 0; the smaller root k4 is the near face.
		k3=k2*Math.cos(ang_rad);
		// For ang_deg = 18: k2 = 395, k3 ≈ 375.7, root ≈ √33525 ≈ 183.1, so k4 ≈ 192.6 and the hit
		// is near (208, yc - 60); from x1 = 25 the root stays real up to about ±33.8°.
		k4=k3-Math.sqrt(rayon1*rayon1-k2*k2+k3*k3);		
		xp2=x1+k4*Math.cos(ang_rad);			
		x2=(int) Math.round(xp2);
		yp2=yc-k4*Math.sin(ang_rad);	
		y2=(int) Math.round(yp2);			
		// The hit is aimed from the on-axis source but the segment starts at the shifted source,
		// so both panels hit face 1 at the same points relative to their axis and Point3
		// recomputes the true incidence direction.
		g.drawLine(x1, yc+decalage, x2, y2);
		}	


/** Trace l'intersection avec la deuxième sphère. */	
public void Point3(Graphics g)
	{
		// x3,y3 point d'intersection avec la deuxième sphère.
		ang_rad=Math.atan((yc-yp2+decalage)/(xp2-x1));        // Méthode du produit vectoriel.
  		// ang_rad now holds the slope from (x1, yc + decalage) to the hit; si and co give the
  		// normal at the hit from C1, about 60/220 ≈ 0.27 for the 18° ray.
  		si=cte*(yc-y2)/rayon1;                        
   		co=Math.sqrt(1-(si*si));
   		// Dot product of the incident vector (cos, -sin) with the outward normal (-co, -si) of
   		// face 1; it is negative for a ray entering, -1 on the axis.
   		s=-Math.cos(ang_rad)*co+Math.sin(ang_rad)*si;
   		// k1 is the root that keeps (ux, uy) of unit length when the tangential part is divided by
   		// n, which is Snell's law from air into glass; on the axis k1 = 1/n - 1 and (ux, uy) = (1,
   		// 0).
   		k1=1/n-Math.sqrt((n*n-(1-s*s))/(n*n*s*s));
   		ux=(1/n)*Math.cos(ang_rad)+k1*s*co;						
   		uy=-(1/n)*Math.sin(ang_rad)+k1*s*si; 
  		// (k2, k3) goes from the rounded face-1 hit to C2, and k4 is its projection on the new
  		// direction.
  		k2=xc2-x2;                				
    	k3=yc-y2;
		k4=k2*ux+k3*uy;
        // The larger root is taken because the ray starts inside circle C2 and leaves through its
        // far side, face 2.
        k5=k4+Math.sqrt(rayon2*rayon2-k2*k2-k3*k3+k4*k4);         
	    xp3=xp2+k5*ux;                     
		x3=(int) Math.round(xp3);    
		yp3=yp2+k5*uy;                 
		y3=(int) Math.round(yp3); 
		g.drawLine(x2, y2, x3, y3);     						
		}	
	

/** Trace le rayon émergent jusqu'au bord du canevas. */	
public void Point4(Graphics g)
	{
	// Normal of face 2 at the exit point; s is the dot product of the ray with the inward normal
	// (-co, si), -1 on the axis.
	si=cte*(yc-y3)/rayon2;
	co=Math.sqrt(1-(si*si));
    s=-ux*co+uy*si;                                    // Méthode du produit vectoriel.
	// k1 keeps the outgoing direction of unit length with the tangential part multiplied by n,
	// from glass into air; if n times the inside sine exceeds 1, the root argument is negative,
	// the direction becomes NaN and Math.round gives y4 = 0.
	k1= n-Math.sqrt((1-n*n*(1-s*s))/(s*s));         		
	ux= n*ux+k1*s*co;                        																					
	uy= n*uy-k1*s*si; 
	// Extends the ray in a straight line to x = xa, the canvas width.
	yp4=yp3+(xa-xp3)*uy/ux;
    y4=(int) Math.round(yp4);
    g.drawLine(x3, y3, xa, y4); 
	}
		

/** Trace les rayons, les diaphragmes, les distances, etc. */
public void Trace_rayons(Graphics g)
	{	
    // Step between rays: with limite = 18, 3° gives 13 rays (18, 15, …, -18) and 6° gives 7.
    if (pas1) {pas=3;} else if(pas2) {pas=6;}
    
    if(diaphragme)		// Dessine les diaphragmes de la lentille.
    	{
		g.setColor(Color.gray);
		// Overrides the 18 set by paintComponent, so only ±6° rays are traced: 5 rays with a 3°
		// step.
		limite=6;
		// Two blades 10 pixels left of S1 leave an opening from yc - 25 to yc + 25.
		g.fillRect(xs1-10, yc-80, 3, 55);	
		g.fillRect(xs1-10, yc+25, 3, 55);
		g.setColor(Color.lightGray);
		g.setFont(fonte1);
		g.drawString("D", xs1-20, yc-80);
		g.setColor(Color.white);
		g.setFont(fonte2);
		fontMetrics = g.getFontMetrics();
		chaine1="Lentille diaphragmée : la coma n'existe presque plus mais la courbure de champ subsiste.";
		long_chaine1= fontMetrics.stringWidth(chaine1);
		// Centred on the dialog's width, not the canvas's, and drawn at the same place for both
		// panels, so the second call draws over the first.
		g.drawString(chaine1, (getSize().width-long_chaine1)/2, getSize().height-85);
        }
	 else              // Lentille non diaphragmée.
		{
		g.setColor(Color.white);
		g.setFont(fonte2);
		fontMetrics = g.getFontMetrics();
		chaine1="Lentille non diaphragmée : coma et courbure de champ au niveau du plan focal.";
		long_chaine1= fontMetrics.stringWidth(chaine1);
		g.drawString(chaine1, (getSize().width-long_chaine1)/2, getSize().height-85);
        }
    // Resets x1 to the source abscissa, since Trace_lentille left it on face 1; Point2 to Point4
    // read it without changing it, so the source label and dashed line below use it too.
    x1=25;                   
  	ang_deg= limite;                                           // Tracé d'un certain nombre de rayons.
  	while (ang_deg>= -limite)
		{         
		ang_rad=k*ang_deg;
		// Point2, Point3 and Point4 must run in this order, each reading the hit point and
		// direction left in the fields by the one before.
		Couleurs1(g);
		Point2(g);
		Point3(g);
		Point4(g); 
		ang_deg=ang_deg-pas;       
		}
	// Only the lower panel gets the dashed axis: 51 dashes of 10 pixels every 20 pixels from x =
	// 25; the byte counter stops at 102, within its range.
	if (yc==yc2)                                                     // Plan focal.
		{
		g.setColor(Color.gray);
    	for (byte i=0;i<=100;i=(byte) (i+2))
    		{g.drawLine(x1+i*10, yc, x1+(i+1)*10, yc);}
    	}
    if (source_lumineuse)                    // Trace d'un point représentatif de la source lumineuse. 
		{
		Couleurs1(g);
		g.setFont(fonte1);
		// The label follows the source height, so it moves with decalage.
		g.drawString("A", x1-12, yc+decalage+5);																			
		}											
	if (centre_rayon)                      	// Affichage des centres, sommets et rayons.
		{
		g.setColor(Color.pink);
		g.setFont(fonte1);
		g.drawLine(xc1-3, yc, xc1+3, yc);	
		g.drawLine(xc1, yc-3, xc1, yc+3);
		g.drawLine(xc2-3, yc, xc2+3, yc);	
		g.drawLine(xc2, yc-3, xc2, yc+3);
		g.drawString("C1", xc1-8, yc+17);   	
		g.drawString("C2", xc2-8, yc+17);

		g.drawLine(xs1-3, yc, xs1+3, yc);	
		g.drawLine(xs1, yc-3, xs1, yc+3);
		g.drawLine(xs2-3, yc, xs2+3, yc);	
		g.drawLine(xs2, yc-3, xs2, yc+3);
		g.drawString("S1", xs1-8, yc+17);   	
		g.drawString("S2", xs2-8, yc+17);
		// With superposition, the radius labels drop 125 pixels and list three offsets.
		if (superposition)
			{ 
			g.setColor(Color.white);
			g.drawString("Rayon1 = "+rayon1+" pixels", xs1-35, yc3+125);
			g.drawString("Rayon2 = "+rayon2+" pixels", xs1-35, yc3+142);
			g.drawString("d = 0, 30, 60 pixels", xs1-31, yc3+159);
        	}
        else
        	{
			g.setColor(Color.white);
			g.drawString("Rayon1 = "+rayon1+" pixels", xs1-35, yc3-5);
			g.drawString("Rayon2 = "+rayon2+" pixels", xs1-35, yc3+12);
        	}
        }      
	}

  
  
/** Classe imbriquée : le canevas de tracé. */	
class Canevas extends JPanel
	{ 
    // Est déclenchée chaque fois que JFrame l'est.			
	public void paintComponent(Graphics g)             
    	{
        super.paintComponent(g);
   		// xs1 et xs2 abscisses des sommets des faces 1 et 2 de la lentille.
    	xs1=200;   
  		xc1=xs1+rayon1;                   // Centre de la sphère 1.
  		xs2=250;   
  		xc2=xs2-rayon2;                  // Centre de la sphère 2.
		// Axes at a quarter and at three quarters of the canvas, minus 15: a 700-pixel canvas
		// gives yc1 = 160, yc2 = 480 and labels at yc3 = 320.
		yc1= getSize().height/4-15;
		yc2= 3*yc1;
		yc3= 2*yc1;
		// Emerging rays run to the right edge.
		xa=getSize().width;
		// Restores the full ±18° fan on each repaint; Trace_rayons lowers it when the diaphragm is
		// on.
		limite=18;                        
    	yc=yc1;                               // Tracé de la lentille 1.
    	// Upper panel: no source shift.
    	decalage=0;
    	Couleurs2(g);
    	// 22° in radians, the half-angle of face 1 swept around C1.
    	Trace_lentille(g, 22*k);	
    	Trace_rayons(g);
    	yc=yc2;                               // Tracé avec source hors axe.
    	// Lower panel: source shifted by distance pixels; yc must equal yc2 here for Trace_rayons
    	// to draw the dashed axis.
    	decalage=distance;
    	Couleurs2(g);
    	Trace_lentille(g, 22*k);	
    	Trace_rayons(g);

		g.setColor(Color.gray);                               		// Filigrane.
		g.setFont(fonte3);
		// Drawn last so it lies over the rays; the positions are fixed pixels that do not follow
		// the canvas size.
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
	}				// Fin de la classe Canevas.	



/** Boite de dialogue 1. */	
class Frame_choix extends JFrame implements ActionListener
	{
	public Frame_choix()
		{b_choix.addActionListener(this);}


	public void actionPerformed(ActionEvent event)
		{
		if (event.getSource()==b_choix)
			{
   			// The dialog is modal, so setVisible(true) blocks until Fermer hides it; hiding rather
   			// than disposing lets the same instance be shown again.
   			if (dialogue1== null)
   				{dialogue1= new Choix(this);}
   			dialogue1.setVisible(true); 
			}
		} 
	}			// Fin de la Frame_choix.


/** Boite de dialogue 2. */	
class Choix extends JDialog implements ActionListener, AdjustmentListener
	{
	private int larg_cadre= 135, haut_cadre= 540;
	private JButton b_fermer= new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));
	private JPanel panneau = new JPanel(); 
	private JPanel ligne1= new JPanel(),ligne2= new JPanel(), ligne3= new JPanel(),ligne4= new JPanel(),ligne5= new JPanel(),
				   ligne6= new JPanel(),ligne7= new JPanel(), ligne8= new JPanel(),ligne9= new JPanel(),ligne10= new JPanel(),
				   ligne11= new JPanel(),ligne12= new JPanel(),ligne13= new JPanel(), ligne14= new JPanel();
	private JComboBox liste= new JComboBox();
	private ButtonGroup groupe1= new ButtonGroup();
	private JRadioButton radio1= new JRadioButton("3°", true), radio2= new JRadioButton("6°", false);
	/**
	 * Index slider: values 140 to 170 divided by 100 give n = 1.40 to 1.70; it starts at 155 to
	 * match n = 1.55.
	 */
	private JScrollBar scrollbar1= new JScrollBar(Adjustable.HORIZONTAL,155,0,140,170); 
	/**
	 * Offset in pixels from -60 to 60, starting at 20 like distance; negative values put the
	 * source above the axis.
	 */
	private JScrollBar scrollbar2= new JScrollBar(Adjustable.HORIZONTAL,20,0,-60,60);
	private JCheckBox coche1= new JCheckBox("Source lumière", true), coche2= new JCheckBox("Diaphragme", false),
	    			  coche3= new JCheckBox("C, S, R et d", true);
	private JCheckBox coche4= new JCheckBox("Superposition", false);
	private ButtonGroup groupe2= new ButtonGroup();
	private JRadioButton radio3= new JRadioButton("Rayon lumineux", true), radio4= new JRadioButton("Lentille", false);
	private JLabel label1= new JLabel("PARAMETRES"), label2= new JLabel("  n"), label3= new JLabel("1.55"),
				   label4= new JLabel(" d"), label5= new JLabel("20 p"), label6= new JLabel("AFFICHAGE"),
				   label7= new JLabel("COULEURS");			          
	

	public Choix(JFrame frame)	
		{
		super(frame, "Choix", true);
		setResizable(false);
		Toolkit kit= Toolkit.getDefaultToolkit();
		Dimension dim= kit.getScreenSize();
		setSize(larg_cadre,haut_cadre);
		// Placed 5 pixels from the left screen edge and centred vertically.
		setLocation(5,(dim.height-haut_cadre)/2);
		setIconImage(kit.getImage(getClass().getResource("/ressources/icones/outils.gif")));
		add(panneau, BorderLayout.CENTER);
		// Fourteen rows, filled in order from ligne1 to ligne14.
		GridLayout grille= new GridLayout(14,1);
		panneau.setLayout(grille);
		FlowLayout f1= new FlowLayout(FlowLayout.CENTER, 5, 10);
		ligne1.setLayout(f1);
		ligne1.add(label1);
		label1.setFont(fonte1);
		label1.setEnabled(false);
		panneau.add(ligne1);
		FlowLayout f2= new FlowLayout(FlowLayout.CENTER, 5, 5);
		ligne2.setLayout(f2);
		ligne2.add(radio1);
		groupe1.add(radio1);
		radio1.setMnemonic('3');
		radio1.setFont(fonte1);
		radio1.setEnabled(false);
		radio1.addActionListener(this);
		radio1.setToolTipText("Pas angulaire");
		ligne2.add(radio2);
		groupe1.add(radio2);
		radio2.setMnemonic('6');
		radio2.setFont(fonte1);
		radio2.setEnabled(false);
		radio2.addActionListener(this);
		radio2.setToolTipText("Pas angulaire");
		panneau.add(ligne2);
		FlowLayout f3= new FlowLayout(FlowLayout.LEFT, 5, 5);
		ligne3.setLayout(f3);
		ligne3.add(label2);
		label2.setToolTipText("Indice du milieu");
		label2.setFont(fonte1);
		label2.setEnabled(false);
		ligne3.add(scrollbar1);
		scrollbar1.setEnabled(false);
		scrollbar1.addAdjustmentListener(this);
		ligne3.add(label3);
		label3.setFont(fonte1);
		label3.setEnabled(false);
		panneau.add(ligne3);
		FlowLayout f4= new FlowLayout(FlowLayout.LEFT, 5, 5);
		ligne4.setLayout(f4);
		ligne4.add(label4);
		label4.setToolTipText("Distance source-axe optique (pixel)");
		label4.setFont(fonte1);
		label4.setEnabled(false);
		ligne4.add(scrollbar2);
		scrollbar2.setEnabled(false);
		scrollbar2.addAdjustmentListener(this);
		ligne4.add(label5);
		label5.setFont(fonte1);
		label5.setEnabled(false);
		panneau.add(ligne4);
		FlowLayout f5= new FlowLayout(FlowLayout.CENTER, 5, 10);
		ligne5.setLayout(f5);
		ligne5.add(label6);
		label6.setFont(fonte1);
		panneau.add(ligne5);
		FlowLayout f6= new FlowLayout(FlowLayout.LEFT, 8, 5);
		ligne6.setLayout(f6);
		ligne6.add(coche1);
		coche1.setMnemonic('S');
		coche1.setFont(fonte1);
		coche1.setToolTipText("Point source A");
		coche1.addActionListener(this);
		panneau.add(ligne6);
		FlowLayout f7= new FlowLayout(FlowLayout.LEFT, 8, 5);
		ligne7.setLayout(f7);
		ligne7.add(coche2);
		coche2.setMnemonic('D');
		coche2.setFont(fonte1);
		coche2.setEnabled(false);
		coche2.addActionListener(this);
		panneau.add(ligne7);
		FlowLayout f8= new FlowLayout(FlowLayout.LEFT, 8, 5);
		ligne8.setLayout(f8);
		ligne8.add(coche3);
		coche3.setMnemonic('C');
		coche3.setFont(fonte1);
		coche3.setToolTipText("Centres, sommets, rayons, distances");
		coche3.addActionListener(this);
		panneau.add(ligne8);
		FlowLayout f9= new FlowLayout(FlowLayout.LEFT, 8, 5);
		ligne9.setLayout(f9);
		ligne9.add(coche4);
		coche4.setMnemonic('o');
		coche4.setFont(fonte1);
		coche4.setEnabled(false);
		coche4.addActionListener(this);
		panneau.add(ligne9);
		FlowLayout f10= new FlowLayout(FlowLayout.CENTER, 5, 10);
		ligne10.setLayout(f10);
		ligne10.add(label7);
		label7.setFont(fonte1);
		panneau.add(ligne10);
		FlowLayout f11= new FlowLayout(FlowLayout.CENTER, 5, 5);
		ligne11.setLayout(f11);
		ligne11.add(liste);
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
		liste.addActionListener(this);
		panneau.add(ligne11);
		FlowLayout f12= new FlowLayout(FlowLayout.LEFT, 7, 5);
		ligne12.setLayout(f12);
		ligne12.add(radio3);
		groupe2.add(radio3);
		radio3.setMnemonic('R');
		radio3.setFont(fonte1);
		radio3.setForeground(Color.white);
		radio3.addActionListener(this);
		panneau.add(ligne12);
		FlowLayout f13= new FlowLayout(FlowLayout.LEFT, 7, 5);
		ligne13.setLayout(f13);
		ligne13.add(radio4);
		groupe2.add(radio4);
		radio4.setMnemonic('L');
		radio4.setFont(fonte1);
		radio4.setForeground(Color.cyan);
		radio4.addActionListener(this);
		panneau.add(ligne13);
		FlowLayout f14= new FlowLayout(FlowLayout.CENTER, 5, 7);
		ligne14.setLayout(f14);
		ligne14.add(b_fermer);
		b_fermer.setMnemonic('F');
		b_fermer.setFont(fonte1);
		b_fermer.setBackground(gris_clair);
		b_fermer.addActionListener(this);
		panneau.add(ligne14);
		// Starts the list on the ray colour, matching radio3, which is selected by default.
		liste.setSelectedItem(couleur1);
		}
			

	public void actionPerformed(ActionEvent event)	
		{
		Object source= event.getSource();
		if (source== liste)           		// Gestion de la liste.
			{
			// The chosen name goes to the selected target, rays (couleur1) or lens (couleur2), and
			// the radio label takes that colour as a key.
			if(radio3.isSelected())
				{
				couleur1=(String) liste.getSelectedItem();
				if (couleur1=="rouge")		{radio3.setForeground(Color.red);}
				if (couleur1=="orange") 	{radio3.setForeground(Color.orange);}
				if (couleur1=="jaune")		{radio3.setForeground(Color.yellow);}
				if (couleur1=="vert")		{radio3.setForeground(Color.green);}
				if (couleur1=="cyan")		{radio3.setForeground(Color.cyan);}
				if (couleur1=="bleu")		{radio3.setForeground(Color.blue);}
				if (couleur1=="magenta")	{radio3.setForeground(Color.magenta);}
				if (couleur1=="gris")		{radio3.setForeground(Color.gray);}
				if (couleur1=="blanc")		{radio3.setForeground(Color.white);}
				}
			else if(radio4.isSelected())
				{
				couleur2=(String) liste.getSelectedItem();
				if (couleur2=="rouge")		{radio4.setForeground(Color.red);}
				if (couleur2=="orange") 	{radio4.setForeground(Color.orange);}
				if (couleur2=="jaune") 		{radio4.setForeground(Color.yellow);}
				if (couleur2=="vert")		{radio4.setForeground(Color.green);}
				if (couleur2=="cyan")		{radio4.setForeground(Color.cyan);}
				if (couleur2=="bleu")		{radio4.setForeground(Color.blue);}
				if (couleur2=="magenta")	{radio4.setForeground(Color.magenta);}
				if (couleur2=="gris")		{radio4.setForeground(Color.gray);}
				if (couleur2=="blanc")		{radio4.setForeground(Color.white);}
				}
			}
		if (source==radio1)
		   	{pas1=true; pas2=false;}
		else if (source==radio2)
		    {pas1=false; pas2=true;}
	   	// Switching target moves the list to that target's current colour, so list and target stay
	   	// in step.
	   	if (source==radio3)
		   	{liste.setSelectedItem(couleur1);}
		else if (source==radio4)
		    {liste.setSelectedItem(couleur2);}
		if (source==coche1)
			 {
			 if (coche1.isSelected())
				{source_lumineuse=true;}
			 else
			 	{source_lumineuse=false;}
			 }
		else if (source==coche2)
			 {
			 if (coche2.isSelected())
				{diaphragme=true;}
			 else
			 	{diaphragme=false;}
			 }
	    else if (source==coche3)
			 {
			 if (coche3.isSelected())
				{centre_rayon=true;}
			 else
			 	{centre_rayon=false;}
			 }
	    else if (source==coche4)
			 {
			 // The offset slider and its labels are enabled only while superposition is off.
			 if (coche4.isSelected())
				{superposition=true; scrollbar2.setEnabled(false); label4.setEnabled(false); label5.setEnabled(false); }
			 else
			 	{superposition=false; scrollbar2.setEnabled(true); label4.setEnabled(true); label5.setEnabled(true); }
			 }		 
	   	if (source==b_fermer)   
			{setVisible(false);}
		// Every event, Fermer included, repaints the canvas so the drawing uses the new field
		// values.
		canevas.repaint();
	    }


public void adjustmentValueChanged(AdjustmentEvent event) 
		// Gestion des barres de défilement.
		{
		if (event.getSource()==scrollbar1)       // Gestion de la barre horizontale 1.
			{
			// Stored in the double first so the division is done in floating point: 155 gives
			// 1.55, whereas int division 155/100 would give 1.
			n=event.getValue();
			n=n/100;
			label3.setText(n+"");
			}
		else if (event.getSource()==scrollbar2)  // Gestion de la barre horizontale 2.
			{
			// Takes effect at the next repaint, when the lower panel copies it into decalage.
			distance=event.getValue();
			label5.setText(distance+" p");
			}
		canevas.repaint();
		}
	}				// Fin de la classe Choix.
}					// Fin de la classe Coma_lentille
