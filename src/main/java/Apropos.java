/*
 * Builds a modal, fixed-size dialog showing an image, a bold title line and two credit lines
 * stacked and centred in a pale yellow bordered panel, with an OK button in a strip along the
 * bottom. All layout happens in the constructor. Pressing OK or closing the window disposes the
 * dialog, which hands control back to the parent frame.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/* ************************************************************************
    La classe Apropos permet de décrire le logiciel et son auteur
************************************************************************* */


public class Apropos extends JDialog implements ActionListener
{
  private JPanel panneau = new JPanel(), bandeau = new JPanel();
  /**
   * The path is resolved from the classpath root while the fields are initialised, so a missing
   * image stops the dialog from being built at all.
   */
  private ImageIcon image = new ImageIcon(this.getClass().getResource("/ressources/images/lentilles.gif"));  
  private JLabel afficheImage = new JLabel(image);
  private JLabel label1 = new JLabel("ABERRATIONS OPTIQUES - Version 5.0");
  private JLabel label2 = new JLabel("Auteur : P. Durand - 2012");
  private JLabel label3 = new JLabel("mèl : p.durand@mail.example"); 
  private JButton b_ok = new JButton("OK", new ImageIcon(this.getClass().getResource("/ressources/icones/ok.gif")));
  private Font fonte1 = new Font("Dialog", Font.PLAIN, 12);
  private Font fonte2 = new Font("Dialog", Font.BOLD, 15);

  public Apropos (JFrame parent)
  {
    // Modal: whoever shows this dialog is blocked until it is disposed.
    super(parent, "A propos", true);
    setResizable(false);
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension dimEcran = tk.getScreenSize();
    int largeurApropos = 324, hauteurApropos = 510;
    setSize(largeurApropos, hauteurApropos);
    // Centres the dialog on the screen; on a 1920x1080 screen this gives x = (1920-324)/2 = 798
    // and y = (1080-510)/2 = 285.
    setLocation((dimEcran.width-largeurApropos)/2, (dimEcran.height-hauteurApropos)/2);
    setIconImage(tk.getImage(this.getClass().getResource("/ressources/icones/apropos.gif")));
    add(panneau, BorderLayout.CENTER);
    panneau.setBackground(new Color(255, 255, 204));
    panneau.setBorder(BorderFactory.createLineBorder(Color.gray));
    // The vertical box stacks its children from top to bottom. Each child's CENTER_ALIGNMENT lines
    // them up on one centre line, and the struts add fixed 10 and 5 pixel gaps.
    Box verticalBoxe = Box.createVerticalBox();
    panneau.add(verticalBoxe);
    verticalBoxe.add(afficheImage);
    afficheImage.setAlignmentX(Component.CENTER_ALIGNMENT);
    verticalBoxe.add(Box.createVerticalStrut(10));
    verticalBoxe.add(label1);  
    label1.setAlignmentX(Component.CENTER_ALIGNMENT);
    label1.setFont(fonte2);
    verticalBoxe.add(Box.createVerticalStrut(5));
    verticalBoxe.add(label2);
    label2.setAlignmentX(Component.CENTER_ALIGNMENT);
    verticalBoxe.add(Box.createVerticalStrut(5));
    verticalBoxe.add(label3);
    label3.setAlignmentX(Component.CENTER_ALIGNMENT);
    add(bandeau, BorderLayout.SOUTH);
    bandeau.add(b_ok);
    // Alt+O activates OK from the keyboard.
    b_ok.setMnemonic('O');
    b_ok.setFont(fonte1);
    b_ok.setBackground(new Color(238, 238, 238));
    b_ok.addActionListener(this);
    // The window is disposed rather than only hidden, so the title-bar close does the same as OK.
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
    // The source is checked, so action events from any component other than OK leave the dialog
    // open.
    if (e.getSource().equals(b_ok))
    {
      dispose();
    }
  }
}
