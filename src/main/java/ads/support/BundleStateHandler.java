/*
 * Callback that restores or handles saved state from a Bundle as a suspending call.
 */
package ads.support;

import android.os.Bundle;

import kotlin.coroutines.Continuation;

public interface BundleStateHandler
{
    Object handleSavedState(final Bundle bundle, final Continuation continuation);
}
