/*
 * Loop node for the script engine: while the condition from the TaskFactory is truthy, it executes
 * the body Selector. A body result marked stopped ends the loop. A result marked finished is
 * handed straight back to the caller. Any other result repeats the loop. equals and hashCode
 * compare both parts, so two loops are equal only when their conditions and bodies are equal.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CompositeSelector extends Selector {
  public final TaskFactory first;
  public final Selector second;

  public CompositeSelector(TaskFactory taskFactory, Selector selector) {
    this.first = taskFactory;
    this.second = selector;
  }

  @Override
  public final int getLine() {
    return this.second.getLine();
  }

  @Override
  public final int getDepth(BridgeContext bridgeContext) {
    // Always reports depth 0, whatever the context.
    return 0;
  }

  @Override
  public final TaskResult doExecute(BridgeContext bridgeContext, EventDispatcher eventDispatcher) {
    // The condition is evaluated again before every pass. If it is falsy at the start, the body
    // never runs and an empty result is returned.
    while (this.first.evaluate(bridgeContext, eventDispatcher).isTruthy()) {
      TaskResult result = this.second.execute(bridgeContext, eventDispatcher);
      // stopped acts like a break and gives an empty result. finished acts like a return and
      // passes the body's result up unchanged.
      if (result.stopped) {
        break;
      } else if (result.finished) {
        return result;
      }
    }
    return new TaskResult(null);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!super.equals(obj)) {
      return false;
    }
    CompositeSelector compositeSelector = (CompositeSelector) obj;
    TaskFactory taskFactory = this.first;
    if (taskFactory != null ? !taskFactory.equals(compositeSelector.first) : compositeSelector.first != null) {
      return false;
    }
    Selector selector = this.second;
    Selector selector2 = compositeSelector.second;
    return selector != null ? selector.equals(selector2) : selector2 == null;
  }

  @Override
  public final int hashCode() {
    TaskFactory taskFactory = this.first;
    // Hash is 31 times the condition's hash plus the body's hash, with 0 for a null part. For
    // example, hashes 2 and 5 give 67.
    int hashCode = (taskFactory != null ? taskFactory.hashCode() : 0) * 31;
    Selector selector = this.second;
    return hashCode + (selector != null ? selector.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return StringFog.decrypt("", "") + this.first + StringFog.decrypt("", "") + this.second;
  }
}
