/*
 * Test aspects. C, S and R are MethodInterceptors that return their tag around the proceeded
 * result, while Back and Front are Echo components, with Front calling Back through reference
 * back. The static instances counter rises in every Tags constructor, which lets tests count the
 * interceptors created.
 */
package org.ow2.frascati.factory.core.instance.intent;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.ow2.frascati.factory.core.BindingControllerImpl;

/** Test interceptors, which wrap the result in their tag, and test components. */
public class Tags implements MethodInterceptor {

  static int instances;

  private final String tag;

  Tags(final String tag) {
    this.tag = tag;
    ++instances;
  }

  public Object invoke(final MethodInvocation invocation) throws Throwable {
    // proceed runs the rest of the chain first, so for a result Bx the S interceptor returns
    // s(Bx).
    return tag + "(" + invocation.proceed() + ")";
  }

  public static class C extends Tags { public C() { super("c"); } }

  public static class S extends Tags { public S() { super("s"); } }

  public static class R extends Tags { public R() { super("r"); } }

  public interface Echo { String echo(String s); }

  public static class Back implements Echo {
    public String echo(final String s) { return "B" + s; }
  }

  public static class Front extends BindingControllerImpl implements Echo {
    public String echo(final String s) { return "F" + ((Echo) client("back")).echo(s); }
  }
}
