/*
 * Task that, when run, has the helper's dispatcher load and notify for one event name, passing the
 * flag and id list given at construction and a fixed false as the third argument.
 */
package app.ads;

import java.util.ArrayList;

public final class ImpressionTask extends AbstractTask {
    public final AdAdapterHelper host;
    public final String eventName;
    public final boolean withFlag;
    public final ArrayList ids;

    public ImpressionTask(AdAdapterHelper adAdapterHelper, String str, boolean z2, ArrayList arrayList) {
        this.host = adAdapterHelper;
        this.eventName = str;
        this.withFlag = z2;
        this.ids = arrayList;
    }

    @Override // app.ads.AbstractTask
    public final void run() {
        // The helper's dispatcher field is cast to EventDispatcher, so it must hold one.
        EventDispatcher.loadAndNotify((EventDispatcher) this.host.dispatcher, this.eventName, false, withFlag, this.ids);
    }
}
