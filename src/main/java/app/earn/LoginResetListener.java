/*
 * Handles the reset-password button in LoginActivity's dialog. It reads and trims the typed email,
 * and then either warns that it is empty or asks activity.auth to send a reset email. The progress
 * bar shows while the request runs. The completion listener reports success or failure, hides the
 * bar and dismisses the dialog.
 */
package app.earn;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import app.task.continuation.OnCompleteListener;
import app.task.continuation.Task;
import app.task.continuation.TaskExecutors;

import proxima.makemoney.android.LoginActivity;

public class LoginResetListener implements View.OnClickListener
{
	public final EditText emailField;
	public final ProgressBar progressBar;
	public final AlertDialog dialog;
	public final LoginActivity activity;

	public LoginResetListener(LoginActivity activity, EditText editText, final ProgressBar pb, final AlertDialog dialog)
	{
		this.activity = activity;
		this.emailField = editText;
		this.progressBar = pb;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view)
	{
		String email = emailField.getText().toString().trim();

		if (TextUtils.isEmpty(email))
		{
			Toast.makeText(activity.getApplication(), "Enter your registered email id",
					Toast.LENGTH_SHORT).show();
			// Nothing is sent, and the dialog stays open for another try.
			return;
		}

		progressBar.setVisibility(View.VISIBLE);
		Task<Void> task = activity.auth.sendPasswordResetEmail(email);
		final OnCompleteListener<Void> listener = new OnCompleteListener<Void>()
		{
			@Override
			public void onComplete(Task<Void> task)
			{
				if (task.isSuccessful())
				{
					Toast.makeText(activity, "We have sent you instructions to reset your password!", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(activity, "Failed to send reset email!", Toast.LENGTH_SHORT).show();
				}
				progressBar.setVisibility(View.GONE);
				dialog.dismiss();
			}
		};
		// The listener runs on the main thread because it shows toasts and changes views.
		task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
	}
}
