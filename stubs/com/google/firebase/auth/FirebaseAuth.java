/* Stand-in for FirebaseAuth of the sign-in service: one shared instance whose accounts live in memory. */
package com.google.firebase.auth;

import app.task.continuation.Task;
import app.task.continuation.CompletableTask;
import c.c.a.c.h.f.yf;
import c.c.c.d_2;

public class FirebaseAuth {
    public static final FirebaseAuth instance = new FirebaseAuth();

    /** The app the requests are made for. */
    public d_2 a = new d_2();
    /** The accounts; runs sign-in and sign-up requests. */
    public yf e = new yf();
    /** Uid of the signed-in user, null when none. */
    public String f;
    /** Tenant id, null. */
    public String i;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** Password reset mail: succeeds for a registered email, fails otherwise. */
    public Task<Void> a(String email) {
        CompletableTask<Void> task = new CompletableTask<>();
        if (e.passwords.containsKey(email)) {
            task.setResult(null);
        } else {
            task.setException(new Exception("There is no account for " + email));
        }
        return task;
    }

    /** Uid of the signed-in user, null when none. */
    public String b() {
        return f;
    }
}
