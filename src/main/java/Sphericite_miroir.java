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

/*
 * Aberration de sphéricité d'un miroir.
 * 
 * Source de lumière à l'infini ou au centre de courbure C.
 * Espacement des rayons: un pas de 20 ou de 40 pixels.
 * Miroirs sphérique et parabolique.
 * Miroirs diaphragmé ou non.
 * Rayon de courbure: 500 <= R <= 1500 pixels.
 * Choix des couleurs.
 */
public class Sphericite_miroir extends JDialog implements ActionListener
  {
  // Variables globales
  private int long_chaine1;       // longueur de la première chaîne
  /**
   * The frame size is fixed at 1024 by 768 and cannot be resized. Absolute positions in the canvas
   * drawing, such as the watermark grid reaching x=720, assume this size.
   */
  private int larg_cadre = 1024;  // largeur du cadre
  private int haut_cadre = 768;   // hauteur du cadre
  /**
   * Shared with Choix, whose scroll bar writes it in the range 500 to 1500. paintComponent derives
   * xc, F and limite from it on every repaint.
   */
  private int rayon = 1000;       // valeur du rayon de courbure du miroir
  /**
   * Half-height of the incident beam in pixels. It is recomputed from rayon on each paint, then
   * forced to 160 when the diaphragm is on.
   */
  private int limite;             // position du bord diaphragmé du miroir 
  /**
   * Must be positive before the first paint. Both ray loops step down by pas and end only once
   * past yc-limite, so a value of 0 would never leave the loop.
   */
  private int pas;                // pas linéaire
  private int xc;                 // position du centre de courbure du miroir
  private int yc;
  private int xs;                 // position du sommet du miroir
  private int xa;                 // abscisse de sortie des rayons réfléchis
  private int x1, y1;             // point 1 de l'objet supposé sur le rayon incident
  private int x2, y2;             // point 2 de réflexion sur le miroir
  private int x3;                 // point de l'axe par lequel passe le rayon réfléchi
  private int y3, y4;             // ordonnées des rayons réfléchis en x=xa
  /**
   * Being a double, this constant makes the products it starts evaluate in floating point. Without
   * it, (yc-y)/rayon would be integer division, which gives 0 for every ray because the height
   * never exceeds rayon.
   */
  private final double cte = 1;
  private double ang_rad;         // angle de déviation en radians
  private double si, co;          // sinus et cosinus
  private double xp2, xp3, yp3, yp4;    // on utilise des variables positionnelles en double précision
                                  // pour éviter des problèmes de précision sur le tracé
  private boolean ecart1 = true;            // faisceau de rayons incidents de pas 20 pixels
  /**
   * ecart1 and ecart2 are kept mutually exclusive by the radio buttons. If both were false, pas
   * would keep its previous value.
   */
  private boolean ecart2 = false;           // faisceau de rayons incidents de pas 40 pixels
  /**
   * Exactly one source flag is true at a time. With both set, both ray families and both captions
   * would be drawn over each other.
   */
  private boolean source_lumiere1 = true;   // source de lumière à l'infini 
  private boolean source_lumiere2 = false;  // source de lumière au centre de courbure C
  private boolean diaphragme = false;       // miroir non diaphragmé
  private boolean points = true;            // affichage des points C, S et F
  private String chaine1;
  private String chaine2 = "Version d'évaluation";
  /**
   * Compared with == in paintComponent. This matches only because every value comes from the same
   * interned string literals as the combo box items; a string built at runtime would select
   * neither mirror branch.
   */
  private String miroir = "M. sphérique";
  // Couleurs par défaut : liste2.setSelectedItem(couleur)
  private String couleur1 = "blanc";        // couleur du faisceau de rayons
  private String couleur2 = "vert";         // couleur du miroir
  private String couleur3 = "jaune";        // couleur du faisceau réfléchi
  
  private Color gris_clair = new Color(238,238,238);
  private JPanel bandeau = new JPanel();
  private Canevas canevas = new Canevas();
  // une seule ligne de panneaux sur le bandeau
  private JPanel ligne = new JPanel();
  // Définition des trois boutons du bandeau
  private JButton b_choix = new JButton("Choix",new ImageIcon
    (this.getClass().getResource("/ressources/icones/outils.gif")));
  private JButton b_information = new JButton("Information",new ImageIcon
    (this.getClass().getResource("/ressources/icones/info1.gif")));
  private JButton b_fermer = new JButton("Fermer",new ImageIcon
    (this.getClass().getResource("/ressources/icones/fermer.gif")));
 
  // Définition de 3 fontes différentes: taille 12 pour les widgets,
  // taille 13 pour le texte du canevas et taille 25
  // pour l'affichage de Version d'évaluation
  private Font fonte1 = new Font("Dialog",Font.PLAIN,12);
  private Font fonte2 = new Font("Dialog",Font.BOLD,13);
  private Font fonte3 = new Font("Dialog",Font.ITALIC,25);  
  private FontMetrics fontMetrics;     // pour récupérer d'éventuelles mesures de chaînes  
   
  /**
   * Declared after b_choix because its constructor registers itself on that button during field
   * initialization. Above it, b_choix would still be null.
   */
  Frame_choix frame1 = new Frame_choix();
  // La boîte de dialogue n'a pas été instanciée au lancement du programme
  Choix dialogue1 = null;
      
  public Sphericite_miroir(JFrame f) 
    { 
    // Modal relative to f, so setVisible(true) on this dialog blocks the caller until it is
    // closed.
    super(f,"Sphéricité d'un miroir",true);
    // Ne permet pas de redimensionner la fenêtre
    this.setResizable(false);
    // On définit la largeur et la hauteur du cadre 
    Toolkit kit = Toolkit.getDefaultToolkit();      	  
    Dimension ecran = kit.getScreenSize(); 
    this.setSize(larg_cadre,haut_cadre);
    // On centre le cadre
    this.setLocation((ecran.width-larg_cadre)/2,(ecran.height-haut_cadre)/2);
    this.setIconImage(kit.getImage(this.getClass().getResource("/ressources/icones/sphericite2.gif")));
    
    // On définit les couleurs de fond des panneaux    
    this.add(canevas,BorderLayout.CENTER);
    canevas.setBackground(Color.black);
    // Ajout du bandeau au conteneur du cadre : bandeau de taille naturelle
    // dans la marge Nord
    this.add(bandeau,BorderLayout.NORTH);
    // Disposition des boutons dans le bandeau
    GridLayout ge = new GridLayout(1,1);
    bandeau.setLayout(ge);
    FlowLayout fl1 = new FlowLayout(FlowLayout.LEFT,10,5);
    ligne.setLayout(fl1); 
    // On ajoute successivement les boutons au panneau
    ligne.add(b_choix);
    // Touche d'activation sur les boutons
    b_choix.setMnemonic('C');
    b_choix.setFont(fonte1);
    b_choix.setBackground(gris_clair);
    ligne.add(b_information);
    b_information.setMnemonic('n');
    b_information.setFont(fonte1);
    b_information.setBackground(gris_clair);
    // Désactive le bouton Information
    b_information.setEnabled(false);
    ligne.add(b_fermer);
    b_fermer.setMnemonic('F');
    b_fermer.setFont(fonte1);
    b_fermer.setBackground(gris_clair);
    // On active les boutons du bandeau
    b_fermer.addActionListener(this);
    bandeau.add(ligne);
    // Ajout d'un écouteur pour la gestion de la fermeture de la fenêtre
    this.addWindowListener(new WindowAdapter() 
      {
      public void windowClosing(WindowEvent e) 
        {
        // Releases the dialog instead of only hiding it.
        frame1.dispose(); dispose();
        }
      });
    }
 
  // Implémentation de l'interface ActionListener
  public void actionPerformed(ActionEvent evt) 
    {
    // Bouton Fermer
    if(evt.getSource().equals(b_fermer))
      {frame1.dispose(); dispose();}
    } 
  
   // Utilisation de la variable couleur1 pour définir la couleur 1
  public void Couleurs1(Graphics g)
    { 
    // Sets the colour of the incident rays from couleur1. Only the nine names offered in liste2
    // are recognised.
    if (couleur1 == "rouge") 
      g.setColor(Color.red);
    if (couleur1 == "orange") 
      g.setColor(Color.orange);
    if (couleur1 == "jaune") 
      g.setColor(Color.yellow);
    if (couleur1 == "vert") 
      g.setColor(Color.green);
    if (couleur1 == "cyan") 
      g.setColor(Color.cyan);
    if (couleur1 == "bleu") 
      g.setColor(Color.blue);
    if (couleur1 == "magenta") 
      g.setColor(Color.magenta);
    if (couleur1 == "gris") 
      g.setColor(Color.gray);
    if (couleur1 == "blanc") 
      g.setColor(Color.white);
    }
  
  // Utilisation de la variable couleur2 pour définir la couleur 2
  public void Couleurs2(Graphics g)
    { 
    if (couleur2 == "rouge") 
      g.setColor(Color.red);
    if (couleur2 == "orange") 
      g.setColor(Color.orange);
    if (couleur2 == "jaune") 
      g.setColor(Color.yellow);
    if (couleur2 == "vert") 
      g.setColor(Color.green);
    if (couleur2 == "cyan") 
      g.setColor(Color.cyan);
    if (couleur2 == "bleu") 
      g.setColor(Color.blue);
    if (couleur2 == "magenta") 
      g.setColor(Color.magenta);
    if (couleur2 == "gris") 
      g.setColor(Color.gray);
    if (couleur2 == "blanc") 
      g.setColor(Color.white);
    }
    
  // Utilisation de la variable couleur3 pour définir la couleur 3
  public void Couleurs3(Graphics g)
    { 
    if (couleur3 == "rouge") 
      g.setColor(Color.red);
    if (couleur3 == "orange") 
      g.setColor(Color.orange);
    if (couleur3 == "jaune") 
      g.setColor(Color.yellow);
    if (couleur3 == "vert") 
      g.setColor(Color.green);
    if (couleur3 == "cyan") 
      g.setColor(Color.cyan);
    if (couleur3 == "bleu") 
      g.setColor(Color.blue);
    if (couleur3 == "magenta") 
      g.setColor(Color.magenta);
    if (couleur3 == "gris") 
      g.setColor(Color.gray);
    if (couleur3 == "blanc") 
      g.setColor(Color.white);
    }  
     
  // La classe Canevas sert à définir le panneau sur lequel sont tracées
  // les différentes courbes  
  class Canevas extends JPanel   
    { 
    public Canevas() { }
    // Réécriture de la méthode paintComponent héritée de JPanel
    public void paintComponent(Graphics g) 
      {
      // Clears the panel to its black background so the rays are redrawn from scratch.
      super.paintComponent(g);
      // Position du sommet S du miroir sphérique 
      xs = 30;
      // Position du centre de courbure C
      xc = xs+rayon;
      // The optical axis sits 15 pixels above the vertical centre. yc and the other positions are
      // outer fields rewritten on every paint from the current size and rayon.
      yc = getSize().height/2-15; 
      // Abscisse initiale du point 1 de l'objet
      x1 = getSize().width;
      // Abscisse de sortie des rayons réfléchis
      xa = getSize().width;
     
      // Dessin du miroir sphérique sur la valeur de la couleur 2
      Couleurs2(g);
      // Rectangle servant à définir la couleur du miroir
      g.fillRect(0,25,100,2*(yc-25));
      // The coloured rectangle must come first. The black disc of radius rayon, starting at xs,
      // then covers all of it except the part left of the arc, which is what remains as the
      // mirror. The rectangle spans y=25 to 2*yc-25, symmetric about the axis.
      g.setColor(Color.black);
      // Tracé du miroir sphérique de rayon = rayon
      g.fillOval(xs,yc-rayon,2*rayon,2*rayon);
      
      // Valeurs limites (en pixels) du faisceau selon le rayon de courbure
      if (rayon < 560)
        limite = 240; 
      else if (rayon >= 560 && rayon < 640) 
        limite = 260;
      else if (rayon >= 640 && rayon < 720) 
        limite = 280;
      else if (rayon >= 720 && rayon <= 1500) 
        limite = 300;
      
      // Diaphragme sur le miroir
      if (diaphragme == true)
        { 
        // Positionnement du trait du diaphragme
        g.setColor(Color.gray);          
        // Overrides the radius-based limite, so this block must stay after that ladder. For rayon
        // above 1500 the ladder matches nothing and limite keeps its last value.
        limite = 160;
        // Each bar is 149 pixels tall (309-160). The upper one covers yc-310 to yc-162 and the
        // lower one yc+162 to yc+310, leaving a 160-pixel half-aperture open on each side of the
        // axis.
        g.fillRect(105,yc-310,3,309-limite);
        g.fillRect(105,yc+limite+2,3,309-limite);
        // Affichage de la lettre D
        g.setColor(Color.lightGray); 
        g.drawString("D",110,yc-310);
        }
      
      // Choix de l'espacement des rayons incidents 
      if (ecart1 == true) 
        pas = 20;
      else if (ecart2 == true) 
        pas = 40;
      
      // Source de lumière à l'infini avec miroir parabolique ou sphérique
      if (source_lumiere1 == true)
        {
        // Coordonnées du point 1 de l'objet situé sur le rayon incident
        y1 = yc;
        // Boucle de réflexion des rayons du haut: les rayons
        // incidents arrivent symétriquement de part et d'autre de l'axe
        // optique. On trace d'abord les rayons incidents puis les rayons 
        // réfléchis correspondants.
        while (y1 >= yc-limite)
          {
          // Couleur 1
          Couleurs1(g);
          // Point d'incidence sur le miroir
          xp2 = xc-Math.sqrt(rayon*rayon-(yc-y1)*(yc-y1));
          // Transforme un double en un entier
          x2 = (int)Math.round(xp2);
          // Rayons incidents de part et d'autre de l'axe optique
          g.drawLine(x1,y1,x2,y1);
          // x2 lies on the circle of radius rayon about C, at xc - sqrt(R² - h²). The height h
          // never exceeds 300 while rayon is at least 500, so the root is real. The lower ray is
          // the mirror image at 2*yc-y1, and the axis ray is drawn twice on itself.
          g.drawLine(x1,2*yc-y1,x2,2*yc-y1);
          // Couleur 3 
          Couleurs3(g); 
          // Rayons réfléchis
          // Cas du miroir parabolique
          if (miroir == "M. parabolique")
            { 
            // Tous les rayons réfléchis passent par le foyer xs+rayon/2
            // équation de la droite qui donne y3 en x=xa sachant que pour
            // (x,y)=(xs+rayon/2,0) |--> y=a(x-xs-rayon/2) 
            yp3 = ((y1-yc)/(xp2-(xs+rayon/2)))*(xa-xp2)+y1;
            // The reflected line joins the point of incidence to the focus at xs+rayon/2, so all
            // these rays meet there. rayon/2 is integer division: for rayon 1001 the focus is 500
            // pixels from S.
            y3 = (int)Math.round(yp3);
            g.drawLine(x2,y1,xa,y3);
            g.drawLine(x2,2*yc-y1,xa,2*yc-y3);
            }
          // Cas du miroir sphérique
          else if (miroir == "M. sphérique")
            {
            // Réflexion sur le miroir sphérique en x2
            // angle de déviation en radians  
            si = cte*(yc-y1)/(rayon);
            // si is sin θ = h/R for the incidence angle θ, so ang_rad = asin(h/R) and the
            // reflected ray turns by 2θ. Example: R=1000 and h=300 give θ≈0.3047 rad and slope tan
            // 2θ≈0.698. x2 is about 46 px right of S, so this ray crosses the axis near x=506,
            // about 24 px before F at 530.
            co = Math.sqrt(cte-si*si);
            ang_rad = Math.atan(si/co);
            yp3 = y1+(xa-xp2)*Math.tan(2*ang_rad);
            y3 = (int)Math.round(yp3);
            g.drawLine(x2,y1,xa,y3);
            g.drawLine(x2,2*yc-y1,xa,2*yc-y3);
            }  
          // Stepping up from the axis, the loop draws heights 0, pas, 2*pas and so on up to
          // limite. With limite 300, pas 20 gives 16 heights and pas 40 gives 8 (0 to 280).
          y1 = y1-pas;
          }  
          
        // Affichage du texte  
        g.setColor(Color.white);
        // Captions are centred horizontally from the measured string width and drawn 25 pixels
        // above the bottom edge.
        g.setFont(fonte2);
        // Récupération d'un objet FontMetrics pour mesurer les chaînes
        fontMetrics = g.getFontMetrics();
        // Cas du miroir parabolique
        if (miroir == "M. parabolique")
          {
          chaine1 = "Un miroir parabolique est stigmatique pour une source de lumière située à l'infini.";
          long_chaine1 = fontMetrics.stringWidth(chaine1);
          g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height-25);
          }  
        // Cas du miroir sphérique
        else if (miroir == "M. sphérique")
          {
          // On regarde si le miroir est diaphragmé
          if (diaphragme == true)
            { 
            chaine1 = "Approximation de Gauss d'un miroir sphérique diaphragmé.";
            long_chaine1 = fontMetrics.stringWidth(chaine1);
            g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height-25);
            } 
          // Miroir sphérique pas diaphragmé
          else 
            { 
            chaine1 = "Aberration de sphéricité d'un miroir sphérique non diaphragmé.";
            long_chaine1 = fontMetrics.stringWidth(chaine1);
            g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height-25);
            }
          } 
        }
        
      // Source de lumière sur le centre de courbure C 
      // avec miroir sphérique ou parabolique   
      if (source_lumiere2 == true)
        {
        // Boucle de réflexion des rayons du haut: les rayons réfléchis
        // s'éloignent symétriquement de part et d'autre de l'axe optique
        y2 = yc;
        // Here the rays start from C and fan out towards the mirror. y2 is the height at the point
        // of incidence, with the same heights and step as the first source.
        while (y2 >= yc-limite)
          { 
          // Couleur 1
          Couleurs1(g);
          // Points d'incidence des rayons sur le miroir
          xp2 = xc-rayon*Math.sqrt(cte-cte*(yc-y2)/(rayon)*(yc-y2)/(rayon));
          // Same circle point as for the first source, written as R*sqrt(1 - (h/R)²).
          x2 = (int)Math.round(xp2);
          // Rayons de part et d'autre de l'axe optique
          g.drawLine(xc,yc,x2,y2);
          // Incident rays are drawn from C itself, not from the right edge.
          g.drawLine(xc,yc,x2,2*yc-y2);
          // Couleur 3
          Couleurs3(g); 
          // Rayons réfléchis
          // Cas du miroir parabolique
          if (miroir == "M. parabolique")
            { 
            // Réflexion sur le miroir parabolique en xp3
            // équation d'une parabole |--> yp3*yp3 = f(xp3-xc) 
            xp3 = xc+(yc-y2)*(yc-y2)/(rayon);
            // For the parabola the reflected ray meets the axis at xc + h²/R instead of returning
            // to C. For example, R=1000 and h=300 put it 90 pixels beyond C.
            x3 = (int)Math.round(xp3);
            // équation de la droite qui donne yp4 en x=xa sachant que pour
            // (x,y)=(xc,yc) |--> y=a(x-xc)  
            yp4 = ((y2-yc)/(xp2-xp3))*(xa-xp2)+y2;
            // Line through (x2, y2) and that axis point, extended to the right edge xa.
            y4 = (int)Math.round(yp4);

            g.drawLine(x2,y2,xa,y4);
            g.drawLine(x2,2*yc-y2,xa,2*yc-y4);
            }
          // Cas du miroir sphérique
          else if (miroir == "M. sphérique")
            {
            // Réflexion sur un miroir sphérique en xc
            x3 = xc;
            // On the sphere a ray from C reflects back through C. The line runs from x2 through
            // (xc, yc), so an upper ray ends below the axis at xa.
            yp4 = ((y2-yc)/(xp2-x3))*(xa-xp2)+y2;
            y4 = (int)Math.round(yp4);
            g.drawLine(x2,y2,xa,y4);
            g.drawLine(x2,2*yc-y2,xa,2*yc-y4);
            } 
          y2 = y2-pas;
          }
             
        // Affichage du texte 
        // Cas du miroir sphérique
        g.setColor(Color.white);
        g.setFont(fonte2);
        // Récupération d'un objet FontMetrics pour mesurer les chaînes
        fontMetrics = g.getFontMetrics();
        // Unlike the first source, the diaphragm choice changes the caption here only for the
        // parabolic mirror.
        if (miroir == "M. sphérique")
          { 
          chaine1 = "Un miroir sphérique est stigmatique pour une source de lumière située à son centre de courbure.";
          long_chaine1 = fontMetrics.stringWidth(chaine1);
          g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height-25);
          }
        // Cas du miroir parabolique
        if (miroir == "M. parabolique")
          { 
          // On regarde si le miroir est diaphragmé
          if (diaphragme == true)
            {
            chaine1 = "Approximation de Gauss d'un miroir parabolique diaphragmé.";
            long_chaine1 = fontMetrics.stringWidth(chaine1);
            g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height-25);
            }
          // Miroir parabolique pas diaphragmé
          else 
            { 
            chaine1 = "Aberration de sphéricité d'un miroir parabolique non diaphragmé.";
            long_chaine1 = fontMetrics.stringWidth(chaine1);
            g.drawString(chaine1,(getSize().width-long_chaine1)/2,getSize().height-25);
            }
          }  
        }  
            
      // Affichage des points C, S et F du miroir sphérique
      if (points == true)
        {
        // Affichage en rose 
        g.setColor(Color.pink);
        g.setFont(fonte1); 
        // Points S (sommet), C (centre) et F (foyer paraxial)
        g.drawLine(xs-3,yc,xs+3,yc);
        g.drawLine(xs,yc-3,xs,yc+3);
        g.drawString("S",xs-4,yc+17);
        g.drawLine(xs+rayon-3,yc,xs+rayon+3,yc);
        g.drawLine(xs+rayon,yc-3,xs+rayon,yc+3);
        g.drawString("C",xs+rayon-4,yc+17);
        g.drawLine(xs+rayon/2-3,yc,xs+rayon/2+3,yc);
        g.drawLine(xs+rayon/2,yc-3,xs+rayon/2,yc+3);
        g.drawString("F",xs+rayon/2-3,yc+17);
        }
        
      // Affichage de la version d'évaluation
      g.setColor(Color.gray);
      // Drawn last so the text lies over the rays. Rows repeat every 70 pixels from y=75 to 635,
      // alternating between columns at 60/390/720 and 225/555.
      g.setFont(fonte3);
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
    }
  
  // La classe Frame_choix est la classe activée par le bouton de la
  // première ligne du bandeau. En fait, on n'utilise pas une fenêtre
  // mais seulement une boîte de dialogue.
  class Frame_choix extends JFrame implements ActionListener 
    {  
    /**
     * This JFrame is never shown. It serves as the owner of the Choix dialog and as the listener
     * on b_choix.
     */
    public Frame_choix() 
      {
      // On active juste le bouton du bandeau
      b_choix.addActionListener(this);
      }
    /**
     * Only b_choix is routed here; the outer dialog's listener handles only Fermer.
     */
    public void actionPerformed(ActionEvent e1) 
      { 
      // Bouton d'affichage de la boîte de dialogue
      if (e1.getSource() == b_choix)
        {
        // Création d'une instance de Choix  
        if (dialogue1 == null)
          { 
          // On fait appel au constructeur de Choix 
          dialogue1 = new Choix(this); 
          }
        // Affichage de la boîte de dialogue ou du cadre
        dialogue1.setVisible(true);
        }
      }
    }
  
  // La classe Choix permet de choisir les paramètres de Sphericite_miroir
  // Boîte de dialogue modale: listes, ascenseur, boutons radio et cases à cocher
  class Choix extends JDialog implements ActionListener, 
    AdjustmentListener 
    {
    // Taille de la boîte de dialogue: hauteur et largeur 
    private int larg_cadre = 141;                      
    private int haut_cadre = 596;
    // Définition du bouton Fermer du panneau
    private JButton b_fermer = new JButton("Fermer",new ImageIcon
      (this.getClass().getResource("/ressources/icones/fermer.gif")));
    // Définition du panneau principal
    private JPanel panneau = new JPanel();
    // Définition de 16 panneaux internes pour les listes déroulantes,
    // les boutons... de la disposition GridLayout du panneau principal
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
    // Définition d'une liste1 déroulante et d'une liste2 déroulante
    // Liste1 pour le choix de miroir, liste2 pour le choix des couleurs
    private JComboBox liste1 = new JComboBox();
    private JComboBox liste2 = new JComboBox();
    
    // Pour le réglage du rayon de courbure
    // Définition d'un objet JScrollBar dont la position initiale du curseur
    // est 1000 et les valeurs min et max sont 500 et 1500 (en pixels)
    private JScrollBar scrollbar = new JScrollBar(JScrollBar.HORIZONTAL,
      1000,0,500,1500); 

    // Définition de deux cases Diaphragme et Points C,S,F
    // Seule la seconde case est cochée
    private JCheckBox coche1 = new JCheckBox("Diaphragme",false);
    private JCheckBox coche2 = new JCheckBox("Points C, S, F",true);
    
    // Définition de deux boutons radio pour l'espacement des rayons
    private ButtonGroup groupe1 = new ButtonGroup();
    // Définition du bouton radio initialement sélectionné
    private JRadioButton radio1 = new JRadioButton("20 p",true);
    private JRadioButton radio2 = new JRadioButton("40 p",false);
    
    // Définition de deux boutons radio supplémentaires
    private ButtonGroup groupe2 = new ButtonGroup();
    // Définition du bouton radio source de lumière 1 initialement sélectionné
    private JRadioButton radio3 = new JRadioButton("Source 1",true);
    private JRadioButton radio4 = new JRadioButton("Source 2",false);
    
    // Définition de trois boutons radio supplémentaires pour les couleurs 1 à 3
    private ButtonGroup groupe3 = new ButtonGroup();
    // Définition du bouton radio Couleur 1 initialement sélectionné
    private JRadioButton radio5 = new JRadioButton("Rayon incident",true);
    private JRadioButton radio6 = new JRadioButton("Miroir",false);
    private JRadioButton radio7 = new JRadioButton("Rayon réfléchi",false);
    
    // Définition du label 1, du label 2... du panneau principal
    private JLabel label1 = new JLabel("MIROIRS");
    private JLabel label2 = new JLabel("PARAMETRES");
    private JLabel label3 = new JLabel(" R");
    private JLabel label4 = new JLabel("1000 p");
    private JLabel label5 = new JLabel("AFFICHAGE");
    private JLabel label6 = new JLabel("COULEURS");
 
    // Constructeur de la boîte de dialogue Choix
    public Choix(JFrame f) 
      {
      super(f,"Choix",true);
      // Interdiction de redimensionner 
      this.setResizable(false);
      // Récupération de la taille de l'écran 
      Toolkit kit1 = Toolkit.getDefaultToolkit();
      // The dialog is placed 5 pixels from the left edge and centred vertically, for example at
      // y=242 on a 1080-pixel screen.
      Dimension ecran1 = kit1.getScreenSize();
      // Définition de la taille de la boîte de dialogue
      setSize(larg_cadre,haut_cadre);
      // On positionne au milieu à gauche
      setLocation(5,(ecran1.height-haut_cadre)/2);
      // Définition de l'icône du cadre
      setIconImage(kit1.getImage(this.getClass().getResource("/ressources/icones/outils.gif")));
      // Ajout du panneau au conteneur du cadre
      add(panneau,BorderLayout.CENTER);
      
      // Disposition de 16 panneaux dans 1 colonne (grille)
      GridLayout ge = new GridLayout(16,1);
      panneau.setLayout(ge);
      
      // Disposition centrée et ajout du panneau ligne1 au panneau 
      FlowLayout fl1 = new FlowLayout(FlowLayout.CENTER,5,10);
      ligne1.setLayout(fl1); 
      ligne1.add(label1);
      label1.setFont(fonte1);
      // Label du panneau MIROIRS grisé
      label1.setEnabled(false);
      panneau.add(ligne1);
      
      // Disposition centrée et ajout du panneau ligne2 au panneau
      FlowLayout fl2 = new FlowLayout(FlowLayout.CENTER,5,5);
      ligne2.setLayout(fl2); 
      ligne2.add(liste1);
      liste1.setBackground(Color.white);   
      liste1.setFont(fonte1);
      // Ordre d'ajout des items
      liste1.addItem("M. sphérique"); 
      // These item strings must be the same literals tested in paintComponent, because miroir is
      // compared by reference.
      liste1.addItem("M. parabolique");  
      // Désactive la liste 1
      liste1.setEnabled(false);
      // Tool tip associé à la liste
      liste1.setToolTipText("Miroirs sphérique et parabolique");
      // On active la liste 1
      liste1.addActionListener(this);
      panneau.add(ligne2);
      
      // Disposition centrée et ajout du panneau ligne3 au panneau
      FlowLayout fl3 = new FlowLayout(FlowLayout.CENTER,5,10);
      ligne3.setLayout(fl3); 
      ligne3.add(label2);
      label2.setFont(fonte1);
      // Grisé
      label2.setEnabled(false);
      panneau.add(ligne3);
      
      // Disposition centrée et ajout du panneau ligne4 au panneau
      FlowLayout fl4 = new FlowLayout(FlowLayout.CENTER,5,5);
      ligne4.setLayout(fl4); 
      ligne4.add(radio1);
      // Crée le groupe de boutons radio
      groupe1.add(radio1);
      radio1.setMnemonic('0');
      radio1.setFont(fonte1); 
      // On active le bouton radio1
      radio1.addActionListener(this);
      // Tool tip associé au bouton radio
      radio1.setToolTipText("Pas linéaire (pixel)");
      // Grisé
      radio1.setEnabled(false);
      // Ajout du bouton radio2
      ligne4.add(radio2);
      // Ajout au groupe de boutons radio
      groupe1.add(radio2);
      radio2.setMnemonic('4');
      radio2.setFont(fonte1);
      // On active le radio2
      radio2.addActionListener(this);
      // Tool tip associé au bouton radio
      radio2.setToolTipText("Pas linéaire (pixel)");
      // Grisé
      radio2.setEnabled(false);
      panneau.add(ligne4);
    
      // Disposition à gauche et ajout du panneau ligne5 au panneau
      FlowLayout fl5 = new FlowLayout(FlowLayout.LEFT,5,5);
      ligne5.setLayout(fl5);
      ligne5.add(label3);
      // Tool tip associé au label
      label3.setToolTipText("Rayon de courbure (pixel)");
      label3.setFont(fonte1);
      // Grisé
      label3.setEnabled(false);
      // Ajout de l'ascenseur au panneau
      ligne5.add(scrollbar);
      // Grisé
      scrollbar.setEnabled(false);
      // On active l'ascenseur
      scrollbar.addAdjustmentListener(this);
      // Ajout du label4 au panneau (valeur d'affichage du rayon de courbure par défaut)
      ligne5.add(label4);
      label4.setFont(fonte1);
      // Grisé
      label4.setEnabled(false);
      panneau.add(ligne5);
    
      // Disposition centrée et ajout du panneau ligne6 au panneau
      FlowLayout fl6 = new FlowLayout(FlowLayout.CENTER,5,10);
      ligne6.setLayout(fl6); 
      ligne6.add(label5);
      label5.setFont(fonte1);
      panneau.add(ligne6);
    
      // Disposition centrée et ajout du panneau ligne7 au panneau
      FlowLayout fl7 = new FlowLayout(FlowLayout.CENTER,5,5);
      ligne7.setLayout(fl7); 
      ligne7.add(radio3);
      // Crée le groupe de boutons radio
      groupe2.add(radio3);
      radio3.setMnemonic('1');
      radio3.setFont(fonte1); 
      // On active le bouton radio3
      radio3.addActionListener(this);
      // Tool tip associé au bouton radio
      radio3.setToolTipText("Source de lumière à l'infini");
      // Grisé
      radio3.setEnabled(false);
      panneau.add(ligne7);
    
      // Disposition centrée et ajout du panneau ligne8 au panneau
      FlowLayout fl8 = new FlowLayout(FlowLayout.CENTER,5,5);
      ligne8.setLayout(fl8); 
      ligne8.add(radio4);
      // Crée le groupe de boutons radio
      groupe2.add(radio4);
      radio4.setMnemonic('2');
      radio4.setFont(fonte1);
      // On active le bouton radio4
      radio4.addActionListener(this);
      // Tool tip associé au bouton radio
      radio4.setToolTipText("Source de lumière au centre de courbure");
      // Grisé
      radio4.setEnabled(false);
      panneau.add(ligne8);
      
      // Disposition à gauche et ajout du panneau ligne9 au panneau
      // Option Diaphragme
      FlowLayout fl9 = new FlowLayout(FlowLayout.LEFT,16,5);
      ligne9.setLayout(fl9);
      ligne9.add(coche1);
      // Touche d'activation sur la case à cocher
      coche1.setMnemonic('D');
      coche1.setFont(fonte1);
      // Grisé
      coche1.setEnabled(false);
      // On active la checkbox1
      coche1.addActionListener(this);
      panneau.add(ligne9);
    
      // Disposition à gauche et ajout du panneau ligne10 au panneau
      // Option Points C, S, F (paraxial) pour le miroir sphérique
      FlowLayout fl10 = new FlowLayout(FlowLayout.LEFT,16,5);
      ligne10.setLayout(fl10);
      ligne10.add(coche2);
      // Touche d'activation sur la case à cocher
      coche2.setMnemonic('P');
      coche2.setFont(fonte1);
      // Tool tip associé à la case à cocher
      coche2.setToolTipText("Centre, sommet et foyer paraxial");
      // On active la checkbox2
      coche2.addActionListener(this);
      panneau.add(ligne10);
      
      // Disposition centrée et ajout du panneau ligne11 au panneau
      FlowLayout fl11 = new FlowLayout(FlowLayout.CENTER,5,10);
      ligne11.setLayout(fl11); 
      ligne11.add(label6);
      label6.setFont(fonte1);
      panneau.add(ligne11);
      
      // Disposition centrée et ajout du panneau ligne12 au panneau
      FlowLayout fl12 = new FlowLayout(FlowLayout.CENTER,5,5);
      ligne12.setLayout(fl12); 
      ligne12.add(liste2);
      liste2.setBackground(Color.white);  
      liste2.setFont(fonte1);
      // Ordre d'ajout des items: le premier élément de la liste est 0
      liste2.addItem("rouge");
      liste2.addItem("orange"); 
      liste2.addItem("jaune"); 
      liste2.addItem("vert");
      liste2.addItem("cyan"); 
      liste2.addItem("bleu"); 
      liste2.addItem("magenta");          
      liste2.addItem("gris"); 
      liste2.addItem("blanc"); 
      // On active la liste 2
      liste2.addActionListener(this);
      panneau.add(ligne12);

      // Disposition à gauche et ajout du panneau ligne13 au panneau
      // Couleur 1
      FlowLayout fl13 = new FlowLayout(FlowLayout.LEFT,11,5);
      ligne13.setLayout(fl13);
      ligne13.add(radio5);
      // Crée le groupe de boutons radio
      groupe3.add(radio5);
      radio5.setMnemonic('R');
      radio5.setFont(fonte1);
      // Couleur blanche
      radio5.setForeground(Color.white);
      // On active le radio5
      radio5.addActionListener(this);
      panneau.add(ligne13);
    
      // Disposition à gauche et ajout du panneau ligne14 au panneau
      // Couleur 2
      FlowLayout fl14 = new FlowLayout(FlowLayout.LEFT,11,5);
      ligne14.setLayout(fl14);
      ligne14.add(radio6);
      groupe3.add(radio6);
      radio6.setMnemonic('M');
      radio6.setFont(fonte1);
      // Couleur verte
      radio6.setForeground(Color.green);
      radio6.addActionListener(this);
      panneau.add(ligne14);
    
      // Disposition à gauche et ajout du panneau ligne15 au panneau
      // Couleur 3
      FlowLayout fl15 = new FlowLayout(FlowLayout.LEFT,11,5);
      ligne15.setLayout(fl15);
      ligne15.add(radio7);
      groupe3.add(radio7);
      radio7.setMnemonic('f');
      radio7.setFont(fonte1);
      // Couleur jaune
      radio7.setForeground(Color.yellow);
      radio7.addActionListener(this);
      panneau.add(ligne15);
      
      // Disposition centrée et ajout du panneau ligne16 au panneau
      FlowLayout fl16 = new FlowLayout(FlowLayout.CENTER,5,7);
      ligne16.setLayout(fl16);
      ligne16.add(b_fermer);
      b_fermer.setMnemonic('F');
      // Police
      b_fermer.setFont(fonte1);
      // On définit la couleur de fond gris_clair
      b_fermer.setBackground(gris_clair);
      // On active le bouton
      b_fermer.addActionListener(this);
      panneau.add(ligne16);
       
      // On fixe le choix de la couleur 1
      liste2.setSelectedItem(couleur1);
      }
    
    // Si un événement Action se produit
    public void actionPerformed(ActionEvent evt1)
      {
      // One handler serves every widget. Each branch tests the source by reference, and the canvas
      // is repainted after any event, including Fermer.
      Object objet1 = evt1.getSource();
      // Boîte de choix Miroirs
      if (objet1 == liste1)
        {
        miroir = (String)liste1.getSelectedItem();
        }    
      
      // Boîte de choix des couleurs
      if (objet1 == liste2)
        {
        // Couleur 1
        if (radio5.isSelected())
          {
          // The text of the matching radio button takes the chosen colour, acting as a legend.
          couleur1 = (String)liste2.getSelectedItem();
          if (couleur1 == "rouge") 
            radio5.setForeground(Color.red);
          if (couleur1 == "orange") 
            radio5.setForeground(Color.orange);
          if (couleur1 == "jaune") 
            radio5.setForeground(Color.yellow);
          if (couleur1 == "vert") 
            radio5.setForeground(Color.green);
          if (couleur1 == "cyan") 
            radio5.setForeground(Color.cyan);
          if (couleur1 == "bleu") 
            radio5.setForeground(Color.blue);
          if (couleur1 == "magenta") 
            radio5.setForeground(Color.magenta);
          if (couleur1 == "gris") 
            radio5.setForeground(Color.gray);
          if (couleur1 == "blanc") 
            radio5.setForeground(Color.white);
          }
        // Couleur 2  
        else if (radio6.isSelected())
          {
          couleur2 = (String)liste2.getSelectedItem();
          if (couleur2 == "rouge") 
            radio6.setForeground(Color.red);
          if (couleur2 == "orange") 
            radio6.setForeground(Color.orange);
          if (couleur2 == "jaune") 
            radio6.setForeground(Color.yellow);
          if (couleur2 == "vert") 
            radio6.setForeground(Color.green);
          if (couleur2 == "cyan") 
            radio6.setForeground(Color.cyan);
          if (couleur2 == "bleu") 
            radio6.setForeground(Color.blue);
          if (couleur2 == "magenta") 
            radio6.setForeground(Color.magenta);
          if (couleur2 == "gris") 
            radio6.setForeground(Color.gray);
          if (couleur2 == "blanc") 
            radio6.setForeground(Color.white);
          }
        // Couleur 3
        else if (radio7.isSelected())
          {
          couleur3 = (String)liste2.getSelectedItem();
          if (couleur3 == "rouge") 
            radio7.setForeground(Color.red);
          if (couleur3 == "orange") 
            radio7.setForeground(Color.orange);
          if (couleur3 == "jaune") 
            radio7.setForeground(Color.yellow);
          if (couleur3 == "vert") 
            radio7.setForeground(Color.green);
          if (couleur3 == "cyan") 
            radio7.setForeground(Color.cyan);
          if (couleur3 == "bleu") 
            radio7.setForeground(Color.blue);
          if (couleur3 == "magenta") 
            radio7.setForeground(Color.magenta);
          if (couleur3 == "gris") 
            radio7.setForeground(Color.gray);
          if (couleur3 == "blanc") 
            radio7.setForeground(Color.white);
          }
        }
      
      // Pas linéaires égaux à 20 ou 40 p
      if (objet1 == radio1)
        {
        // --> espacement 20 p
        ecart1 = true;
        // Both flags are set together so that exactly one is true when paintComponent picks pas.
        ecart2 = false;
        }
      else if (objet1 == radio2) 
        {
        // --> espacement 40 p
        ecart1 = false;
        ecart2 = true; 
        }
      
      // Choix de la source de lumière 1 ou 2 
      if (objet1 == radio3)
        {
        // Set as a pair so that only one source family is drawn.
        source_lumiere1 = true;
        source_lumiere2 = false;
        }
      else if (objet1 == radio4) 
        {
        source_lumiere1 = false;
        source_lumiere2 = true;
        }
        
      // Choix des couleurs 1 à 3
      if (objet1 == radio5)
        {
        // setSelectedItem fires liste2's own action event synchronously. Because radio5 is already
        // selected, that nested call writes couleur1 back unchanged, so choosing a target only
        // shows its current colour.
        liste2.setSelectedItem(couleur1); 
        }
      else if (objet1 == radio6) 
        {
        liste2.setSelectedItem(couleur2); 
        } 
      else if (objet1 == radio7) 
        {
        liste2.setSelectedItem(couleur3);        
        } 
        
      // On coche ou décoche la case à cocher Diaphragme
      if (objet1 == coche1)
        {
        // L'option pour les miroirs sphérique et parabolique 
        if (coche1.isSelected())
          diaphragme = true;          
        else
          diaphragme = false;           
        }
      
      // On coche ou décoche la case à cocher Points C, S et F
      else if (objet1 == coche2)
        {
        // L'option pour le miroir sphérique
        if (coche2.isSelected())
          points = true;          
        else
          points = false;           
        }   
      
      // Bouton Fermer
      if (objet1 == b_fermer)
        { 
        // On cache la boîte de dialogue
        setVisible(false); 
        }
      
      // Redessine la fenêtre 
      canevas.repaint(); 
      }
      
    // Réaction à l'ascenseur, bouton droit ou gauche de la souris
    public void adjustmentValueChanged(AdjustmentEvent evt1)
      {
      Object objet1 = evt1.getSource();
      // L'ascenseur gère le choix du rayon de courbure R
      if (objet1 == scrollbar)           
        {
        // With an extent of 0 the scroll bar yields values from 500 to 1500 inclusive, which keeps
        // rayon within the range that the limite ladder covers.
        rayon = evt1.getValue();
        // Shows the new radius in pixels, for example "750 p".
        label4.setText(rayon+" p");
        }
      // On redessine la fenêtre 
      canevas.repaint();  
      }  
    }    
  }
