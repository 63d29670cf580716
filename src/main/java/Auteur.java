/*
 * Shows a modal dialog with three tabs, each holding an uneditable editor pane inside a scroll
 * pane that displays an HTML page from the classpath. Pages are loaded on demand. Selecting a tab
 * fires stateChanged, which marks the chosen tab through marquerOnglet and then loads that tab's
 * page. If loading fails, the exception text is shown in the pane. If the page is missing, a line
 * goes to standard error. Both the OK button and the window's close box dispose the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* ************************************************************************
    La classe Auteur permet de d'afficher la liste des liens vers les autres logiciels
    du même auteur.
************************************************************************* */

public class Auteur extends JDialog implements ActionListener, ChangeListener
{
  /**
   * Holds the selected tab index and is written only by stateChanged. The parameter of
   * marquerOnglet has the same name and hides this field inside that method.
   */
  private int n;
  private JTabbedPane classeur = new JTabbedPane();
  private ImageIcon icone_onglet = new ImageIcon(this.getClass().getResource("/ressources/icones/fleche_j.gif"));
  private JEditorPane onglet0 = new JEditorPane();
  private JEditorPane onglet1 = new JEditorPane();
  private JEditorPane onglet2 = new JEditorPane();
  private JPanel bandeau = new JPanel();
  private JButton b_ok = new JButton("OK", new ImageIcon(this.getClass().getResource("/ressources/icones/ok.gif")));
  /**
   * Each of these URLs is null when its page is absent from the classpath. stateChanged checks for
   * null before loading.
   */
  URL systemes_oscillants41 = this.getClass().getResource("/ressources/html/systemes_oscillants41.htm");
  URL solaire_stellaire10 = this.getClass().getResource("/ressources/html/solaire_stellaire10.htm");
  URL vision40 = this.getClass().getResource("/ressources/html/vision40.htm");
  private Font fonte = new Font("Dialog", Font.PLAIN, 12);

  public Auteur(JFrame parent)
  {
    super(parent, "Du même auteur", true);
    setResizable(false);
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension dimEcran = tk.getScreenSize();
    int largeurAuteur = 690, hauteurAuteur = 515;
    setSize(largeurAuteur, hauteurAuteur);
    // Centres the dialog; on a 1920x1080 screen this gives x = (1920-690)/2 = 615 and y =
    // (1080-515)/2 = 282.
    setLocation((dimEcran.width-largeurAuteur)/2, (dimEcran.height-hauteurAuteur)/2);
    this.setIconImage(tk.getImage(this.getClass().getResource("/ressources/icones/auteur.gif")));
    // With no constraint the tabbed pane goes into the CENTER region, which leaves SOUTH free for
    // the button strip.
    add(classeur);
    // The listener is registered before any tab exists, so when the first tab is added and
    // selected, stateChanged already runs and loads the first page.
    classeur.addChangeListener(this);
    classeur.setTabPlacement(JTabbedPane.TOP);
    classeur.setFont(fonte);
    classeur.setBackground(new Color(160, 160, 160));
    JScrollPane scrollPane = new JScrollPane();
    scrollPane.getViewport().add(onglet0);
    classeur.addTab("Systèmes oscillants", icone_onglet, scrollPane);
    onglet0.setBackground(new Color(255, 255, 204));
    onglet0.setEditable(false);   
    JScrollPane scrollPane1 = new JScrollPane();
    scrollPane1.getViewport().add(onglet1);
    classeur.addTab("Systèmes solaire et stellaire", icone_onglet, scrollPane1);
    onglet1.setBackground(new Color(255, 255, 204));
    onglet1.setEditable(false);   
    JScrollPane scrollPane2 = new JScrollPane();
    scrollPane2.getViewport().add(onglet2);
    classeur.addTab("Vision", icone_onglet, scrollPane2);
    onglet2.setBackground(new Color(255, 255, 204));
    onglet2.setEditable(false);   
    add(bandeau, BorderLayout.SOUTH);
    bandeau.add(b_ok);
    b_ok.setMnemonic('O');
    b_ok.setFont(fonte);
    b_ok.setBackground(new Color(238, 238, 238));
    b_ok.addActionListener(this);
    // Marks tab 0 explicitly, to match the tab that is selected when the dialog opens.
    marquerOnglet(0);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        dispose();
      }
    });  
  }
  
  public void actionPerformed(ActionEvent e) 
  {
    if (e.getSource().equals(b_ok)) dispose();
  }
  
  public void stateChanged(ChangeEvent event)
  {
    // Tab indices follow the order of the addTab calls: 0, 1 and 2. Any other index only updates
    // the icons and loads nothing.
    n = classeur.getSelectedIndex();
    marquerOnglet(n);
    if (n == 0)
    {
      if (systemes_oscillants41 != null) 
      {
        try 
        {
          onglet0.setPage(systemes_oscillants41);
        }  
        catch (IOException e) 
        {
          // An IOException from loading replaces the page with the exception's string, so the tab
          // still shows something.
          onglet0.setText("" + e);
        }
      }  
      else
      {
        System.err.println("Fichier introuvable");
      }
    }
    else if (n == 1)  
    {
      if (solaire_stellaire10 != null) 
      {
        try 
        {
          onglet1.setPage(solaire_stellaire10);
        } 
        catch (IOException e) 
        {
          onglet1.setText("" + e);
        }
      }
      else
      {
        System.err.println("Fichier introuvable");
      }
    }  
    else if (n == 2)  
    {
      if (vision40 != null) 
      {
        try 
        {
          onglet2.setPage(vision40);
        } 
        catch (IOException e) 
        {
          onglet2.setText("" + e);
        }
      }
      else
      {
        System.err.println("Fichier introuvable");
      }
    }  
  }
  
  /**
   * First resets every tab to the fleche_j icon, then gives tab n the fleche_r icon, so exactly
   * one tab is marked. For example, after choosing tab 2 the icons are fleche_j, fleche_j,
   * fleche_r. n must be a valid tab index, otherwise setIconAt throws.
   */
  public void marquerOnglet(int n)
  {
    for (int i = 0; i < classeur.getTabCount(); i++) classeur.setIconAt(i, icone_onglet);
    classeur.setIconAt(n, new ImageIcon(this.getClass().getResource("/ressources/icones/fleche_r.gif")));
  }
}
