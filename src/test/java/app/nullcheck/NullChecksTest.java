/*
 * Checks the null-check helpers' thrown exception types, messages and the stack frames they
 * report, and the null-tolerant equal.
 */
package app.nullcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlin.KotlinNullPointerException;

import org.junit.Test;

public class NullChecksTest {

    private static void take(Object value) {
        if (value == null) {
            // Guards a parameter the same way a generated non-null check would, so the message can
            // name this method.
            NullChecks.throwParamNotNull("value");
        }
    }

    @Test
    public void rules() {
        NullChecks.checkNotNull("x", "name");
        try {
            NullChecks.checkNotNull(null, "name");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("name must not be null", e.getMessage());
            // The top stack frame must be the caller, so the helper's own frames are stripped from
            // the trace.
            assertEquals(NullChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
        }

        try {
            take(null);
            fail();
        } catch (IllegalArgumentException e) {
            // The message names the class and method that called the helper, found from the stack.
            assertEquals("Parameter specified as non-null is null: method "
                    + NullChecksTest.class.getName() + ".take, parameter value", e.getMessage());
            assertEquals("take", e.getStackTrace()[0].getMethodName());
        }

        try {
            NullChecks.throwStub();
            fail();
        } catch (KotlinNullPointerException e) {
            assertEquals("rules", e.getStackTrace()[0].getMethodName());
        }

        assertTrue(NullChecks.equal(null, null));
        assertFalse(NullChecks.equal(null, "a"));
        assertFalse(NullChecks.equal("a", null));
        // equal compares by equals, not identity, and treats two nulls as equal.
        assertTrue(NullChecks.equal("a", new String("a")));
    }
}
