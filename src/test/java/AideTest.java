/*
 * Checks the three dialogs of the « ? » menu, which is menu 3 of the main window. Each test opens
 * its dialog with Ihm.ouvrir, which clicks the entry later on the event thread and waits for a
 * showing window of that class. The test then polls the dialog's editor pane until its
 * background-loaded text holds a known phrase, and closes the dialog with OK.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Les boîtes du menu « ? » : Information, Bibliographie, Du même auteur. */
class AideTest
{
  /**
   * Disposes any dialog a failing test left showing; the main frame stays up for the next test.
   */
  @AfterEach
  void nettoyer()
  {
    Ihm.nettoyer();
  }

  /** Attend que la page, chargée en arrière-plan, contienne le texte attendu. */
  static void attendrePage(JEditorPane page, String attendu)
  {
    String texte = "";
    // At most 200 rounds of 50 ms, about 10 s in all, rereading the whole document each round.
    for (int i = 0; i < 200 && !texte.contains(attendu); i++)
    {
      Ihm.pause(50);
      try
      {
        Document d = page.getDocument();
        texte = d.getText(0, d.getLength());
      }
      catch (Exception e)
      {
        throw new AssertionError(e);
      }
    }
    // When the wait runs out, the failure message is the last text read.
    assertTrue(texte.contains(attendu), texte);
  }

  @Test
  void informationAfficheSaPageDefilante()
  {
    Information info = Ihm.ouvrir(Ihm.entree(3, "Information"), Information.class);
    JEditorPane page = Ihm.trouver(info, JEditorPane.class, null);
    // The page must sit inside a scroll pane, so long text can scroll.
    assertTrue(SwingUtilities.getAncestorOfClass(JScrollPane.class, page) != null);
    attendrePage(page, "Ouvrir une simulation");
    attendrePage(page, "Version d'évaluation");
    Ihm.fermer(info, "OK");
  }

  @Test
  void bibliographieAfficheSaPage()
  {
    Bibliographie biblio = Ihm.ouvrir(Ihm.entree(3, "Bibliographie"), Bibliographie.class);
    attendrePage(Ihm.trouver(biblio, JEditorPane.class, null), "Principles of Optics");
    Ihm.fermer(biblio, "OK");
  }

  @Test
  void chaqueOngletDuMemeAuteurChargeSaPage()
  {
    Auteur auteur = Ihm.ouvrir(Ihm.entree(3, "Du même auteur"), Auteur.class);
    JTabbedPane classeur = Ihm.trouver(auteur, JTabbedPane.class, null);
    String[] pages = {"Systèmes oscillants", "Systèmes solaire et stellaire", "Vision"};
    for (int i = 0; i < pages.length; i++)
    {
      int n = i;
      // Tab n shows fleche_j.gif before it is selected and fleche_r.gif after, and the tab before
      // it goes back to fleche_j.gif.
      if (n > 0) assertTrue(icone(classeur, n).endsWith("fleche_j.gif"));
      Ihm.edt(() -> classeur.setSelectedIndex(n));
      assertTrue(icone(classeur, n).endsWith("fleche_r.gif"));
      if (n > 0) assertTrue(icone(classeur, n - 1).endsWith("fleche_j.gif"));
      // Each tab's component is cast to a scroll pane, and the page is searched inside it.
      JEditorPane page = Ihm.trouver((JScrollPane) classeur.getComponentAt(n), JEditorPane.class, null);
      attendrePage(page, "« " + pages[n] + " »");
    }
    assertEquals(3, classeur.getTabCount());
    Ihm.fermer(auteur, "OK");
  }

  static String icone(JTabbedPane classeur, int n)
  {
    // An ImageIcon built from a URL takes that URL as its description, so the description ends
    // with the file name.
    return ((ImageIcon) classeur.getIconAt(n)).getDescription();
  }
}
