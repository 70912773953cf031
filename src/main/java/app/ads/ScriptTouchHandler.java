/*
 * Routes a touch into a script node. The touch's own values are merged with the stored arguments
 * by the host, and the node is resolved with them. The resolution's success flag becomes the touch
 * callback's result.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ScriptTouchHandler implements TouchCallback {
   public final BridgeCommands host;
   public final ScriptNode handler;
   public final BridgeContext context;
   public final EventDispatcher scope;
   public final List args;

   public ScriptTouchHandler(BridgeCommands host, ScriptNode handler, BridgeContext context, EventDispatcher scope, List args) {
      this.host = host;
      this.handler = handler;
      this.context = context;
      this.scope = scope;
      this.args = args;
   }

   @Override
   public final boolean onTouch(TouchListenerWrapper listener, View view, MotionEvent event) {
      // This handler, the listener, the view and the event are the extra values handed to
      // mergeArgs along with the stored args.
      Object[] extra = new Object[]{this, listener, view, event};
      ArrayList callArgs = BridgeCommands.mergeArgs(this.host, this.args, extra);
      // The node is resolved against the context, its root context and the dispatcher.
      return handler.resolve(context, context.rootContext, scope, callArgs).isSuccess();
   }
}
