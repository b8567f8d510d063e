/* Stand-in for a realtime database reference: a path in the in-memory database. */
package com.google.firebase.database;

public class DatabaseReference {
    public final FirebaseDatabase database;
    public final String path;

    public DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Reference to the child: path "parent/child". */
    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path + "/" + child);
    }

    /** Stores the value at this path. */
    public void setValue(Object value) {
        // Keeps the object itself, unlike Firebase, which stores converted data.
        database.values.put(path, value);
    }
}
