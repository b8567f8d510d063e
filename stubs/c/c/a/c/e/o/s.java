/* Stand-in for the sign-in service's argument check: rejects an empty string. */
package c.c.a.c.e.o;

public class s {
    public static String b(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
