/*
 * Draws, in a modal window, rays from a point source A below a flat interface that refract into a
 * medium of index n, plus, when enabled, their backward extensions, whose crossings with the
 * vertical through A move as the ray angle changes. Canevas.paintComponent rebuilds the scene on
 * every repaint by sweeping the angle from 90° down by pas and calling Point2, then Point3, then
 * Stigmatisme_dioptre, which hand intermediate positions to each other through shared fields. The
 * Choix dialog opens from the Choix button through the Frame_choix window. It writes display
 * flags, colour names and parameters into the outer fields and then asks the canvas to repaint. A
 * staggered grid of gray text is drawn over every frame.
 */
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

public class Astigmatisme_plan extends JDialog implements ActionListener
{
// variables de classe
private int larg_cadre=1024, haut_cadre=768;
/**
 * Current ray angle in degrees, measured from the horizontal interface; paint resets it to 90
 * because the loop counts it down to zero or below.
 */
private int ang_deg;
/**
 * distance1 is the depth of source A below the interface in pixels, distance2 a second depth set
 * by scrollbar32, and pas the angular step in degrees between drawn rays.
 */
private int distance1=150,distance2=100,pas=5;
/**
 * Pixel coordinates: (x1,y1) is source A, ya the interface line, yb the upper face (the canvas top
 * for Dioptre 1); x2, x3, x4 and x are rounded ray ends.
 */
private int x,x1,y1,x2,x3,x4,ya,yb;
/**
 * k converts degrees to radians; k1 holds the sine of the refraction angle, cos(ang_rad)/n; n is
 * the index of the medium, 1.40 to 1.70 through scrollbar2.
 */
private double ang_rad,k=(Math.PI/180),k1,n=1.55;
/**
 * Unrounded x positions of ray ends, so slopes built from xp2 and xp3 are not skewed by rounding
 * to pixels.
 */
private double xp,xp2,xp3,xp4,xr;
private boolean source_lumineuse=true,prolongement=true,reflexion_totale=true;
/**
 * couleur1 to couleur4 hold the colour names used by Couleurs1 to Couleurs4; type picks the scene
 * that paintComponent draws.
 */
private String type="Dioptre 1",couleur1="blanc",couleur2="orange",couleur3="gris",couleur4="rouge",chaine="Version d'évaluation";

private Color gris_clair=new Color(238,238,238);

private JPanel bandeau=new JPanel();
private Canevas canevas=new Canevas();
private JPanel ligne=new JPanel();

private JButton b_choix=new JButton("Choix",new ImageIcon(getClass().getResource("/ressources/icones/outils.gif"))),
                b_information=new JButton("Information",new ImageIcon(getClass().getResource("/ressources/icones/info1.gif"))),
                b_fermer=new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));

private Font fonte1=new Font("Dialog",Font.PLAIN,12);
private Font fonte2=new Font("Dialog",Font.ITALIC,25); // version évaluation

/**
 * Java runs field initialisers in source order, and the Frame_choix constructor calls
 * b_choix.addActionListener, so this line must stay below the b_choix declaration or construction
 * throws a NullPointerException.
 */
Frame_choix frame1=new Frame_choix();
/**
 * Created on the first Choix click and then reused, so its settings persist between openings.
 */
Choix dialogue1=null; 

// constructeur de la classe
public Astigmatisme_plan(JFrame frame)	
	{
	// Modal, so while shown it blocks input to the owner frame.
	super(frame,"Astigmatisme d'un dioptre plan",true);
	setResizable(false);

	// fixe la taille du cadre
	Toolkit boite_outils=Toolkit.getDefaultToolkit();	
	Dimension dim=boite_outils.getScreenSize();		
	setSize(larg_cadre,haut_cadre);
	// Centres the fixed 1024x768 window; on a 1920x1080 screen this gives (448,156), and on a
	// screen smaller than the window the offsets go negative.
	setLocation((dim.width-larg_cadre)/2,(dim.height-haut_cadre)/2);	// centre le cadre dans l'écran
	setIconImage(boite_outils.getImage(getClass().getResource("/ressources/icones/astigmatisme1.gif")));

	// canevas central
	add(canevas,BorderLayout.CENTER);
	canevas.setBackground(Color.black);

	// bandeau supérieur
	add(bandeau,BorderLayout.NORTH);		
	// A one-cell grid stretches the single flow row across the top band.
	GridLayout grille1=new GridLayout(1,1);
	bandeau.setLayout(grille1);

	FlowLayout repartiteur1=new FlowLayout(FlowLayout.LEFT,10,5);
	ligne.setLayout(repartiteur1);
    ligne.add(b_choix);
	b_choix.setMnemonic('C');
	b_choix.setFont(fonte1);
	b_choix.setBackground(gris_clair);  	
	ligne.add(b_information);
	b_information.setMnemonic('n');
	b_information.setFont(fonte1);
	b_information.setBackground(gris_clair);  	
 	// Information starts disabled and gets no listener in this class.
 	b_information.setEnabled(false);
	ligne.add(b_fermer);
	b_fermer.setMnemonic('F');
	b_fermer.setFont(fonte1);
	b_fermer.setBackground(gris_clair);  	
	// Only Fermer is handled by this class; the Choix button is wired to Frame_choix.
	b_fermer.addActionListener(this);
	bandeau.add(ligne);

	// ferme la fenêtre par la croix ou le sigle  
	addWindowListener(new WindowAdapter()
   		{
         // Disposing frame1 also disposes the windows it owns, which includes the Choix dialog
         // once it exists.
         public void windowClosing(WindowEvent ev) {frame1.dispose(); dispose();}
		});

	}

// gestion des évenements
public void actionPerformed(ActionEvent ev)
	{
	if (ev.getSource().equals(b_fermer)) {frame1.dispose(); dispose();}	
	}

/**
 * Maps a colour name to a drawing colour; a name outside the nine listed leaves the current colour
 * unchanged. Couleurs2 to Couleurs4 do the same for their own fields: paint uses 1 for rays and
 * the A label, 2 for the medium fill, and 3 for extensions.
 */
public void Couleurs1(Graphics g)
    {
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

public void Couleurs2(Graphics g)
    {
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

public void Couleurs3(Graphics g)
    {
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

public void Couleurs4(Graphics g)
    {
	if (couleur4=="rouge") {g.setColor(Color.red);}
	if (couleur4=="orange") {g.setColor(Color.orange);}
	if (couleur4=="jaune") {g.setColor(Color.yellow);}
	if (couleur4=="vert") {g.setColor(Color.green);}
	if (couleur4=="cyan") {g.setColor(Color.cyan);}
	if (couleur4=="bleu") {g.setColor(Color.blue);}
	if (couleur4=="magenta") {g.setColor(Color.magenta);}
	if (couleur4=="gris") {g.setColor(Color.gray);}
	if (couleur4=="blanc") {g.setColor(Color.white);}	
	}

public void Point2(Graphics g)
    {
	// The ray leaves A at ang_rad above the horizontal, so its horizontal travel to the interface
	// is the vertical gap over tan: with d=150 at 45° this gives xp2=x1+150, and at 90° almost 0.
	// The second line mirrors it about the vertical through A.
	xp2=x1+(y1-ya)/Math.tan(ang_rad);
	x2=(int) Math.round(xp2);
	g.drawLine(x1,y1,x2,ya);
	g.drawLine(x1,y1,2*x1-x2,ya);
	}

public void Point3(Graphics g)
    {
	// k1 is sin r, so k1/sqrt(1-k1²) is tan r and the refracted ray advances (ya-yb)·tan r up to
	// yb. At 45° with n=1.55: k1≈0.456, tan r≈0.513, over 300 px xp3≈xp2+154. It reads xp2 and k1,
	// so both must be set first.
	xp3=xp2+(ya-yb)*k1/Math.sqrt(1.-(k1*k1));
	x3=(int) Math.round(xp3);
	g.drawLine(x2,ya,x3,yb);
	g.drawLine(2*x1-x2,ya,2*x1-x3,yb);
	}

public void Point4(Graphics g)
    {
	// Continues at the same tan r from yb up to the top edge y=0; when yb is 0 it adds nothing.
	xp4=xp3+yb*k1/Math.sqrt(1.-(k1*k1));
	x4=(int) Math.round(xp4);
	g.drawLine(x3,yb,x4,0);
	g.drawLine(2*x1-x3,yb,2*x1-x4,0);
	}

public void Stigmatisme_dioptre(Graphics g)
    {
	// Extends the refracted line backward from the interface to the bottom edge with slope
	// (xp2-xp3)/(ya-yb) per pixel. At 45° the slope is about -0.513, so the line crosses x1 about
	// 150/0.513≈292 px below the interface. As the angle nears 90°, the crossing approaches
	// n·d≈232 px, so the extensions do not meet in one point.
	xp=(xp2-xp3)/(ya-yb)*(getSize().height-ya)+xp2;
	x=(int) Math.round(xp);
	g.drawLine(x2,ya,x,getSize().height);
	g.drawLine(2*x1-x2,ya,2*x1-x,getSize().height);
	}

public void Stigmatisme_lame(Graphics g)
    {
	// Same backward extension for the ray leaving the upper face: slope (xp3-xp4)/yb between
	// (xp4,0) and (xp3,yb), carried from yb down to the bottom edge.
	xp=(xp3-xp4)/(yb)*(getSize().height-yb)+xp3;
	x=(int) Math.round(xp);
	g.drawLine(x3,yb,x,getSize().height);
	g.drawLine(2*x1-x3,yb,2*x1-x,getSize().height);
	}


// canevas (zone de tracé) défini comme une classe interne
class Canevas extends JPanel
	{	
	public void paintComponent(Graphics g)
		{
		// Clears to the black background set in the outer constructor before anything is drawn.
		super.paintComponent(g);

		if (type=="Dioptre 1")
 			{
			// Geometry is reset on each paint: interface fixed at y=300, upper face at the top, A
			// centred horizontally and distance1 below the interface.
			ang_deg=90; ya=300; yb=0; x1=getSize().width/2;
 			y1=ya+distance1;
                    
			Couleurs2(g);
	    	// Fill height ya equals the span ya-yb here because yb is 0.
	    	g.fillRect(0,yb,getSize().width,ya);
	    	g.setColor(Color.black);
	    	// "milieu" is drawn in black on the fill just above the line; "air" in white on black
	    	// just below it.
	    	g.drawString("milieu",10,ya-10);
        	g.setColor(Color.white);
	    	g.drawString("air",10,ya+19);

            // Sweeps 90, 90-pas, … while positive: pas=5 gives 18 angles (90 to 5), pas=7 gives 13
            // (90 to 6), each drawn as a mirrored pair.
            while (ang_deg>0)
                {
                ang_rad=ang_deg*k;   

                Couleurs1(g);
                // Order matters: Point2 sets xp2, then k1 is computed for this angle, then Point3
                // uses both, and Stigmatisme_dioptre needs xp2 and xp3.
                Point2(g);
                k1=Math.cos(ang_rad)/n;
                Point3(g);
                if (prolongement) 
                    {
                    Couleurs3(g);
                    Stigmatisme_dioptre(g);
                    }
                ang_deg=ang_deg-pas;
                }			
			if (source_lumineuse)
				{
				Couleurs1(g);
				// The label sits just below the source point, in the ray colour.
				g.drawString("A",x1-3,y1+14); // représente la source lumineuse    
				}
			}
        // Drawn after the scene so the text lies over the rays: 23 copies in rows 70 px apart,
        // alternating columns 60/390/720 and 225/555.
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
	} // fin de la classe interne Canevas	


// classe interne mère de la boite de dialogue 
class Frame_choix extends JFrame implements ActionListener
	{	
	/**
	 * Acts as the owner of the Choix dialog and as the listener for b_choix.
	 */
	public Frame_choix()
		{
		b_choix.addActionListener(this);
		}

	public void actionPerformed(ActionEvent ev)
		{
		if (ev.getSource()==b_choix)
			{
			if (dialogue1==null)
				{
				dialogue1=new Choix(this);
				}
			// Choix is modal, so this call blocks until its Fermer button hides it.
			dialogue1.setVisible(true);
			}
		}
	} // fin de la classe interne Frame_choix	


// classe interne fille avec aspect d'une boite de dialogue
class Choix extends JDialog implements ActionListener,AdjustmentListener
	{	
	/**
	 * These shadow the outer fields of the same names, so inside Choix, b_fermer and the frame
	 * size refer to the dialog's own.
	 */
	private int larg_cadre=135,haut_cadre=630;
	private JButton b_fermer=new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));

	private JPanel panneau=new JPanel();	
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

	private JComboBox liste1=new JComboBox(),liste2=new JComboBox();
	/**
	 * Arguments are orientation, value, extent, min and max; with extent 0 the max is reachable.
	 * pas runs 3–10, scrollbar2 140–170 becomes n 1.40–1.70, d runs 20–385 px, and scrollbar32
	 * runs 20–215.
	 */
	private JScrollBar scrollbar1=new JScrollBar(Adjustable.HORIZONTAL,5,0,3,10),
					   scrollbar2=new JScrollBar(Adjustable.HORIZONTAL,155,0,140,170),
					   scrollbar31=new JScrollBar(Adjustable.HORIZONTAL,150,0,20,385),
					   scrollbar32=new JScrollBar(Adjustable.HORIZONTAL,100,0,20,215);
 
	private JCheckBox coche1=new JCheckBox("Source lumière",true),
					  coche2=new JCheckBox("Prolong. virtuel",true),
					  coche3=new JCheckBox("Réflexion totale",true);

	private ButtonGroup groupe=new ButtonGroup();
	/**
	 * The radios choose which colour liste2 edits; the group keeps one selected, and their initial
	 * foregrounds match the starting couleur1 to couleur4.
	 */
	private JRadioButton radio1=new JRadioButton("Rayon lumineux",true),
						 radio2=new JRadioButton("Dioptre et lame",false),
						 radio3=new JRadioButton("Prolong. virtuel",false),
						 radio4=new JRadioButton("Réflexion totale",false);
			 
	/**
	 * Initial texts repeat the outer field defaults (5°, 1.55, 150, 100) and must be changed with
	 * them.
	 */
	private JLabel label1=new JLabel("DIOPTRES"),label2=new JLabel("PARAMETRES"),label3=new JLabel(" pas"),
				   label4=new JLabel("5°"),label5=new JLabel("  n"),label6=new JLabel("1.55"),
				   label7=new JLabel(" d"),label8=new JLabel("150 p"),label9=new JLabel("100 p"),
				   label10=new JLabel("AFFICHAGE"),label11=new JLabel("COULEURS");

	// constructeur de la classe fille boite de dialogue
	public Choix(JFrame frame)
		{
		super(frame,"Choix",true);
		setResizable(false);

		// fixe la taille du cadre de la boite de dialogue
		Toolkit boite_outils=Toolkit.getDefaultToolkit();	
		Dimension dim=boite_outils.getScreenSize();
		setSize(larg_cadre,haut_cadre);
		// Docked 5 px from the left edge, vertically centred.
		setLocation(5,(dim.height-haut_cadre)/2); 
		setIconImage(boite_outils.getImage(getClass().getResource("/ressources/icones/outils.gif")));

		// ajoute le panneau principal de la boite de dialogue
 		add(panneau,BorderLayout.CENTER);		
		// 17 rows, filled in the order the ligne panels are added below.
		GridLayout grille1=new GridLayout(17,1);
		panneau.setLayout(grille1);

		FlowLayout repartiteur1=new FlowLayout(FlowLayout.CENTER,5,10);
		ligne1.setLayout(repartiteur1);
		ligne1.add(label1);
		label1.setFont(fonte1);
    	label1.setEnabled(false);
		panneau.add(ligne1);

  		FlowLayout repartiteur2=new FlowLayout(FlowLayout.CENTER,5,5);
  		ligne2.setLayout(repartiteur2);
		ligne2.add(liste1);
		liste1.setBackground(Color.white);
		liste1.setFont(fonte1);
		liste1.addItem("Dioptre 1");
		liste1.addItem("Dioptre 2");
		liste1.addItem("Lame");
		// Starts disabled, so type keeps its initial value while it stays so.
		liste1.setEnabled(false);
		liste1.setToolTipText("Dioptres, Lame à faces parallèles");
    	liste1.addActionListener(this); 	 			
    	panneau.add(ligne2);

		FlowLayout repartiteur3=new FlowLayout(FlowLayout.CENTER,5,10);
		ligne3.setLayout(repartiteur3);
		ligne3.add(label2);
		label2.setFont(fonte1);
    	label2.setEnabled(false);
		panneau.add(ligne3);

		FlowLayout repartiteur4=new FlowLayout(FlowLayout.LEFT,5,5);
		ligne4.setLayout(repartiteur4);
		ligne4.add(label3);
		label3.setToolTipText("Pas angulaire");
		label3.setFont(fonte1);
    	label3.setEnabled(false);
		ligne4.add(scrollbar1);		
		// The pas, n and d bars all start disabled, so pas, n and distance1 keep their defaults
		// until enabled.
		scrollbar1.setEnabled(false);
		scrollbar1.addAdjustmentListener(this);
		ligne4.add(label4);
		label4.setFont(fonte1);
    	label4.setEnabled(false);
		panneau.add(ligne4);

		FlowLayout repartiteur5=new FlowLayout(FlowLayout.LEFT,5,5);
		ligne5.setLayout(repartiteur5);
		ligne5.add(label5);
		label5.setToolTipText("Indice du milieu");
		label5.setFont(fonte1);
    	label5.setEnabled(false);
		ligne5.add(scrollbar2);		
		scrollbar2.setEnabled(false);
		scrollbar2.addAdjustmentListener(this);
		ligne5.add(label6);
		label6.setFont(fonte1);
    	label6.setEnabled(false);
		panneau.add(ligne5);

		FlowLayout repartiteur6=new FlowLayout(FlowLayout.LEFT,5,5);
		ligne6.setLayout(repartiteur6);
		ligne6.add(label7);
		label7.setToolTipText("Distance source-dioptre (pixel)");
		label7.setFont(fonte1);
    	label7.setEnabled(false);
		ligne6.add(scrollbar31);		
		scrollbar31.setEnabled(false);
		scrollbar31.setVisible(true);
		scrollbar31.addAdjustmentListener(this);
		ligne6.add(label8);
		label8.setVisible(true);
		label8.setFont(fonte1);
    	label8.setEnabled(false);
		ligne6.add(scrollbar32);
		// scrollbar32 and label9 share this row but start hidden; the Dioptre 1 branch of
		// actionPerformed shows scrollbar31 and hides these.
		scrollbar32.setVisible(false);
		scrollbar32.addAdjustmentListener(this);
		ligne6.add(label9);
		label9.setVisible(false);
		label9.setFont(fonte1);
		panneau.add(ligne6);

		FlowLayout repartiteur7=new FlowLayout(FlowLayout.CENTER,5,10);
		ligne7.setLayout(repartiteur7);
		ligne7.add(label10);
		label10.setFont(fonte1);
		panneau.add(ligne7);

		FlowLayout repartiteur8=new FlowLayout(FlowLayout.LEFT,9,5);
		ligne8.setLayout(repartiteur8);
		ligne8.add(coche1);
		coche1.setMnemonic('S');
		coche1.setFont(fonte1);
		coche1.setToolTipText("Point source A");	
		coche1.addActionListener(this);
		panneau.add(ligne8);
		
		FlowLayout repartiteur9=new FlowLayout(FlowLayout.LEFT,9,5);
		ligne9.setLayout(repartiteur9);
		ligne9.add(coche2);
		coche2.setMnemonic('P');
		coche2.setFont(fonte1);
		coche2.setToolTipText("Prolongement virtuel des rayons réfractés");	
		coche2.addActionListener(this);
		panneau.add(ligne9);

		FlowLayout repartiteur10=new FlowLayout(FlowLayout.LEFT,9,5);
		ligne10.setLayout(repartiteur10);
		ligne10.add(coche3);
		// Hidden at start, like radio4; the Dioptre 1 branch hides both again.
		coche3.setVisible(false);
		coche3.setMnemonic('f');
		coche3.setFont(fonte1);
		coche3.setToolTipText("Rayons lumineux réfléchis totalement");	
		coche3.addActionListener(this);
		panneau.add(ligne10);

		FlowLayout repartiteur11=new FlowLayout(FlowLayout.CENTER,5,10);
		ligne11.setLayout(repartiteur11); 
		ligne11.add(label11);
		label11.setFont(fonte1);
		panneau.add(ligne11);

 		FlowLayout repartiteur12=new FlowLayout(FlowLayout.CENTER,5,5);
 		ligne12.setLayout(repartiteur12);
		ligne12.add(liste2);
		liste2.setBackground(Color.white);
		liste2.setFont(fonte1);
		// The first item added to an empty combo becomes selected, so the list shows "rouge" until
		// the constructor's last line.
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

		FlowLayout repartiteur13=new FlowLayout(FlowLayout.LEFT,7,5);
		ligne13.setLayout(repartiteur13);
		ligne13.add(radio1);
		groupe.add(radio1);
		radio1.setMnemonic('R');
		radio1.setFont(fonte1);
		radio1.setForeground(Color.white);
		radio1.addActionListener(this); 	 			
		panneau.add(ligne13);

		FlowLayout repartiteur14=new FlowLayout(FlowLayout.LEFT,7,5);
		ligne14.setLayout(repartiteur14);
		ligne14.add(radio2);
		groupe.add(radio2);
		radio2.setMnemonic('D');
		radio2.setFont(fonte1);
		radio2.setForeground(Color.orange);
		radio2.addActionListener(this); 	 			
		panneau.add(ligne14);

		FlowLayout repartiteur15=new FlowLayout(FlowLayout.LEFT,7,5);
		ligne15.setLayout(repartiteur15);
		ligne15.add(radio3);
		groupe.add(radio3);
		radio3.setMnemonic('v');
		radio3.setFont(fonte1);
		radio3.setForeground(Color.gray);
		radio3.addActionListener(this); 	 			
		panneau.add(ligne15);

		FlowLayout repartiteur16=new FlowLayout(FlowLayout.LEFT,7,5);
		ligne16.setLayout(repartiteur16);
		ligne16.add(radio4);
		groupe.add(radio4);
		radio4.setVisible(false);
		radio4.setMnemonic('x');
		radio4.setFont(fonte1);
		radio4.setForeground(Color.red);
		radio4.addActionListener(this); 	 			
		panneau.add(ligne16);

		FlowLayout repartiteur17=new FlowLayout(FlowLayout.CENTER,5,7);
		ligne17.setLayout(repartiteur17);
		ligne17.add(b_fermer);
		b_fermer.setMnemonic('F');
		b_fermer.setFont(fonte1);
		b_fermer.setBackground(gris_clair);		
		b_fermer.addActionListener(this);
		panneau.add(ligne17);

		// Aligns the list with the ray colour. setSelectedItem fires the combo's action event, so
		// actionPerformed runs once with radio1 selected and repaints the canvas.
		liste2.setSelectedItem(couleur1);
		} // fin du constructeur

	// gestion des évenements
	public void actionPerformed(ActionEvent ev)
		{
		// Each branch handles one source, and the repaint at the end runs for every event, Fermer
		// included.
		Object source=ev.getSource(); 	

		if (source==liste1)
			{
			type=(String) liste1.getSelectedItem();
			if (type=="Dioptre 1")
				{
				coche3.setVisible(false);
				radio4.setVisible(false);
				scrollbar31.setVisible(true);
				label8.setVisible(true);
				scrollbar32.setVisible(false);
				label9.setVisible(false);
				}
			}

		if (source==liste2)
			{
			// The chosen colour goes to the field of the selected radio, and that radio's text
			// takes the colour so the radios serve as a legend.
			if (radio1.isSelected())
				{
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
				}
			else if (radio2.isSelected())
				{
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
				}
			else if (radio3.isSelected())
				{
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
			else if (radio4.isSelected())
				{
				couleur4=(String) liste2.getSelectedItem();
				if (couleur4=="rouge") {radio4.setForeground(Color.red);}
				if (couleur4=="orange") {radio4.setForeground(Color.orange);}
				if (couleur4=="jaune") {radio4.setForeground(Color.yellow);}
				if (couleur4=="vert") {radio4.setForeground(Color.green);}
				if (couleur4=="cyan") {radio4.setForeground(Color.cyan);}
				if (couleur4=="bleu") {radio4.setForeground(Color.blue);}
				if (couleur4=="magenta") {radio4.setForeground(Color.magenta);}
				if (couleur4=="gris") {radio4.setForeground(Color.gray);}
				if (couleur4=="blanc") {radio4.setForeground(Color.white);}
				}
			}

		// Loads the clicked radio's colour into the list; the list's own action event re-enters
		// this method and writes the same value back.
		if (source==radio1) {liste2.setSelectedItem(couleur1);}
		else if (source==radio2) {liste2.setSelectedItem(couleur2);}
		else if (source==radio3) {liste2.setSelectedItem(couleur3);}
		else if (source==radio4) {liste2.setSelectedItem(couleur4);}

		if (source==coche1)
			{
			if (coche1.isSelected()) {source_lumineuse=true;}
			else {source_lumineuse=false;}
			}	
		else if (source==coche2)
			{
			if (coche2.isSelected()) {prolongement=true;}
			else {prolongement=false;}
			}
		else if (source==coche3)
			{
			if (coche3.isSelected()) {reflexion_totale=true;}
			else {reflexion_totale=false;}			
			}  	 				

		// Hides instead of disposing, so Frame_choix can show the same instance with its state
		// intact.
		if (source==b_fermer) {setVisible(false);}
		canevas.repaint();
		} // fin de l'évenement

	public void adjustmentValueChanged(AdjustmentEvent ev)
		{
		// Each bar writes its field and label. For n, the int value is stored in the double first
		// so that dividing by 100.0 keeps the fraction: 155 gives 1.55, and 140 is shown as "1.4".
		if (ev.getSource()==scrollbar1) {pas=ev.getValue(); label4.setText(pas+"°");}
		else if (ev.getSource()==scrollbar2) {n=ev.getValue(); n=n/100.0; label6.setText(n+"");}
		else if (ev.getSource()==scrollbar31) {distance1=ev.getValue(); label8.setText(distance1+" p");}
		else if (ev.getSource()==scrollbar32) {distance2=ev.getValue(); label9.setText(distance2+" p");} 
		// Repaints on every value change, including while dragging.
		canevas.repaint(); 
		}

	} // fin de la classe interne Choix 

} // fin de la classe Astigmatisme_plan
