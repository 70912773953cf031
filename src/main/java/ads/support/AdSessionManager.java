/*
 * Subclass of zk1 that adds no behavior; it forwards storage, request config, cache, coroutine
 * scope and flags, in that order, to zk1.
 */
package ads.support;

import dramerex.jr0;
import dramerex.kz2;
import dramerex.mi3;
import dramerex.rw0;
import dramerex.zk1;

import kotlinx.coroutines.CoroutineScope;

public final class AdSessionManager extends zk1 {
    public AdSessionManager(final kz2 storage, final mi3 requestConfig, final rw0 cache, final CoroutineScope scope, final jr0 flags) {
        super(storage, requestConfig, cache, scope, flags);
    }
}
