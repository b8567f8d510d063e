/* Stand-in for the countdown text view's running timer: ticks on the main looper until its end time. */
package e.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Locale;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

public class b_2 {
    public final EasyCountDownTextview view;
    /** End time, SystemClock.elapsedRealtime() ms. */
    public long c_4;
    /** ms left when paused. */
    public long d;
    /** Cancelled. */
    public boolean e_4;
    /** Paused. */
    public boolean f;
    /** Message 1 is the tick. */
    public final Handler g = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                tick();
            }
            return true;
        }
    });

    public b_2(EasyCountDownTextview view, long end) {
        this.view = view;
        this.c_4 = end;
    }

    /**
     * Unless paused or cancelled: at the end clears the view's timer, shows 00:00:00 and tells the
     * listener; otherwise shows the time left, tells the listener and ticks again when the shown
     * second changes.
     */
    public void tick() {
        if (f || e_4) {
            return;
        }
        long left = c_4 - SystemClock.elapsedRealtime();
        if (left <= 0) {
            view.A = null;
            view.setText(format(0));
            if (view.listener != null) {
                view.listener.a();
            }
            return;
        }
        view.setText(format(left));
        if (view.listener != null) {
            view.listener.a(left);
        }
        long next = left % 1000;
        g.sendEmptyMessageDelayed(1, next == 0 ? 1000 : next);
    }

    /** HH:MM:SS, seconds rounded up. */
    public static String format(long ms) {
        long seconds = (ms + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
