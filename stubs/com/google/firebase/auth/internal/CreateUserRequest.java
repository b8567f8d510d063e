/* Stand-in for the sign-in service's sign-up request: creates an account unless the email is taken. */
package com.google.firebase.auth.internal;

import java.util.UUID;

public class CreateUserRequest extends AuthRequest {
    public final String email;
    public final String password;
    public final String tenantId;

    public CreateUserRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public String run(AuthApi accounts) throws Exception {
        if (accounts.passwords.containsKey(email)) {
            // A plain Exception; Firebase fails a sign-up with FirebaseAuthUserCollisionException
            // instead.
            throw new Exception("The email " + email + " is already in use");
        }
        String uid = UUID.randomUUID().toString();
        accounts.passwords.put(email, password);
        accounts.uids.put(email, uid);
        return uid;
    }
}
