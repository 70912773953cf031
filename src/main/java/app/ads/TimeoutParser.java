/*
 * Static helpers that read a script call's argument list. parseTimeout finds the timeout and
 * createRequest builds the task to run. The list starts with either a ready Task2 or a script
 * node. A timeout may follow at index 1 or at index 2.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class TimeoutParser extends ReflectionBase {
  static {
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
  }

  /**
   * Example: [fn, 500] gives 500. [fn, "a", 300] gives 300. [fn] gives 0. Index 2 is read whenever
   * index 1 is not an Integer and the list has more than two items.
   */
  public static long parseTimeout(ArrayList list) {
    if (list.size() > 1 && ReflectionBase.isArgOfType(list, 1, Integer.class)) {
      return (long) ((Integer) ReflectionBase.getArg(list, 1, Integer.class)).intValue();
    }
    if (list.size() > 2) {
      return (long) ((Integer) ReflectionBase.getArg(list, 2, Integer.class)).intValue();
    }
    return 0;
  }

  public static Task2 createRequest(EventDispatcher eventDispatcher, BridgeContext bridgeContext, ArrayList list) {
    List list2;
    // A ready-made task is returned as it is. Any further arguments are ignored.
    if (ReflectionBase.isArgOfType(list, 0, Task2.class)) {
      return (Task2) ReflectionBase.getArg(list, 0, Task2.class);
    }
    ScriptNode scriptNode = (ScriptNode) ReflectionBase.getArg(list, 0, ScriptNode.class);
    // With more than two items, the script arguments start at index 2. With two or fewer, they
    // start at index 1, so for [fn, 500] the 500 is passed along too.
    if (list.size() > 2) {
      list2 = ReflectionBase.argsFrom(2, list);
    } else {
      list2 = ReflectionBase.argsFrom(1, list);
    }
    return new ScopedTask(list2, scriptNode, bridgeContext, eventDispatcher);
  }

  public TimeoutParser(int i) {
    super(i);
  }
}
