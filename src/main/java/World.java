import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*World tine datele unei lumi, citite din fisierele pe care serverul jocului
 *le publica: village.txt, player.txt si ally.txt (dezarhivate).
 */
public class World {

    /**
     * village.txt rows (id,name,x,y,player id,points,rank) keyed by x + y * 1000.
     */
    HashMap<Integer, String[]> villages = new HashMap<Integer, String[]>();
    /**
     * player.txt rows (id,name,tribe id,villages,points,rank) keyed by id.
     */
    HashMap<Integer, String[]> players = new HashMap<Integer, String[]>();
    /**
     * ally.txt rows (id,name,tag,members,villages,points,all points,rank) keyed by id.
     */
    HashMap<Integer, String[]> allies = new HashMap<Integer, String[]>();

    public World(String folder) throws IOException {
        for (String[] v : read(folder, "village.txt")) {
            // Villages are keyed by coordinates, x (column 2) + y (column 3) * 1000, so 498|505
            // becomes 505498. A later row with the same coordinates replaces the earlier one.
            villages.put(Integer.parseInt(v[2]) + Integer.parseInt(v[3]) * 1000, v);
        }
        for (String[] p : read(folder, "player.txt")) {
            players.put(Integer.parseInt(p[0]), p);
        }
        for (String[] a : read(folder, "ally.txt")) {
            allies.put(Integer.parseInt(a[0]), a);
        }
    }

    //Fiecare linie are campuri separate prin virgula; numele sunt codate URL ("+" pentru spatiu).
    private static List<String[]> read(String folder, String file) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(Paths.get(folder, file), StandardCharsets.UTF_8)) {
            // Blank lines, such as a trailing one, are skipped.
            if (!line.isEmpty()) {
                // A comma inside a name is URL-encoded, so splitting on commas only cuts between
                // fields. String.split drops trailing empty fields.
                String[] fields = line.split(",");
                for (int i = 0; i < fields.length; i++) {
                    // Decoding turns "+" into a space and %XX sequences into UTF-8 characters; a
                    // malformed % sequence throws.
                    fields[i] = URLDecoder.decode(fields[i], StandardCharsets.UTF_8);
                }
                rows.add(fields);
            }
        }
        return rows;
    }

    /**
     * Returns null where no village stands at coords (x + y * 1000); else {village id, name, points,
     * player id, player name, tribe tag, tribe name, tribe id}, the player and tribe fields null for
     * an abandoned village and the tribe fields null for a player in no tribe.
     */
    public String[] getFullVillageInfo(int coords) {
        String[] v = villages.get(coords);
        if (v == null) {
            return null;
        }
        // A player id absent from player.txt, as for an abandoned village, leaves p null.
        String[] p = players.get(Integer.parseInt(v[4]));
        // Likewise, a tribe id (player column 2) absent from ally.txt leaves a null.
        String[] a = (p == null) ? null : allies.get(Integer.parseInt(p[2]));
        return new String[] {v[0], v[1], v[5],
            (p == null) ? null : p[0], (p == null) ? null : p[1],
            (a == null) ? null : a[2], (a == null) ? null : a[1], (a == null) ? null : a[0]};
    }
}
