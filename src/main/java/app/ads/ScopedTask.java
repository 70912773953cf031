/*
 * Load callback that pushes itself to the front of a shared list, resolves its script node against
 * the context's base with the dispatcher, and then removes the front entry.
 */
package app.ads;

import java.util.List;

public final class ScopedTask extends AdLoadCallback {
   public final List callStack;
   public final ScriptNode node;
   public final BridgeContext context;
   public final EventDispatcher dispatcher;

   public ScopedTask(List callStack, ScriptNode node, BridgeContext context, EventDispatcher dispatcher) {
      this.callStack = callStack;
      this.node = node;
      this.context = context;
      this.dispatcher = dispatcher;
   }

   // Keeps this task on top of the stack while the node resolves.
   @Override
   public final void run() {
      List stack = this.callStack;
      stack.add(0, this);
      ScriptNode node = this.node;
      BridgeContext context = this.context;
      node.resolve(context, context.base, this.dispatcher, stack);
      // Removal is by index, so nested resolves must remove everything they add, leaving this task
      // back at index zero.
      stack.remove(0);
   }
}
