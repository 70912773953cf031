package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Reports an AdUnit's status code to its handler as a label with the code appended.
 */
public final class ReportStatusTask extends BaseTask {
    public final AdConfig2 handler;
    public final AdUnit session;

    public ReportStatusTask(AdUnit adUnit, AdConfig2 adConfig2) {
        this.session = adUnit;
        this.handler = adConfig2;
    }

    @Override
    public final void run() {
        String str;
        int i;
        AdUnit adUnit = this.session;
        if (adUnit != null) {
            // The details cast fails with ClassCastException if details is not an AdUnitDetails.
            i = ((AdUnitDetails) adUnit.details).code;
        } else {
            // A null session still reports, using -1 as the code, and passes the null unit on to
            // report.
            i = -1;
        }
        str = StringFog.decrypt("", "") + i;
        this.handler.report(adUnit, str);
    }
}
