/* Stand-in for the countdown text view: counts down from the time set in the layout (days, hours, minutes, seconds attributes) and shows HH:MM:SS. */
package ir.samanjafari.easycountdowntimer;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

public class EasyCountDownTextview extends TextView {
    /** The running timer, null when none. */
    public CountDownTimer countDownTimer;
    /** Time the next start counts down, in ms. */
    public long time;
    public CountDownInterface listener;

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            setTime(attrs.getAttributeIntValue(null, "days", 0),
                    attrs.getAttributeIntValue(null, "hours", 0),
                    attrs.getAttributeIntValue(null, "minutes", 0),
                    attrs.getAttributeIntValue(null, "seconds", 0));
        }
        setText(CountDownTimer.format(time));
    }

    /** Sets the time used by the next start. */
    public void setTime(int days, int hours, int minutes, int seconds) {
        time = (((days * 24L + hours) * 60 + minutes) * 60 + seconds) * 1000;
    }

    /** Starts when no timer is running, resumes a paused one, and does nothing while one runs. */
    public void startTimer() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(this, SystemClock.elapsedRealtime() + time);
            countDownTimer.handler.sendEmptyMessage(1);
        } else if (countDownTimer.paused) {
            countDownTimer.endTime = SystemClock.elapsedRealtime() + countDownTimer.pausedMillisLeft;
            countDownTimer.paused = false;
            countDownTimer.handler.removeMessages(1);
            countDownTimer.handler.sendEmptyMessage(1);
        }
    }

    public void setOnTick(CountDownInterface listener) {
        this.listener = listener;
    }
}
