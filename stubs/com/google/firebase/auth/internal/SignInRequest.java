/* Stand-in for the sign-in service's sign-in request: email and password must match an account. */
package com.google.firebase.auth.internal;

public class SignInRequest extends AuthRequest {
    public final String email;
    public final String password;
    public final String tenantId;

    public SignInRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public String run(AuthApi accounts) throws Exception {
        String stored = accounts.passwords.get(email);
        if (stored == null) {
            // Plain Exceptions here and below; Firebase uses FirebaseAuthInvalidUserException and
            // FirebaseAuthInvalidCredentialsException.
            throw new Exception("There is no account for " + email);
        }
        if (!stored.equals(password)) {
            throw new Exception("The password is wrong");
        }
        return accounts.uids.get(email);
    }
}
