/*
 * Command handler that ignores its arguments and always returns the ad SDK's insert-ad image view
 * id.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.R;

import java.util.ArrayList;

public final class InsertImageIdReader implements CommandHandler {
    public final PangleIntegration owner;

    public InsertImageIdReader(PangleIntegration owner) {
        this.owner = owner;
    }

    @Override
    public final Object handle(ArrayList list, AdAdapterHelper helper) {
        return R.id.tt_insert_ad_img;
    }
}
