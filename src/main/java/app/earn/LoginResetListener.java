package app.earn;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import app.task.continuation.c_2;
import app.task.continuation.d0;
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
			return;
		}

		progressBar.setVisibility(View.VISIBLE);
		Task<Void> task = activity.auth.a(email);
		final c_2<Void> c = new c_2<Void>()
		{
			@Override
			public void a(Task<Void> task)
			{
				if (task.d())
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
		d0<java.lang.Void> d = (d0<java.lang.Void>)task;
		if (d == null)
		{
			throw null;
		}
		d.a(TaskExecutors.a, c);
	}
}
