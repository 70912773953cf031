/*
 * Handles a received Intent: when its action matches a string from StringFog.decrypt, it picks one
 * of three runnables and posts it with TaskExecutor.runOnMainThreadNow. A boolean extra set to
 * true takes precedence; otherwise the Receiver's connectivity check chooses connected or
 * disconnected handling. Intents with any other action are ignored, and any exception is logged
 * through MessageBuilder.logError rather than thrown.
 */
package app.mediation;

import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class IntentActionTask extends BaseTask {
    public final Receiver receiver;
    public final Intent intent;
    public final Context context;

    public IntentActionTask(Receiver receiver, Intent intent, Context context) {
        super();
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        try {
            String decrypted = StringFog.decrypt("", "");
            // getAction() can return null; that throws a NullPointerException, which the catch
            // below logs.
            if (intent.getAction().equals(decrypted)) {
                String str = Receiver.TAG;
                Object obj = StringFog.decrypt("", "");
                Logger.debug(str, (String) obj);
                // The extra defaults to false when absent, so only an explicit true takes the
                // flagged branch.
                boolean booleanExtra = intent.getBooleanExtra(StringFog.decrypt("", ""), false);
                if (booleanExtra) {
                    Logger.debug(str, StringFog.decrypt("", ""));
                    TaskExecutor.runOnMainThreadNow(new FlaggedIntentRunnable(this));
                } else {
                    Receiver receiver = this.receiver;
                    Context context = this.context;
                    // Connectivity is checked only when the flag is false.
                    if (Receiver.isConnected(receiver, context)) {
                        TaskExecutor.runOnMainThreadNow(new ConnectedRunnable(this));
                    } else {
                        TaskExecutor.runOnMainThreadNow(new DisconnectedRunnable(this));
                    }
                }
            }
        } catch (Exception e) {
            String decrypted2 = StringFog.decrypt("", "");
            MessageBuilder.logError(Receiver.TAG, decrypted2, e, false);
        }
    }
}
