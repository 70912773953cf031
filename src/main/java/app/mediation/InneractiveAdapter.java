/*
 * Describes the adapter for the InneractiveAdManager SDK by its name, key and SDK class, and
 * builds a NamedAdLoader from a string got from StringFog.decrypt.
 */
package app.mediation;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InneractiveAdapter extends AdListenerRef {
    @Override
    public final String getAdapterName() {
        Object obj = StringFog.decrypt("", "");
        return (String) obj;
    }

    @Override
    public final Class getSdkClass() {
        // Returns the SDK class itself rather than an instance.
        return InneractiveAdManager.class;
    }

    @Override
    public final String getKey() {
        Object obj = StringFog.decrypt("", "");
        return (String) obj;
    }

    @Override
    public final AdLoader createAdapter() {
        Object obj = StringFog.decrypt("", "");
        return new NamedAdLoader((String) obj);
    }
}
