/* Stand-in for the sign-in service's api: holds the accounts in memory and runs requests against them. */
package com.google.firebase.auth.internal;

import java.util.HashMap;
import java.util.Map;

import app.task.continuation.CompletableTask;
import com.google.firebase.auth.AuthResult;

public class AuthApi {
    /** email -> password */
    public final Map<String, String> passwords = new HashMap<>();
    /** email -> uid */
    public final Map<String, String> uids = new HashMap<>();

    /**
     * Runs the request at once. On success the request's callback records the uid and the task
     * holds it; otherwise the task fails with an exception saying why.
     */
    public CompletableTask<AuthResult> execute(AuthRequest request) {
        CompletableTask<AuthResult> task = new CompletableTask<>();
        String uid;
        try {
            uid = request.run(this);
        } catch (Exception e) {
            task.setException(e);
            return task;
        }
        if (request.callback != null) {
            request.callback.onSuccess(uid);
        }
        task.setResult(new AuthResult(uid));
        return task;
    }
}
