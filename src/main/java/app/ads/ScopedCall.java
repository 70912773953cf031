/*
 * Runnable callback that resolves one script node against a bridge context and the context's base
 * with the dispatcher. While the node resolves, this call sits at index zero of a shared call
 * stack.
 */
package app.ads;

import java.util.ArrayList;

public final class ScopedCall implements CallbackRef {
   public final ArrayList callStack;
   public final ScriptNode node;
   public final BridgeContext context;
   public final EventDispatcher dispatcher;

   public ScopedCall(ArrayList callStack, ScriptNode node, BridgeContext context, EventDispatcher dispatcher) {
      this.callStack = callStack;
      this.node = node;
      this.context = context;
      this.dispatcher = dispatcher;
   }

   // Keeps this call on top of the stack while the node resolves.
   @Override
   public final void run() {
      ArrayList stack = this.callStack;
      stack.add(0, this);
      BridgeContext context = this.context;
      this.node.resolve(context, context.base, this.dispatcher, stack);
      // Removal is by index, so nested resolves must pop everything they push, leaving this call
      // back at index zero.
      stack.remove(0);
   }
}
