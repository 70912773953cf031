/*
 * Command handler that ignores its arguments and returns Chartboost.isWebViewEnabled(), boxed as a
 * Boolean. A null context throws NullPointerException first.
 */
package app.ads;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class WebViewEnabledCheck implements CommandHandler {
    public final AppContext context;

    public WebViewEnabledCheck(AppContext context) {
        this.context = context;
    }

    @Override
    public final Object handle(ArrayList list, AdAdapterHelper adAdapterHelper) {
        this.context.getClass();
        return Chartboost.isWebViewEnabled();
    }
}
