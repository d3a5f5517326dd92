import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/*ColorListCellRenderer este responsabila de afisarea listei
 *intr-o culoare specifica fiecarui element
 */
public class ColorListCellRenderer extends DefaultListCellRenderer {
    Visualizer visualizer;
    ArrayList<ListItem> itemsList;

    public ColorListCellRenderer(Visualizer v, ArrayList il) {
        visualizer = v;
        itemsList = il;
    }

/*Metoda getListCellRendererComponent ignora selectia si focusul,
 *apoi pune culoarea de background si culoarea literelor
 *fiecarei linii dupa indexul de culoare al elementului
 */
    @Override
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        // Passing false for selection and focus keeps every row in its item colour, so a selected
        // row looks the same as the others.
        super.getListCellRendererComponent(list, value, index, false, false);
        // The row index is used directly to look up the item, so itemsList must stay in the same
        // order and length as the list model; a shorter list throws IndexOutOfBoundsException.
        int ic = itemsList.get(index).getColorIndex();
        // Indexes where ic - 7 is a multiple of 3 get white text; the index where ic - 7 equals 32
        // also gets white text; every other index gets black text.
        if ((ic - 8 + 1) % 3 != 0) {
            if (ic - 8 + 1 == 32) {
                setForeground(Color.white);
            } else {
                setForeground(Color.BLACK);
            }
        } else {
            setForeground(Color.white);
        }
        // ic must be a valid index into visualizer.mapColors; a negative or too large value throws
        // ArrayIndexOutOfBoundsException.
        setBackground(visualizer.mapColors[ic]);
        return this;
    }
}
