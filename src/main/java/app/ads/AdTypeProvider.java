/*
 * Command handler that returns the type field of the Ad given as the first list element; the
 * helper argument is not used, and an empty list or non-Ad element throws.
 */
package app.ads;

import com.hyprmx.android.sdk.api.data.Ad;

import java.util.ArrayList;

public final class AdTypeProvider implements CommandHandler {
    public final CommandRegistry owner;

    public AdTypeProvider(CommandRegistry commandRegistry) {
        this.owner = commandRegistry;
    }

    @Override // app.ads.CommandHandler
    public final Object handle(ArrayList arrayList, AdAdapterHelper adAdapterHelper) {
        Ad ad = (Ad) arrayList.get(0);
        return ad.type;
    }
}
