/*
 * Command handler that returns the last URL of the TJSplitWebView passed as the first argument.
 */
package app.ads;

import com.tapjoy.TJSplitWebView;

import java.util.ArrayList;

public final class LastUrlCommand implements CommandHandler {
	public final TapjoyBridge owner;

	public LastUrlCommand(TapjoyBridge owner) {
		this.owner = owner;
	}

	@Override
	public final Object handle(ArrayList args, AdAdapterHelper helper) {
		// A first argument that is not a TJSplitWebView makes the cast throw.
		return ((TJSplitWebView) args.get(0)).getLastUrl();
	}
}
