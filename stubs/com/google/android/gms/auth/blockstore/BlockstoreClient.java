/*
 * Stand-in for Play services Block Store's client interface (see zzaa).
 */
package com.google.android.gms.auth.blockstore;

import com.google.android.gms.tasks.Task;

public interface BlockstoreClient {
    /** Reads the requested keys. */
    Task<RetrieveBytesResponse> a(RetrieveBytesRequest request);

    /** Stores bytes under a key; the result is the number of bytes stored. */
    Task<Integer> b(StoreBytesData data);

    /** Deletes the requested keys; the result tells whether any existed. */
    Task<Boolean> c(DeleteBytesRequest request);

    /** Whether end-to-end encrypted backup is available. */
    Task<Boolean> g();
}
