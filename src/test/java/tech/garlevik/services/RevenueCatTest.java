/*
 * Checks RevenueCat offers, purchases, customer info and storefront through the example host, fed
 * from examples/catalog.json. It also calls the private static helpers billingCode, periodDays and
 * purchaseResult of M2Services through ReflectionHelpers. Results arrive as dictionary signals,
 * and the expected strings list their keys alphabetically.
 */
package tech.garlevik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;

import org.godotengine.godot.Dictionary;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(PluginTestRunner.class)
public class RevenueCatTest {
    /**
     * Points the host at the example catalog; without it the offers answer with a configuration
     * error.
     */
    private static final String CATALOG = "m2.rc.catalog=examples/catalog.json";

    @Test
    public void offersListThePackagesWithTrialAndAmount() throws Exception {
        String out = new HostRun(CATALOG).run("rc_offers \"default\"", "rc_offers \"summer\"");
        // The monthly package has a 14-day trial and the annual one none. An offering with no
        // packages still answers with an empty error.
        assertEquals("> rc_offers \"default\"\nsignal rc_offers {\"error\": \"\", \"offering\": \"default\", \"packages\": {"
                + "\"$rc_annual\": {\"amount\": 399.0, \"currency\": \"SEK\", \"option\": \"vip-year\", \"price\": \"399,00 kr\", \"product\": \"vip_year\", \"trial_days\": 0}, "
                + "\"$rc_monthly\": {\"amount\": 49.0, \"currency\": \"SEK\", \"option\": \"vip-month-trial\", \"price\": \"49,00 kr\", \"product\": \"vip_month\", \"trial_days\": 14}}}\n"
                + "> rc_offers \"summer\"\nsignal rc_offers {\"error\": \"\", \"offering\": \"summer\", \"packages\": {}}\n", out);
    }

    @Test
    public void withoutACatalogOffersCarryTheError() throws Exception {
        String out = new HostRun().run("rc_offers \"default\"", "rc_storefront");
        // Without a catalog, the error carries code ConfigurationError and billing code -99, and
        // the storefront is an empty string.
        assertTrue(out, out.contains("signal rc_offers {\"billing_code\": -99, \"code\": \"ConfigurationError\", "
                + "\"error\": \"There is an issue with your configuration.\", \"offering\": \"default\", \"packages\": {}}\n"));
        assertTrue(out, out.contains("signal rc_storefront \"\"\n"));
    }

    @Test
    public void purchaseAnswersUnpaidWithTheBillingCode() throws Exception {
        String out = new HostRun(CATALOG).run("rc_purchase \"default\" \"$rc_monthly\"", "rc_purchase \"default\" \"$rc_weekly\"");
        // Billing code 3 comes from the number after BillingResponseCode in the underlying
        // message. Trial is true for vip_month, the package with the 14-day trial.
        assertTrue(out, out.contains("signal rc_purchase {\"billing_code\": 3, \"cancelled\": false, \"code\": \"StoreProblemError\", "
                + "\"error\": \"There was a problem with the store.\", \"pending\": false, \"product_id\": \"vip_month\", "
                + "\"transaction_id\": \"\", \"trial\": true, \"underlying\": \"Billing is unavailable. BillingResponseCode: 3\"}\n"));
        // An unknown package gives package_not_found as the error, with an empty code and billing
        // code -99.
        assertTrue(out, out.contains("signal rc_purchase {\"billing_code\": -99, \"cancelled\": false, \"code\": \"\", "
                + "\"error\": \"package_not_found\", \"pending\": false, \"product_id\": \"\", \"transaction_id\": \"\", \"trial\": false, \"underlying\": \"\"}\n"));
    }

    @Test
    public void customerInfoAndStorefrontComeFromTheStore() throws Exception {
        String out = new HostRun(CATALOG).run("rc_customer_info", "rc_storefront");
        assertEquals("> rc_customer_info\nsignal rc_customer {\"entitlements\": {}, \"ok\": true, \"transactions\": {}}\n"
                + "> rc_storefront\nsignal rc_storefront \"SE\"\n", out);
    }

    /**
     * Wraps the text as the underlying message of a StoreProblemError and hands it to the private
     * static billingCode.
     */
    private static int billingCode(String underlying) {
        return ReflectionHelpers.callStaticMethod(M2Services.class, "billingCode",
                ClassParameter.from(PurchasesError.class, new PurchasesError(PurchasesErrorCode.StoreProblemError, underlying)));
    }

    @Test
    public void billingCodeTakesTheFirstLabelledNumber() {
        assertEquals(7, billingCode("BillingResponseCode: 7 (ITEM_ALREADY_OWNED)"));
        // Both responseCode=-1 and ErrorCode : 3 are labelled; the earlier one wins, minus sign
        // included.
        assertEquals(-1, billingCode("failed, responseCode=-1, then ErrorCode : 3"));
        assertEquals(3, billingCode("ErrorCode : 3"));
        // A number without a known label, or no message at all, gives -99.
        assertEquals(-99, billingCode("code 12"));
        assertEquals(-99, billingCode(null));
    }

    /**
     * Parses an ISO 8601 period string and hands it to the private static periodDays.
     */
    private static int periodDays(String iso) {
        return ReflectionHelpers.callStaticMethod(M2Services.class, "periodDays",
                ClassParameter.from(com.revenuecat.purchases.models.Period.class, com.revenuecat.purchases.models.Period.parse(iso)));
    }

    @Test
    public void periodDaysCountsMonthsAsThirtyAndYearsAs365() {
        assertEquals(3, periodDays("P3D"));
        assertEquals(14, periodDays("P2W"));
        assertEquals(30, periodDays("P1M"));
        assertEquals(365, periodDays("P1Y"));
        // A period that mixes months and days counts as 0.
        assertEquals(0, periodDays("P1M2D"));
    }

    @Test
    public void purchaseResultHasOneShapeAndCutsTheDetail() {
        // Builds a result with the first flag true, the text user cancelled and a 200-character
        // detail.
        Dictionary cancelled = ReflectionHelpers.callStaticMethod(M2Services.class, "purchaseResult",
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false),
                ClassParameter.from(String.class, "user cancelled"), ClassParameter.from(String.class, "PurchaseCancelledError"),
                ClassParameter.from(int.class, 1), ClassParameter.from(String.class, "x".repeat(200)),
                ClassParameter.from(String.class, "vip"), ClassParameter.from(String.class, ""), ClassParameter.from(boolean.class, false));
        // The result holds exactly these nine keys.
        assertEquals("[billing_code, cancelled, code, error, pending, product_id, transaction_id, trial, underlying]",
                new java.util.TreeSet<>(cancelled.keySet()).toString());
        // The user cancelled text does not come back as the error, which is empty here.
        assertEquals("", cancelled.get("error"));
        // The 200-character detail is cut to 160 characters.
        assertEquals(160, ((String) cancelled.get("underlying")).length());
    }
}
