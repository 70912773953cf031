/*
 * Stand-in for Play services Block Store's read request: the keys to read, or all of them.
 */
package com.google.android.gms.auth.blockstore;

import java.util.ArrayList;
import java.util.List;

public class RetrieveBytesRequest {
    public final List<String> keys;
    public final boolean retrieveAll;

    public RetrieveBytesRequest(List<String> keys, boolean retrieveAll) {
        this.keys = keys == null ? new ArrayList<>() : new ArrayList<>(keys);
        this.retrieveAll = retrieveAll;
    }

    public static final class Builder {
        public List<String> a;
        public boolean b;
    }
}
