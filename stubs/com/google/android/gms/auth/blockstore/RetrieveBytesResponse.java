/*
 * Stand-in for Play services Block Store's read answer: the stored bytes by key.
 */
package com.google.android.gms.auth.blockstore;

import java.util.Map;

public class RetrieveBytesResponse {
    public final Map<String, BlockstoreData> h;

    public RetrieveBytesResponse(Map<String, BlockstoreData> data) {
        this.h = data;
    }

    public static class BlockstoreData {
        public final byte[] f;

        public BlockstoreData(byte[] bytes) {
            this.f = bytes;
        }
    }
}
