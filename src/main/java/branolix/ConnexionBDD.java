/*
 * Connects to a MySQL database named test on localhost port 8889, prints the rows of table livre,
 * and inserts new rows into it. getInstance builds one shared object on first use, and its
 * constructor runs a one-off query on its own connection, closes it, then opens a second
 * connection kept in the field connec. Other classes read connec and pass it to Ajouter, which
 * inserts one author and edition. SQL errors are printed and not rethrown, so construction always
 * completes even when connec stays null.
 */
package branolix;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

public class ConnexionBDD {

	/**
	 * Assigned only by the instance ConnexionBase overload; stays null if that connection fails,
	 * and is read directly by other classes in the package.
	 */
	Connection connec=null;
	Statement instruction=null;

	/**
	 * Set by the first getInstance call and returned unchanged by every later call.
	 */
	private static ConnexionBDD instance = null;

	/**
	 * Runs at construction: lists registered drivers, registers the MySQL driver class, then
	 * connects and prints every row of table livre.
	 * Order matters: list the registered drivers, load the MySQL driver class, then connect, so
	 * DriverManager can match a driver to the jdbc:mysql URL.
	 */
	ConnexionBDD() {
		System.out.println("\nAvant chargement Mysql");
		afficherDrivers();
		ChargerDriver();
		ConnexionBase();
		ConnexionBase(connec);
	}

	public static void afficherDrivers() {
		Enumeration<Driver> drivers = DriverManager.getDrivers();
		System.out.println("Liste des drivers MySQL charges:");
		// An empty enumeration prints the word null instead of a list.
		if (!drivers.hasMoreElements())
			System.out.println("null");
		while (drivers.hasMoreElements()) {
			System.out.println(drivers.nextElement());
		}
	}

	/* Chargement du driver MySQL */
	public static void ChargerDriver() {
		try {
			// Loading the class runs its static initializer, which under JDBC rules registers the
			// driver with DriverManager; a missing class is only printed, so construction
			// continues.
			Class.forName("org.gjt.mm.mysql.Driver");
		} catch (ClassNotFoundException e) {
			System.out.println("erreur" + e);
		}
	}

	private static void ConnexionBase() {
		Connection ConnAccess = null;
		Statement instruction = null;
		String url = "jdbc:mysql://localhost:8889/";
		String dataBaseName = "test";
		String requete = "SELECT * FROM livre";
		try {
			ConnAccess = DriverManager.getConnection(url + dataBaseName);
			System.out.println("Connection MySQL effectuée");
			instruction = ConnAccess.createStatement();
			ResultSet resultat = instruction.executeQuery(requete);

			// Each row prints a separator, then id, auteur and edition; an empty table prints
			// nothing after the connection message.
			while (resultat.next()) {
				System.out.println("---------------------------");
				System.out.println("N° LIVRE " + resultat.getInt("id"));
				System.out.println("AUTEUR: " +resultat.getString("auteur"));
				System.out.println("EDITION: " +resultat.getString("edition"));
			}

		} catch (SQLException e) {
			System.out.println("erreur" + e);
		} finally {
			try {
				// Done in finally so resources are released whether or not the query failed; the
				// null checks cover a getConnection or createStatement that threw.
				if (ConnAccess != null)
					ConnAccess.close();
				if (instruction != null)
					instruction.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/* Operation connection */
	private void ConnexionBase(Connection connec){
		String url="jdbc:mysql://localhost:8889/";
		String dataBaseName="test";

		try{
			// The parameter is not read; the new connection goes into the field, and on
			// SQLException the field keeps its previous value.
			this.connec=DriverManager.getConnection( url+dataBaseName );
			System.out.println("Connection MySQL effectuée");
		}
		catch(SQLException e){
			System.out.println("erreur"+e);
		}
	}

	/**
	 * @return l'instance unique de la classe (de type Singleton)
	 */
	public static ConnexionBDD getInstance() {
		// The first call connects to the database during construction; later calls return the same
		// object without reconnecting.
		if (instance == null) {
			instance = new ConnexionBDD();
		}
		return instance;
	}

	public static void Ajouter( String auteur , String edition, Connection connec){
		// A null value, such as from a cancelled input dialog, returns without touching the
		// database; empty strings are still inserted.
		if (auteur == null || edition == null)
			return;
		try{
			// Values are bound as parameters, so quotes in names need no escaping; id is not in
			// the column list. Only SQLException is caught, so connec must not be null.
			PreparedStatement ajout=connec.prepareStatement("INSERT INTO livre (auteur, edition) VALUES (?, ?)");
			ajout.setString(1,auteur);
			ajout.setString(2,edition);
			ajout.executeUpdate();
			ajout.close();
		}
		catch(SQLException e){
			System.out.println("erreur"+e);
		}
	}

	/* Operation de deconnection */
	private static void DeconnexionBase(Connection connec){
		try{
			connec.close();
		}
		catch(SQLException e){
			e.printStackTrace();
		}
	}

	public static void lecture(){}
}
