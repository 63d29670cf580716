/*
 * Shows a modal window that plots the single-slit intensity I/I0 = sin²φ/φ² against the angle
 * alpha, above a coloured band whose brightness follows that intensity. The outer dialog holds
 * shared fields (slit width a, wavelength lambda, aperture name, amplification flag) that the
 * Choix panel writes and the Canevas panel reads on every repaint. Choix calls canevas.repaint()
 * after each change. An invisible Frame_choix listens to the Choix button, owns the settings
 * dialog and creates it once, on first use. Closing the main window disposes Frame_choix and then
 * the dialog itself.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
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

// Application d'etude de la diffraction

public class Diffraction extends JDialog implements ActionListener {
 
// Generalites
private int long_chaine1;
/**
 * Fixed dialog size in pixels; the constructor centres the window on the screen from these two
 * values.
 */
private int larg_cadre = 1024, haut_cadre = 768;

// Variables globales 
private int x, y;   // Coordonnees du pixel courant
/**
 * Recomputed on every paint from the canvas size; every line and label of the plot is placed
 * relative to this point.
 */
private int x0, y0; // Coordonnees de l'origine du repere
private int x1, x2, intensite1, intensite2; 
/**
 * a and b are in millimetres (0.7 by default, 0.5 to 1.0 through the scroll bars); feh turns an
 * angle in radians into horizontal pixels and fev turns the relative intensity into vertical
 * pixels.
 */
private double a = 0.7, b=0.7, feh, fev, k;

/**
 * int_max and limite are recomputed on every paint; limite maps the peak intensity to the colour
 * value 255.
 */
private double int_max, limite, interfrange, interfrange1, interfrange2;
/**
 * lambda is in millimetres, so lambda/a is an angle in radians; 0.65E-3 mm is the 650 nm of the
 * red button's tooltip.
 */
private double lambda = 0.65E-3, m, angle_min, angle_max;
private double integrale, alpha, beta, u, v;
/**
 * Written by the Choix controls and read by paintComponent; amplification starts true, matching
 * the checked box.
 */
private boolean graphe = true, figure = false, amplification = true;
/**
 * ouverture selects what paintComponent draws; chaine2 is the notice painted repeatedly over the
 * canvas.
 */
private String chaine1, chaine2 = "Version d'évaluation", ouverture = "Fente";
private byte i;

// Couleurs standard
private Color gris_clair = new Color (238,238,238);

  /*****************************************/
  /*                Bandeau                */
  /*****************************************/
private JPanel bandeau = new JPanel();
/**
 * Canevas is an inner class, so its paint code reads and writes the fields of this dialog
 * directly.
 */
private Canevas canevas = new Canevas();
private JPanel ligne = new JPanel();

/**
 * The icons are loaded from the classpath through getResource, so the ressources folder must be
 * packaged with the classes.
 */
private JButton b_choix = new JButton("Choix",new ImageIcon(getClass().getResource("/ressources/icones/outils.gif")));
private JButton b_information = new JButton("Information",new ImageIcon(getClass().getResource("/ressources/icones/info1.gif")));
private JButton b_fermer = new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));

  /*****************************************/
  /*                Polices                */
  /*****************************************/
private Font fonte1 = new Font("Dialog",Font.PLAIN,12); // Standard
private Font fonte2 = new Font("Dialog",Font.BOLD,13);
private Font fonte3 = new Font("Dialog",Font.ITALIC,25);
private FontMetrics fontMetrics;

// Enregistre l'ecouteur du bouton Choix
Frame_choix frame1 = new Frame_choix();
 
  /*****************************************/
  /*             Frame principale          */
  /*****************************************/
public Diffraction (JFrame frame) {
      
  // frame contient une instance de la frame de presentation 
  super (frame,"Diffraction",true);
  // The plot uses fixed pixel offsets around x0 and y0, which suit the 1024 by 768 size set below.
  setResizable(false);
  
  // Personalisation de la fenetre
  Toolkit boite_outils = Toolkit.getDefaultToolkit();
  Dimension ecran = boite_outils.getScreenSize();
  setSize(larg_cadre,haut_cadre);
  // Centres the window; on a 1920 by 1080 screen this gives (1920-1024)/2 = 448 and (1080-768)/2 =
  // 156.
  setLocation((ecran.width-larg_cadre)/2,(ecran.height-haut_cadre)/2);
  setIconImage(boite_outils.getImage(getClass().getResource("/ressources/icones/diffraction.gif")));
  add(canevas,BorderLayout.CENTER);
  canevas.setBackground(Color.black);

  add(bandeau,BorderLayout.NORTH);
  // A one-cell grid makes the button row fill the whole width of the top band.
  GridLayout layout = new GridLayout(1,1);
  bandeau.setLayout(layout);
  FlowLayout layout1 = new FlowLayout(FlowLayout.LEFT,10,5);
  ligne.setLayout(layout1);
  ligne.add(b_choix);
  b_choix.setMnemonic('C');
  b_choix.setFont(fonte1);
  b_choix.setBackground(gris_clair);
  ligne.add(b_information);
  b_information.setMnemonic('n');
  b_information.setFont(fonte1);
  b_information.setBackground(gris_clair);
  // This button stays disabled and gets no listener.
  b_information.setEnabled(false);
  ligne.add(b_fermer);
  b_fermer.setMnemonic('F');
  b_fermer.setFont(fonte1); 
  b_fermer.setBackground(gris_clair);  
  // Only Fermer is wired here; the Choix button is wired by frame1's constructor.
  b_fermer.addActionListener(this); 
  bandeau.add(ligne);

  addWindowListener(new WindowAdapter(){
    public void windowClosing (WindowEvent f){
    // Disposing frame1 also releases the Choix dialog it owns, so no settings window outlives the
    // main one.
    frame1.dispose(); Diffraction.this.dispose();
   }
  });
}
 
  /**************************************************/
  /* Methode associee aux actions sur les composants */
  /**************************************************/
public void actionPerformed(ActionEvent actionEvent) {
  // Same shutdown order as the window-closing handler: the owner frame of the settings dialog
  // first, then this dialog.
  if (actionEvent.getSource().equals(b_fermer)) {
    frame1.dispose(); dispose();
  }
}

// Methode definissant l'intensite relative I/I0

private double Fonction1(double angle) {
  // The result depends on the shared fields alpha, interfrange and fev. The phase reaches π at
  // alpha = ±lambda/a, where the intensity is zero; alpha must not be 0 exactly, because 0/0 would
  // give NaN.
  double phase = Math.PI*alpha/interfrange;
  
  // Returns fev·sin²φ/φ² in pixels: near alpha = 0 it tends to fev = 390, which is the height of
  // the central peak.
  return fev*Math.sin(phase)*Math.sin(phase)/(phase*phase);
}


// Methode permettant de tracer les valeurs max de l'intensite et les angles correspondant 
// entrainant i = lambda/a

public void Valeur_max_fente(Graphics gc, double ordre, String chaine) {
  // Pixel offset of a secondary maximum: with lambda = 0.65E-3, a = 0.7 and ordre = 1.43,
  // 100000·1.43·0.65E-3/0.7 ≈ 133 px on each side of x0.
  angle_max = feh*ordre*lambda/a;
  // Only maxima inside the ±400 px plotted range get a mark; at the defaults the 6.51 order falls
  // at about 604 px and is skipped.
  if(angle_max<400.0) {
    // Both sides are drawn because the pattern is symmetric; the ticks sit just under the coloured
    // band, which ends at y0+216.
    gc.drawLine(x0+(int) Math.round(angle_max),y0+218,x0+(int) Math.round(angle_max),y0+222);
    gc.drawLine(x0-(int) Math.round(angle_max),y0+218,x0-(int) Math.round(angle_max),y0+222);
    gc.drawString(chaine,x0+(int) Math.round(angle_max)-8,y0+237);
    gc.drawString(chaine,x0-(int) Math.round(angle_max)-8,y0+237);
  }
}


// Methode permettant de tracer une courbe a gros traits

public void Trait_gras(Graphics gc) {
  // The stroke is set on the caller's Graphics and stays in force for the rest of that paint, so
  // the curve and the band lines are 2 px wide.
  BasicStroke trait=new BasicStroke(2.0f);
  Graphics2D trace = (Graphics2D) gc;
  trace.setStroke(trait);
}
 
  /**************************************************/
  /*                  Canevas                       */
  /**************************************************/
class Canevas extends JPanel { 
  
  /**
   * Every paint recomputes the geometry and scaling from the current fields, so a change made in
   * Choix shows up on the next repaint.
   */
  public void paintComponent(Graphics gc) {
    super.paintComponent(gc);
    
  
    // Calcul de l'intensite pour une ouverture  
    if(ouverture=="Fente") {
 
      // The origin is horizontally centred and 50 px below the middle, which leaves room above for
      // the 390 px tall curve.
      x0 = getSize().width/2; 
      y0 = getSize().height/2+50;
    
      feh = 100000.0;
      fev = 390.0; 
      // Angular fringe spacing in radians: 0.65E-3/0.7 ≈ 9.29E-4 at the defaults.
      interfrange = lambda/a;
      
      // A tiny nonzero alpha stands in for the centre, where the formula would be 0/0; here φ ≈
      // 3.4E-4 and the result is about 390.
      alpha = 0.0000001;      
       
      // Intensite maximum pour alpha voisin de 0
      int_max = Fonction1(u); 
      // With int_max ≈ 390, limite ≈ 0.654, so the central peak maps to the colour value 255.
      limite = 255.0/int_max; // Pour adapter l'intensite d'affichage
      
      // Construction des axes
      gc.setColor(Color.gray);
      // The horizontal axis spans the canvas width, and the vertical axis rises 410 px, just above
      // the 390 px peak.
      gc.drawLine(0,y0,2*x0,y0);
      gc.drawLine(x0,y0,x0,y0-410);
      // Frame of the coloured band: 802 px wide to hold the ±400 px range of alpha swept below.
      gc.drawRect(x0-401,y0+39,802,177);
    
      gc.setColor(Color.lightGray); 
      gc.setFont(fonte1); 
      gc.drawString("0",x0-3,y0+15);
      gc.drawString("alpha (rad)",x0+430,y0-12);
      gc.drawString("I/Io",x0+17,20);
    
      // Pixel distance between two intensity zeros: 100000·9.29E-4 ≈ 93 px at the defaults.
      angle_min = feh*interfrange;
    
      // Labels each zero as a multiple of i from -9i to 9i; at 93 px spacing the outer ticks lie
      // about 836 px from x0.
      for(i=-9; i<=9; i++) {
        gc.setColor(Color.gray); 
        gc.drawLine(x0+(int)Math.round(angle_min*i),y0-1,x0+(int)Math.round(angle_min*i),y0-5);
        gc.setColor(Color.lightGray); 
        if (i!=0) {
          if((i==-1)||(i==1)) {
            // The ±1 labels read "i" and "-i" instead of "1i"; the x shifts roughly centre each
            // label on its tick.
            gc.drawString(i==1 ? "i" : "-i",x0+(int)Math.round(angle_min*i)-(i==1 ? 1 : 6),y0+15);
          }
          else {
            if (i>0) {
              gc.drawString(i+"i",x0+(int)Math.round(angle_min*i)-5,y0+15);
            }
            else {
              // Negative labels shift further left to make room for the minus sign.
              gc.drawString(i+"i",x0+(int)Math.round(angle_min*i)-10,y0+15);
            }
          }
        }
      }
      gc.setColor(Color.gray); 
      // Tick marking the 100 % value at the centre of the band scale.
      gc.drawLine(x0,y0+203,x0,y0+222);
      gc.setColor(Color.lightGray); 
      gc.drawString("100",x0-11,y0+237);
      gc.drawString("I/Io (%)",50,y0+237);
      // When amplified, the labels are ten times the plain ones (47 against 4.7), matching the ×10
      // applied to the band brightness outside the central fringe.
      if(amplification){
        Valeur_max_fente(gc, 1.43,"47");
        Valeur_max_fente(gc, 2.46,"16");
        Valeur_max_fente(gc, 3.47,"8.2"); 
        Valeur_max_fente(gc, 4.49,"5.0"); 
        Valeur_max_fente(gc, 5.51,"3.3"); 
        Valeur_max_fente(gc, 6.51,"2.4"); 
      } 
      else{
         Valeur_max_fente(gc, 1.43,"4.7");
         Valeur_max_fente(gc, 2.46,"1.6");
         Valeur_max_fente(gc, 3.47,"0.8");
         Valeur_max_fente(gc, 4.49,"0.5");
         Valeur_max_fente(gc, 5.51,"0.3");
         Valeur_max_fente(gc, 6.51,"0.2");  
      }
    
      Trait_gras(gc); // Selection d'un trait gras pour la courbe
      // Sweeps alpha from -0.004 to 0.004 rad; with feh = 100000 that is ±400 px, the width of the
      // band frame.
      alpha = -0.004; 
    
      while(alpha<0.004) {
        // Each step joins the curve value at alpha to the value at alpha + 1E-5, which is 1 px
        // further right.
        x1 = x0+(int)Math.round(feh*alpha); 
        intensite1 = y0-(int)Math.round(Fonction1(u));
        // About 800 steps run in all; alpha is left at the right end of the segment, so the fill
        // colour below uses that value.
        alpha = alpha + 0.00001; 
        x2 = x0+(int)Math.round(feh*alpha); 
        intensite2 = y0-(int)Math.round(Fonction1(u));  
        gc.setColor(Color.white);
        gc.drawLine(x1,intensite1,x2,intensite2);
        // Remplissage de la frange selon la luminosite donnee par l'intensite
        if(amplification){ 
           // The central fringe is the range |alpha| < lambda/a; it keeps the plain scale so its
           // peak maps to 255.
           if ((alpha>-interfrange) && (alpha<interfrange)) {
              // The literals 0.65E-3 and 65E-5 denote the same decimal, so they parse to the same
              // double and this comparison matches the red setting; the same holds for the other
              // two colours.
              if (lambda==65E-5) gc.setColor (new Color((int)Math.round(Fonction1(u)*limite),0,0));
              if (lambda==54E-5) gc.setColor (new Color(0,(int)Math.round(Fonction1(u)*limite),0));
              if (lambda==43E-5) gc.setColor (new Color(0,0,(int)Math.round(Fonction1(u)*limite)));  
          }
          else {
            // The secondary maxima reach at most about 4.7 % of the peak, so ×10 gives roughly
            // 0.47·255 ≈ 120, which stays within Color's 0–255 range.
            if (lambda==65E-5) gc.setColor (new Color((int)Math.round(Fonction1(u)*limite*10),0,0));
            if (lambda==54E-5) gc.setColor (new Color(0,(int)Math.round(Fonction1(u)*limite*10),0));
            if (lambda==43E-5) gc.setColor (new Color(0,0,(int)Math.round(Fonction1(u)*limite*10)));  
          }
       }
       else{
            // Without amplification the whole band uses the plain scale and the side fringes stay
            // dim.
            if (lambda==65E-5) gc.setColor (new Color((int)Math.round(Fonction1(u)*limite),0,0));
            if (lambda==54E-5) gc.setColor (new Color(0,(int)Math.round(Fonction1(u)*limite),0));
            if (lambda==43E-5) gc.setColor (new Color(0,0,(int)Math.round(Fonction1(u)*limite)));
       }
        // One vertical line per step fills the band inside its frame at the current x, so the band
        // reads as a brightness map of the curve above.
        gc.drawLine(x1+1,y0+41,x1+1,y0+215);
      }     
      gc.setColor(Color.white);
      gc.setFont(fonte2); 
      // The font metrics are read after each font change so that the width measured for centring
      // matches the font actually drawn.
      fontMetrics = gc.getFontMetrics();
      chaine1 = "Répartition de l'intensité lumineuse au voisinage de la frange centrale en fonction de l'angle alpha.";
      long_chaine1 = fontMetrics.stringWidth(chaine1);
      // Centres the caption horizontally under the band.
      gc.drawString(chaine1,(getSize().width-long_chaine1)/2,y0+268);
      gc.setFont(fonte1); 
      fontMetrics = gc.getFontMetrics();
      chaine1 = "(L'intensité lumineuse s'annule pour des multiples de l'interfrange angulaire i = lambda / a)";
      long_chaine1 = fontMetrics.stringWidth(chaine1);
      gc.drawString(chaine1,(getSize().width-long_chaine1)/2,y0+286);
    }
    
    // Affichage redondant de la mention d'evaluation
    gc.setColor(Color.gray);
    // Drawn for every aperture value and after the plot, so the notice always sits on top of the
    // drawing.
    gc.setFont(fonte3);   
    // The notice is drawn in rows 70 px apart, alternating three copies at x 60, 390, 720 and two
    // at 225, 555.
    gc.drawString(chaine2,60,75);
    gc.drawString(chaine2,390,75);
    gc.drawString(chaine2,720,75);
    gc.drawString(chaine2,225,145);
    gc.drawString(chaine2,555,145);
    gc.drawString(chaine2,60,215);
    gc.drawString(chaine2,390,215);
    gc.drawString(chaine2,720,215);
    gc.drawString(chaine2,225,285);
    gc.drawString(chaine2,555,285);
    gc.drawString(chaine2,60,355);
    gc.drawString(chaine2,390,355);
    gc.drawString(chaine2,720,355);
    gc.drawString(chaine2,225,425);
    gc.drawString(chaine2,555,425);
    gc.drawString(chaine2,60,495);
    gc.drawString(chaine2,390,495);
    gc.drawString(chaine2,720,495);
    gc.drawString(chaine2,225,565);
    gc.drawString(chaine2,555,565);
    gc.drawString(chaine2,60,635);
    gc.drawString(chaine2,390,635);
    gc.drawString(chaine2,720,635);
  }
}
 
  /**************************************************/
  /*                Frame-Choix                     */
  /**************************************************/
class Frame_choix extends JFrame implements ActionListener {

  /**
   * Field initialisers run in textual order, so b_choix already exists when frame1 is built and
   * this registration succeeds.
   */
  public Frame_choix() {
    b_choix.addActionListener(this);
  }
  // Association d'un evenement au bouton Choix
  public void actionPerformed (ActionEvent actionEvent) {
    // The settings dialog is built only on the first click and then reused, so its control states
    // persist between openings.
    if (actionEvent.getSource()==b_choix) {
      if (dialogue1==null) // Creation d'une nouvelle instance
        dialogue1 = new Choix(this);
      dialogue1.setVisible(true);
    }
  }
}
  /*************************************/
  /*  Dialogue concernant les menus    */
  /*************************************/
Choix dialogue1 = null;

/**
 * A modal side panel whose controls write the outer dialog's shared fields and trigger a repaint
 * of the canvas.
 */
class Choix extends JDialog implements ActionListener, AdjustmentListener {
  
// Generalites
private int larg_cadre = 135, haut_cadre = 500;
/**
 * A separate Fermer button that only hides this panel.
 */
private JButton b_fermer = new JButton("Fermer",new ImageIcon(getClass().getResource("/ressources/icones/fermer.gif")));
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
private JComboBox liste = new JComboBox();
/**
 * Values run from 5 to 10 with an extent of 0, which adjustmentValueChanged divides by 10 to give
 * 0.5 to 1.0 mm; the start value 7 gives 0.7.
 */
private JScrollBar scrollbar1 = new JScrollBar(JScrollBar.HORIZONTAL, 7, 0, 5, 10);
private JScrollBar scrollbar2 = new JScrollBar(JScrollBar.HORIZONTAL, 7, 0, 5, 10); 
private ButtonGroup groupe1 = new ButtonGroup();
/**
 * radio1 and radio2 share groupe1, and radio3 to radio5 share groupe2, so within each group only
 * one button can be selected at a time.
 */
private JRadioButton radio1 = new JRadioButton("Graphe",true);
private JRadioButton radio2 = new JRadioButton("Figure",false);
private JCheckBox coche = new JCheckBox("Amplification",true);
private ButtonGroup groupe2 = new ButtonGroup();
private JRadioButton radio3 = new JRadioButton("Rouge",true);
private JRadioButton radio4 = new JRadioButton("Vert",false);
private JRadioButton radio5 = new JRadioButton("Bleu",false);
private JLabel label1 = new JLabel("OUVERTURES");
private JLabel label2 = new JLabel("PARAMETRES");
private JLabel label3 = new JLabel(" a");
/**
 * Initial text matches the default a = 0.7; it is updated as scrollbar1 moves.
 */
private JLabel label4 = new JLabel("0.7");
private JLabel label5 = new JLabel(" b");
private JLabel label6 = new JLabel("0.7");
private JLabel label7 = new JLabel("AFFICHAGE");
private JLabel label8 = new JLabel("COULEURS");

// Constructeur
  public Choix (JFrame frame) { 
  // Modal with the invisible Frame_choix as owner; it opens against the left screen edge,
  // vertically centred.
  super (frame,"Choix",true);
  setResizable(false);
  
  Toolkit boite_outils = Toolkit.getDefaultToolkit();
  Dimension ecran = boite_outils.getScreenSize(); 
  setSize(larg_cadre,haut_cadre);
  setLocation(5,(ecran.height-haut_cadre)/2);
  setIconImage(boite_outils.getImage(getClass().getResource("/ressources/icones/outils.gif")));
  add(panneau,BorderLayout.CENTER);
  // Fourteen equal rows, one for each lignes panel added below, in the order they are added.
  GridLayout layout = new GridLayout(14,1);
  panneau.setLayout(layout);
       
  FlowLayout layout1 = new FlowLayout(FlowLayout.CENTER,5,10);
  ligne1.setLayout(layout1);
  ligne1.add(label1);
  label1.setFont(fonte1);
  label1.setEnabled(false);
  panneau.add(ligne1);

  FlowLayout layout2 = new FlowLayout(FlowLayout.CENTER,5,5);
  ligne2.setLayout(layout2);
  ligne2.add(liste);
  liste.setBackground (Color.white);
  liste.setFont(fonte1);
  liste.addItem("Fente");
  liste.addItem("Trou");
  liste.addItem("Rectangle");
  liste.setEnabled(false);
  liste.setToolTipText("Fente, Trou, Rectangle");
  // The combo box sends its events to actionPerformed, which copies the chosen name into
  // ouverture.
  liste.addActionListener(this); 
  panneau.add(ligne2);

  FlowLayout layout3 = new FlowLayout(FlowLayout.CENTER,10,10);
  ligne3.setLayout(layout3);
  ligne3.add(label2);
  label2.setFont(fonte1);
  label2.setEnabled(false);
  panneau.add(ligne3);

  FlowLayout layout4 = new FlowLayout(FlowLayout.CENTER,5,5);
  ligne4.setLayout(layout4);
  ligne4.add(label3);
  label3.setToolTipText("Largeur de la fente (mm)");
  label3.setFont(fonte1);
  label3.setEnabled(false); 
  ligne4.add(scrollbar1);
  scrollbar1.setEnabled(false);
  scrollbar1.addAdjustmentListener(this);
  ligne4.add(label4);
  label4.setFont(fonte1);
  label4.setEnabled(false);
  panneau.add(ligne4);

  FlowLayout layout5 = new FlowLayout(FlowLayout.CENTER,5,5);
  ligne5.setLayout(layout5);
  ligne5.add(label5);
  label5.setEnabled(false);
  label5.setToolTipText("Hauteur du rectangle (mm)");
  label5.setFont(fonte1);
  ligne5.add(scrollbar2);
  scrollbar2.setEnabled(false);
  scrollbar2.addAdjustmentListener(this);
  ligne5.add(label6);
  label6.setEnabled(false); 
  label6.setFont(fonte1);
  panneau.add(ligne5);

  FlowLayout layout6 = new FlowLayout(FlowLayout.CENTER,5,10);
  ligne6.setLayout(layout6);
  ligne6.add(label7);
  label7.setFont(fonte1);
  label7.setEnabled(false);
  panneau.add(ligne6);

  FlowLayout layout7 = new FlowLayout(FlowLayout.CENTER,5,5);
  ligne7.setLayout(layout7);
  ligne7.add(coche);
  coche.setToolTipText("Luminosité des franges latérales x 10)");
  coche.setFont(fonte1);
  coche.setMnemonic('A');
  coche.setEnabled(false);
  coche.addActionListener(this); 
  panneau.add(ligne7);

  FlowLayout layout8 = new FlowLayout(FlowLayout.LEFT,27,5);
  ligne8.setLayout(layout8);
  ligne8.add(radio1);
  groupe1.add(radio1);
  // Graph and figure buttons start hidden; the Fente choice also hides them again.
  radio1.setVisible(false);
  radio1.setMnemonic('G');
  radio1.setFont(fonte1);
  radio1.addActionListener(this); 
  panneau.add(ligne8);
 
  FlowLayout layout9 = new FlowLayout(FlowLayout.LEFT,27,5);
  ligne9.setLayout(layout9);
  ligne9.add(radio2);
  groupe1.add(radio2);
  radio2.setMnemonic('u');
  radio2.setVisible(false);
  radio2.setToolTipText("Figure de diffraction");
  radio2.setFont(fonte1);
  radio2.addActionListener(this);
  panneau.add(ligne9);

  FlowLayout layout10 = new FlowLayout(FlowLayout.CENTER,5,10);
  ligne10.setLayout(layout10);
  ligne10.add(label8);
  label8.setFont(fonte1);
  label8.setEnabled(false);
  panneau.add(ligne10);

  FlowLayout layout11 = new FlowLayout(FlowLayout.LEFT,30,5);
  ligne11.setLayout(layout11);
  ligne11.add(radio3);
  groupe2.add(radio3);
  radio3.setMnemonic('R');
  radio3.setForeground(Color.red);
  // The tooltips give wavelengths in nm, while actionPerformed stores lambda in mm (0.65E-3 mm =
  // 650 nm).
  radio3.setToolTipText("Lambda = 650 nm");
  radio3.setFont(fonte1);
  radio3.setEnabled(false);
  radio3.addActionListener(this);
  panneau.add(ligne11);

  FlowLayout layout12 = new FlowLayout(FlowLayout.LEFT,30,5);
  ligne12.setLayout(layout12);
  ligne12.add(radio4);
  groupe2.add(radio4);
  radio4.setMnemonic('V');
  radio4.setForeground(Color.green);
  radio4.setToolTipText("Lambda = 540 nm");
  radio4.setFont(fonte1);
  radio4.setEnabled(false);
  radio4.addActionListener(this);
  panneau.add(ligne12);

  FlowLayout layout13 = new FlowLayout(FlowLayout.LEFT,30,5);
  ligne13.setLayout(layout13);
  ligne13.add(radio5);
  groupe2.add(radio5);
  radio5.setMnemonic('B');
  radio5.setForeground(Color.blue);
  radio5.setToolTipText("Lambda = 430 nm");
  radio5.setFont(fonte1);
  radio5.setEnabled(false);
  radio5.addActionListener(this);
  panneau.add(ligne13);

  FlowLayout layout14 = new FlowLayout(FlowLayout.CENTER,5,7);
  ligne14.setLayout(layout14);
  ligne14.add(b_fermer);
  b_fermer.setMnemonic('F');
  b_fermer.setFont(fonte1);
  b_fermer.setBackground(gris_clair);
  // This b_fermer is the panel's own field, which hides the outer dialog's button of the same
  // name.
  b_fermer.addActionListener(this); 
  panneau.add(ligne14);
}
  /**************************************************/
  /* Methode associee aux actions sur les composants */
  /**************************************************/
public void actionPerformed (ActionEvent actionEvent) {
    
  // The branches below compare by identity against the component that fired the event.
  Object source = actionEvent.getSource();
  if (source==liste) {
    // The name comes from the items added in the constructor, so the comparison just below is made
    // against that same string constant.
    ouverture = (String) liste.getSelectedItem();
    if (ouverture=="Fente") {
      scrollbar2.setEnabled(false);
      label5.setEnabled(false);
      label6.setEnabled(false); 
      // For a slit only a is used, so the b row is disabled and the amplification box is enabled.
      coche.setEnabled (true);
      coche.setToolTipText("Luminosité des franges latérales x 10)");
      label3.setToolTipText("Largeur de la fente (mm)");
      radio1.setVisible(false);
      radio2.setVisible(false);
    }
  }
  if (source==coche) {
    // Copies the check box state into the flag read by paintComponent.
    if (coche.isSelected()) amplification = true;
    else amplification = false;
  }
  if (source==radio1) {
    // Choosing the graph disables the amplification box, and choosing the figure enables it.
    graphe = true; figure = false;
    coche.setEnabled(false);
  } 
  else if(source==radio2) {
    graphe = false; figure = true;
    coche.setEnabled(true);
  }
  else if(source==radio3) lambda = 0.65E-3;   
  else if(source==radio4) lambda = 0.54E-3;  
  else if(source==radio5) lambda = 0.43E-3;   
  // Closing only hides the panel; Frame_choix keeps the instance for the next click.
  if(source==b_fermer) setVisible(false);
    // This runs after every action, not only after Fermer, so each change redraws the canvas from
    // the updated fields.
    canevas.repaint(); // Reaffichage
  }
   
  /**
   * The scroll bars change only the dimensions; the value moves from an integer in tenths of a
   * millimetre to a double in millimetres.
   */
  public void adjustmentValueChanged (AdjustmentEvent adjEvent){
    if (adjEvent.getSource()==scrollbar1){
      a = adjEvent.getValue();
      // Dividing by 10.0 gives a double, e.g. 7 → 0.7; 5 gives 0.5, so a is never 0 and lambda/a
      // stays finite.
      a = a/10.0;
      // Concatenation with an empty string shows the double's default text, e.g. "0.7" or "1.0".
      label4.setText(a+"");   
    }
    else
    if (adjEvent.getSource()==scrollbar2){
      b = adjEvent.getValue();
      b = b/10.0;
      label6.setText(b+"");   
    }
    // Redraws on every adjustment, so the plot follows the scroll bar while it is being dragged.
    canevas.repaint(); // Reaffichage
    
  }
}
}
