/*
 * Shows a modal dialog with usage advice loaded from an HTML page on the classpath into an
 * uneditable, scrollable editor pane, above a strip holding an OK button. The constructor loads
 * the page once, and any loading failure is shown as the exception's text in the pane.
 * actionPerformed loads the page again, or logs to standard error when the URL is null. After that
 * it disposes the dialog if OK was the source. Closing the window also disposes it.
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

/* ************************************************************************
    La classe Information permet de donner les conseils pour utiliser le logiciel
    et les dernières modifications apportées.
************************************************************************* */

public class Information extends JDialog implements ActionListener
{
  private JEditorPane editorPane = new JEditorPane();
  private JPanel bandeau = new JPanel();
  private JButton b_ok = new JButton("OK", new ImageIcon(this.getClass().getResource("/ressources/icones/ok.gif")));
  private URL information = this.getClass().getResource("/ressources/html/information.htm");
  private Font fonte = new Font("Dialog", Font.PLAIN, 12);

  public Information (JFrame parent)
  {
    // Modal: the caller that shows this dialog waits until it is disposed.
    super(parent, "Information", true);
    setResizable(false);
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension dimEcran = tk.getScreenSize();
    int largeurInformation = 656, hauteurInformation = 470;
    setSize(largeurInformation, hauteurInformation);
    // Centres the dialog; on a 1920x1080 screen this gives x = (1920-656)/2 = 632 and y =
    // (1080-470)/2 = 305.
    setLocation((dimEcran.width-largeurInformation)/2, (dimEcran.height-hauteurInformation)/2);
    setIconImage(tk.getImage(this.getClass().getResource("/ressources/icones/info2.gif")));
    add(editorPane, BorderLayout.CENTER);
    editorPane.setBackground(new Color(255, 255, 204));
    editorPane.setEditable(false);
    // The editor pane moves into this scroll pane. Because BorderLayout keeps one component per
    // region, the scroll pane takes over CENTER, and long pages scroll.
    add(new JScrollPane(editorPane), BorderLayout.CENTER);
    add(bandeau, BorderLayout.SOUTH);
    bandeau.add(b_ok);
    b_ok.setMnemonic('O');
    b_ok.setFont(fonte);
    b_ok.setBackground(new Color(238, 238, 238));
    b_ok.addActionListener(this);
    // An IOException from loading is caught and its string shown in the pane, so the dialog opens
    // even without the page.
    try 
    {
      editorPane.setPage(information);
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
    });
  }

  /**
   * The page is reloaded before the source check, so this runs for every action event delivered
   * here. The dialog is disposed afterwards, and only when the event came from OK.
   */
  public void actionPerformed(ActionEvent e) 
  {
    if (information != null) 
    {
      try 
      {
        editorPane.setPage(information);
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
