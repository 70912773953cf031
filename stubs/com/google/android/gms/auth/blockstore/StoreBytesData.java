/*
 * Stand-in for Play services Block Store's write request: bytes under a key.
 */
package com.google.android.gms.auth.blockstore;

public class StoreBytesData {
    public final String key;
    public final byte[] bytes;
    public final boolean shouldBackupToCloud;

    public StoreBytesData(String key, byte[] bytes, boolean shouldBackupToCloud) {
        this.key = key;
        this.bytes = bytes;
        this.shouldBackupToCloud = shouldBackupToCloud;
    }

    public static final class Builder {
        public byte[] a;
        public boolean b;
        public String c;
    }
}
