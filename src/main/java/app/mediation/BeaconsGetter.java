/*
 * Adapts Ad.getBeacons to the ArgumentFunction form: the ad and beacon name come from the
 * positional argument list, and the beacons are returned directly without using the continuation.
 */
package app.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import app.invocation.Continuation2;

public final class BeaconsGetter implements ArgumentFunction {

    public final ResponseHolder holder;

    public BeaconsGetter(ResponseHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, Continuation2 continuation) {
        // 0: Ad, 1: beaconName
        Ad ad = (Ad) args.get(0);
        String beaconName = (String) args.get(1);

        // wrap: Ad.getBeacons(String beaconName)
        ResponseHolder holder = this.holder;
        // Only dereferences the holder, so a null holder throws NullPointerException before the ad
        // is read.
        holder.getClass();

        return ad.getBeacons(beaconName);
    }
}
