/*
 * Builder over a g6_2 message held in the inherited field b: each mutator first calls the
 * inherited b(), then edits the message through g6_2's static accessors, while getItems skips b()
 * and only wraps the current list read-only.
 */
package app.mediation;

import dramerex.au0;
import dramerex.cu0;
import dramerex.g6_2;
import dramerex.in2;
import dramerex.j_2;

import java.util.Collections;
import java.util.List;

public final class HistoryBuilder extends au0 {
  public HistoryBuilder(cu0 b) {
    super(b);
  }

  public final void setTimestamp(long value) {
    b();
    g6_2 inner = (g6_2) this.b;
    // ORs bit 1 into the value read by g6_2.b and writes it back before the timestamp itself is
    // stored.
    g6_2.g(inner, g6_2.b(inner) | 1);
    g6_2.h(inner, value);
  }

  public final void addAllItems(List list) {
    b();
    g6_2 inner = (g6_2) this.b;
    ProtoList old = g6_2.f(inner);
    // Replace an immutable list with a mutable copy before adding.
    if (!((j_2) old).a) {
      g6_2.m(inner, Utils.mutableCopyOf(old));
    }
    au0.a(list, g6_2.f(inner));
  }

  public final void clearItems() {
    b();
    g6_2 inner = (g6_2) this.b;
    g6_2.m(inner, in2.e);
  }

  public final List getItems() {
    g6_2 inner = (g6_2) this.b;
    return Collections.unmodifiableList(g6_2.f(inner));
  }
}
