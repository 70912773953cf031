/*
 * Stand-in for Play services Block Store's delete request: the keys to delete, or all of them.
 */
package com.google.android.gms.auth.blockstore;

import java.util.ArrayList;
import java.util.List;

public class DeleteBytesRequest {
    public final List<String> keys;
    public final boolean deleteAll;

    public DeleteBytesRequest(List<String> keys, boolean deleteAll) {
        this.keys = keys == null ? new ArrayList<>() : new ArrayList<>(keys);
        this.deleteAll = deleteAll;
    }

    public static final class Builder {
        public List<String> a;
    }
}
