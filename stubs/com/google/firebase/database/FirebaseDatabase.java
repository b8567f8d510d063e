/* Stand-in for the realtime database: one shared database holding path -> value in memory. */
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    public static final FirebaseDatabase instance = new FirebaseDatabase();

    /** path -> stored value, e.g. "All_Users/<uid>" -> a PointsRecord */
    public final Map<String, Object> values = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** Reference to the given path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
