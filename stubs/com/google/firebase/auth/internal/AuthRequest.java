/* Stand-in for the sign-in service's request: the app and callback it is made with, and the work it does on the accounts. */
package com.google.firebase.auth.internal;

import com.google.firebase.FirebaseApp;

public abstract class AuthRequest {
    public FirebaseApp app;
    public SignInResultCallback callback;

    public void setApp(FirebaseApp app) {
        this.app = app;
    }

    public void setCallback(SignInResultCallback callback) {
        this.callback = callback;
    }

    /** Runs the request against the accounts and returns the uid, or throws saying why it failed. */
    public abstract String run(AuthApi accounts) throws Exception;
}
