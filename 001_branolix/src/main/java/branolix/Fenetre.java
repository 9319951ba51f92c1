package branolix;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class Fenetre extends JFrame implements ActionListener {
    
    static final String ACTION_QUITTER = "Quitter";
    static final String ACTION_AJOUTER= "Ajouter";
    
    private Dimension dim = new Dimension(50,50);
    private Connection connec;

    public Fenetre() {
      super("Mediatheque");
      // Closing the window ends the whole JVM, the same as the Quitter menu item.
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      setVisible(true);
      // With a null layout, any component added later needs explicit bounds to be shown.
      setLayout(null);
      init();
  }

  private void init(){
    JMenu menu;
    
    // Menu
    menu = new JMenu("Menu");

    // Menu contenant un item 'Quitter'
    JMenuItem quitter = new JMenuItem(ACTION_QUITTER);
    // actionPerformed compares this command string, so it must stay equal to ACTION_QUITTER.
    quitter.setActionCommand(ACTION_QUITTER);
    quitter.addActionListener(this);
    menu.add(quitter);

    // BarreMenu contenant les menu precedents
    JMenuBar barre = new JMenuBar();
    barre.add(menu);

    setJMenuBar(barre);

  }

  @Override
  public void actionPerformed(ActionEvent evt) {
      String action = evt.getActionCommand();
      String auteur = null;
      String edition = null;
      int temp=0;
      if (action.equals(ACTION_QUITTER)){
            // Exits at once with status 0; nothing is closed beforehand.
            System.exit(0);
      }
      else if(action.equals(ACTION_AJOUTER)){
            // showInputDialog returns null when the user cancels, so auteur or edition can reach
            // Ajouter as null.
            auteur = JOptionPane.showInputDialog(this,"Ajouter un nouvel auteur");
            edition = JOptionPane.showInputDialog(this,"Ajouter une nouvelle edition");
            ConnexionBDD.Ajouter(auteur,edition,connec);
      }
  }
}
