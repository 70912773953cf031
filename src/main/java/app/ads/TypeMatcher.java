/*
 * Client matcher with three modes for comparing a ResolvedClient against a target class. Mode 0
 * needs the field's declared type to equal the target. Mode 1 checks the field's current value
 * with isInstance. Any other mode accepts a declared type that is the target or a subtype of it.
 */
package app.ads;

import matching.ClientMatcher;

public final class TypeMatcher extends ClientMatcher {
  public final int mode;

  @Override
  public final boolean matches(ResolvedClient client) {
    switch (this.mode) {
      case 0: {
        Class type = ((ClientWrapper) client).field.getType();
        // Exact match. For example, with target Object and a String field, mode 0 is false, while
        // the other modes are true.
        return ((Class) this.target).equals(type);
      }
      case 1: {
        Object value = ((ClientWrapper) client).getValue();
        // A null value never matches, because isInstance(null) is false.
        return ((Class) this.target).isInstance(value);
      }
      default: {
        Class type = ((ClientWrapper) client).field.getType();
        return ((Class) this.target).isAssignableFrom(type);
      }
    }
  }

  public TypeMatcher(Class cls, int i) {
    super(cls);
    this.mode = i;
  }
}
