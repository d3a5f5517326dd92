/*
 * Asks for a radius around the village selected in the Visualizer and lists the coordinates of the
 * villages inside that square whose info has null entries 3 and 7. The constructor stores the
 * visualizer, type, id and world, then initComponents reads the village name through
 * findObjectName, takes the centre coordinates from its end and builds the form. Each press of the
 * button clears the shared list, scans the world with getFullVillageInfo and opens a NewJDialog
 * with the matches. If reading the name fails, the panel is never assigned and the dialog is not
 * shown.
 */
import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Dialog for listing the abandoned villages within a radius of the selected village.
 * 
 */
public class SelectareBarbari extends JDialog {

	/**
	 * The map is 1000 by 1000, and a village id is x + y * 1000, so 500|499 becomes id 499500.
	 */
	public final int WORLD_SIZE = 1000;

	Visualizer visualizer;

	private JPanel mainPanel;
	private JLabel enterLabel;

	private JTextField enterTextField;
	private JButton moveButton;
	private JTextArea outputTextField;
	public World world;
	private int type;
	private int id;
	/**
	 * Centre of the search; these are set only when the name parses in initComponents.
	 */
	public int  cX;
	public int cY; 

	/**
	 * Coordinates of the abandoned villages found.
	 */
	List<String> lista = new ArrayList<String>();
	
	public SelectareBarbari(Visualizer visualizer, int type, int id, World world) {
		this.visualizer = visualizer;
		this.type = type;
		this.id = id;
		this.world=world;

		// Initialization failures are printed; the dialog is shown only once its panel is built.
		try {
			initComponents();
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		this.setTitle(Messages.getMessage(Messages.BARBARI) + "...");
		this.setResizable(false);
		Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((screensize.width - this.getWidth()) / 2,
				(screensize.height - this.getHeight()) / 2);
		// Closing only hides this dialog, and setModal below makes setVisible block the caller
		// until then.
		this.setDefaultCloseOperation(this.HIDE_ON_CLOSE);
		this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		this.setModal(true);

		// mainPanel stays null when initComponents failed before assigning it, so the dialog is
		// not shown in that case.
		if (mainPanel != null) {
			this.setVisible(true);
		}
	}

	private void initComponents() {
		
            try{        
        
            String textDeParsat = visualizer.findObjectName(type, id);
            
            // name ends with "(xxx|yyy)"
            String coordY=textDeParsat.substring(textDeParsat.length()-4,textDeParsat.length()-1);
            String coordX=textDeParsat.substring(textDeParsat.length()-8,textDeParsat.length()-5);
            cX=Integer.parseInt(coordX);
            cY=Integer.parseInt(coordY);
            
            // Assigned only after parsing succeeds; the constructor relies on this to decide
            // whether to show the dialog.
            this.mainPanel = (JPanel) getContentPane();
            
            mainPanel.setLayout(new GridLayout(3, 1, 5, 5));
            mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
            // Preferred size read by pack below, giving a 320 by 120 panel inside a 10-pixel
            // border.
            mainPanel.setPreferredSize(new Dimension(320, 120));
            
            this.enterLabel = new JLabel();
            enterLabel.setText("Enter radius value:"+" ( start point: "+coordX+"|"+coordY+")");
            
            mainPanel.add(enterLabel);
            
            this.enterTextField = new JTextField();
            
            this.outputTextField = new JTextArea();
            
            this.outputTextField.setAutoscrolls(true);
            
            enterTextField.setText("");
            
            mainPanel.add(enterTextField);
            
            this.moveButton = new JButton();
            moveButton.setText(Messages.getMessage(Messages.OK));
            // Each press runs a new search from the current text; non-numeric input is told of.
            moveButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    selectieBarbari();
                }
                
            
                private void selectieBarbari() {
                    // The list is shared across presses and handed to NewJDialog, so it is emptied
                    // before each new scan.
                    lista.clear();      
                    
                    int raza;
                    try {
                        raza=Integer.parseInt(enterTextField.getText());
                    } catch (NumberFormatException ex) {
                        JOptionPane.showMessageDialog(null, "The radius must be a number");
                        return;
                    }
                    // Scans a square of side 2*raza+1, not a circle. For cX=500 and raza=2, x runs
                    // from 498 to 502. x is kept on the map, so ids do not wrap into the next row;
                    // rows outside the map produce ids for which null info is skipped.
                    int startPX=Math.max(cX-raza, 0);
                    int startPY=cY-raza;
                    int endX=Math.min(cX+raza, WORLD_SIZE-1);
                    int endY=cY+raza;
                    
                    // A negative radius such as -1 gives startPX = cX + 1 and endX = cX - 1, so no
                    // village is scanned and an empty result dialog still opens.
                    for(int i=startPX;i<=endX;i++){
                        for(int j=startPY;j<=endY;j++){
                            String [] values=world.getFullVillageInfo(i+j*WORLD_SIZE);
                              // A village is kept only when its info exists and its entries 3 and
                              // 7 are both null; it is recorded as "x|y".
                              if (values!=null && values[3]==null && values[7]==null ) {
                                 lista.add(i+"|"+j ); 
                                }
                        }
                    }
                    
                    // The result dialog is modal, so this press handler waits until it is closed.
                    new NewJDialog(null,true,lista).setVisible(true);
                
                }
                
            });
           
            mainPanel.add(moveButton);
            
            // Pressing Enter in the text field triggers the same search as clicking OK.
            getRootPane().setDefaultButton(moveButton);
            this.pack();
            }
            catch(Exception ex){
                // Reached when the selected object's name does not end in the expected
                // coordinates, or when any later step throws; the message is shown and mainPanel
                // stays as it was, null if parsing failed.
                JOptionPane.showMessageDialog(null, "You need to select a village not an empty space!");  
            }
	}

}
