/* Stand-in for the sign-in service's request: the app and callback it is made with, and the work it does on the accounts. */
package c.c.a.c.h.f;

import c.c.c.d_2;
import c.c.c.o.a1;

public abstract class si {
    public d_2 app;
    public a1 callback;

    public void a(d_2 app) {
        this.app = app;
    }

    public void a(a1 callback) {
        this.callback = callback;
    }

    /** Runs the request against the accounts and returns the uid, or throws saying why it failed. */
    public abstract String run(yf accounts) throws Exception;
}
