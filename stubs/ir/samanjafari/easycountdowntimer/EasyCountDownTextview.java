/* Stand-in for the countdown text view: counts down from the time set in the layout (days, hours, minutes, seconds attributes) and shows HH:MM:SS. */
package ir.samanjafari.easycountdowntimer;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import e.a.a.a_2;
import e.a.a.b_2;

public class EasyCountDownTextview extends TextView {
    /** The running timer, null when none. */
    public b_2 A;
    /** Time the next start counts down, in ms. */
    public long time;
    public a_2 listener;

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            a(attrs.getAttributeIntValue(null, "days", 0),
                    attrs.getAttributeIntValue(null, "hours", 0),
                    attrs.getAttributeIntValue(null, "minutes", 0),
                    attrs.getAttributeIntValue(null, "seconds", 0));
        }
        setText(b_2.format(time));
    }

    /** Sets the time used by the next start. */
    public void a(int days, int hours, int minutes, int seconds) {
        time = (((days * 24L + hours) * 60 + minutes) * 60 + seconds) * 1000;
    }

    /** Starts when no timer is running, resumes a paused one, and does nothing while one runs. */
    public void a() {
        if (A == null) {
            A = new b_2(this, SystemClock.elapsedRealtime() + time);
            A.g.sendEmptyMessage(1);
        } else if (A.f) {
            A.c_4 = SystemClock.elapsedRealtime() + A.d;
            A.f = false;
            A.g.removeMessages(1);
            A.g.sendEmptyMessage(1);
        }
    }

    public void setOnTick(a_2 listener) {
        this.listener = listener;
    }
}
