/*
 * Displays a modal dialog whose centre is an uneditable editor pane holding an HTML bibliography
 * page from the classpath. Below it sits a bordered strip with an OK button. The page is loaded in
 * the constructor, and if loading fails, the exception text is shown instead. Any action event
 * that reaches actionPerformed loads the page again, or logs to standard error when its URL is
 * null. It then disposes the dialog if the event came from OK. Closing the window disposes it too.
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

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;

/* ************************************************************************
    La classe Bibliographie permet d'afficher une liste d'ouvrages ayant servi à la conception des programmes
************************************************************************* */



public class Bibliographie extends JDialog implements ActionListener 
{
  private JEditorPane editorPane = new JEditorPane();
  private JPanel bandeau = new JPanel();
  private URL bibliographie = this.getClass().getResource("/ressources/html/bibliographie.htm");
  private JButton b_ok = new JButton("OK", new ImageIcon(this.getClass().getResource("/ressources/icones/ok.gif")));
  private Font fonte = new Font("Dialog", Font.PLAIN, 12);

  public Bibliographie(JFrame parent)
  {
    super(parent, "Bibliographie", true);
    setResizable(false);
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension dimEcran = tk.getScreenSize();
    int largeurBiblio = 650, hauteurBiblio = 445;
    setSize(largeurBiblio, hauteurBiblio);
    // Centres the dialog; on a 1920x1080 screen this gives x = (1920-650)/2 = 635 and y =
    // (1080-445)/2 = 317 by integer division.
    setLocation((dimEcran.width-largeurBiblio)/2, (dimEcran.height-hauteurBiblio)/2);
    setIconImage(tk.getImage(this.getClass().getResource("/ressources/icones/biblio.gif")));
    add(editorPane, BorderLayout.CENTER);
    editorPane.setBackground(new Color(255, 255, 204));
    editorPane.setEditable(false);
    add(bandeau, BorderLayout.SOUTH);
    bandeau.setBorder(BorderFactory.createLineBorder(Color.gray));
    bandeau.add(b_ok);
    b_ok.setMnemonic('O');
    b_ok.setFont(fonte);
    b_ok.setBackground(new Color(238, 238, 238));
    b_ok.addActionListener(this);
    // The first load does not check the URL for null. Any IOException is caught and its string
    // shown in the pane, so the dialog still opens.
    try 
    {
      editorPane.setPage(bibliographie);
    } 
    catch (IOException e) 
    {
      editorPane.setText("" + e);
    }   
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        dispose();
      }
    } );
  }

  /**
   * The page is reloaded before the source is checked, so this happens for every action event
   * delivered here. The dialog is disposed only afterwards, and only when OK was pressed.
   */
  public void actionPerformed(ActionEvent e) 
  {
    if (bibliographie != null) 
    {
      try 
      {
        editorPane.setPage(bibliographie);
      } 
      catch (IOException ex) 
      {
        editorPane.setText("" + ex);
      }
    } 
    else 
    {
      System.err.println("Fichier introuvable");
    }
    if (e.getSource().equals(b_ok)) dispose();
  }
}
