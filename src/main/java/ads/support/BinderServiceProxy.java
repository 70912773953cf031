/*
 * Binder proxy for BinderService that passes the IBinder, descriptor string and kind to
 * BinderProxyBase unchanged.
 */
package ads.support;

import binder.BinderProxyBase;

import android.os.IBinder;

public final class BinderServiceProxy extends BinderProxyBase implements BinderService {
    public BinderServiceProxy(final IBinder binder, final String descriptor, final int kind) {
        super(binder, descriptor, kind);
    }
}
