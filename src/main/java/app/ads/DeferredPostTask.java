/*
 * When run, posts a MainPost onto the background handler; it carries the session's
 * AdAdapterHelper, a decrypted key and a DeferredCallback for this task.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DeferredPostTask extends Task2 {
    public final AppHolder parent;

    public DeferredPostTask(AppHolder parent) {
        this.parent = parent;
    }

    @Override public void run() {
        AdAdapterHelper helper = parent.owner.session.helper;
        String key = StringFog.decrypt("", "");
        DeferredCallback callback = new DeferredCallback(this);
        // Throws NullPointerException if the session has no helper, before anything is posted.
        helper.getClass();
        AdAdapterHelper.getBackgroundHandler().post(new MainPost(helper, key, callback));
    }
}
