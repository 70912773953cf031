/*
 * Stand-in for RevenueCat, a billing service that is not rebuilt. It answers unpaid: the offerings
 * and the storefront country come from the catalog JSON file that the setting m2.rc.catalog names,
 *   {"country": "SE", "offerings": {"default": {"$rc_monthly": {"product": "vip_month",
 *    "price": "49,00 kr", "micros": 49000000, "currency": "SEK", "option": "vip-month",
 *    "trial": "P2W"}}}}
 * (trial, an ISO 8601 period, is optional); with no catalog every call answers with an error. A
 * purchase never completes: it fails with Play Billing's BILLING_UNAVAILABLE (3). Customer info
 * holds no entitlement and no transaction. Callbacks come on the main thread.
 */
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revenuecat.purchases.interfaces.GetStorefrontCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.SubscriptionOption;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class Purchases {
    private static final String TAG = "Purchases";
    private static final int BILLING_UNAVAILABLE = 3;
    private static final Purchases shared = new Purchases();
    private final Handler main = new Handler(Looper.getMainLooper());

    private Purchases() {
    }

    public static Purchases getSharedInstance() {
        return shared;
    }

    /** The catalog, or null after reporting why there is none. */
    private JSONObject catalog(java.util.function.Consumer<PurchasesError> onError) {
        String path = System.getProperty("m2.rc.catalog");
        try {
            if (path == null || path.isEmpty()) throw new IllegalStateException("no catalog (m2.rc.catalog)");
            return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w(TAG, "catalog: " + e);
            main.post(() -> onError.accept(new PurchasesError(PurchasesErrorCode.ConfigurationError, String.valueOf(e.getMessage()))));
            return null;
        }
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        JSONObject catalog = catalog(callback::onError);
        if (catalog == null) return;
        Map<String, Offering> all = new LinkedHashMap<>();
        JSONObject offerings = catalog.optJSONObject("offerings");
        for (Iterator<String> ids = offerings == null ? new ArrayList<String>().iterator() : offerings.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject packages = offerings.optJSONObject(id);
            List<Package> list = new ArrayList<>();
            for (Iterator<String> keys = packages.keys(); keys.hasNext(); ) {
                String key = keys.next();
                list.add(new Package(key, product(packages.optJSONObject(key))));
            }
            all.put(id, new Offering(list));
        }
        main.post(() -> callback.onReceived(new Offerings(all)));
    }

    private static StoreProduct product(JSONObject p) {
        Price price = new Price(p.optString("price"), p.optLong("micros"), p.optString("currency"));
        String trial = p.optString("trial");
        PricingPhase free = trial.isEmpty() ? null : new PricingPhase(Period.parse(trial));
        SubscriptionOption option = p.has("option") ? new SubscriptionOption(p.optString("option"), free) : null;
        return new StoreProduct(p.optString("product"), price, option);
    }

    public void getStorefrontCountryCode(GetStorefrontCallback callback) {
        JSONObject catalog = catalog(callback::onError);
        if (catalog != null) main.post(() -> callback.onReceived(catalog.optString("country")));
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        Log.i(TAG, "purchase of " + params.pkg.getProduct().getId() + " refused: billing unavailable");
        main.post(() -> callback.onError(new PurchasesError(PurchasesErrorCode.StoreProblemError,
                "Billing is unavailable. BillingResponseCode: " + BILLING_UNAVAILABLE), false));
    }

    public void getCustomerInfo(CacheFetchPolicy policy, ReceiveCustomerInfoCallback callback) {
        JSONObject catalog = catalog(callback::onError);
        if (catalog != null) main.post(() -> callback.onReceived(new CustomerInfo()));
    }
}
