/*
 * Wraps AppOpenAd.getResponseInfo as an ArgumentFunction: the ad is read from the first argument
 * and its response info is returned directly.
 */
package app.mediation;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

import app.invocation.Continuation2;

public final class ResponseInfoGetter implements ArgumentFunction {

    public final RewardHolder holder;

    public ResponseInfoGetter(RewardHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, Continuation2 continuation) {
        // wrap: AppOpenAd.getResponseInfo()
        RewardHolder holder = this.holder;
        holder.getClass();

        // 0: AppOpenAd
        AppOpenAd ad = (AppOpenAd) MessageBuilder.getArg(args, 0, AppOpenAd.class);

        return ad.getResponseInfo();
    }
}
