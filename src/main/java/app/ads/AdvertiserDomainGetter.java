/*
 * Command handler that casts argument 0 to an ImpressionData and returns that impression's
 * advertiser domain.
 */
package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class AdvertiserDomainGetter implements CommandHandler {
    public final MediationHolder provider;

    public AdvertiserDomainGetter(MediationHolder provider) {
        this.provider = provider;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper host) {
        ImpressionData data = (ImpressionData) args.get(0);
        // Throws NullPointerException if provider is null, before the domain is read.
        provider.getClass();
        return data.getAdvertiserDomain();
    }
}
