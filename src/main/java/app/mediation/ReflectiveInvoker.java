/*
 * Subclass of t93 that forwards all five constructor arguments and overrides a to clear three pd
 * fields, run a reflective call, and copy that call's three-element result into the same fields.
 */
package app.mediation;

import dramerex.pd;
import dramerex.rp1;
import dramerex.sh3;
import dramerex.t93;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Resets three fields of the holder's pd message, then fills them from a reflective call. */
public final class ReflectiveInvoker extends t93 {
  public ReflectiveInvoker(
      String url,
      String type,
      Holder hash,
      rp1 ektEvents,
      sh3 pspParameters) {
    super(url, type, hash, ektEvents, pspParameters);
  }

  @Override
  public final void a(Method method, Holder holder) throws IllegalAccessException, InvocationTargetException {
    // Reset under the holder's lock: bit 32 is ORed into the value read by pd.f alongside the zero
    // written by pd.A, and both strings are emptied.
    synchronized (holder) {
      holder.b();
      ((pd) holder.b).j("");
      holder.b();
      pd inner = (pd) holder.b;
      pd.u(inner, pd.f(inner) | 32);
      pd.A(inner, 0L);
      holder.b();
      ((pd) holder.b).g("");
    }
    // Runs outside the lock, so other threads may see the cleared values meanwhile; if the call
    // throws, the fields stay cleared.
    Object result = method.invoke("", null);
    Object[] triple = (Object[]) result;
    synchronized (holder) {
      String name = (String) triple[0];
      holder.b();
      ((pd) holder.b).j(name);
      // Unboxing fails on a null second element, and a result that is not an Object[] of String,
      // Long, String fails its casts.
      long sampleRate = (Long) triple[1];
      holder.b();
      pd inner2 = (pd) holder.b;
      pd.u(inner2, pd.f(inner2) | 32);
      pd.A(inner2, sampleRate);
      String serving = (String) triple[2];
      holder.b();
      ((pd) holder.b).g(serving);
    }
  }
}
