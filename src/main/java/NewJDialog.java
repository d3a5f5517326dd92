/*
 * Shows a list of strings in two text areas: the first holds them space-separated on one running
 * line, and the second holds each one wrapped in [village]...[/village] tags on its own line. The
 * constructor builds the components first and only then fills both areas, because the areas do not
 * exist before initComponents runs.
 */
import java.util.List;

public class NewJDialog extends javax.swing.JDialog {

    /**
     * Holds the caller's list itself; the areas are filled once in the constructor, so later
     * changes to the list do not show.
     */
    List<String> lista;

    /**
     * Creates new form NewJDialog
     */
    public NewJDialog(java.awt.Frame parent, boolean modal,List<String> lista) {
        // Swing accepts a null parent here, and SelectareBarbari passes null with modal true.
        super(parent, modal);        
        this.lista=lista;
        
        initComponents();
        // For ["500|500", "501|499"], the first area gets "500|500 501|499 " (with a trailing
        // space) and the second gets "[village]500|500[/village]\n[village]501|499[/village]\n";
        // an empty list leaves both areas blank.
        for(int i=0;i<lista.size();i++){
            this.afisare.append(lista.get(i)+" ");
            this.afisare2.append("[village]"+lista.get(i)+"[/village]\n");
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        afisare = new javax.swing.JTextArea();
        jScrollPane2 = new javax.swing.JScrollPane();
        afisare2 = new javax.swing.JTextArea();

        // The window is released when closed, since each search creates a fresh dialog rather than
        // reusing this one.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Sate");

        afisare.setColumns(20);
        afisare.setRows(5);
        jScrollPane1.setViewportView(afisare);

        afisare2.setColumns(20);
        afisare2.setRows(5);
        jScrollPane2.setViewportView(afisare2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // After a 19-pixel left gap, the first pane is fixed at 361 pixels wide, while the second
        // starts at 361 and can grow with the window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 361, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
                        .addContainerGap(20, Short.MAX_VALUE))))
        );
        // The first pane keeps 164 pixels of height; the second starts at 175 and takes any extra
        // height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 164, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Sizes the dialog from the preferred sizes above; it is not shown here, so the caller
        // must call setVisible.
        pack();
    }

    // Variables declaration
    private javax.swing.JTextArea afisare;
    private javax.swing.JTextArea afisare2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
}
