/* Stand-in for the realtime database: one shared database holding path -> value in memory. */
package c.c.c.q;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public static final h_2 instance = new h_2();

    /** path -> stored value, e.g. "All_Users/<uid>" -> a PointsRecord */
    public final Map<String, Object> values = new HashMap<>();

    public static h_2 b() {
        return instance;
    }

    /** Reference to the given path. */
    public e_2 a(String path) {
        return new e_2(this, path);
    }
}
