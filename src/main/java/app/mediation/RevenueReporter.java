/*
 * Adds a ReporterCallback to the shared ListenerHub when constructed, and turns custom mediation
 * revenue from the ad quality SDK into a JSON report. buildRevenueJson copies revenue, placement
 * and custom data into a RevenueData flagged as custom mediation. networkName turns the network
 * enum into the name stored in that report.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class RevenueReporter {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static final String TAG = StringFog.decrypt("", "");
    public final Registry reportSink;
    public boolean reportingEnabled = false;

    public RevenueReporter(Registry reportSink) {
        this.reportSink = reportSink;
        ReporterCallback callback = new ReporterCallback(this, 0);
        ListenerHub hub = ListenerHub.getInstance();
        // The hub's monitor guards its listener list while appending. Each reporter constructed
        // adds one more callback, so two reporters mean two callbacks.
        synchronized (hub) {
            hub.listeners.add(callback);
        }
    }

    /**
     * Compares by identity against each known network in turn and returns its fixed name string.
     */
    public static String networkName(ISAdQualityMediationNetwork network) {
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            return StringFog.decrypt("", "");
        } else if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return StringFog.decrypt("", "");
        } else if (network == ISAdQualityMediationNetwork.HELIUM) {
            return StringFog.decrypt("", "");
        } else if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return StringFog.decrypt("", "");
        } else if (network == ISAdQualityMediationNetwork.MAX) {
            return StringFog.decrypt("", "");
        } else if (network == ISAdQualityMediationNetwork.UNITY) {
            return StringFog.decrypt("", "");
        } else if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return StringFog.decrypt("", "");
        } else if (network == ISAdQualityMediationNetwork.OTHER) {
            return StringFog.decrypt("", "");
        } else {
            // A null network, or any value not listed above, yields an empty string rather than an
            // exception.
            return "";
        }
    }

    /**
     * The first parameter is not read. The result depends only on revenueData, and customMediation
     * is always set to true.
     */
    public static JSONObject buildRevenueJson(RevenueReporter ignored, ISAdQualityCustomMediationRevenue revenueData) {
        RevenueData report = new RevenueData();
        report.customMediation = true;
        report.revenue = revenueData.getRevenue();
        report.mediationNetwork = networkName(revenueData.getMediationNetwork());
        report.placement = revenueData.getPlacement();
        report.customData = revenueData.getCustomData();
        return report.toJson();
    }
}
