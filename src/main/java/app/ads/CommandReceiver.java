/*
 * Broadcast receiver that runs a script node when an intent arrives. The six collaborators are
 * fixed at construction. On each broadcast it either resolves the node right away on the receiving
 * thread or queues a PendingTask for a background thread, as the synchronous flag decides.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

public final class CommandReceiver extends BroadcastReceiver {
    public final BridgeCommands commands;
    /**
     * When true, the node runs inside onReceive; when false, the work is deferred to a background
     * thread.
     */
    public final boolean synchronous;
    public final ScriptNode node;
    public final BridgeContext bridgeContext;
    public final EventDispatcher dispatcher;
    public final List args;

    public CommandReceiver(BridgeCommands bridgeCommands, ScriptNode scriptNode, EventDispatcher eventDispatcher, BridgeContext bridgeContext, List list, boolean z) {
        this.commands = bridgeCommands;
        this.synchronous = z;
        this.node = scriptNode;
        this.bridgeContext = bridgeContext;
        this.dispatcher = eventDispatcher;
        this.args = list;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        EventDispatcher eventDispatcher = this.dispatcher;
        ScriptNode scriptNode = this.node;
        try {
            if (this.synchronous) {
                BridgeContext bridgeContext = this.bridgeContext;
                // The receiver, context and intent are passed as extra arguments and merged with
                // the stored args by BridgeCommands.mergeArgs, so the node sees the broadcast that
                // triggered it.
                scriptNode.resolve(bridgeContext, bridgeContext.scope, eventDispatcher, BridgeCommands.mergeArgs(this.commands, this.args, new Object[]{this, context, intent}));
                return;
            }
            // Only scheduling happens here; the PendingTask carries this receiver, the context and
            // the intent to the background thread.
            ThreadUtils.runInBackground(new PendingTask(this, context, intent));
        } catch (Throwable th) {
            // Any Throwable, including one from scheduling, is logged with the node's name and not
            // rethrown, so a failing node cannot crash the broadcast delivery.
            ReflectionBase.logThrowable(th, eventDispatcher.getLogPrefix(), false, StringFog.decrypt("", "") + scriptNode.name);
        }
    }
}
