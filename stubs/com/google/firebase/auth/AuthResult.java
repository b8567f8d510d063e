/* Stand-in for the sign-in service's result: the uid of the signed-in user. */
package com.google.firebase.auth;

public class AuthResult {
    public final String uid;

    public AuthResult(String uid) {
        this.uid = uid;
    }
}
