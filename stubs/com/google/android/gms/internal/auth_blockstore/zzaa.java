/*
 * Stand-in for Play services Block Store's client: a small working replacement that keeps each
 * key's bytes in a file under the app's private files/blockstore folder. Whether end-to-end
 * encryption is available comes from the setting m2.blockstore.e2ee ("true" or not).
 */
package com.google.android.gms.internal.auth_blockstore;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.tasks.Tasks;

import Z5.h_2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.TreeMap;
import java.util.Map;

/**
 * Every read, write and delete works on plain files and returns an already completed task, so none
 * of them runs asynchronously as it would through Play services. The shouldBackupToCloud flag only
 * changes the log line, so nothing is backed up to the cloud.
 */
public class zzaa implements BlockstoreClient {
    private static final String TAG = "Blockstore";
    private final File dir;

    public zzaa(Context context) {
        dir = new File(context.getApplicationContext().getFilesDir(), "blockstore");
    }

    private File file(String key) {
        if (key == null || key.isEmpty() || key.contains("/") || key.startsWith("."))
            throw new IllegalArgumentException("Invalid key: " + key);
        return new File(dir, key);
    }

    @Override
    public h_2<RetrieveBytesResponse> a(RetrieveBytesRequest request) {
        try {
            Map<String, RetrieveBytesResponse.BlockstoreData> found = new TreeMap<>();
            String[] keys = request.retrieveAll ? dir.list() : request.keys.toArray(new String[0]);
            for (String key : keys == null ? new String[0] : keys) {
                File f = file(key);
                if (f.isFile()) found.put(key, new RetrieveBytesResponse.BlockstoreData(Files.readAllBytes(f.toPath())));
            }
            Log.i(TAG, "retrieve " + request.keys + " -> " + found.keySet());
            return Tasks.e(new RetrieveBytesResponse(found));
        } catch (IOException | RuntimeException e) {
            return Tasks.d(e);
        }
    }

    @Override
    public h_2<Integer> b(StoreBytesData data) {
        try {
            dir.mkdirs();
            Files.write(file(data.key).toPath(), data.bytes);
            Log.i(TAG, "store " + data.key + " (" + data.bytes.length + " bytes"
                    + (data.shouldBackupToCloud ? ", end-to-end encrypted)" : ")"));
            return Tasks.e(data.bytes.length);
        } catch (IOException | RuntimeException e) {
            return Tasks.d(e);
        }
    }

    @Override
    public h_2<Boolean> c(DeleteBytesRequest request) {
        try {
            String[] keys = request.deleteAll ? dir.list() : request.keys.toArray(new String[0]);
            boolean any = false;
            for (String key : keys == null ? new String[0] : keys) any |= file(key).delete();
            Log.i(TAG, "delete " + (request.deleteAll ? "all" : request.keys) + (any ? "" : " (none stored)"));
            return Tasks.e(any);
        } catch (RuntimeException e) {
            return Tasks.d(e);
        }
    }

    @Override
    public h_2<Boolean> g() {
        return Tasks.e(Boolean.parseBoolean(System.getProperty("m2.blockstore.e2ee")));
    }
}
