/* Stand-in for FirebaseAuth of the sign-in service: one shared instance whose accounts live in memory. */
package com.google.firebase.auth;

import app.task.continuation.Task;
import app.task.continuation.CompletableTask;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.AuthApi;

public class FirebaseAuth {
    public static final FirebaseAuth instance = new FirebaseAuth();

    /** The app the requests are made for. */
    public FirebaseApp app = new FirebaseApp();
    /** The accounts; runs sign-in and sign-up requests. */
    public AuthApi api = new AuthApi();
    /** Uid of the signed-in user, null when none. */
    public String currentUid;
    /** Tenant id, null. */
    public String tenantId;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** Password reset mail: succeeds for a registered email, fails otherwise. */
    public Task<Void> sendPasswordResetEmail(String email) {
        // No mail is sent here. Firebase sends the reset mail from its servers.
        CompletableTask<Void> task = new CompletableTask<>();
        if (api.passwords.containsKey(email)) {
            task.setResult(null);
        } else {
            task.setException(new Exception("There is no account for " + email));
        }
        return task;
    }

    /** Uid of the signed-in user, null when none. */
    public String getUid() {
        return currentUid;
    }
}
