package ad.bridge;

import android.content.ContentValues;

import com.adcolony.sdk.a0_2;
import com.adcolony.sdk.a1_2;
import com.adcolony.sdk.b1_2;
import com.adcolony.sdk.c1_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Snapshot of cached tables grouped by name, serialized by toJson into one object with a version
 * field and one member per group.
 */
public class CacheSnapshot {
    public static class Entry {
        public final String key;
        public final Table table;

        /**
         * The opt argument is accepted but not stored.
         */
        public Entry(String key, Table table, a0_2 opt) {
            this.key = key;
            this.table = table;
        }
    }

    public final int version;
    /**
     * Concurrent map, so groups may be added while another thread iterates in toJson; each group's
     * ArrayList itself is not synchronized.
     */
    public final Map<String, ArrayList<Entry>> groups = new ConcurrentHashMap<>(); //group name to entries

    public CacheSnapshot(int version, a0_2 opt) {
        this.version = version;
    }

    /**
     * Each table becomes an array of strings, one per row, with cells joined by commas and type-3
     * columns wrapped in double quotes; a row with columns a=1 (type 3) and b=2 gives "\"1\",2".
     */
    public c1_2 toJson() {
        c1_2 root = new c1_2();
        b1_2.m(root, "version", version);
        for (Map.Entry<String, ArrayList<Entry>> groupEnt : groups.entrySet()) {
            c1_2 group = new c1_2();
            for (Entry cacheEnt : groupEnt.getValue()) {
                a1_2 table = new a1_2();
                Table t = cacheEnt.table;
                Character delimiter = ',';
                Objects.requireNonNull(t);
                ArrayList<String> str = new ArrayList();

                for (int i = 0; i < t.rows.size(); i++) {
                    String rowData = null;
                    // Always true inside the loop; rowData stays null only if this guard fails.
                    if (i >= 0 && i < t.rows.size()) {
                        ContentValues row = t.rows.get(i);
                        StringBuilder output = new StringBuilder();

                        for (int index = 0; index < t.columns.size(); index++) {
                            // Stays -1 when the index is out of range, which sends the cell down
                            // the unquoted branch.
                            int index1 = -1;
                            if (index >= 0 && index < t.columns.size()) {
                                index1 = t.columns.get(index).type;
                            }

                            if (index1 == 3) {
                                output.append("\"");
                                output.append(row.get(t.getColumnName(index)));
                                output.append("\"");
                            } else {
                                // getAsString returns null for a missing key, so an absent cell is
                                // written as the text "null".
                                output.append(row.getAsString(t.getColumnName(index)));
                            }

                            // No delimiter after the last column, so a row never ends with a
                            // trailing comma.
                            output.append(index == t.columns.size() - 1 ? "" : delimiter);
                        }

                        rowData = output.toString();
                    }

                    str.add(rowData);
                }

                for (String rowData : str) {
                    table.c(rowData);
                }

                b1_2.g(group, cacheEnt.key, table);
            }

            b1_2.h(root, groupEnt.getKey(), group);
        }
        return root;
    }
}
