/* Stand-in for the sign-in service's result callback: records the signed-in uid in the FirebaseAuth. */
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseAuth;

public class SignInResultCallback {
    public final FirebaseAuth auth;

    public SignInResultCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    /** Called on success with the uid of the signed-in user. */
    public void onSuccess(String uid) {
        auth.currentUid = uid;
    }
}
