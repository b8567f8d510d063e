/* Stand-in for the sign-in service's result: the uid of the signed-in user. */
package c.c.c.o;

public class e_2 {
    public final String uid;

    public e_2(String uid) {
        this.uid = uid;
    }
}
