/*
 * Drives a Fenetre window as a user would. cliquer fires menu items by action command on the event
 * thread, and repondre starts a Swing timer that fills in, in order, whatever input dialogs those
 * clicks open. The tests check title, size and position changes and that adding a book stores a
 * row in the test database. They also check that both ways of quitting end a child JVM with exit
 * status 0.
 */
package branolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

public class FenetreTest {

	/** Clicks the menu item that sends commande, on the event thread, as a user does. */
	static void cliquer(Fenetre fenetre, String commande) throws Exception {
		// invokeAndWait blocks until the click's handlers return, so a dialog the item opens is
		// answered by the timer before the next call starts.
		SwingUtilities.invokeAndWait(() -> {
			JMenuBar barre = fenetre.getJMenuBar();
			for (int m = 0; m < barre.getMenuCount(); m++)
				for (int i = 0; i < barre.getMenu(m).getItemCount(); i++)
					if (barre.getMenu(m).getItem(i).getActionCommand().equals(commande))
						barre.getMenu(m).getItem(i).doClick(0);
		});
	}

	/** Answers the next input dialogs with reponses, in order, as if typed and confirmed with OK. */
	static void repondre(String... reponses) {
		// A one-slot array lets the listener lambda advance the answer index, which a captured
		// local could not.
		int[] n = { 0 };
		Timer minuterie = new Timer(50, null);
		minuterie.addActionListener(e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && n[0] < reponses.length) {
					// The dialog's first content component is taken to be the JOptionPane. Setting
					// its value to OK_OPTION closes it with the input set just before.
					JOptionPane dialogue = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					dialogue.setInputValue(reponses[n[0]++]);
					dialogue.setValue(JOptionPane.OK_OPTION);
				}
		});
		minuterie.start();
	}

	@Test
	public void configurationChangeLaFenetre() throws Exception {
		Fenetre fenetre = new Fenetre();
		// The answers are consumed in click order: the title, then height 250, width 350, x 30 and
		// y 40, hence the expected size of 350 by 250.
		repondre("Ma mediatheque", "250", "350", "30", "40");
		cliquer(fenetre, Fenetre.ACTION_SETTITLE);
		cliquer(fenetre, Fenetre.ACTION_SETHEIGHT);
		cliquer(fenetre, Fenetre.ACTION_SETWIDTH);
		cliquer(fenetre, Fenetre.ACTION_SETPOSX);
		cliquer(fenetre, Fenetre.ACTION_SETPOSY);
		assertEquals("Ma mediatheque", fenetre.getTitle());
		assertEquals(new Dimension(350, 250), fenetre.getSize());
		assertEquals(new Point(30, 40), fenetre.getLocation());

		cliquer(fenetre, Fenetre.ACTION_CENTER);
		Dimension ecran = fenetre.getToolkit().getScreenSize();
		// A 1920 by 1080 screen, for example, gives ((1920-350)/2, (1080-250)/2) = (785, 415).
		assertEquals(new Point((ecran.width - 350) / 2, (ecran.height - 250) / 2), fenetre.getLocation());
		fenetre.dispose();
	}

	@Test
	public void ajouterEnregistreUnLivre() throws Exception {
		Fenetre fenetre = new Fenetre();
		repondre("Marguerite Duras", "L'Olivier");
		cliquer(fenetre, Fenetre.ACTION_AJOUTER);
		fenetre.dispose();
		try (Connection connec = DriverManager.getConnection(ConnexionBDDTest.URL)) {
			PreparedStatement lecture = connec.prepareStatement("SELECT id FROM livre WHERE auteur = ? AND edition = ?");
			lecture.setString(1, "Marguerite Duras");
			lecture.setString(2, "L'Olivier");
			ResultSet livre = lecture.executeQuery();
			assertTrue(livre.next());
			PreparedStatement retrait = connec.prepareStatement("DELETE FROM livre WHERE id = ?");
			retrait.setInt(1, livre.getInt("id"));
			retrait.executeUpdate();
		}
	}

	/** Run in a child JVM by the next test: opens the window, then uses Quitter or its close box. */
	public static void main(String[] args) throws Exception {
		Fenetre fenetre = new Fenetre();
		// Any argument other than the Quitter command posts a WINDOW_CLOSING event, as the close
		// box does.
		if (args[0].equals(Fenetre.ACTION_QUITTER))
			cliquer(fenetre, Fenetre.ACTION_QUITTER);
		else
			Toolkit.getDefaultToolkit().getSystemEventQueue()
					.postEvent(new WindowEvent(fenetre, WindowEvent.WINDOW_CLOSING));
	}

	@Test
	public void quitterEtFermerTerminentLeProgramme() throws Exception {
		for (String geste : new String[] { Fenetre.ACTION_QUITTER, "fermer" }) {
			Process programme = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), FenetreTest.class.getName(), geste).inheritIO().start();
			// The 60-second limit keeps a program that never exits from hanging the test.
			// destroyForcibly then ends any survivor before the checks.
			boolean fini = programme.waitFor(60, TimeUnit.SECONDS);
			programme.destroyForcibly();
			assertTrue(geste, fini);
			assertEquals(geste, 0, programme.exitValue());
		}
	}
}
