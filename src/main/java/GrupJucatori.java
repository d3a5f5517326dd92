/*
 * A modal dialog collects semicolon-separated entries in a text area and one color from a grid of
 * 63 swatches. On OK it looks up each entry through visualizer.findObjectId and passes every
 * match, with the chosen color, to visualizer.addTribe. The constructor builds the widgets,
 * centers the window and shows it. Because the dialog is modal, that call blocks until OK or the
 * close button disposes it. Swatch clicks update selectedColor and the preview, and
 * okButtonClicked reads that color together with the typed text.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;


public class GrupJucatori extends javax.swing.JDialog {

    Visualizer visualizer;

    int type;
    int id;
    /**
     * Holds an absolute mapColors index, not a position in the palette: clicking the first swatch
     * stores 8, and clicking the last one stores 70.
     */
    int selectedColor;

    /**
     * 21 rows by 3 columns make 63 swatches covering mapColors[8] to mapColors[70], so mapColors
     * needs at least 71 entries.
     */
    final int ROWS = 21;
    final int COLUMNS = 3;
    List<String> lista = new ArrayList<>();

    /** Creates the modal dialog for coloring a group of players */
    public GrupJucatori(Visualizer v, int type, int id) {
        visualizer = v;
        this.type = type;
        this.id = id;
        // the selectable palette starts at index 8 of mapColors
        selectedColor = 8;


        // Failures while building the widgets, such as a mapColors array too short for the
        // palette, are only printed, and the dialog is still shown.
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setResizable(false);
        // Centering relies on the size that pack set inside initComponents, so it has to run after
        // that call.
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screensize.width - getWidth()) / 2, (screensize.height - getHeight()) / 2);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // Modality is set before showing, so setVisible blocks here until the dialog is disposed.
        setModal(true);
        setVisible(true);
    }

    private void initComponents() {

        mainPanel = (JPanel) getContentPane();
        mainPanel.setLayout(new BorderLayout(10, 10));
        mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        leftPanel = new JPanel();
        leftPanel.setLayout(new java.awt.GridLayout(ROWS, COLUMNS));
        leftPanel.setPreferredSize(new java.awt.Dimension(90, 500));
        colorPanel = new JPanel[ROWS][COLUMNS];
        // Swatches are added to leftPanel in order and fill the grid row by row; swatch i paints
        // mapColors[8 + i], so i = 0 paints index 8.
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            colorPanel[i / ROWS][i % COLUMNS] = new JPanel();
            colorPanel[i / ROWS][i % COLUMNS].setBackground(visualizer.mapColors[8 + i]);
            // A final copy lets each listener capture its own swatch index instead of the changing
            // loop variable.
            final int ic = 8 + i;
            colorPanel[i / ROWS][i % COLUMNS].addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent evt) {
                    selectColor(ic);
                }
            });
            leftPanel.add(colorPanel[i / ROWS][i % COLUMNS]);
        }
        rightPanel = new JPanel();
        rightPanel.setLayout(new java.awt.GridLayout(5, 1, 5, 5));
        rightPanel.setPreferredSize(new java.awt.Dimension(200, 330));
        enterLabel = new JLabel();
        rightPanel.add(enterLabel);
        enterTextField = new JTextArea("", 50, 50);
        enterTextField.setEnabled(true);
        enterTextField.setLineWrap(true);
        enterScrollPane = new JScrollPane(enterTextField);
        enterScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        rightPanel.add(enterScrollPane, BorderLayout.CENTER);
        viewLabel = new JLabel();
        rightPanel.add(viewLabel);
        selectedColorPanel = new JPanel();
        selectedColorPanel.setBackground(visualizer.mapColors[selectedColor]);
        rightPanel.add(selectedColorPanel);
        okButton = new JButton();
        okButton.setText(Messages.getMessage(Messages.OK));
        rightPanel.add(okButton);
        mainPanel.add(leftPanel, BorderLayout.WEST);
        mainPanel.add(rightPanel, BorderLayout.EAST);

        setTitle("Add group players...");
        enterLabel.setText("Add players:");
        enterTextField.setEnabled(true);
        viewLabel.setText("Assign color:");
        okButton.setEnabled(true);

        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okButtonClicked();
            }
        });

        this.getRootPane().setDefaultButton(okButton);
        pack();
    }

    private void selectColor(int ic) {

        selectedColor = ic;
        selectedColorPanel.setBackground(visualizer.mapColors[ic]);
    }

    private void okButtonClicked() {

        this.dispose();
        // Pieces are passed exactly as typed, spaces included: 'a;;b' gives 'a', '' and 'b',
        // trailing empty pieces are dropped, and empty input still gives one empty entry.
        String[] split = enterTextField.getText().split(";");
        for (int i = 0; i < split.length; i++) {
            id = visualizer.findObjectId(type, split[i]);
            // A result of 0 counts as no match and is skipped; every other result, repeats
            // included, triggers one addTribe call with the current color.
            if (id != 0) {
                visualizer.addTribe(id, selectedColor);
            }
        }
    }
    /** the main panel
     */
    private JPanel mainPanel;

    /** this panel stores all the colors
     */
    private JPanel leftPanel;

    /** the panels which paint the palette colors
     */
    private JPanel[][] colorPanel;

    /** this panel has the color preview and the Ok button
     */
    private JPanel rightPanel;

    private JLabel enterLabel;

    /**
     * Its whole text is read and split into entries only when OK is pressed.
     */
    private JTextArea enterTextField;

    /** button-ul de search
     */
    private JButton searchButton;

    /** the panel which contains noting
     */
    private JPanel emptyPanel;

    /** label-ul de dedesubt
     */
    private JLabel viewLabel;

    private JTextField viewTextField;

    /** the big panel which prints the selected color
     */
    private JPanel selectedColorPanel;

    /** click the button to close the dialog
     */
    private JButton okButton;
    private JScrollPane enterScrollPane;
}
