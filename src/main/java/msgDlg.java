/*
 * Shows a message in a read-only text area inside an AWT dialog whose OK button label counts down
 * and closes the dialog when the count reaches zero. The constructor builds a BorderLayout of
 * three filler labels, the text area and a button panel, then starts the timer at once. Timer
 * events and button clicks both go through one SymAction listener, and all three close paths stop
 * the timer before disposing. Callers should set text, font and countdown before showing, so that
 * pack() and the centering in setVisible use the final size.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.util.StringTokenizer;

import symantec.itools.util.Timer;

public class msgDlg extends Dialog {
	/**
	 * Seconds-style counter shown in the button label; each timer event takes one off it.
	 */
	int timeOut = 10;
	String msg = "";
	/**
	 * Font used only to measure tokens in setText, so sizing follows this bold 20-point font even
	 * after setFnt changes the displayed font.
	 */
	Font f = new Font("Dialog",Font.BOLD,20);

    Timer timer1;
    Panel panel1;
    Button okButton;
    TextArea textArea1;
    Label label1;
    Label label2;
    Label label3;

// Event listener class for WindowEvents
	static class SymWindow extends java.awt.event.WindowAdapter {
		private msgDlg dialog;

		public void windowClosing(java.awt.event.WindowEvent event) {
			// Acts only on close events whose source is this dialog.
			if (event.getSource() == dialog)
				dialog.msgDlg_WindowClosing(event);
		}

		SymWindow(msgDlg dialog) {
			super();
			this.dialog = dialog;
		}
	}

// Event listener class for ActionEvents
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == okButton)
				okButton_Clicked(event);
			else if (object == timer1)
				timer1_TimerEvent(event);
		}
	}

	// Set once the components have been shifted by the insets
	boolean fComponentsAdjusted = false;
	public msgDlg(Frame parent, boolean modal) {
		super(parent, modal);
		setLayout(new BorderLayout(0,0));
		// Runs the overridden setVisible with false, which skips centering, so the parent is not
		// touched while the dialog is being built.
		setVisible(false);
		setSize(227, 117);
		setBackground(new Color(16777215));
        // timer
        timer1 = new Timer(1000, true);
	    // The countdown starts here, before the dialog is shown, so the time spent before
	    // setVisible(true) counts against timeOut.
	    timer1.start();

        // Panel
        panel1 = new Panel();
		panel1.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
        panel1.setBounds(0,84,227,10);
        add("South", panel1);

        // Button
        okButton = new Button();
        okButton.setLabel("OK");
        okButton.setBounds(98,5,31,23);
        panel1.add(okButton);

        // TextArea
        textArea1 = new TextArea();
		textArea1.setEditable(false);
        textArea1.setBounds(14,23,213,61);
        add("Center", textArea1);

        // label
        label1 = new Label("");
        label1.setBounds(0,23,14,84);
        add("West", label1);
        label2 = new Label(""); 
		label2.setBounds(0,0,227,23);
        add("North", label2);
        label3 = new Label("");
		label3.setBounds(213,23,14,61);
        add("East", label3);

		setTitle("\uff8a\uff9e\uff70\uff7c\uff9e\uff6e\uff9d\u60c5\u5831");
        setBackground(new Color(Integer.valueOf("cccccc",16).intValue()));
        label1.setBackground(new Color(Integer.valueOf("cccccc",16).intValue()));
        label2.setBackground(new Color(Integer.valueOf("cccccc",16).intValue()));
        label3.setBackground(new Color(Integer.valueOf("cccccc",16).intValue()));
        panel1.setBackground(new Color(Integer.valueOf("cccccc",16).intValue()));
        setForeground(new Color(Integer.valueOf("0000ff",16).intValue()));
        label1.setForeground(new Color(Integer.valueOf("cccccc",16).intValue()));
        label2.setForeground(new Color(Integer.valueOf("cccccc",16).intValue()));
        label3.setForeground(new Color(Integer.valueOf("cccccc",16).intValue()));
        panel1.setForeground(new Color(Integer.valueOf("cccccc",16).intValue()));
        textArea1.setBackground(new Color(Integer.valueOf("ffffff",16).intValue()));
        textArea1.setForeground(new Color(Integer.valueOf("000000",16).intValue()));
        okButton.setBackground(new Color(Integer.valueOf("cccccc",16).intValue()));
        okButton.setForeground(new Color(Integer.valueOf("0000ff",16).intValue()));

		// Event hookup
		SymWindow aSymWindow = new SymWindow(this);
		addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
        timer1.addActionListener(lSymAction);
		
	}

	// Constructor with title
	public msgDlg(Frame parent, String title, boolean modal) {
		this(parent, modal);
		this.setTitle(title);
	    // Only this constructor shows the count on the button at once; the two-argument one shows
	    // plain "OK" until the first timer event.
	    okButton.setLabel( "OK     " + timeOut) ;
	}	

	public void setText(String msgString){
        this.textArea1.setText(msgString);

		// Text that is blank after trimming gets a fixed 10x1 area; any other text keeps at least
		// one character above space, so nextToken below cannot run out.
		if(msgString == null || msgString.trim().equals("")) {	
			this.textArea1.setColumns(10);
			this.textArea1.setRows(1);
		}
		else {
			FontMetrics fm = this.getFontMetrics(f);

			String token = "";
			String fstToken = "";
			int cntLine = 1;

			// Size the text area after the widest token and the token count
			StringTokenizer tknrTxt = new StringTokenizer(msgString);
			fstToken = tknrTxt.nextToken();
			while(tknrTxt.hasMoreTokens()){
				token = tknrTxt.nextToken();
				if(fm.stringWidth(token) > fm.stringWidth(fstToken) )	fstToken = token;
				cntLine += 1;
			}

			
			// Division happens before adding 3. For example, a widest token 90 px wide and an "s"
			// 10 px wide give 90/10+3 = 12 columns.
			int col = fm.stringWidth(fstToken) / fm.stringWidth("s")+3;
			if(col > 60) col= 60;
			// Rows count whitespace-separated tokens, not line breaks, so "a b c" asks for 3 rows;
			// both sizes are capped at 60x15.
			if(cntLine > 15) cntLine= 15;
			this.textArea1.setColumns(col);
			this.textArea1.setRows(cntLine);
		}
	
		this.pack();
	}


	public void setTime(int time){
		// A value of 0 or less closes the dialog on the next timer event.
		timeOut = time;
	    okButton.setLabel( "OK     " + timeOut) ;
		
	}
	public void setFnt(int size){
	    Font f = new Font("Dialog",Font.BOLD,size);
	    this.textArea1.setFont(f);
		this.okButton.setFont(f);
		// The adjustment flag is already set after the first call, so this call only refreshes the
		// peer before pack.
		addNotify();
		pack();
	}
	public void setbgC(String codeStr){
		// Integer.valueOf throws NumberFormatException for text that is not hexadecimal, such as a
		// leading "#". The same holds for the other color setters.
		this.setBackground(new Color(Integer.valueOf(codeStr,16).intValue()));
        label1.setBackground(new Color(Integer.valueOf(codeStr,16).intValue()));
        label2.setBackground(new Color(Integer.valueOf(codeStr,16).intValue()));
        label3.setBackground(new Color(Integer.valueOf(codeStr,16).intValue()));
        panel1.setBackground(new Color(Integer.valueOf(codeStr,16).intValue()));
	}
	public void setfgC(String codeStr){
		this.setForeground(new Color(Integer.valueOf(codeStr,16).intValue()));
        label1.setForeground(new Color(Integer.valueOf(codeStr,16).intValue()));
        label2.setForeground(new Color(Integer.valueOf(codeStr,16).intValue()));
        label3.setForeground(new Color(Integer.valueOf(codeStr,16).intValue()));
        panel1.setForeground(new Color(Integer.valueOf(codeStr,16).intValue()));
	}
	public void setCbgC(String codeStr){
        this.textArea1.setBackground(new Color(Integer.valueOf(codeStr,16).intValue()));
	}
	public void setCfgC(String codeStr){
        this.textArea1.setForeground(new Color(Integer.valueOf(codeStr,16).intValue()));
	}
	public void setBbgC(String codeStr){
        this.okButton.setBackground(new Color(Integer.valueOf(codeStr,16).intValue()));
	}
	public void setBfgC(String codeStr){
		this.okButton.setForeground(new Color(Integer.valueOf(codeStr,16).intValue()));
	}
	/**
	 * Sets the text area size directly and skips the token-based sizing in setText.
	 */
	public void packing(int col, int row){
		this.textArea1.setColumns(col);
		this.textArea1.setRows(row);
		this.pack();
	}

	/**
	 * The size is read before super.addNotify creates the peer, so the insets are added to the
	 * size the caller asked for.
	 */
	public void addNotify() {
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

    
	public void setVisible(boolean b) {
		// Center the window over its parent when being shown.
		if (b) {
			// getLocationOnScreen requires the parent to be showing when the dialog is made
			// visible.
			Point parentLocation = getParent().getLocationOnScreen();
			Rectangle r = getParent().bounds();
			// For example, a parent at (100,50) of size 400x300 and a dialog of 200x100 place the
			// dialog at (200,150). Only negative positions are clamped; the right and bottom edges
			// are not checked.
			int xPos = parentLocation.x + ((r.width - bounds().width) / 2);
			int yPos = parentLocation.y + ((r.height - bounds().height) / 2);
			// Ensure that the window is completely visible
			if (xPos < 0)
				xPos = 0;
			if (yPos < 0)
				yPos = 0;
			move(xPos, yPos);
		}
		super.setVisible(b);
	}

	void msgDlg_WindowClosing(java.awt.event.WindowEvent event) {
		timer1.stop();
		this.dispose();
	}
	void okButton_Clicked(java.awt.event.ActionEvent event) {
	     timer1.stop();
	     this.dispose();
	}

    void timer1_TimerEvent(ActionEvent event) {
        // Starting from 10, the events show 9, 8, … 1, and the tenth event disposes the dialog.
        // The label is still set to 0 after dispose.
        timeOut -= 1 ;
		if(timeOut <=0)	{ timer1.stop(); this.dispose(); }

	    okButton.setLabel( "OK     " + timeOut) ;
    }

}
