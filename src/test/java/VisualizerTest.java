/*
 * Starts the program through Visualizer.main on the stubs/world data and drives it as a user
 * would, by clicking the map, the Functions menu items and dialog buttons. It then checks the
 * lists, colours and texts that result. All tests share one static frame, so entries added by one
 * test remain for the others, and tests that count entries first note the list size. Swing work
 * runs on the event thread through onEdt. Clicks that open a modal dialog are posted with
 * invokeLater, and waitFor then polls the open windows for the dialog. Private dialog fields are
 * reached by name through reflection.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives the program as its users do: Visualizer started by main on stubs/world, the dialogs opened
 * from its Functions menu.
 */
class VisualizerTest {

    static Visualizer vis;

    @BeforeAll
    static void start() throws Exception {
        // The locale must be set before main, which reads Locale.getDefault() to choose the
        // language.
        Locale.setDefault(Locale.forLanguageTag("sk"));
        Visualizer.main(new String[] {"stubs/world"});
        // main only queues the frame's creation, so the test polls until the frame shows.
        vis = waitFor(Visualizer.class);
    }

    @Test
    void startShowsTheWorldAndAClickSelectsAVillage() throws Exception {
        assertEquals("Soubor", vis.getJMenuBar().getMenu(0).getText());
        assertEquals(21, vis.world.villages.size());
        // Field 498|505 holds a village, while 500|501 is empty, and clicking it clears the
        // selection back to -1.
        onEdt(() -> click(498, 505));
        assertEquals(498 + 505 * 1000, vis.selectedVillage);
        assertTrue(vis.selectedLabel.getText().contains("Dealul Șoimului (498|505)"));
        onEdt(() -> click(500, 501));
        assertEquals(-1, vis.selectedVillage);
    }

    @Test
    void messagesTakeTheSecondColumnForCzechOnly() {
        Messages.setLanguage("cs");
        assertEquals("Soubor", Messages.getMessage(Messages.FILE));
        Messages.setLanguage("en");
        assertEquals("File", Messages.getMessage(Messages.FILE));
    }

    @Test
    void groupOfTribesColoursTheirVillages() throws Exception {
        int before = vis.allyList.size();
        // Swatch 5 should yield colour index 13. The unknown name "Nobody" is skipped. A tribe
        // matches by tag ("DAC") or by name ("Ordinul Șoimilor", whose tag "SOIM" then appears in
        // the model).
        colourGroup(0, GrupTriburi.class, "DAC;Nobody;Ordinul Șoimilor", 5);
        assertEquals("2:13 3:13", items(vis.allyList, before));
        assertEquals(Arrays.asList("DAC", "SOIM"), Arrays.asList(vis.allyModel.toArray()).subList(before, before + 2));
        assertEquals(vis.mapColors[13], vis.villageColor(508 + 495 * 1000));
    }

    @Test
    void groupOfPlayersColoursTheirVillages() throws Exception {
        int before = vis.tribeList.size();
        // Swatch 1 maps to colour index 9. Players 102 and 106 are found by name, and "Nobody"
        // adds nothing.
        colourGroup(1, GrupJucatori.class, "Maria Pop;Nobody;Singuraticul", 1);
        assertEquals("102:9 106:9", items(vis.tribeList, before));
        assertEquals(vis.tribeList.size(), vis.tribeModel.size());
        assertEquals(vis.mapColors[9], vis.villageColor(495 + 503 * 1000));
    }

    @Test
    void groupOfVillagesColoursThem() throws Exception {
        int before = vis.villageList.size();
        // Coordinates separated by a newline or by " x " are both read. 999|999 holds no village
        // and is dropped, and swatch 62 gives the last palette entry, 70.
        colourGroup(2, GrupSate.class, "493|499\n999|999 x 490|492", 62);
        assertEquals("499493:70 492490:70", items(vis.villageList, before));
        assertEquals(vis.villageList.size(), vis.villageModel.size());
        assertEquals(vis.mapColors[70], vis.villageColor(493 + 499 * 1000));
    }

    @Test
    void borderListsTheVillagesOfAddedPlayersAndTribes() throws Exception {
        // Selecting 500|500 first gives the border dialog a village to work from.
        onEdt(() -> click(500, 500));
        menu(3);
        Granita g = waitFor(Granita.class);
        set(g, "lungime", "6");
        set(g, "latime", "10");
        set(g, "numeJucator", "Andrei");
        onEdt(() -> button(g, "jButton2").doClick());
        press(g, "jButton1");
        // With player Andrei added, the first area lists the coordinates and the second wraps each
        // one in village tags on its own line.
        assertArrayEquals(new String[] {"500|500 503|502 ", "[village]500|500[/village]\n[village]503|502[/village]\n"}, shown());
        set(g, "numeTrib", "SOIM");
        onEdt(() -> {
            button(g, "jButton6").doClick();
            button(g, "jButton3").doClick();
        });
        press(g, "jButton4");
        // After the tribe SOIM is added, jButton4 lists that tribe's two villages.
        assertEquals("505|508 506|510 ", shown()[0]);
        onEdt(g::dispose);
    }

    @Test
    void barbariansListsTheAbandonedVillagesAround() throws Exception {
        onEdt(() -> click(500, 500));
        menu(4);
        SelectareBarbari s = waitFor(SelectareBarbari.class);
        set(s, "enterTextField", "4");
        // A value of 4 lists the three abandoned villages found around the selected 500|500.
        press(s, "moveButton");
        assertEquals("499|502 502|499 504|497 ", shown()[0]);
        onEdt(s::dispose);
    }

    @Test
    void compareListsGivesBothDifferences() throws Exception {
        menu(5);
        ComparareListeSate c = waitFor(ComparareListeSate.class);
        set(c, "list1", "500|500\n501|498  503|502");
        set(c, "list2", "501|498 600|600");
        List<String> results = new ArrayList<String>();
        onEdt(() -> {
            // Each button's result is read right after its click, which gives list1 minus list2,
            // list2 minus list1, and then both differences together.
            for (String name : new String[] {"jDif", "jButton1", "jButton2"}) {
                button(c, name).doClick();
                results.add(text(c, "list3"));
            }
            // A cleared list counts as empty, not as the list of the click before.
            ((JTextComponent) field(c, "list2")).setText("");
            button(c, "jDif").doClick();
            results.add(text(c, "list3"));
            c.dispose();
        });
        // Once list2 is cleared, jDif returns all of list1, 501|498 included.
        assertEquals(Arrays.asList(" 500|500 503|502 ", " 600|600 ", " 500|500 503|502 600|600 ", " 500|500 501|498 503|502 "), results);
    }

    @Test
    void worldParsesVillagePlayerAndTribeLines() {
        String[] named = vis.world.getFullVillageInfo(498 + 505 * 1000);
        // Columns 1, 3, 4, 5 and 7 of the info are the village name, player id, player name, tribe
        // tag and tribe id.
        assertArrayEquals(new String[] {"Dealul Șoimului", "102", "Maria Pop", "LUP", "1"},
                new String[] {named[1], named[3], named[4], named[5], named[7]});
        String[] abandoned = vis.world.getFullVillageInfo(499 + 502 * 1000);
        assertArrayEquals(new String[] {null, null}, new String[] {abandoned[3], abandoned[7]});
        String[] noTribe = vis.world.getFullVillageInfo(502 + 504 * 1000);
        assertArrayEquals(new String[] {"106", null}, new String[] {noTribe[3], noTribe[7]});
        assertNull(vis.world.getFullVillageInfo(500 + 501 * 1000));
    }

    @Test
    void findObjectIdAnswersZeroWhenNothingMatches() {
        for (String name : new String[] {"Nobody", " Andrei", ""}) {
            // " Andrei" fails only because of its leading space, since matching is exact.
            assertEquals(0, vis.findObjectId(Visualizer.TRIBE, name), name);
            assertEquals(0, vis.findObjectId(Visualizer.ALLY, name), name);
        }
        // The cases are an empty field, a text without a bar, non-numbers, an x past 999 that
        // would alias 500|500, and three parts.
        for (String coords : new String[] {"500|501", "500", "a|b", "1500|499", "500|500|1"}) {
            assertEquals(0, vis.findObjectId(Visualizer.VILLAGE, coords), coords);
        }
    }

    @Test
    void aVillageTakesItsOwnColourBeforeItsPlayersAndTheirsBeforeItsTribes() throws Exception {
        // Field 506|510 belongs to player 105 of tribe 3. Each later addition at a lower level
        // must lose to the existing higher-level entry.
        int stanca = 506 + 510 * 1000;
        // Without list entries, owned 501|498 is brown and abandoned 509|506 is grey.
        assertEquals(vis.mapColors[2], vis.villageColor(501 + 498 * 1000));
        assertEquals(vis.mapColors[1], vis.villageColor(509 + 506 * 1000));
        onEdt(() -> vis.addAlly(3, 20));
        assertEquals(vis.mapColors[20], vis.villageColor(stanca));
        onEdt(() -> vis.addTribe(105, 30));
        // The tribe entry added after the player entry still loses, because the player list is
        // consulted first.
        onEdt(() -> vis.addAlly(3, 21));
        assertEquals(vis.mapColors[30], vis.villageColor(stanca));
        onEdt(() -> vis.addVillage(stanca, 40));
        onEdt(() -> vis.addTribe(105, 31));
        assertEquals(vis.mapColors[40], vis.villageColor(stanca));
    }

    @Test
    void borderTellsOfEmptyFieldsNobodyAddedAndUnknownNames() throws Exception {
        onEdt(() -> click(500, 500));
        menu(3);
        Granita g = waitFor(Granita.class);
        // Pressing with the size fields empty must report them missing before any check on added
        // players.
        press(g, "jButton1");
        assertEquals("You need to specify all the fields", message());
        set(g, "lungime", "1");
        set(g, "latime", "1");
        press(g, "jButton1");
        assertEquals("No player has been added", message());
        press(g, "jButton4");
        assertEquals("No tribe has been added", message());
        set(g, "numeJucator", "Nobody");
        press(g, "jButton2");
        assertEquals("There is no player with this name!", message());
        set(g, "numeTrib", "Nobody");
        press(g, "jButton3");
        assertEquals("There is no tribe with this name!", message());
        onEdt(g::dispose);
    }

    @Test
    void barbariansNeedASelectedVillage() throws Exception {
        // Clicking the empty field 500|501 clears the selection, so the barbarian dialog refuses
        // to open.
        onEdt(() -> click(500, 501));
        menu(4);
        assertEquals("You need to select a village not an empty space!", message());
    }

    @Test
    void rendererWritesWhiteOnlyOnTheDarkestShade() {
        // Colour 10 is the darkest shade of the first hue (i = 2) and 9 the middle one. White text
        // is expected only on the darkest shade.
        ArrayList<ListItem> items = new ArrayList<ListItem>(Arrays.asList(new ListItem(1, 10), new ListItem(2, 9)));
        ColorListCellRenderer renderer = new ColorListCellRenderer(vis, items);
        JList<String> list = new JList<String>(new String[] {"a", "b"});
        Component row = renderer.getListCellRendererComponent(list, "a", 0, true, true);
        assertEquals(Color.white, row.getForeground());
        assertEquals(vis.mapColors[10], row.getBackground());
        assertEquals(Color.BLACK, renderer.getListCellRendererComponent(list, "b", 1, false, false).getForeground());
    }

    // Opens a group dialog from the Functions menu, writes the text, picks a palette swatch, presses OK.
    static void colourGroup(int item, Class<? extends JDialog> type, String text, int swatch) throws Exception {
        menu(item);
        JDialog d = waitFor(type);
        set(d, "enterTextField", text);
        onEdt(() -> {
            // The swatch index counts panels in leftPanel. The tests above expect swatch n to give
            // colour index n + 8.
            Component panel = ((JPanel) field(d, "leftPanel")).getComponent(swatch);
            // The click is dispatched straight to the panel, so no real mouse or screen position
            // is needed.
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            // The swatch click and OK run in the same event-thread task, so OK sees the chosen
            // colour.
            button(d, "okButton").doClick();
        });
    }

    /**
     * Formats the entries from index from onward as "id:colour", joined by spaces. For example,
     * 102 and 106 with colour 9 give "102:9 106:9".
     */
    static String items(List<ListItem> list, int from) {
        String s = "";
        for (ListItem item : list.subList(from, list.size())) {
            s += " " + item.getId() + ":" + item.getColorIndex();
        }
        return s.trim();
    }

    static void click(int x, int y) {
        // Adding 4 aims at the middle of the field's 8-pixel cell, so the map's integer division
        // returns exactly x and y.
        vis.map.dispatchEvent(new MouseEvent(vis.map, MouseEvent.MOUSE_CLICKED, 0, 0,
                x * Visualizer.CELL + 4, y * Visualizer.CELL + 4, 1, false));
    }

    // Clicks a Functions item later on the Swing thread, so that the modal dialog it opens does not block the test.
    static void menu(int index) {
        // Menu 1 is Functions, since menu 0 is the file menu.
        SwingUtilities.invokeLater(vis.getJMenuBar().getMenu(1).getItem(index)::doClick);
    }

    static void press(Object dialog, String name) throws Exception {
        // The button is looked up now, but its click runs later on the event thread, so a modal
        // dialog or message it opens does not block the caller.
        SwingUtilities.invokeLater(button(dialog, name)::doClick);
    }

    // The coordinates shown by the NewJDialog that is open, upper and lower area; closes it.
    static String[] shown() throws Exception {
        // The result dialog is closed after reading, so the next waitFor cannot find a stale one.
        NewJDialog d = waitFor(NewJDialog.class);
        String[] texts = {text(d, "afisare"), text(d, "afisare2")};
        onEdt(d::dispose);
        return texts;
    }

    // The text of the JOptionPane message that is open; closes it.
    static String message() throws Exception {
        // A message dialog is recognised by a JOptionPane as its first content component, which is
        // how JOptionPane's own dialogs are built.
        JDialog d = (JDialog) waitFor(w -> w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane);
        JOptionPane pane = (JOptionPane) d.getContentPane().getComponent(0);
        // Setting a value on the pane closes its dialog, just as pressing OK would.
        onEdt(() -> pane.setValue(JOptionPane.OK_OPTION));
        return pane.getMessage().toString();
    }

    static <T extends Window> T waitFor(Class<T> type) throws InterruptedException {
        return type.cast(waitFor(type::isInstance));
    }

    static Window waitFor(Predicate<Window> wanted) throws InterruptedException {
        // Polls for about ten seconds in 100 ms steps and returns the first showing window that
        // matches.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && wanted.test(w)) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the window was not shown");
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField only sees fields declared by the object's own class, so the names must
        // be fields of the dialog class itself. setAccessible opens private ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static JButton button(Object o, String name) throws Exception {
        return (JButton) field(o, name);
    }

    static String text(Object o, String name) throws Exception {
        return ((JTextComponent) field(o, name)).getText();
    }

    static void set(Object o, String name, String value) throws Exception {
        onEdt(() -> ((JTextComponent) field(o, name)).setText(value));
    }

    interface Action {
        void run() throws Exception;
    }

    static void onEdt(Action action) throws Exception {
        Exception[] failure = new Exception[1];
        // invokeAndWait blocks until the action has run on the event thread. The failure is stored
        // and rethrown here so it fails the calling test and not the event thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }
}
