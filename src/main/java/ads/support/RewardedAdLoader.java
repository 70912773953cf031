/*
 * Subclass of uo that adds nothing. Its constructor matches the InterstitialAdLoader constructor
 * exactly and forwards the same nine arguments, in the same order, to uo.
 */
package ads.support;

import dramerex.dj0;
import dramerex.jr0;
import dramerex.qw2;
import dramerex.uo;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class RewardedAdLoader extends uo
{
    public RewardedAdLoader(final Context context, final CoroutineScope scope, final LoaderConfig config, final dj0 environment, final LoaderDependencies dependencies, final jr0 flags, final qw2 metrics, final dramerex.g0_2 options, final dramerex.z1_2 adInfo) {
        super(context, scope, config, environment, dependencies, flags, metrics, options, adInfo);
    }
}
