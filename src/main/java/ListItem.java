import java.io.Serializable;

//A list item storing an object id together with its color index
public class ListItem implements Serializable {

    int itemId;
    /**
     * This holds an index into the palette, not a color value, so it stays valid only while the
     * palette order is unchanged.
     */
    int itemColorIndex;

    public ListItem(int id, int color) {

        itemId = id;
        itemColorIndex = color;
    }

    public int getId() {
        return itemId;
    }

    public int getColorIndex() {
        return itemColorIndex;
    }

    public void setColorIndex(int color) {
        itemColorIndex = color;
    }
}
