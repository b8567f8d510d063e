package app.earn;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import b.b.k.i;
import app.task.continuation.c_2;
import app.task.continuation.d0;
import app.task.continuation.h_2;
import app.task.continuation.j;

import proxima.makemoney.android.LoginActivity;

public class LoginResetListener implements View.OnClickListener
{
	public final EditText emailField;
	public final ProgressBar progressBar;
	public final i dialog;
	public final LoginActivity activity;

	public LoginResetListener(LoginActivity activity, EditText editText, final ProgressBar pb, final i dialog)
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
		h_2<Void> task = activity.auth.a(email);
		final c_2<Void> c = new c_2<Void>()
		{
			@Override
			public void a(h_2<Void> task)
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
		d.a(j.a, c);
	}
}
