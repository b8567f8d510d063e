/* Stand-in for the sign-in service's app object: plain, holds nothing. */
package c.c.c;

public class d_2 {
}
