/* Stand-in for the countdown text view's tick listener. */
package ir.samanjafari.easycountdowntimer;

public interface CountDownInterface {
    /** The countdown has reached zero. */
    void onFinish();

    /** One tick, with the time left in ms. */
    void onTick(long msLeft);
}
