/*
 * Shows the main window with a Fichier menu and a Configuration menu and handles every menu item
 * in one listener. init builds the menus, and actionPerformed tells items apart by their action
 * command, asks for a value in an input dialog, then retitles, resizes, moves, centers or exits.
 * The Ajouter item reads an author and an edition and hands them, with the connection taken from
 * the ConnexionBDD singleton, to ConnexionBDD.Ajouter. That connection is read by a field
 * initializer, so the database is reached before the constructor body runs.
 */
package branolix;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.Connection;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class Fenetre extends JFrame implements ActionListener{
	static final String ACTION_QUITTER = "Quitter";
	static final String ACTION_AJOUTER= "Ajouter";
	/**
	 * Configuration items are built with these strings as their text and get no explicit action
	 * command, so the same string is both the visible label and the command compared in
	 * actionPerformed; changing one changes both.
	 */
	static final String ACTION_SETTITLE = "setTitle();";
	static final String ACTION_SETHEIGHT = "setHeight();";
	static final String ACTION_SETWIDTH = "setWidth();";
	static final String ACTION_SETPOSX = "setPosX()";
	static final String ACTION_SETPOSY = "setPosY();";
	static final String ACTION_CENTER = "center();";

	private Dimension dim = new Dimension(50,50);
	/**
	 * Read once when the window is built, creating the singleton if needed; if its connection
	 * failed this stays null for the window's lifetime.
	 */
	private Connection connec = ConnexionBDD.getInstance().connec;
	
	public Fenetre(){
		super("Mediatheque");
		// Closing the window ends the program, as the Quitter item does.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setVisible(true);
		setLayout(null);
		init();
	}
	
	private void init() {
		//Constructeur de la barre de menu
		JMenuBar menuBar = new JMenuBar();
		//Construction du menu Fichier
		JMenu menuFichier = new JMenu("Fichier");
		// Alt+F opens this menu.
		menuFichier.setMnemonic(KeyEvent.VK_F);
		JMenuItem mnItemAjouter = new JMenuItem("Ajouter", KeyEvent.VK_A);
		mnItemAjouter.setActionCommand(ACTION_AJOUTER);
		menuFichier.add(mnItemAjouter);
		JMenuItem mnItemQuitter = new JMenuItem("Quitter", KeyEvent.VK_Q);
		mnItemQuitter.setActionCommand(ACTION_QUITTER);
		menuFichier.add(mnItemQuitter);
		menuBar.add(menuFichier);
		
		//Construction du menu Configuration
		JMenu menuConfig = new JMenu("Configuration");
		menuBar.add(menuConfig);
		menuConfig.setMnemonic(KeyEvent.VK_C);
		JMenuItem mnItemSetTitle = new JMenuItem(ACTION_SETTITLE, KeyEvent.VK_T);
		JMenuItem mnItemSetHeight = new JMenuItem(ACTION_SETHEIGHT, KeyEvent.VK_T);
		JMenuItem mnItemSetWidth = new JMenuItem(ACTION_SETWIDTH, KeyEvent.VK_T);
		JMenuItem mnItemSetPosX = new JMenuItem(ACTION_SETPOSX, KeyEvent.VK_T);
		JMenuItem mnItemSetPosY = new JMenuItem(ACTION_SETPOSY, KeyEvent.VK_T);
		JMenuItem mnItemCenter = new JMenuItem(ACTION_CENTER, KeyEvent.VK_T);
		menuConfig.add(mnItemSetTitle);
		menuConfig.add(mnItemSetHeight);
		menuConfig.add(mnItemSetWidth);
		menuConfig.add(mnItemSetPosX);
		menuConfig.add(mnItemSetPosY);
		menuConfig.add(mnItemCenter);
		
		setJMenuBar(menuBar);
		setSize(300,200);
		
		// One listener serves all items; the action command set in init or the item text selects
		// the branch.
		mnItemAjouter.addActionListener(this);
		mnItemQuitter.addActionListener(this);
		mnItemSetTitle.addActionListener(this);
		mnItemSetHeight.addActionListener(this);
		mnItemSetWidth.addActionListener(this);
		mnItemSetPosX.addActionListener(this);
		mnItemSetPosY.addActionListener(this);
		mnItemCenter.addActionListener(this);
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		String action = evt.getActionCommand();
		String title = null;
		String auteur = null;
		String edition = null;
		// Current geometry is read first so changing one value keeps the others; for example at
		// 300x200, entering 400 for height calls setSize(300, 400).
		int height = this.getHeight();
		int width = this.getWidth();
		int posX = this.getX();
		int posY = this.getY();
		
		try {
			if (action.equals(ACTION_QUITTER)) {
				// Ends the JVM at once; nothing after this line runs.
				System.exit(0);
			}else if(action.equals(ACTION_SETTITLE)){
			title = JOptionPane.showInputDialog(this, "Insérer un nouveau titre : ");
			// Cancelling the dialog returns null; the title then stays as it is.
			if (title != null)
				this.setTitle(title);
			}else if(action.equals(ACTION_SETHEIGHT)){	
			// Non-numeric input, or cancel, makes parseInt throw NumberFormatException, which is
			// caught at the end of this method, so the old value stays.
			height = Integer.parseInt(JOptionPane.showInputDialog(this, "Insérer une nouvelle hauteur : "));
			this.setSize(width, height);
			}else if(action.equals(ACTION_SETWIDTH)){
			width = Integer.parseInt(JOptionPane.showInputDialog(this, "Insérer une nouvelle largeur : "));
			this.setSize(width, height);
			}else if(action.equals(ACTION_SETPOSX)){
			posX = Integer.parseInt(JOptionPane.showInputDialog(this, "Insérer une nouvelle position en X : "));
			this.setLocation(posX, posY);
			}else if(action.equals(ACTION_SETPOSY)){
			posY = Integer.parseInt(JOptionPane.showInputDialog(this, "Insérer une nouvelle position en Y : "));
			this.setLocation(posX, posY);
			}else if(action.equals(ACTION_CENTER)){
			Dimension screenSize = this.getToolkit().getScreenSize();
			// Places the window's top-left corner so it sits in the middle; for a 1920x1080 screen
			// and a 300x200 window this gives (810, 440). A window larger than the screen gets
			// negative coordinates.
			this.setLocation((screenSize.width - width) / 2,(screenSize.height - height) / 2);
			}else if(action.equals(ACTION_AJOUTER)){
			// Both dialogs are always shown; a cancel in either yields null, which Ajouter
			// ignores, so no row is added.
			auteur = JOptionPane.showInputDialog(this,"Ajouter un nouvel auteur");
			edition = JOptionPane.showInputDialog(this,"Ajouter une nouvelle edition");
			// Uses the connection captured when the window was built, not a fresh one.
			ConnexionBDD.Ajouter(auteur,edition,connec);
			}
		} catch (NumberFormatException e) {
		}
	}

}
