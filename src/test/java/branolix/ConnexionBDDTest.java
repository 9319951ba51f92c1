/*
 * Checks that constructing ConnexionBDD prints a book added to the test database. A row is
 * inserted through JDBC and standard output is captured during construction, then restored. The
 * row is deleted, and only then is the captured text searched for the block carrying the generated
 * id.
 */
package branolix;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

public class ConnexionBDDTest {

	static final String URL = "jdbc:mysql://localhost:8889/test";

	@Test
	public void leDemarrageAfficheLesLivres() throws Exception {
		try (Connection connec = DriverManager.getConnection(URL)) {
			PreparedStatement ajout = connec.prepareStatement("INSERT INTO livre (auteur, edition) VALUES (?, ?)",
					Statement.RETURN_GENERATED_KEYS);
			ajout.setString(1, "Emile Zola");
			ajout.setString(2, "Charpentier");
			ajout.executeUpdate();
			ResultSet cle = ajout.getGeneratedKeys();
			cle.next();
			int id = cle.getInt(1);

			PrintStream console = System.out;
			ByteArrayOutputStream sortie = new ByteArrayOutputStream();
			// UTF-8 on both the capturing stream and the later decoding keeps the degree sign in
			// the expected text intact.
			System.setOut(new PrintStream(sortie, true, "UTF-8"));
			try {
				new ConnexionBDD();
			} finally {
				System.setOut(console);
			}
			// Deleting before the assertion leaves the table as it was even when the check fails.
			PreparedStatement retrait = connec.prepareStatement("DELETE FROM livre WHERE id = ?");
			retrait.setInt(1, id);
			retrait.executeUpdate();
			assertTrue(sortie.toString("UTF-8"), sortie.toString("UTF-8")
					.contains("N° LIVRE " + id + "\nAUTEUR: Emile Zola\nEDITION: Charpentier\n"));
		}
	}
}
