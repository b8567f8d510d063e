/*
 * Credits the Earn activity's current spin count to its saved total once an ad closes, and also
 * when the ad fails to show, so the user is paid either way. Both callbacks reach the activity
 * through the RewardTask, add spinCount to totalEarning, put the sum under "Total_Earning" through
 * earningEditor, and apply it.
 */
package app.earn;

import android.widget.Toast;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import proxima.makemoney.android.Earn;

public class AdRewardListener implements AdDisplayListener {
    public final Earn.RewardTask task;

    public AdRewardListener(Earn.RewardTask task) {
        this.task = task;
    }

    @Override
    public void adHidden(Ad ad) {

        Toast.makeText(this.task.earn.getApplicationContext(), this.task.earn.spinCount + " Points Added", Toast.LENGTH_SHORT).show();
        this.task.earn.totalEarning += this.task.earn.spinCount;
        this.task.earn.earningEditor.putInt("Total_Earning", this.task.earn.totalEarning);
        this.task.earn.earningEditor.apply();
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

        // A failed display grants exactly the same points as a finished one.
        Toast.makeText(this.task.earn.getApplicationContext(), this.task.earn.spinCount + " Points Added", Toast.LENGTH_SHORT).show();
        this.task.earn.totalEarning += this.task.earn.spinCount;
        this.task.earn.earningEditor.putInt("Total_Earning", this.task.earn.totalEarning);
        this.task.earn.earningEditor.apply();
    }
}
