/* Stand-in for the countdown text view's running timer: ticks on the main looper until its end time. */
package ir.samanjafari.easycountdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Locale;

public class CountDownTimer {
    public final EasyCountDownTextview view;
    /** End time, SystemClock.elapsedRealtime() ms. */
    public long endTime;
    public long pausedMillisLeft;
    public boolean cancelled;
    public boolean paused;
    /** Message 1 is the tick. */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                tick();
            }
            return true;
        }
    });

    public CountDownTimer(EasyCountDownTextview view, long end) {
        this.view = view;
        this.endTime = end;
    }

    /**
     * Unless paused or cancelled: at the end clears the view's timer, shows 00:00:00 and tells the
     * listener; otherwise shows the time left, tells the listener and ticks again when the shown
     * second changes.
     */
    public void tick() {
        if (paused || cancelled) {
            return;
        }
        long left = endTime - SystemClock.elapsedRealtime();
        if (left <= 0) {
            view.countDownTimer = null;
            view.setText(format(0));
            if (view.listener != null) {
                view.listener.onFinish();
            }
            return;
        }
        view.setText(format(left));
        if (view.listener != null) {
            view.listener.onTick(left);
        }
        long next = left % 1000;
        handler.sendEmptyMessageDelayed(1, next == 0 ? 1000 : next);
    }

    /** HH:MM:SS, seconds rounded up. */
    public static String format(long ms) {
        long seconds = (ms + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
