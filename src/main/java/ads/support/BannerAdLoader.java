/*
 * Final subclass of vm that adds no behavior: its constructor passes all seventeen arguments to vm
 * in the same order.
 */
package ads.support;

import tasks.AdLoadOptions;
import dramerex.d33;
import dramerex.eg2;
import dramerex.hv;
import dramerex.m31;
import dramerex.mi3;
import dramerex.p01;
import dramerex.qw2;
import dramerex.ri;
import dramerex.sp3;
import dramerex.vm;
import dramerex.x60;

import kotlinx.coroutines.CoroutineScope;

public final class BannerAdLoader extends vm
{
    /**
     * Every argument is forwarded by position, so any change to the parameter list of vm must be
     * mirrored here in the same order.
     */
    public BannerAdLoader(final Listener listener, final x60 parameters, final sp3 signals, final CoroutineScope scope, final p01 client, final ri registry, final mi3 requestConfig, final AdLoadOptions options, final qw2 metrics, final long timeoutMillis, final int attempt, final dramerex.z1_2 adInfo, final hv handler, final d33 tracker, final String adUnitId, final eg2 adSize, final m31 monitor) {
        super(listener, parameters, signals, scope, client, registry, requestConfig, options, metrics, timeoutMillis, attempt, adInfo, handler, tracker, adUnitId, adSize, monitor);
    }
}
