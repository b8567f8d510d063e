/*
 * Adds 20 points when the dialog's button is tapped. It updates the shown total, the user's record
 * under their uid in usersRef and the local prefs, then closes the dialog. The record puts
 * userName in its email field and the total as a string.
 */
package app.earn;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import proxima.makemoney.android.Testimonial_List;

public class PointsDialogListener implements View.OnClickListener {
    public final Testimonial_List list;
    public final Dialog dialog;

    public PointsDialogListener(Testimonial_List list, Dialog dialog) {
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Toast.makeText(this.list.getApplicationContext(), "20 Points Added", Toast.LENGTH_SHORT).show();
        this.list.totalEarning += 20;
        this.list.earnedText.setText("" + this.list.totalEarning);
        this.list.userRecord = new PointsRecord(list.auth.getUid(), list.userName, String.valueOf(list.totalEarning));
        list.usersRef.child(list.auth.getUid()).setValue(list.userRecord);
        list.earningEditor.putInt("Total_Earning", list.totalEarning);
        // dayOfMonth is saved under "Date" beside the total, and commit() writes both before the
        // dialog closes.
        list.earningEditor.putInt("Date", list.dayOfMonth);
        list.earningEditor.commit();
        this.dialog.dismiss();
    }
}
