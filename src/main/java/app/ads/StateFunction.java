/*
 * Command handler that does one of three things on a MediationBridge, chosen by type. Type 0 loads
 * a class by name. Type 1 reports whether an override version is set. Any other type stores the
 * override version and returns it.
 */
package app.ads;

import java.util.ArrayList;

public final class StateFunction implements CommandHandler {
  public final int type;
  public final MediationBridge owner;

  @Override
  public final Object handle(ArrayList args, AdAdapterHelper adAdapterHelper) {
    boolean hasOverride = false;
    if (type == 0) {
      String className = (String) args.get(0);
      // The class name is cast directly from the first argument, so a value that is not a String
      // throws ClassCastException.
      return this.owner.loadClass(className, false);
    } else if (type != 1) {
      // Assigns and returns the new override version in one step, so the caller gets back the
      // stored value.
      return this.owner.overrideVersion = (String) ReflectionBase.getArg(args, 0, String.class);
    } else {
      if (this.owner.overrideVersion != null) {
        hasOverride = true;
      }
      // Type 1 returns true whenever an override version has been set, including an empty string.
      return Boolean.valueOf(hasOverride);
    }
  }

  public StateFunction(MediationBridge owner, int type) {
    this.type = type;
    this.owner = owner;
  }
}
