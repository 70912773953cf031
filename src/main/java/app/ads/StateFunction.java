package app.ads;

import java.util.ArrayList;

public final class StateFunction implements CommandHandler {
  public final int type;
  public final MediationBridge owner;

  @Override
  public final Object handle(ArrayList arrayList, AdAdapterHelper adAdapterHelper) {
    int i = this.type;
    boolean z = false;
    if (i == 0) {
      String str = (String) arrayList.get(0);
      return this.owner.loadClass(str, false);
    } else if (i != 1) {
      return this.owner.overrideVersion = (String) ReflectionBase.getArg(arrayList, 0, String.class);
    } else {
      if (this.owner.overrideVersion != null) {
        z = true;
      }
      return Boolean.valueOf(z);
    }
  }

  public StateFunction(MediationBridge mediationBridge, int i) {
    this.type = i;
    this.owner = mediationBridge;
  }
}
