/*
 * Click listener that holds a Referal_Activity; its onClick takes no action on a tap.
 */
package app.earn;

import android.view.View;

import proxima.makemoney.android.Referal_Activity;

public class ReferralClickListener implements View.OnClickListener {

    public final Referal_Activity activity;

    public ReferralClickListener(Referal_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
    }

}
