package app.earn;

import android.widget.Toast;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import proxima.makemoney.android.Earn;

public class AdRewardListener implements AdDisplayListener {
    public final Earn.RewardTask task;

    public AdRewardListener(Earn.RewardTask g) {
        this.task = g;
    }

    @Override
    public void adHidden(Ad a) {

        Toast.makeText(this.task.earn.getApplicationContext(), this.task.earn.spinCount + " Points Added", Toast.LENGTH_SHORT).show();
        this.task.earn.totalEarning += this.task.earn.spinCount;
        this.task.earn.earningEditor.putInt("Total_Earning", this.task.earn.totalEarning);
        this.task.earn.earningEditor.apply();
    }

    @Override
    public void adDisplayed(Ad a) {

    }

    @Override
    public void adClicked(Ad a) {

    }

    @Override
    public void adNotDisplayed(Ad a) {

        Toast.makeText(this.task.earn.getApplicationContext(), this.task.earn.spinCount + " Points Added", Toast.LENGTH_SHORT).show();
        this.task.earn.totalEarning += this.task.earn.spinCount;
        this.task.earn.earningEditor.putInt("Total_Earning", this.task.earn.totalEarning);
        this.task.earn.earningEditor.apply();
    }
}
