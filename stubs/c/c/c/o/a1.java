/* Stand-in for the sign-in service's result callback: records the signed-in uid in the FirebaseAuth. */
package c.c.c.o;

import com.google.firebase.auth.FirebaseAuth;

public class a1 {
    public final FirebaseAuth auth;

    public a1(FirebaseAuth auth) {
        this.auth = auth;
    }

    /** Called on success with the uid of the signed-in user. */
    public void a(String uid) {
        auth.f = uid;
    }
}
