/*
 * Starts the program by connecting to the database, then opening the window.
 */
package branolix;

public class Main {

	public static void main(String[] args) {
		ConnexionBDD.getInstance();
		new Fenetre();
	}

}
