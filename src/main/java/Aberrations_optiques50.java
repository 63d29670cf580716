/*
 * Builds and runs the main window of an optics teaching program: a fixed-size frame with a menu
 * bar, a right-click popup menu and an icon toolbar that open the same set of dialog windows, plus
 * a status bar that describes the topic under the pointer. The menu, popup and toolbar items
 * register the frame itself as their action listener, and actionPerformed matches the event source
 * against the parallel menu, popup and toolbar items of each topic to pick one dialog helper. The
 * inner Position listener uses the same item fields and the status label to change the text on
 * hover. The constructor builds every component first, then installs the Metal look and feel with
 * the custom green theme and refreshes the tree, and finally opens the about dialog. main sets
 * window decorations before building the frame and shows the frame only after construction has
 * finished.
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The frame is also the single ActionListener for all menu, popup and toolbar items, so any new
 * item must be both registered with addActionListener(this) and matched by identity in
 * actionPerformed.
 */
public class Aberrations_optiques50 extends JFrame implements ActionListener 
{ // Aberrations optiques 5.0

// Démarrage de la classe Aberrations_optiques50

	public static void main(String[] ss)
	{ // Début de la méthode main
		// These two hints apply only to windows created after the call, so they must stay before
		// the frame is built and before any dialog opens; the about dialog opened inside the
		// constructor depends on the second one.
		JFrame.setDefaultLookAndFeelDecorated(true); // Décorer le cadre, si possible !
		JDialog.setDefaultLookAndFeelDecorated(true); // Décorer les boîtes de dialogue, si possible !

		// The whole constructor runs here, including the about dialog at its end, before the frame
		// itself is made visible.
		Aberrations_optiques50 cadre = new Aberrations_optiques50();
		// With EXIT_ON_CLOSE the JVM ends when the frame closes, alongside the windowClosing
		// listener added in the constructor that disposes the frame.
		cadre.setDefaultCloseOperation(EXIT_ON_CLOSE); // Gérer la fermeture du cadre
		cadre.setVisible(true); // Afficher le cadre

	} // Fin de la méthode main

// Initialisation des variables de la classe Aberrations_optiques50
	private int larg_cadre = 1024; 
	private int haut_cadre = 768;
	/**
	 * Class name handed to UIManager.setLookAndFeel before the custom theme is set and the look
	 * and feel is reinstalled.
	 */
	private String lookandfeel = "javax.swing.plaf.metal.MetalLookAndFeel";
	/**
	 * Light grey applied as background to every menu, menu-bar item and toolbar button, but not to
	 * the popup items.
	 */
	private Color gris_clair = new Color(238, 238, 238);
    private JMenuBar barre_menus = new JMenuBar();
	
	private JMenu menu1 = new JMenu ("Sommaire");
	/**
	 * Each icon path is resolved on the classpath while the object is being created, so every file
	 * under /ressources/icones must be present before the frame can be built. Field initializers
	 * run before the constructor body, so all these components exist when the constructor wires
	 * them up.
	 */
	private JMenuItem itemA = new JMenuItem ("Chromatisme", new ImageIcon(getClass().getResource("/ressources/icones/chromatisme.gif")));
	private JMenuItem itemB = new JMenuItem ("Diffraction", new ImageIcon(getClass().getResource("/ressources/icones/diffraction.gif")));
	private JMenuItem itemC = new JMenuItem ("Astigmatisme d'un dioptre plan", new ImageIcon(getClass().getResource("/ressources/icones/astigmatisme1.gif")));
	private JMenuItem itemD = new JMenuItem ("Astigmatisme d'un dioptre sphérique", new ImageIcon(getClass().getResource("/ressources/icones/astigmatisme2.gif")));
	private JMenuItem itemE = new JMenuItem ("Sphéricité d'une lentille", new ImageIcon(getClass().getResource("/ressources/icones/sphericite1.gif")));
	private JMenuItem itemF = new JMenuItem ("Sphéricité d'un miroir", new ImageIcon(getClass().getResource("/ressources/icones/sphericite2.gif")));
	private JMenuItem itemG = new JMenuItem ("Coma et courbure de champ d'une lentille", new ImageIcon(getClass().getResource("/ressources/icones/coma_courbure1.gif")));
	private JMenuItem itemH = new JMenuItem ("Coma et courbure de champ d'un miroir", new ImageIcon(getClass().getResource("/ressources/icones/coma_courbure2.gif")));
	private JMenuItem itemI = new JMenuItem ("Distorsion d'une lentille", new ImageIcon(getClass().getResource("/ressources/icones/distorsion.gif")));
	private JMenuItem itemJ = new JMenuItem ("Correcteurs", new ImageIcon(getClass().getResource("/ressources/icones/correcteur.gif")));
	private JMenuItem itemK = new JMenuItem ("Combinaisons", new ImageIcon(getClass().getResource("/ressources/icones/combinaison.gif")));
	/**
	 * Quit item of the Sommaire menu; actionPerformed treats it, itemQuitter2 and b_Quitter alike
	 * and ends the program.
	 */
	private JMenuItem itemQuitter1 = new JMenuItem ("Quitter", new ImageIcon(getClass().getResource("/ressources/icones/quitter.gif")));
	
	private JMenu menu2 = new JMenu ("Options");
	/**
	 * Both check items start selected, which matches the toolbar and status bar being shown when
	 * the frame first appears.
	 */
	private JCheckBoxMenuItem itemIcones = new JCheckBoxMenuItem ("Barre d'icônes", true);
	private JCheckBoxMenuItem itemEtat = new JCheckBoxMenuItem("Barre d'état", true);
	
	private JMenu menu3 = new JMenu ("Thèmes");
	private JRadioButtonMenuItem itemAcier = new JRadioButtonMenuItem("Acier");
	private JRadioButtonMenuItem itemContraste = new JRadioButtonMenuItem("Contraste");
	private JRadioButtonMenuItem itemEmeraude = new JRadioButtonMenuItem("Emeraude");
	private JRadioButtonMenuItem itemMauve = new JRadioButtonMenuItem("Mauve");
	private JRadioButtonMenuItem itemOrange = new JRadioButtonMenuItem("Orange");
	private JRadioButtonMenuItem itemOxyde = new JRadioButtonMenuItem("Oxyde");
	private JRadioButtonMenuItem itemPierre = new JRadioButtonMenuItem("Pierre");
	private JRadioButtonMenuItem itemRubis = new JRadioButtonMenuItem("Rubis");
	/**
	 * Puts the theme radio items into one group so that at most one of them shows as selected.
	 */
	private ButtonGroup groupe = new ButtonGroup();

	private JMenu menu4 = new JMenu("?");
	private JMenuItem itemInfo1 = new JMenuItem ("Information", new ImageIcon(getClass().getResource("/ressources/icones/info2.gif")));
	private JMenuItem itemBiblio1 = new JMenuItem ("Bibliographie", new ImageIcon(getClass().getResource("/ressources/icones/biblio.gif")));
	private JMenuItem itemAuteur1= new JMenuItem ("Du même auteur", new ImageIcon(getClass().getResource("/ressources/icones/auteur.gif")));
	private JMenuItem itemApropos1 = new JMenuItem ("A propos", new ImageIcon(getClass().getResource("/ressources/icones/apropos.gif")));

	/**
	 * The popup needs its own item objects because a Swing component can belong to only one
	 * container at a time, so itemA and the others already placed in menu1 cannot be reused here.
	 * Each popup item is paired with its menu-bar twin in actionPerformed and in Position.
	 */
	private JPopupMenu menu_deroulant = new JPopupMenu();
	private JMenuItem itemAA = new JMenuItem("Chromatisme", new ImageIcon(getClass().getResource("/ressources/icones/chromatisme.gif")));
	private JMenuItem itemBB = new JMenuItem("Diffraction", new ImageIcon(getClass().getResource("/ressources/icones/diffraction.gif")));
	private JMenuItem itemCC = new JMenuItem("Astigmatisme d'un dioptre plan", new ImageIcon(getClass().getResource("/ressources/icones/astigmatisme1.gif")));
	private JMenuItem itemDD = new JMenuItem("Astigmatisme d'un dioptre sphérique", new ImageIcon(getClass().getResource("/ressources/icones/astigmatisme2.gif")));
	private JMenuItem itemEE = new JMenuItem("Sphéricité d'une lentille", new ImageIcon(getClass().getResource("/ressources/icones/sphericite1.gif")));
	private JMenuItem itemFF = new JMenuItem("Sphéricité d'un miroir", new ImageIcon(getClass().getResource("/ressources/icones/sphericite2.gif")));
	private JMenuItem itemGG = new JMenuItem("Coma et courbure de champ d'une lentille", new ImageIcon(getClass().getResource("/ressources/icones/coma_courbure1.gif")));
	private JMenuItem itemHH = new JMenuItem("Coma et courbure de champ d'un miroir", new ImageIcon(getClass().getResource("/ressources/icones/coma_courbure2.gif")));
	private JMenuItem itemII = new JMenuItem("Distorsion d'une lentille", new ImageIcon(getClass().getResource("/ressources/icones/distorsion.gif")));
	private JMenuItem itemJJ = new JMenuItem("Correcteurs", new ImageIcon(getClass().getResource("/ressources/icones/correcteur.gif")));
	private JMenuItem itemKK = new JMenuItem("Combinaisons", new ImageIcon(getClass().getResource("/ressources/icones/combinaison.gif")));
	private JMenuItem itemInfo2 = new JMenuItem("Information", new ImageIcon(getClass().getResource("/ressources/icones/info2.gif")));
	private JMenuItem itemBiblio2 = new JMenuItem("Bibliographie", new ImageIcon(getClass().getResource("/ressources/icones/biblio.gif")));
	private JMenuItem itemAuteur2= new JMenuItem("Du même auteur", new ImageIcon(getClass().getResource("/ressources/icones/auteur.gif")));
	private JMenuItem itemApropos2 = new JMenuItem("A propos", new ImageIcon(getClass().getResource("/ressources/icones/apropos.gif")));
	private JMenuItem itemQuitter2 = new JMenuItem("Quitter", new ImageIcon(getClass().getResource("/ressources/icones/quitter.gif")));

	private JToolBar barre_icones = new JToolBar(); //Construire une barre d'icônes apparentée à la classe JToolBar.
	/**
	 * Toolbar buttons show only an icon; their tooltip text is set in the constructor, and each is
	 * the third source routed to the same dialog as its menu and popup items.
	 */
	private JButton b_A = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/chromatisme.gif")));
	private JButton b_B = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/diffraction.gif")));
	private JButton b_C = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/astigmatisme1.gif")));
	private JButton b_D = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/astigmatisme2.gif")));
	private JButton b_E = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/sphericite1.gif")));
	private JButton b_F = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/sphericite2.gif")));
	private JButton b_G = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/coma_courbure1.gif")));
	private JButton b_H = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/coma_courbure2.gif")));
	private JButton b_I = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/distorsion.gif")));
	private JButton b_J = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/correcteur.gif")));
	private JButton b_K = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/combinaison.gif")));
	private JButton b_Info = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/info2.gif")));
	private JButton b_Biblio = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/biblio.gif")));
	private JButton b_Auteur = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/auteur.gif")));
	private JButton b_Apropos = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/apropos.gif")));
	private JButton b_Quitter = new JButton(new ImageIcon(getClass().getResource("/ressources/icones/quitter.gif")));

	/**
	 * Central drawing area that paints the evaluation watermark.
	 */
	private Canevas canevas = new Canevas(); 

	private JPanel barre_etat = new JPanel(); //Construire une barre d'état apparentée à la classe JPanel.
	private JPanel ligne = new JPanel(); //Construire une ligne d'information apparentée à la classe JPanel.
	/**
	 * The initial hint is replaced the first time the pointer enters a topic item and is not
	 * restored afterwards, since mouseExited writes a blank text.
	 */
	private JLabel etat = new JLabel ("Un clic droit permet de faire apparaître le menu contextuel.");

	/**
	 * fonte1 is used for all menus, popup items and the status label; fonte2 is used only by
	 * Canevas for the large watermark.
	 */
	private Font fonte1 = new Font("Dialog", Font.PLAIN, 12); //Création de l'objet fonte1 de la classe Font.
	private Font fonte2 = new Font("Dialog", Font.ITALIC, 60); // Création de l'objet fonte2 de la classe Font.

// Initialisation du constructeur de la classe Aberrations_optiques50
	public Aberrations_optiques50()
	{ // Début du constructeur de la classe Aberrations_optiques50

		Toolkit outils = Toolkit.getDefaultToolkit(); 
		// Screen size is read once, only to centre the frame.
		Dimension taille_ecran = outils.getScreenSize();  // Connaître les dimensions de l'écran

		setSize(larg_cadre, haut_cadre); // Taille du cadre : largeur et hauteur en pixels
		// Centres the frame: on a 1920 by 1080 screen, x = (1920 - 1024) / 2 = 448 and y = (1080 -
		// 768) / 2 = 156. On a screen smaller than the frame the result is negative and the frame
		// starts off screen.
		setLocation((taille_ecran.width - larg_cadre)/2, (taille_ecran.height - haut_cadre)/2);
		setIconImage(outils.getImage(this.getClass().getResource("/ressources/icones/lentille.png"))); // Choisir l'icône du programme
		setTitle("ABERRATIONS OPTIQUES 5.0"); // Choisir le titre de la fenêtre
		// A fixed size keeps the canvas dimensions constant, which the hard-coded text position in
		// Canevas relies on.
		setResizable(false); // Pas de redimensionnement de la fenêtre autorisé
		
// Création du premier menu "Sommaire"
		menu1.setMnemonic('S');
		menu1.setFont(fonte1);
		menu1.setBackground(gris_clair);

		menu1.add(itemA); 
		// Position is attached only to the topic items (A to K) of the menu, popup and toolbar, so
		// only those change the status text; Quit and the "?" items leave it as it is.
		itemA.addMouseListener(new Position()); // Détecter la présence du curseur dans la zone du composant
		itemA.setMnemonic('C');
		itemA.setFont(fonte1);
		itemA.setBackground(gris_clair);
		// Routing is by object identity in actionPerformed, so this registration alone does
		// nothing unless the item is also named there.
		itemA.addActionListener(this);

		menu1.add(itemB); 
		itemB.addMouseListener(new Position());
		itemB.setMnemonic('D');
		itemB.setFont(fonte1);
		itemB.setBackground(gris_clair);
		itemB.addActionListener(this);
		// Separators split the menu into three groups that mirror the popup and the toolbar: the
		// first two topics, the seven aberration topics, then the two instrument topics.
		menu1.addSeparator();  // Séparer visuellement les menus

		menu1.add(itemC); 
		itemC.addMouseListener(new Position());
		itemC.setMnemonic('a');
		itemC.setFont(fonte1);
		itemC.setBackground(gris_clair);
		itemC.addActionListener(this);

		menu1.add(itemD); 
		itemD.addMouseListener(new Position());
		itemD.setMnemonic('t');
		itemD.setFont(fonte1);
		itemD.setBackground(gris_clair);
		itemD.addActionListener(this);

		menu1.add(itemE); 
		itemE.addMouseListener(new Position());
		itemE.setMnemonic('h');
		itemE.setFont(fonte1);
		itemE.setBackground(gris_clair);
		itemE.addActionListener(this);

		menu1.add(itemF); 
		itemF.addMouseListener(new Position());
		itemF.setMnemonic('m');
		itemF.setFont(fonte1);
		itemF.setBackground(gris_clair);
		itemF.addActionListener(this);

		menu1.add(itemG); 
		itemG.addMouseListener(new Position());
		itemG.setMnemonic('o');
		itemG.setFont(fonte1);
		itemG.setBackground(gris_clair);
		itemG.addActionListener(this);

		menu1.add(itemH); 
		itemH.addMouseListener(new Position());
		itemH.setMnemonic('u');
		itemH.setFont(fonte1);
		itemH.setBackground(gris_clair);
		itemH.addActionListener(this);

        menu1.add(itemI);
		itemI.addMouseListener(new Position());
		itemI.setMnemonic('s');
		itemI.setFont(fonte1);
		itemI.setBackground(gris_clair);
		itemI.addActionListener(this);
		menu1.addSeparator();

		menu1.add(itemJ);
		itemJ.addMouseListener(new Position());
		itemJ.setMnemonic('r');
		itemJ.setFont(fonte1);
		itemJ.setBackground(gris_clair);
		itemJ.addActionListener(this);

		menu1.add(itemK);
		itemK.addMouseListener(new Position());
		itemK.setMnemonic('b');
		itemK.setFont(fonte1);
		itemK.setBackground(gris_clair);
		itemK.addActionListener(this);
		menu1.addSeparator();

		menu1.add(itemQuitter1);
		itemQuitter1.setMnemonic('Q');
		itemQuitter1.setFont(fonte1);
		itemQuitter1.setBackground(gris_clair);
		itemQuitter1.addActionListener(this);

// Ajouter le premier menu à la barre des menus
		barre_menus.add(menu1);

// Création du deuxième menu "Options"
		menu2.setMnemonic('O');
		menu2.setFont(fonte1);
		menu2.setBackground(gris_clair);

		// The check item has already changed its state when the action fires, so actionPerformed
		// reads isSelected to get the new state.
		menu2.add(itemIcones);
		itemIcones.setMnemonic('c');
		itemIcones.setFont(fonte1);
		itemIcones.setBackground(gris_clair);
		itemIcones.addActionListener(this);

		menu2.add(itemEtat);
		itemEtat.setMnemonic('t');
		itemEtat.setFont(fonte1);
		itemEtat.setBackground(gris_clair);
		itemEtat.addActionListener(this);

// Ajouter le deuxième menu à la barre des menus
		barre_menus.add(menu2);

// Création du troisième menu "Thèmes"
		menu3.setMnemonic('T');
		menu3.setFont(fonte1);
		menu3.setBackground(gris_clair);

		menu3.add(itemAcier);
		itemAcier.setMnemonic('A');
		itemAcier.setFont(fonte1);
		itemAcier.setBackground(gris_clair);
		// The theme items get no action listener and are disabled, so they only display which
		// theme is installed and cannot change it.
		itemAcier.setEnabled(false);

		menu3.add(itemContraste);
		itemContraste.setMnemonic('C');
		itemContraste.setFont(fonte1);
		itemContraste.setBackground(gris_clair);
		itemContraste.setEnabled(false);

		menu3.add(itemEmeraude);
		itemEmeraude.setMnemonic('E');
		itemEmeraude.setFont(fonte1);
		itemEmeraude.setBackground(gris_clair);
		itemEmeraude.setEnabled(false);

		menu3.add(itemMauve);
		itemMauve.setMnemonic('M');
		itemMauve.setFont(fonte1);
		itemMauve.setBackground(gris_clair);
		itemMauve.setEnabled(false);

		menu3.add(itemOrange);
		itemOrange.setMnemonic('O');
		itemOrange.setFont(fonte1);
		itemOrange.setBackground(gris_clair);
		itemOrange.setEnabled(false);

		menu3.add(itemOxyde);
		itemOxyde.setMnemonic('x');
		itemOxyde.setFont(fonte1);
		itemOxyde.setBackground(gris_clair);
		itemOxyde.setEnabled(false);

		menu3.add(itemPierre);
		itemPierre.setMnemonic('P');
		itemPierre.setFont(fonte1);
		itemPierre.setBackground(gris_clair);
		itemPierre.setEnabled(false);

		menu3.add(itemRubis);
		itemRubis.setMnemonic('R');
		itemRubis.setFont(fonte1);
		itemRubis.setBackground(gris_clair);
		itemRubis.setEnabled(false);

// Grouper les boutons de radio
		groupe.add(itemAcier);
		groupe.add(itemContraste);
		groupe.add(itemEmeraude);
		groupe.add(itemMauve);
		groupe.add(itemOrange);
		groupe.add(itemOxyde);
		groupe.add(itemPierre);
		groupe.add(itemRubis);
		// Emeraude is marked as selected because the green Theme2 installed further down is the
		// one applied.
		itemEmeraude.setSelected(true);
// Ajouter le troisième menu à la barre des menus
		barre_menus.add(menu3);

// Création du quatrième menu "?"
		menu4.setMnemonic('?');
		menu4.setFont(fonte1);
		menu4.setBackground(gris_clair);

		menu4.add(itemInfo1);
		itemInfo1.setMnemonic('n');
		itemInfo1.setFont(fonte1);
		itemInfo1.setBackground(gris_clair);
		itemInfo1.addActionListener(this);

		menu4.add(itemBiblio1);
		itemBiblio1.setMnemonic('B');
		itemBiblio1.setFont(fonte1);
		itemBiblio1.setBackground(gris_clair);
		itemBiblio1.addActionListener(this);

		menu4.add(itemAuteur1);
		itemAuteur1.setMnemonic('m');
		itemAuteur1.setFont(fonte1);
		itemAuteur1.setBackground(gris_clair);
		itemAuteur1.addActionListener(this);

		menu4.add(itemApropos1);
		itemApropos1.setMnemonic('A');
		itemApropos1.setFont(fonte1);
		itemApropos1.setBackground(gris_clair);
		itemApropos1.addActionListener(this);

// Ajouter le dernier menu à la barre des menus
		barre_menus.add(menu4);

// Créer une barre de menus
		setJMenuBar(barre_menus);

// Création du menu déroulant
		menu_deroulant.add(itemAA);
		// Popup items get a font and listeners but no mnemonic or background, unlike their
		// menu-bar counterparts.
		itemAA.addMouseListener(new Position());
		itemAA.setFont(fonte1);
		itemAA.addActionListener(this);

		menu_deroulant.add(itemBB);
		itemBB.addMouseListener(new Position());
		itemBB.setFont(fonte1);
		itemBB.addActionListener(this);

		menu_deroulant.addSeparator();

		menu_deroulant.add(itemCC);
		itemCC.addMouseListener(new Position());
		itemCC.setFont(fonte1);
		itemCC.addActionListener(this);

		menu_deroulant.add(itemDD);
		itemDD.addMouseListener(new Position());
		itemDD.setFont(fonte1);
		itemDD.addActionListener(this);

		menu_deroulant.add(itemEE);
		itemEE.addMouseListener(new Position());
		itemEE.setFont(fonte1);
		itemEE.addActionListener(this);

		menu_deroulant.add(itemFF);
		itemFF.addMouseListener(new Position());
		itemFF.setFont(fonte1);
		itemFF.addActionListener(this);

		menu_deroulant.add(itemGG);
		itemGG.addMouseListener(new Position());
		itemGG.setFont(fonte1);
		itemGG.addActionListener(this);

		menu_deroulant.add(itemHH);
		itemHH.addMouseListener(new Position());
		itemHH.setFont(fonte1);
		itemHH.addActionListener(this);

		menu_deroulant.add(itemII);
		itemII.addMouseListener(new Position());
		itemII.setFont(fonte1);
		itemII.addActionListener(this);

		menu_deroulant.addSeparator();

		menu_deroulant.add(itemJJ);
		itemJJ.addMouseListener(new Position());
		itemJJ.setFont(fonte1);
		itemJJ.addActionListener(this);

		menu_deroulant.add(itemKK);
		itemKK.addMouseListener(new Position());
		itemKK.setFont(fonte1);
		itemKK.addActionListener(this);

		menu_deroulant.addSeparator();

		menu_deroulant.add(itemInfo2);
		itemInfo2.setFont(fonte1);
		itemInfo2.addActionListener(this);

		menu_deroulant.add(itemBiblio2);
		itemBiblio2.setFont(fonte1);
		itemBiblio2.addActionListener(this);

		menu_deroulant.add(itemAuteur2);
		itemAuteur2.setFont(fonte1);
		itemAuteur2.addActionListener(this);

		menu_deroulant.add(itemApropos2);
		itemApropos2.setFont(fonte1);
		itemApropos2.addActionListener(this);

		menu_deroulant.addSeparator();

		menu_deroulant.add(itemQuitter2);
		itemQuitter2.setFont(fonte1);
		itemQuitter2.addActionListener(this);

// Activer le curseur de la souris pour l'afficher dans le cadre
		addMouseListener(new MouseAdapter()
		{
			// The press is forwarded to mouseReleased so that the popup-trigger test below runs
			// for both the press and the release.
			public void mousePressed(MouseEvent evenement)
			{
				mouseReleased(evenement); // Sous Linux, le déclencheur est l'appui
			}

			public void mouseReleased(MouseEvent evenement)
			{
				// The menu opens on whichever event, press or release, the platform marks as the
				// popup trigger. The menu is placed at the event coordinates, relative to the
				// component that getComponent returns.
				if (evenement.isPopupTrigger())
				menu_deroulant.show(evenement.getComponent(), evenement.getX(), evenement.getY()); 
				// Afficher le menu déroulant en position curseur au clic droit de la souris
			}
		});

// Mettre les icônes dans la barre d'icônes
		barre_icones.add(b_A);
		b_A.setToolTipText("Chromatisme");
		b_A.addMouseListener(new Position());
		b_A.setBackground(gris_clair);
		b_A.addActionListener(this);

		barre_icones.add(b_B);
		b_B.setToolTipText("Diffraction");
		b_B.addMouseListener(new Position());
		b_B.setBackground(gris_clair);
		b_B.addActionListener(this);

		// Toolbar separators split the buttons into the same groups as menu1 and the popup.
		barre_icones.addSeparator();  // Séparer visuellement les icônes

		barre_icones.add(b_C);
		b_C.setToolTipText("Astigmatisme d'un dioptre plan");
		b_C.addMouseListener(new Position());
		b_C.setBackground(gris_clair);
		b_C.addActionListener(this);

		barre_icones.add(b_D);
		b_D.setToolTipText("Astigmatisme d'un dioptre sphérique");
		b_D.addMouseListener(new Position());
		b_D.setBackground(gris_clair);
		b_D.addActionListener(this);

		barre_icones.add(b_E);
		b_E.setToolTipText("Sphéricité d'une lentille");
		b_E.addMouseListener(new Position());
		b_E.setBackground(gris_clair);
		b_E.addActionListener(this);

		barre_icones.add(b_F);
		b_F.setToolTipText("Sphéricité d'un miroir");
		b_F.addMouseListener(new Position());
		b_F.setBackground(gris_clair);
		b_F.addActionListener(this);

		barre_icones.add(b_G);
		b_G.setToolTipText("Coma et courbure de champ d'une lentille");
		b_G.addMouseListener(new Position());
		b_G.setBackground(gris_clair);
		b_G.addActionListener(this);

		barre_icones.add(b_H);
		b_H.setToolTipText("Coma et courbure de champ d'un miroir");
		b_H.addMouseListener(new Position());
		b_H.setBackground(gris_clair);
		b_H.addActionListener(this);

		barre_icones.add(b_I);
		b_I.setToolTipText("Distorsion d'une lentille");
		b_I.addMouseListener(new Position());
		b_I.setBackground(gris_clair);
		b_I.addActionListener(this);
		barre_icones.addSeparator();

		barre_icones.add(b_J);
		b_J.setToolTipText("Correcteurs");
		b_J.addMouseListener(new Position());
		b_J.setBackground(gris_clair);
		b_J.addActionListener(this);

		barre_icones.add(b_K);
		b_K.setToolTipText("Combinaisons");
		b_K.addMouseListener(new Position());
		b_K.setBackground(gris_clair);
		b_K.addActionListener(this);
		barre_icones.addSeparator();

		// The Information, Bibliography, Author and About buttons get no Position listener, so
		// hovering over them leaves the status text unchanged.
		barre_icones.add(b_Info);
		b_Info.setToolTipText("Information");
		b_Info.setBackground(gris_clair);
		b_Info.addActionListener(this);

		barre_icones.add(b_Biblio);
		b_Biblio.setToolTipText("Bibliographie");
		b_Biblio.setBackground(gris_clair);
		b_Biblio.addActionListener(this);

		barre_icones.add(b_Auteur);
		b_Auteur.setToolTipText("Du même auteur");
		b_Auteur.setBackground(gris_clair);
		b_Auteur.addActionListener(this);

		barre_icones.add(b_Apropos);
		b_Apropos.setToolTipText("A propos");
		b_Apropos.setBackground(gris_clair);
		b_Apropos.addActionListener(this);
		barre_icones.addSeparator();

		barre_icones.add(b_Quitter);
		b_Quitter.setToolTipText("Quitter");
		b_Quitter.setBackground(gris_clair);
		b_Quitter.addActionListener(this);
// Ajouter les composants à l'écran
		add(canevas, BorderLayout.CENTER); // Ajouter le canevas au centre de l'écran
		// This green has the same value as primary2 of Theme2, so the canvas matches the installed
		// theme colours.
		canevas.setBackground(new Color(110, 150, 92)); // Changer la couleur du canevas

		// BorderLayout keeps the toolbar at the top and the status bar at the bottom, while the
		// canvas takes whatever space is left between them.
		add(barre_icones, BorderLayout.NORTH); // Ajouter la barre d'icônes en haut de l'écran
		add(barre_etat, BorderLayout.SOUTH); // Ajouter la barre d'état en bas de l'écran

		barre_etat.setBorder(BorderFactory.createLineBorder(Color.gray)); // Définir une bordure sur la barre d'état
// Disposer les composants à une ligne sur la barre d'état
		GridLayout grille = new GridLayout(1,1);  // 1 ligne et 1 colonne
		barre_etat.setLayout(grille);
// Définir la ligne d'information
		FlowLayout flux = new FlowLayout(FlowLayout.LEFT, 5, 3); // Aligner le composant à gauche avec un écartement
		ligne.setLayout(flux);
		ligne.add(etat);
		etat.setFont(fonte1);
		barre_etat.add(ligne);

		try
		{
 		// The order matters: setCurrentTheme only takes effect when MetalLookAndFeel is installed
 		// again, so the theme is set between the two setLookAndFeel calls. updateComponentTreeUI
 		// then restyles components that were already built with the earlier look and feel.
 		UIManager.setLookAndFeel(lookandfeel);
 		MetalLookAndFeel.setCurrentTheme(new Theme2()); // Appeler le thème n° 2
 		UIManager.setLookAndFeel(new MetalLookAndFeel());
 		SwingUtilities.updateComponentTreeUI(this);
		}
		catch (Exception e) 
		{
			// On any failure here the message is printed and the frame keeps whatever look and
			// feel was active, with no theme applied.
			System.out.println("Thème introuvable");
		}
		
// Arrêter le programme en cliquant sur la croix en haut à droite de la fenêtre
		addWindowListener(new WindowAdapter() { // Adapter d'écouteur de fenêtre 
		
			public void windowClosing(WindowEvent evenement) {
				// dispose releases the frame's native resources; the program end itself comes from
				// the EXIT_ON_CLOSE set in main.
				dispose();  // Arrêter de façon classique si on ferme la fenêtre
		}} );
		
		// Called last so that the dialog receives a fully built and themed frame as its owner;
		// this happens before main makes the frame visible.
		Apropos(); // Boîte de dialogue à l'ouverture du programme
	} // Fin du constructeur de la classe Aberrations_optiques50

// Reconfigurer les options
	public void actionPerformed(ActionEvent evenement)
	{ // Début de la méthode actionPerformed
		// The source is compared by reference with the topic chain first, where each topic accepts
		// three sources: the menu item, the popup item and the toolbar button. For example, a
		// click on b_E and a choice of itemEE both reach Sphericite_lentille. The Options check
		// items and the quit sources are tested in separate if statements after the chain; none of
		// them appears in it, so each event triggers at most one action.
		Object source = evenement.getSource();

// Les boîtes de dialogue du menu déroulant et de la barre d'icônes

		if ( (source == itemA) | (source == itemAA) | (source == b_A) ) Chromatisme();
		
		else
			if ( (source == itemB) | (source == itemBB) | (source == b_B) ) Diffraction();
		
			else
				if ( (source == itemC) | (source == itemCC) | (source == b_C) ) Astigmatisme_plan();
			
				else
					if ( (source == itemD) | (source == itemDD) | (source == b_D) ) Astigmatisme_spherique();
				
					else
						if ( (source == itemE) | (source == itemEE) | (source == b_E) ) Sphericite_lentille();
					
						else
							if ( (source == itemF) | (source == itemFF) | (source == b_F) ) Sphericite_miroir();
						
							else
								if ( (source == itemG) | (source == itemGG) | (source == b_G) ) Coma_lentille();
							
								else
									if ( (source == itemH) | (source == itemHH) | (source == b_H) ) Coma_miroir();
								
									else
										if ( (source == itemI) | (source == itemII) | (source == b_I) ) Distorsion();
									
										else
											if ( (source == itemJ) | (source == itemJJ) | (source == b_J) ) Correcteurs();
										
											else
												if ( (source == itemK) | (source == itemKK) | (source == b_K) ) Combinaisons();
											
												else
													if ( (source == itemInfo1) | (source == itemInfo2) | (source == b_Info) ) Information();
												
													else
														if ( (source == itemBiblio1) | (source == itemBiblio2) | (source == b_Biblio) ) Bibliographie();
										
														else
															if ( (source == itemAuteur1) | (source == itemAuteur2) | (source == b_Auteur) ) Auteur();
														
															else
																if ( (source == itemApropos1) | (source == itemApropos2) | (source == b_Apropos) ) Apropos();

// Les items à cocher du menu Options sélectionnés et désélectionnés manuellement

		if (source == itemIcones)
		{
			// Shows or hides the toolbar to match the check item's new state.
			if (itemIcones.isSelected())
			{
				barre_icones.setVisible(true);
			}
			else			
			{
				barre_icones.setVisible(false);
			}
		}
		else
			if (source == itemEtat)
			{
				// Same toggle for the status bar, driven by the second check item.
				if (itemEtat.isSelected())
				{
					barre_etat.setVisible(true);
				}
				else			
				{
					barre_etat.setVisible(false);
				}
			}

// Quitter le programme suite à un clic souris

		if ( (source == itemQuitter1) | (source == itemQuitter2) | (source == b_Quitter) ) System.exit(0);

	} // Fin de la méthode actionPerformed

// Ajout d'un écouteur de souris
	class Position extends MouseAdapter
	{ // Début de la classe

		/**
		 * Sets the status text for the topic under the pointer by matching the source against the
		 * same three-way item groups as actionPerformed. Sources not listed, such as Quit, fall
		 * through and leave the text untouched.
		 */
		public void mouseEntered(MouseEvent evenement)
		{ // Début de la méthode mouseEntered
			Object source = evenement.getSource();

			// Topics C and D share the same description, since both concern air-glass and
			// glass-air refraction.
			if ( (source == itemA) | (source == itemAA) | (source == b_A) ) etat.setText("Lentille convergente");
			
			else
				if ( (source == itemB) | (source == itemBB) | (source == b_B) ) etat.setText("Fente, ouvertures circulaire et rectangulaire");
			
				else
					if ( (source == itemC) | (source == itemCC) | (source == b_C) ) etat.setText("Réfraction air-verre et réfraction verre-air");
				
					else
						if ( (source == itemD) | (source == itemDD) | (source == b_D) ) etat.setText("Réfraction air-verre et réfraction verre-air");
					
						else
							if ( (source == itemE) | (source == itemEE) | (source == b_E) ) etat.setText("Lentilles plan convexe et plan concave, lentilles boule et demi-boule");
						
							else
								if ( (source == itemF) | (source == itemFF) | (source == b_F) ) etat.setText("Miroirs parabolique et sphérique");
							
								else
									if ( (source == itemG) | (source == itemGG) | (source == b_G) ) etat.setText("Lentille biconvexe");
								
									else
										if ( (source == itemH) | (source == itemHH) | (source == b_H) ) etat.setText("Miroir sphérique");
									
										else
											if ( (source == itemI) | (source == itemII) | (source == b_I) ) etat.setText("Distorsion en tonneau et distorsion en croissant d'une lentille plan-convexe");
										
											else
												if ( (source == itemJ) | (source == itemJJ) | (source == b_J) ) etat.setText("Doublets et triplet, objectifs de Schmidt et Maksutov, projecteur de Mangin");
											
												else
													if ( (source == itemK) | (source == itemKK) | (source == b_K) ) etat.setText("Condenseurs et collimateur");

		} // Fin de la méthode mouseEntered

		/**
		 * Clears the status text when the pointer leaves any topic item.
		 */
		public void mouseExited(MouseEvent evenement)
		{ // Début de la méthode mouseExited
			Object source = evenement.getSource();

			// A single space is written rather than an empty string, which keeps a character in
			// the label.
			if ( (source == itemA) | (source == itemAA) | (source == b_A) ) etat.setText (" "); 
			
			else
				if ( (source == itemB) | (source == itemBB) | (source == b_B) ) etat.setText (" ");
			
				else
					if ( (source == itemC) | (source == itemCC) | (source == b_C) ) etat.setText (" ");
				
					else
						if ( (source == itemD) | (source == itemDD) | (source == b_D) ) etat.setText (" ");
					
						else
							if ( (source == itemE) | (source == itemEE) | (source == b_E) ) etat.setText (" ");
						
							else
								if ( (source == itemF) | (source == itemFF) | (source == b_F) ) etat.setText (" ");
							
								else
									if ( (source == itemG) | (source == itemGG) | (source == b_G) ) etat.setText (" ");
								
									else
										if ( (source == itemH) | (source == itemHH) | (source == b_H) ) etat.setText (" ");
									
										else
											if ( (source == itemI) | (source == itemII) | (source == b_I) ) etat.setText (" ");
										
											else
												if ( (source == itemJ) | (source == itemJJ) | (source == b_J) ) etat.setText (" ");
											
												else
													if ( (source == itemK) | (source == itemKK) | (source == b_K) ) etat.setText (" ");

		} // Fin de la méthode mouseExited

	} // Fin de la classe

// Création de la classe Canevas
	class Canevas extends JPanel
	{
		/**
		 * Draws the white watermark over the panel background painted by super.paintComponent.
		 */
		public void paintComponent(Graphics graphique)
		{
			super.paintComponent(graphique);
			graphique.setColor(Color.white);
			graphique.setFont(fonte2);
			// The coordinates are fixed pixels chosen for the fixed 1024 by 768 frame; they are
			// not recomputed from the panel size.
			graphique.drawString("Version d'évaluation", 238, 340);
		}
	}

// Création des boîtes de dialogue
	public void Chromatisme()
	{
		// Each helper creates a new dialog with this frame as its argument and shows it; no
		// reference is kept, so every click builds a fresh instance.
		new Chromatisme(this).setVisible(true);
	}

	public void Diffraction()
	{
		new Diffraction(this).setVisible(true);
	}

	public void Astigmatisme_plan()
	{
		new Astigmatisme_plan(this).setVisible(true);
	}

	public void Astigmatisme_spherique()
	{
		new Astigmatisme_spherique(this).setVisible(true);
	}

	public void Sphericite_lentille()
	{
		new Sphericite_lentille(this).setVisible(true);
	}

	public void Sphericite_miroir()
	{
		new Sphericite_miroir(this).setVisible(true);
	}

	public void Coma_lentille()
	{
		new Coma_lentille(this).setVisible(true);
	}

	public void Coma_miroir()
	{
		new Coma_miroir(this).setVisible(true);
	}

	public void Distorsion()
	{
		new Distorsion(this).setVisible(true);
	}

	public void Correcteurs()
	{
		new Correcteurs(this).setVisible(true);
	}

	public void Combinaisons()
	{
		new Combinaisons(this).setVisible(true);
	}

	public void Information()
	{
		new Information(this).setVisible(true);
	}

	public void Bibliographie()
	{
		new Bibliographie(this).setVisible(true);
	}

	public void Auteur()
	{
		new Auteur(this).setVisible(true);
	}

	public void Apropos()
	{
		// Also called from the constructor, which is why the about dialog appears when the program
		// starts.
		new Apropos(this).setVisible(true);
	}

// Création du thème n° 2
	class Theme2 extends DefaultMetalTheme
	{
// Nom du thème
		public String getName()
		{
			// Name reported by the theme; it does not affect the colours.
			return "Theme2";
		}

// Configurer toutes les couleurs du thème
		private final ColorUIResource primary1 = new ColorUIResource(51, 102, 51); 
		private final ColorUIResource primary2 = new ColorUIResource(110, 150, 92); 
		private final ColorUIResource primary3 = new ColorUIResource(153, 204, 153); 

// Changer les couleurs de tous les composants en version "Emeraude"
		protected ColorUIResource getPrimary1()
		{
			// Overriding the three primary getters replaces the default Metal blues while leaving
			// the secondary colours of DefaultMetalTheme unchanged.
			return primary1;
		}
		protected ColorUIResource getPrimary2()
		{
			return primary2;
		}
		protected ColorUIResource getPrimary3()
		{
			return primary3;
		}
	}

} // Fin de la classe Aberrations_optiques50
