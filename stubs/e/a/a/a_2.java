/* Stand-in for the countdown text view's tick listener. */
package e.a.a;

public interface a_2 {
    /** The countdown has reached zero. */
    void a();

    /** One tick, with the time left in ms. */
    void a(long msLeft);
}
