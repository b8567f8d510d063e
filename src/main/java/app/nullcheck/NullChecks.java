/*
 * Throws null-check exceptions with this class's own frames cut from the stack trace, so the trace
 * starts at the code that ran the check.
 */
package app.nullcheck;

import java.util.Arrays;

public class NullChecks {

  public static void throwStub()
  {
    throw trimStackTrace(new kotlin.KotlinNullPointerException());
  }

  public static void checkNotNull(Object x, String message)
  {
    if (x == null)
    {
      throw trimStackTrace(new IllegalStateException(message + " must not be null"));
    }
  }

  public static void throwParamNotNull(String name)
  {
    // Index 2 skips getStackTrace and this method, which names the method that called
    // throwParamNotNull.
    StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
    String methodOwner = caller.getClassName();
    String methodName = caller.getMethodName();
    throw trimStackTrace(new IllegalArgumentException("Parameter specified as non-null is null:" + " method " + methodOwner + "." + methodName + ", parameter " + name));
  }

  public static boolean equal(Object x, Object y)
  {
    return x == null ? y == null : x.equals(y);
  }

  // Drops every frame up to and including the last one of this class.
  public static<T extends Throwable > T trimStackTrace(T ex)
  {
    String myClassName = NullChecks.class.getName();
    StackTraceElement[] elements = ex.getStackTrace();
    // If no frame of this class is found, i stays -1 and the increment keeps every frame. For
    // example, frames NullChecks, NullChecks, Caller give i = 1, so copying from 2 leaves only
    // Caller.
    int i = -1, k = elements.length;
    for (int j = 0; j < k; j++)
    {
      if (myClassName.equals(elements[j].getClassName()))
      {
        i = j;
      }
    }
    ++i;
    ex.setStackTrace(Arrays.copyOfRange(elements, i, k));
    return ex;
  }
}
