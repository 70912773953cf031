/*
 * Stand-in for Play services Block Store: a small working replacement that keeps bytes by key in
 * the app's private storage (see zzaa).
 */
package com.google.android.gms.auth.blockstore;

import android.content.Context;

import com.google.android.gms.internal.auth_blockstore.zzaa;

public final class Blockstore {
    private Blockstore() {
    }

    /** The Block Store client for the app that the context belongs to. */
    public static zzaa a(Context context) {
        return new zzaa(context);
    }
}
