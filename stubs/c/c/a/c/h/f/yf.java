/* Stand-in for the sign-in service's api: holds the accounts in memory and runs requests against them. */
package c.c.a.c.h.f;

import java.util.HashMap;
import java.util.Map;

import app.task.continuation.CompletableTask;
import c.c.c.o.e_2;

public class yf {
    /** email -> password */
    public final Map<String, String> passwords = new HashMap<>();
    /** email -> uid */
    public final Map<String, String> uids = new HashMap<>();

    /**
     * Runs the request at once. On success the request's callback records the uid and the task
     * holds it; otherwise the task fails with an exception saying why.
     */
    public CompletableTask<e_2> a(si request) {
        CompletableTask<e_2> task = new CompletableTask<>();
        String uid;
        try {
            uid = request.run(this);
        } catch (Exception e) {
            task.setException(e);
            return task;
        }
        if (request.callback != null) {
            request.callback.a(uid);
        }
        task.setResult(new e_2(uid));
        return task;
    }
}
