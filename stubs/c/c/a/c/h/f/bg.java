/* Stand-in for the sign-in service's sign-up request: creates an account unless the email is taken. */
package c.c.a.c.h.f;

import java.util.UUID;

public class bg extends si {
    public final String email;
    public final String password;
    public final String tenantId;

    public bg(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public String run(yf accounts) throws Exception {
        if (accounts.passwords.containsKey(email)) {
            throw new Exception("The email " + email + " is already in use");
        }
        String uid = UUID.randomUUID().toString();
        accounts.passwords.put(email, password);
        accounts.uids.put(email, uid);
        return uid;
    }
}
