package branolix;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

public class ConnexionBDD{
    
    Connection connec=null;
    Statement instruction=null;
    
	private static ConnexionBDD instance = null;
	
    /**
     * Order matters: list the registered drivers, load the MySQL driver class, then connect, so
     * DriverManager can match a driver to the jdbc:mysql URL.
     */
    ConnexionBDD(){
    	System.out.println("\nAvant chargement Mysql");
    	ConnexionBDD.afficherDrivers();
        ConnexionBDD.ChargerDriver();
		ConnexionBDD.ConnexionBase(connec);
    }
    
    public static void afficherDrivers(){
    	Enumeration <Driver> drivers = DriverManager.getDrivers();
    	System.out.println("Liste des drivers MySQL charges:");
    	// An empty driver list prints "null" once rather than nothing.
    	if ( ! drivers.hasMoreElements() ) {
    	  System.out.println("null");
    	}
    	while ( drivers.hasMoreElements() ) {
    	  System.out.println(drivers.nextElement());
    	}
    }
    
    /* Chargement du driver MySQL */
    	public static void ChargerDriver(){
	    	try{
	    	   // Loading the class registers the driver with DriverManager; a missing class is
	    	   // only printed and construction goes on.
	    	   Class.forName("org.gjt.mm.mysql.Driver" );
	    	}
    		catch(ClassNotFoundException e){
    		   System.out.println("erreur"+e);
    		}
    	}
    	
    	/* Operation connection */
        private static void ConnexionBase(Connection connec){
            Statement instruction=null;
            
            String url="jdbc:mysql://localhost:8889/";
            String dataBaseName="test";
            
            try{
               connec=DriverManager.getConnection( url+dataBaseName );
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
		// Lazy creation with no synchronization, so two threads calling first at the same time can
		// each build an instance.
		if (instance == null) {
			instance = new ConnexionBDD();
		}
		return instance;
	}
        
        public static void Ajouter( String auteur , String edition, Connection connec){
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
}
