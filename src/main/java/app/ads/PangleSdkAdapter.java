/*
 * SdkProvider that names its SDK with a decoded string and reports PAGSdk as its class. The int is
 * passed to the superclass.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PangleSdkAdapter extends SdkProvider {

    @Override
    public final String getSdkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return PAGSdk.class;
    }

    public PangleSdkAdapter(int i) {
        super(i);
    }
}
