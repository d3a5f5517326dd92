/*
 * Shows a game world as a clickable map of 1000 by 1000 fields, drawn from a World loaded from the
 * folder given to main, next to three coloured lists. The menu's group dialogs call addAlly,
 * addTribe and addVillage to add entries to those lists, and paintComponent recolours every
 * village through villageColor. A click on the map turns into a field key (x + y * 1000) for
 * selectVillage, which moves the white frame and updates the bottom label. findObjectId and
 * findObjectName translate between typed names or "x|y" text and the numeric ids the lists store.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/*Visualizer este fereastra principala: harta lumii, satul selectat,
 *listele colorate de triburi, jucatori si sate si meniul cu functiile.
 */
public class Visualizer extends JFrame {

    /**
     * Object types, as the dialogs pass them: 3 = trib (ally), 4 = jucator (tribe), 5 = sat.
     */
    public static final int ALLY = 3;
    public static final int TRIBE = 4;
    public static final int VILLAGE = 5;
    /**
     * Pixels per map field; the world is 1000 x 1000 fields.
     */
    static final int CELL = 8;

    /**
     * 0 background, 1 abandoned village, 2 owned village, 3 frame of the selected village, 4 to 7
     * unused; 8 to 70 the palette: 21 colours in three shades each, from light to dark.
     */
    Color[] mapColors = new Color[71];

    World world;
    /**
     * Entries in the order they were added: allyList keys on the tribe id (info[7] of
     * getFullVillageInfo), tribeList on the player id (info[3]) and villageList on the field key.
     * Each add appends to a list and to its model together, so model row i always names item i.
     */
    ArrayList<ListItem> allyList = new ArrayList<ListItem>();
    ArrayList<ListItem> tribeList = new ArrayList<ListItem>();
    ArrayList<ListItem> villageList = new ArrayList<ListItem>();
    /**
     * Display texts from findObjectName, one per entry, shown by the JLists that colouredList
     * builds.
     */
    DefaultListModel<String> allyModel = new DefaultListModel<String>();
    DefaultListModel<String> tribeModel = new DefaultListModel<String>();
    DefaultListModel<String> villageModel = new DefaultListModel<String>();
    /**
     * x + y * 1000 of the selected village, -1 when none is selected.
     */
    int selectedVillage = -1;

    JPanel map;
    JLabel selectedLabel;

    public Visualizer(World world) {
        this.world = world;
        // Slots 0 to 3 are fixed, and the loop below fills 8 to 70, so a colour index from a list
        // entry is used directly as an array index.
        mapColors[0] = new Color(60, 110, 40);
        mapColors[1] = new Color(150, 150, 150);
        mapColors[2] = new Color(140, 90, 40);
        mapColors[3] = Color.WHITE;
        // Hue steps once every three entries (i / 3 runs from 0 to 20), while i % 3 picks the
        // shade. For example, i = 5 gives hue 1/21, saturation 0.95 and brightness 0.5, stored at
        // mapColors[13].
        for (int i = 0; i < 63; i++) {
            mapColors[8 + i] = Color.getHSBColor(i / 3 / 21f, 0.35f + 0.3f * (i % 3), 1f - 0.25f * (i % 3));
        }
        initComponents();
    }

    private void initComponents() {
        setTitle("Visualizer");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        map = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                // Every village is painted on every repaint, so a change to any list shows after
                // map.repaint().
                for (int id : world.villages.keySet()) {
                    g.setColor(villageColor(id));
                    // The square is 6 pixels wide with a 1-pixel margin inside the 8-pixel cell,
                    // which leaves room for the selection frame. Village 498|505 fills from pixel
                    // (3985, 4041).
                    g.fillRect(id % 1000 * CELL + 1, id / 1000 * CELL + 1, CELL - 2, CELL - 2);
                }
                if (selectedVillage != -1) {
                    g.setColor(mapColors[3]);
                    // A width of CELL - 1 makes drawRect outline exactly the cell's 8 pixels, so
                    // the frame lies on the margin and not on the village square.
                    g.drawRect(selectedVillage % 1000 * CELL, selectedVillage / 1000 * CELL, CELL - 1, CELL - 1);
                }
            }
        };
        map.setBackground(mapColors[0]);
        // The panel covers the whole world at 8 pixels per field, 8000 by 8000, and the scroll
        // pane shows part of it.
        map.setPreferredSize(new Dimension(1000 * CELL, 1000 * CELL));
        map.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                // Integer division maps any pixel in a cell to that cell. A click at (3988, 4044)
                // gives 498 + 505 * 1000.
                selectVillage(evt.getX() / CELL + evt.getY() / CELL * 1000);
            }
        });
        JScrollPane mapPane = new JScrollPane(map);
        mapPane.setPreferredSize(new Dimension(700, 560));

        selectedLabel = new JLabel(Messages.getMessage(Messages.NO_VILLAGE));

        // Three rows of equal height, one list each for tribes, players and villages.
        JPanel listsPanel = new JPanel(new GridLayout(3, 1, 5, 5));
        listsPanel.setPreferredSize(new Dimension(220, 560));
        listsPanel.add(colouredList(Messages.ALLY_PL, allyList, allyModel));
        listsPanel.add(colouredList(Messages.TRIBE_PL, tribeList, tribeModel));
        listsPanel.add(colouredList(Messages.VILLAGE_PL, villageList, villageModel));

        getContentPane().add(mapPane, BorderLayout.CENTER);
        getContentPane().add(listsPanel, BorderLayout.EAST);
        getContentPane().add(selectedLabel, BorderLayout.SOUTH);

        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu(Messages.getMessage(Messages.FILE));
        JMenuItem quitItem = new JMenuItem(Messages.getMessage(Messages.QUIT));
        quitItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                System.exit(0);
            }
        });
        fileMenu.add(quitItem);
        menuBar.add(fileMenu);

        // The order of the items added below fixes their index in this menu, from 0 for the tribe
        // group to 5 for the list comparison.
        JMenu functionsMenu = new JMenu(Messages.getMessage(Messages.FUNCTIONS));
        JMenuItem alliesItem = new JMenuItem(Messages.getMessage(Messages.ADD_ALLY) + "...");
        alliesItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new GrupTriburi(Visualizer.this, ALLY, 0);
            }
        });
        functionsMenu.add(alliesItem);
        JMenuItem tribesItem = new JMenuItem(Messages.getMessage(Messages.ADD_TRIBE) + "...");
        tribesItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new GrupJucatori(Visualizer.this, TRIBE, 0);
            }
        });
        functionsMenu.add(tribesItem);
        JMenuItem villagesItem = new JMenuItem(Messages.getMessage(Messages.ADD_VILLAGE) + "...");
        villagesItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new GrupSate(Visualizer.this, VILLAGE, 0);
            }
        });
        functionsMenu.add(villagesItem);
        JMenuItem borderItem = new JMenuItem("Granita...");
        borderItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // selectedVillage goes in as it stands, so the dialog can receive -1 when nothing
                // is selected.
                new Granita(Visualizer.this, true, Visualizer.this, VILLAGE, selectedVillage, world).setVisible(true);
            }
        });
        functionsMenu.add(borderItem);
        JMenuItem barbariansItem = new JMenuItem(Messages.getMessage(Messages.BARBARI) + "...");
        barbariansItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new SelectareBarbari(Visualizer.this, VILLAGE, selectedVillage, world);
            }
        });
        functionsMenu.add(barbariansItem);
        JMenuItem compareItem = new JMenuItem("Compare village lists...");
        compareItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new ComparareListeSate(Visualizer.this, true, Visualizer.this).setVisible(true);
            }
        });
        functionsMenu.add(compareItem);
        menuBar.add(functionsMenu);
        setJMenuBar(menuBar);

        // pack() must come first, because the viewport's extent size is only known once the frame
        // is laid out.
        pack();
        // the map opens at the world's middle, 500|500
        Dimension view = mapPane.getViewport().getExtentSize();
        // Subtracting half the extent centres field 500|500. For a 700 by 560 extent the view
        // starts at (3650, 3720).
        mapPane.getViewport().setViewPosition(new Point(500 * CELL - view.width / 2, 500 * CELL - view.height / 2));
    }

    //O lista colorata: randurile urmeaza lista de ListItem, in ordine.
    private JScrollPane colouredList(int title, ArrayList<ListItem> items, DefaultListModel<String> model) {
        JList<String> list = new JList<String>(model);
        // The renderer gets the same ArrayList the add methods append to, so later additions are
        // coloured without building a new renderer.
        list.setCellRenderer(new ColorListCellRenderer(this, items));
        JScrollPane pane = new JScrollPane(list);
        pane.setBorder(BorderFactory.createTitledBorder(Messages.getMessage(title)));
        return pane;
    }

    /**
     * Selects the village at id (x + y * 1000) and shows it; an empty field clears the selection.
     */
    void selectVillage(int id) {
        // A null result means no village stands on that field, and this happens for any click
        // outside the villages, including past the world's edge.
        String[] info = world.getFullVillageInfo(id);
        if (info == null) {
            selectedVillage = -1;
            selectedLabel.setText(Messages.getMessage(Messages.NO_VILLAGE));
        } else {
            selectedVillage = id;
            // info[3] null marks an abandoned village, and info[7] null a player without a tribe.
            // The label shows the player's name (info[4]) and the tribe's tag (info[5]).
            String owner = (info[3] == null) ? Messages.getMessage(Messages.ABANDONED_VILLAGE)
                    : Messages.getMessage(Messages.TRIBE) + ": " + info[4] + ", "
                    + ((info[7] == null) ? Messages.getMessage(Messages.NO_ALLY) : Messages.getMessage(Messages.ALLY) + ": " + info[5]);
            selectedLabel.setText(Messages.getMessage(Messages.SELECTED_VILLAGE) + ": " + findObjectName(VILLAGE, id) + " - " + owner);
        }
        // A repaint is needed so the frame moves to the new selection or disappears.
        map.repaint();
    }

    /**
     * A village's own colour from the village list, else its owner's from the player list, else
     * its tribe's from the tribe list, else the abandoned or owned colour; the last entry wins.
     */
    Color villageColor(int id) {
        // id must be a key of world.villages, because info is used without a null check.
        // paintComponent only passes such keys.
        String[] info = world.getFullVillageInfo(id);
        int ic = colorIndex(villageList, id);
        // The player list is consulted only when the village list has no entry, which gives
        // village entries priority over player entries.
        if (ic == -1 && info[3] != null) {
            ic = colorIndex(tribeList, Integer.parseInt(info[3]));
        }
        if (ic == -1 && info[7] != null) {
            ic = colorIndex(allyList, Integer.parseInt(info[7]));
        }
        if (ic == -1) {
            // Without any list entry, an abandoned village takes grey (1) and an owned one brown
            // (2).
            ic = (info[3] == null) ? 1 : 2;
        }
        return mapColors[ic];
    }

    private int colorIndex(ArrayList<ListItem> items, int id) {
        // The search runs from the newest entry back, so re-adding an id with a new colour
        // overrides the old one without removing it. For example, addAlly(3, 20) followed by
        // addAlly(3, 21) gives 21.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getId() == id) {
                return items.get(i).getColorIndex();
            }
        }
        return -1;
    }

    /**
     * A player by name, a tribe by name or tag, a village by "x|y"; 0 when nothing matches.
     */
    public int findObjectId(int type, String text) {
        if (type == VILLAGE) {
            // Text with no "|" makes xy[1] throw ArrayIndexOutOfBoundsException, and non-numbers
            // throw NumberFormatException. The catch turns both into 0.
            try {
                // The bar is escaped because split takes a regular expression, in which a bare "|"
                // means alternation.
                String[] xy = text.split("\\|");
                int x = Integer.parseInt(xy[0]);
                int id = x + Integer.parseInt(xy[1]) * 1000;
                // The x range check stops aliasing. "1500|499" would give 1500 + 499000 = 500500,
                // which is the key of 500|500. The length check rejects "500|500|1".
                if (xy.length == 2 && x >= 0 && x < 1000 && world.villages.containsKey(id)) {
                    return id;
                }
            } catch (RuntimeException ex) {
                // not "x|y"
            }
            return 0;
        }
        // Any type other than ALLY searches the players, which have no tag column.
        HashMap<Integer, String[]> rows = (type == ALLY) ? world.allies : world.players;
        for (String[] row : rows.values()) {
            // Matching is exact and case-sensitive with no trimming, so " Andrei" finds nothing.
            // With duplicate names, the first in HashMap iteration order wins.
            if (row[1].equals(text) || (type == ALLY && row[2].equals(text))) {
                return Integer.parseInt(row[0]);
            }
        }
        return 0;
    }

    /**
     * A village's name ending in "(xxx|yyy)", a player's name or a tribe's tag; null when none.
     */
    public String findObjectName(int type, int id) {
        if (type == VILLAGE) {
            String[] info = world.getFullVillageInfo(id);
            // Coordinates are zero-padded to three digits, so field 5 + 7 * 1000 shows as
            // "(005|007)".
            return (info == null) ? null : String.format("%s (%03d|%03d)", info[1], id % 1000, id / 1000);
        }
        String[] row = ((type == ALLY) ? world.allies : world.players).get(id);
        // Tribes are shown by tag (column 2) and players by name (column 1), the same texts
        // findObjectId accepts.
        return (row == null) ? null : row[(type == ALLY) ? 2 : 1];
    }

    public void addAlly(int id, int colorIndex) {
        addItem(allyList, allyModel, ALLY, id, colorIndex);
    }

    public void addTribe(int id, int colorIndex) {
        addItem(tribeList, tribeModel, TRIBE, id, colorIndex);
    }

    public void addVillage(int id, int colorIndex) {
        addItem(villageList, villageModel, VILLAGE, id, colorIndex);
    }

    private void addItem(ArrayList<ListItem> items, DefaultListModel<String> model, int type, int id, int colorIndex) {
        // The item and its name are appended together to keep the list and model in step for the
        // renderer.
        items.add(new ListItem(id, colorIndex));
        model.addElement(findObjectName(type, id));
        // A repaint is needed because the new entry can change the colour of every village it
        // covers.
        map.repaint();
    }

    public static void main(String[] args) throws Exception {
        // The language is set before any window exists, since initComponents reads every label
        // through Messages.
        Messages.setLanguage(Locale.getDefault().getLanguage());
        // args[0] is the folder holding the world's data files. The files are read here, on the
        // main thread, before any window is built, and a read failure ends main with the
        // IOException.
        final World world = new World(args[0]);
        // The frame is created and shown on the Swing event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new Visualizer(world).setVisible(true);
            }
        });
    }
}
