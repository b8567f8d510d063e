/* Stand-in for a realtime database reference: a path in the in-memory database. */
package c.c.c.q;

public class e_2 {
    public final h_2 database;
    public final String path;

    public e_2(h_2 database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Reference to the child: path "parent/child". */
    public e_2 a(String child) {
        return new e_2(database, path + "/" + child);
    }

    /** Stores the value at this path. */
    public void a(Object value) {
        database.values.put(path, value);
    }
}
