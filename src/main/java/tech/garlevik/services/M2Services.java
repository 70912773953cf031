/*
 * Exposes Android services to a Godot game as a plugin: each @UsedByGodot method is called from
 * GDScript, and most of them answer later through the signals declared in getPluginSignals rather
 * than through a return value. init must run first, because it sets up Firebase, the Analytics
 * consent defaults and App Check, and it sets the ready flag that the Remote Config, App Check and
 * Crashlytics methods test. Save backups and a cloud identity are kept in Block Store. An early
 * save read starts when the main view is created and is handed over to backup_read through flags
 * guarded by this object's monitor. Play Games, in-app updates and reviews, RevenueCat purchases,
 * Unity Ads, TCF consent and local notifications each keep little or no state of their own. Many
 * failures are reported as empty or error values in a signal instead of being thrown.
 */
package tech.garlevik.services;

import E9.N_2;

import U7.j_2;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.mediation.Z4_2;

import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.internal.auth_blockstore.zzaa;
import com.google.android.gms.internal.games_v2.zzaq;
import com.google.android.gms.internal.games_v2.zzaw;
import com.google.android.gms.internal.games_v2.zzay;
import com.google.android.gms.internal.games_v2.zzbw;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.CacheFetchPolicy;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.interfaces.GetStorefrontCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;
import com.revenuecat.purchases.models.Transaction;
import com.unity3d.ads.UnityAds;

import app.ads.W7_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.godotengine.godot.Dictionary;
import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;
import org.godotengine.godot.plugin.UsedByGodot;
import org.json.JSONException;

import p6.k_2;
import p6.n_2;

import q1.v_2;

import q6.m_2;

import s7.o_2;
import s7.q_2;

import u9.l_2;

import x6.e_2;

/**
 * Bridges Firebase (Analytics, Crashlytics, Remote Config, App Check),
 * Block Store, Google Play Games Services, Play in-app review and updates,
 * RevenueCat, Unity Ads and local notifications to the GDScript layer.
 *
 * Calls that need an Activity or an initialised SDK answer with safe
 * defaults when it is missing.
 */
public class M2Services extends GodotPlugin {

    private static final String TAG = "M2Services";
    /**
     * Request code passed to startActivityForResult for Play Games screens; onMainActivityResult
     * acts only on UPDATE_REQUEST, so these results produce no signal.
     */
    private static final int GAMES_UI = 9101;
    /**
     * Matched in onMainRequestPermissionsResult, which turns the answer into notifications_answer.
     */
    private static final int PERMISSION_REQUEST = 7301;
    /**
     * Request code for both update flows; onMainActivityResult turns its result code into an
     * update_state signal.
     */
    private static final int UPDATE_REQUEST = 7717;
    /**
     * Captures a possibly negative integer after one of three labels, with up to three non-digit
     * characters between them, matched lazily; for example "BillingResponseCode: 7" yields 7 and
     * "responseCode=-2" yields -2.
     */
    private static final Pattern BILLING_CODE =
            Pattern.compile("(?:ErrorCode|BillingResponseCode|responseCode)\\D{0,3}?(-?\\d+)");
    /**
     * Slot keys are this prefix plus the chunk index, e.g. tech.garlevik.save.0. Reads stop at the
     * first missing index.
     */
    private static final String SAVE_KEY = "tech.garlevik.save.";
    /**
     * A single Block Store slot for the identity token, kept apart from the numbered save slots.
     */
    private static final String IDENTITY_KEY = "tech.garlevik.cloud.identity";
    private static final int SAVE_CHUNKS = 3;     // slots tech.garlevik.save.0..2
    /**
     * Per-chunk limit checked by backup_write; it is measured with String.length, so in UTF-16
     * units rather than in the UTF-8 bytes that are written.
     */
    private static final int SAVE_CHUNK_MAX = 4000;
    // TCF purposes checked for the Unity Ads GDPR consent.
    static final int[] UNITY_PURPOSES = {1, 3, 4};

    /**
     * The most recently constructed plugin; it is written in the constructor and is volatile so
     * that a read on another thread sees the latest write.
     */
    static volatile M2Services instance;

    private FirebaseAnalytics analytics;
    /**
     * Created lazily on the UI thread by checkUpdateNow or checkImmediateUpdate; while it is null,
     * complete_update does nothing.
     */
    private p6.b_2 updates;
    private Boolean saveE2ee = null; // null until Block Store has reported end-to-end encryption support.
    /**
     * Early-read handshake, read and written only under this object's monitor. earlyStarted is set
     * once, earlyDone when the result has arrived, earlyWanted when backup_read asked before it
     * arrived, and earlyUsed once the result has been emitted or abandoned, so it is delivered at
     * most once.
     */
    private boolean earlyStarted = false, earlyDone = false, earlyWanted = false, earlyUsed = false;
    /**
     * Cached status and data of the early read; they are meaningful only once earlyDone is true.
     */
    private String earlyStatus = "", earlyData = "";
    /**
     * Becomes true only after Firebase and Analytics were set up without an exception in init.
     */
    private boolean ready = false;
    /**
     * Written by keepToken from SDK callbacks and read by app_check_token on the Godot thread,
     * hence volatile.
     */
    private volatile String appCheckToken = "";
    /**
     * Compared against System.currentTimeMillis; the initial 0 makes the first app_check_token
     * call refresh and return an empty string.
     */
    private volatile long appCheckExpiry = 0;
    /**
     * Set by installListener or handleUpdateInfo; complete_update refuses to act until it is true.
     */
    private volatile boolean updateDownloaded = false;
    /**
     * Registered once, when the update manager is first created. It ignores every install status
     * except the downloaded one, which it records and reports.
     */
    private final t6.b_2 installListener =
            state -> {
                if (((t6.c_2) state).a == 11) { // InstallStatus.DOWNLOADED
                    updateDownloaded = true;
                    emitSignal("update_state", "downloaded");
                }
            };
    /**
     * Set by games_init only when the SDK call did not throw; every other Play Games method
     * returns early or emits false without it.
     */
    private boolean gamesReady = false;

    /**
     * Publishes this object through the static instance field as soon as Godot constructs the
     * plugin.
     */
    public M2Services(Godot godot) {
        super(godot);
        instance = this;
    }

    @Override
    @NonNull
    public String getPluginName() {
        return "M2Services";
    }

    /**
     * Each name and argument list here must match the emitSignal calls below; for example,
     * save_backup always carries three strings: operation, status and data.
     */
    @Override
    @NonNull
    public Set<SignalInfo> getPluginSignals() {
        HashSet<SignalInfo> signals = new HashSet<>();
        signals.add(new SignalInfo("review_finished", Boolean.class));
        signals.add(new SignalInfo("identity_loaded", String.class));
        signals.add(new SignalInfo("save_backup", String.class, String.class, String.class));
        signals.add(new SignalInfo("rc_offers", Dictionary.class));
        signals.add(new SignalInfo("rc_purchase", Dictionary.class));
        signals.add(new SignalInfo("rc_storefront", String.class));
        signals.add(new SignalInfo("rc_customer", Dictionary.class));
        signals.add(new SignalInfo("notifications_answer", Boolean.class));
        signals.add(new SignalInfo("update_state", String.class));
        signals.add(new SignalInfo("install_referrer", String.class));
        signals.add(new SignalInfo("remote_config", Dictionary.class));
        signals.add(new SignalInfo("games_auth", Boolean.class));
        signals.add(new SignalInfo("share_chosen", String.class));
        signals.add(new SignalInfo("unity_ads", String.class, String.class, String.class));
        return signals;
    }

    /**
     * Returns false without an activity or on any exception. The Firebase options are built from
     * the config only when the app collection copied under the lock is empty; otherwise the config
     * keys are not read.
     */
    @UsedByGodot
    public boolean init(Dictionary config) {
        Context context = getActivity();
        if (context == null) return false;
        // Any exception from the precondition checks or the setup lands in the catch below, which
        // logs it and returns false with ready still false.
        try {
            ArrayList apps;
            synchronized (Z6.h_2.k) {
                apps = new ArrayList<>(Z6.h_2.l.values());
            }
            if (apps.isEmpty()) {
                // A missing entry stays null, so the checks below refuse it.
                String apiKey = Objects.toString(config.get("api_key"), null);
                Preconditions.f(apiKey, "ApiKey must be set.");
                String appId = Objects.toString(config.get("app_id"), null);
                Preconditions.f(appId, "ApplicationId must be set.");
                String projectId = Objects.toString(config.get("project_id"), null);
                String senderId = Objects.toString(config.get("sender_id"), null);
                Z6.i_2 options = new Z6.i_2(appId, apiKey, null, null, senderId, null, projectId);
                Z6.h_2.g(context.getApplicationContext(), options);
            } else {
                Z6.h_2.c();
            }
            // Analytics is set up before the consent map, so log_event and the other Analytics
            // methods work only after init succeeds.
            analytics = FirebaseAnalytics.getInstance(context);
            // Ad consent starts denied.
            EnumMap<c7.b_2, c7.a_2> consent = new EnumMap<>(c7.b_2.class);
            c7.a_2 denied = c7.a_2.DENIED;
            consent.put(c7.b_2.AD_STORAGE, denied);
            consent.put(c7.b_2.AD_USER_DATA, denied);
            consent.put(c7.b_2.AD_PERSONALIZATION, denied);
            analytics.a(consent);
            // ready is set before App Check starts; startAppCheck catches its own failures, so
            // they never make init return false.
            ready = true;
            startAppCheck(Boolean.TRUE.equals(config.get("app_check_debug")));
            return ready;
        } catch (Exception e) {
            Log.e(TAG, "init failed", e);
            return false;
        }
    }

    /**
     * Lets one Block Store read feed either the early-read cache or a direct save_backup signal.
     */
    public interface SaveAnswer {
        // status: ok | error. data: joined chunks, "\n" separated, or the error message.
        void done(String status, String data);
    }

    /**
     * Starts the backup read as soon as the activity exists, before GDScript asks, so the data may
     * already be waiting when backup_read is called.
     */
    @Override
    public View onMainCreate(Activity activity) {
        startEarlySaveRead(activity);
        return super.onMainCreate(activity);
    }

    private void startEarlySaveRead(Activity activity) {
        if (activity == null) return;
        // Shares the monitor with backup_read.
        synchronized (this) {
            // The flag is tested and set under the lock, so the read starts at most once per
            // plugin object even if onMainCreate runs again.
            if (earlyStarted) return;
            earlyStarted = true;
        }
        try {
            // A RuntimeException raised while starting the read is caught below and marks the
            // early result as used, which makes backup_read do a fresh read.
            retrieveSave(activity,
                    (status, data) -> storeEarlyRead(status, data));
        } catch (RuntimeException e) {
            // Let backup_read do its own read instead.
            Log.w(TAG, "Block Store early read: " + e.getMessage());
            synchronized (this) { earlyUsed = true; }
        }
    }

    /**
     * Caches the early result and emits it only when backup_read asked before it arrived and
     * nothing has been emitted yet; the signal is sent after the monitor has been released.
     */
    private void storeEarlyRead(String status, String data) {
        boolean emit;
        synchronized (this) {
            earlyDone = true;
            earlyStatus = status;
            earlyData = data;
            emit = earlyWanted && !earlyUsed;
            if (emit) earlyUsed = true;
        }
        if (emit) emitSignal("save_backup", "read", status, data);
    }

    /**
     * Requests all three slots in one call and joins the chunks found in index order with "\n".
     * For example, with slots 0 and 2 filled but slot 1 empty, only chunk 0 is returned; with no
     * slots filled, the status is "ok" and the data is empty.
     */
    private void retrieveSave(Activity activity, SaveAnswer answer) {
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < SAVE_CHUNKS; i++) keys.add(SAVE_KEY + i);
        RetrieveBytesRequest.Builder builder = new RetrieveBytesRequest.Builder();
        builder.a = keys;
        RetrieveBytesRequest request = new RetrieveBytesRequest(builder.a, builder.b);
        Z5.h_2 task = Blockstore.a(activity).a(request);
        task.g(TaskExecutors.a, response -> {
            Map<String, RetrieveBytesResponse.BlockstoreData> data =
                    Collections.unmodifiableMap(((RetrieveBytesResponse) response).h);
            StringBuilder joined = new StringBuilder();
            for (String chunk : keys) {
                RetrieveBytesResponse.BlockstoreData part = data.get(chunk);
                if (part == null) break;
                if (joined.length() > 0) joined.append('\n');
                joined.append(new String(part.f, StandardCharsets.UTF_8));
            }
            // A successful read always answers "ok", even when nothing was stored.
            answer.done("ok", joined.toString());
        });
        // On failure the answer carries "error" and the exception message, which may be the text
        // "null".
        task.d(error -> {
            Log.w(TAG, "Block Store save read: " + error.getMessage());
            answer.done("error", String.valueOf(error.getMessage()));
        });
    }

    /**
     * Emits a single save_backup "read" signal, either from the early read or from a new read.
     */
    @UsedByGodot
    public void backup_read() {
        synchronized (this) {
            // If an early read was started and is not yet consumed, it is handed over: the cached
            // result is emitted now, or earlyWanted makes storeEarlyRead emit it on arrival. In
            // both cases no second read is issued.
            if (earlyStarted && !earlyUsed) {
                if (earlyDone) {
                    earlyUsed = true;
                    emitSignal("save_backup", "read", earlyStatus, earlyData);
                } else
                    earlyWanted = true;
                return;
            }
        }
        // Reached when no early read was started or its result was already consumed or abandoned.
        Activity activity = getActivity();
        if (activity == null) {
            emitSignal("save_backup", "read", "error", "no activity");
            return;
        }
        retrieveSave(activity,
                (status, data) -> emitSignal("save_backup", "read", status, data));
    }

    @UsedByGodot
    public void backup_write(String payload) {
        Activity activity = getActivity();
        // A null or empty payload, or a missing activity, is reported as "skip" and nothing is
        // written or deleted.
        if (activity == null || payload == null || payload.isEmpty()) {
            emitSignal("save_backup", "write", "skip", "no activity or data");
            return;
        }
        // String.split drops trailing empty pieces, so "a\n\n" becomes one chunk, and "a\nb\nc\nd"
        // becomes four, which is rejected as too many.
        String[] chunks = payload.split("\n");
        if (chunks.length > SAVE_CHUNKS) {
            emitSignal("save_backup", "write", "skip", "too many chunks " + chunks.length);
            return;
        }
        // The size check runs over every chunk before any write, so an oversized chunk leaves all
        // slots untouched.
        for (String chunk : chunks)
            if (chunk.length() > SAVE_CHUNK_MAX) {
                emitSignal("save_backup", "write", "skip", "chunk too big " + chunk.length());
                return;
            }
        zzaa client = Blockstore.a(activity);
        // End-to-end encryption support is queried once per plugin object. Both an answer and a
        // failure continue with the store, and later writes reuse the cached flag.
        if (saveE2ee == null) {
            Z5.h_2 task = client.g();
            task.g(TaskExecutors.a, available -> onE2eeChecked(client, chunks, (Boolean) available));
            task.d(e -> onE2eeCheckFailed(client, chunks, e));
        } else {
            storeSaveChunks(client, chunks);
        }
    }

    /**
     * A null answer counts as unsupported, just like false.
     */
    private void onE2eeChecked(BlockstoreClient client, String[] chunks, Boolean available) {
        saveE2ee = Boolean.TRUE.equals(available);
        storeSaveChunks(client, chunks);
    }

    /**
     * A failed query is cached as unsupported, so later writes do not query again.
     */
    private void onE2eeCheckFailed(BlockstoreClient client, String[] chunks, Exception e) {
        saveE2ee = Boolean.FALSE;
        storeSaveChunks(client, chunks);
    }

    /**
     * Writes chunk i to slot i. The count of pending writes and the failure flag sit in
     * one-element arrays that all the completion callbacks share. When the last write finishes, a
     * single save_backup "write" signal reports "ok" or "error" with "e2ee" or "local".
     */
    private void storeSaveChunks(BlockstoreClient client, String[] chunks) {
        boolean e2ee = Boolean.TRUE.equals(saveE2ee);
        int[] pending = {chunks.length};
        boolean[] failed = {false};
        for (int i = 0; i < chunks.length; i++) {
            StoreBytesData.Builder builder = new StoreBytesData.Builder();
            String key = SAVE_KEY + i;
            Preconditions.f(key, "key cannot be null or empty");
            builder.c = key;
            builder.a = chunks[i].getBytes(StandardCharsets.UTF_8);
            builder.b = e2ee;
            // Each completion goes to onChunkStored; all writes of one save use the same e2ee
            // value.
            client.b(new StoreBytesData(builder.c, builder.a, builder.b))
                    .b(task -> onChunkStored(failed, pending, e2ee, task));
        }
        // Drop slots left over from a longer save.
        if (chunks.length < SAVE_CHUNKS) {
            // Example: after a three-chunk save, a two-chunk save deletes only slot 2; without
            // this, retrieveSave would append the old third chunk. A failed delete is only logged
            // and does not affect the signal.
            ArrayList<String> stale = new ArrayList<>();
            for (int i = chunks.length; i < SAVE_CHUNKS; i++) stale.add(SAVE_KEY + i);
            DeleteBytesRequest.Builder builder = new DeleteBytesRequest.Builder();
            builder.a = stale;
            client.c(new DeleteBytesRequest(builder.a, false))
                    .d(e -> Log.w(TAG, "Block Store save trim: " + e.getMessage()));
        }
    }

    /**
     * When n() is false the write counts as failed and its error is logged. Whichever callback
     * brings the count to zero sends the signal. Example: with two chunks where the second fails,
     * the count goes 2, 1, 0 and the signal says "error".
     */
    private void onChunkStored(boolean[] failed, int[] pending, boolean e2ee, Task task) {
        if (!task.n()) {
            failed[0] = true;
            Throwable error = task.j();
            Log.w(TAG, "Block Store save write: " + (error == null ? "?" : error.getMessage()));
        }
        if (--pending[0] == 0)
            emitSignal("save_backup", "write", failed[0] ? "error" : "ok", e2ee ? "e2ee" : "local");
    }

    /**
     * Builds an ACTION_SEND intent with the text and, when the image path is readable, a PNG
     * stream. The chosen target is reported through a broadcast PendingIntent. Every exception is
     * only logged, because share has already returned true.
     */
    private static void shareContent(String text, String imagePath, Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // An empty or unreadable path falls back to a text-only share rather than failing.
            File png = imagePath == null || imagePath.isEmpty() ? null : new File(imagePath);
            if (png != null && png.canRead()) {
                // Copy into the cache so FileProvider can grant read access to it.
                File cacheDir = new File(activity.getCacheDir(), "m2share");
                cacheDir.mkdirs();
                // The same cache file is overwritten on every share.
                File share = new File(cacheDir, "share.png");
                try (InputStream in = new java.io.FileInputStream(png);
                     OutputStream out = new java.io.FileOutputStream(share)) {
                    byte[] buffer = new byte[65536];
                    for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
                }
                // The authority is the package name plus ".m2share" and must match the
                // FileProvider declared for the app.
                Uri uri = androidx.core.content.FileProvider.getUriForFile(
                        activity, activity.getPackageName() + ".m2share", share);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The ClipData together with the read-grant flag passes the URI permission on to
                // the app the user picks.
                intent.setClipData(android.content.ClipData.newRawUri("", uri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
            }
            // Android 12 and later require an explicit mutability flag, and the chooser must be
            // able to add the chosen component to this intent.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent across
            // shares.
            PendingIntent choice = PendingIntent.getBroadcast(
                    activity, 4711,
                    new Intent(activity, ShareChosenReceiver.class), flags);
            activity.startActivity(Intent.createChooser(intent, null, choice.getIntentSender()));
        } catch (Exception e) {
            Log.w(TAG, "share: " + e);
        }
    }

    /**
     * True means only that the share was queued on the UI thread; failures after that are logged
     * but not reported.
     */
    @UsedByGodot
    public boolean share(String text, String imagePath) {
        Activity activity = getActivity();
        if (activity == null) return false;
        activity.runOnUiThread(() -> shareContent(text, imagePath, activity));
        return true;
    }

    /**
     * Forwards the chosen share target to GDScript as share_chosen.
     */
    public void onShareChosen(String chosen) {
        emitSignal("share_chosen", chosen);
    }

    /**
     * Emits an empty string when there is no activity, when the key is missing or when the read
     * fails, so GDScript cannot tell these cases apart.
     */
    @UsedByGodot
    public void identity_load() {
        Activity activity = getActivity();
        if (activity == null) {
            emitSignal("identity_loaded", "");
            return;
        }
        RetrieveBytesRequest.Builder builder = new RetrieveBytesRequest.Builder();
        List<String> singletonList = Collections.singletonList(IDENTITY_KEY);
        Preconditions.i(singletonList, "Keys cannot be set to null");
        builder.a = singletonList;
        RetrieveBytesRequest request = new RetrieveBytesRequest(builder.a, builder.b);
        Z5.h_2 task = Blockstore.a(activity).a(request);
        task.g(TaskExecutors.a, response -> onIdentityLoaded((RetrieveBytesResponse) response));
        task.d(error -> onIdentityLoadFailed(error));
    }

    /**
     * The stored bytes are decoded as UTF-8, matching how identity_store encodes them.
     */
    private void onIdentityLoaded(RetrieveBytesResponse response) {
        RetrieveBytesResponse.BlockstoreData data =
                Collections.unmodifiableMap(response.h).get(IDENTITY_KEY);
        emitSignal("identity_loaded", data == null ? "" : new String(data.f, StandardCharsets.UTF_8));
    }

    private void onIdentityLoadFailed(Exception error) {
        Log.w(TAG, "Block Store read: " + error.getMessage());
        emitSignal("identity_loaded", "");
    }

    /**
     * Sends no signal; a missing activity or a failed write is silent to GDScript. Unlike
     * backup_write, encryption support is queried again on every call.
     */
    @UsedByGodot
    public void identity_store(String token) {
        Activity activity = getActivity();
        if (activity == null) return;
        zzaa client = Blockstore.a(activity);
        client.g().b(task -> storeIdentity(token, client, task));
    }

    // Stores the identity end-to-end encrypted when Block Store supports it.
    private static void storeIdentity(String token, BlockstoreClient client, Task task) {
        // Encryption is requested only when the query succeeded and returned TRUE; a failed query
        // stores the token with the flag false.
        boolean e2ee = task.n() && Boolean.TRUE.equals(task.k());
        StoreBytesData.Builder builder = new StoreBytesData.Builder();
        Preconditions.f(IDENTITY_KEY, "key cannot be null or empty");
        builder.c = IDENTITY_KEY;
        builder.a = token.getBytes(StandardCharsets.UTF_8);
        builder.b = e2ee;
        client.b(new StoreBytesData(builder.c, builder.a, builder.b))
                .d(error -> Log.w(TAG, "Block Store write: " + error.getMessage()));
    }

    /**
     * Looks up the string resource by name; a resource id of 0 means it does not exist and yields
     * "".
     */
    private String gamesAppId(Activity activity) {
        int id = activity.getResources().getIdentifier("m2_games_app_id", "string", activity.getPackageName());
        return id == 0 ? "" : activity.getString(id).trim();
    }

    /**
     * A second call returns the cached true without starting the SDK again. Without an activity it
     * returns the current flag unchanged.
     */
    @UsedByGodot
    public boolean games_init() {
        Activity activity = getActivity();
        if (activity == null || gamesReady) return gamesReady;
        String appId = gamesAppId(activity);
        // Skip Play Games unless the m2_games_app_id resource holds a numeric id.
        if (!appId.matches("\\d+")) return false;
        // On success, games_check runs at once, so a successful init is followed by a games_auth
        // signal.
        try {
            zzbw.a(activity);
            gamesReady = true;
            games_check();
        } catch (Exception e) {
            Log.w(TAG, "Play Games init", e);
        }
        return gamesReady;
    }

    /**
     * Emits games_auth false when Play Games is not ready; otherwise the answer from E() reaches
     * GDScript through handleGamesCheck.
     */
    @UsedByGodot
    public void games_check() {
        Activity activity = getActivity();
        if (!gamesReady || activity == null) {
            emitSignal("games_auth", false);
            return;
        }
        Preconditions.j("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                zzbw.c);
        zzaw signInClient = zzay.a(zzbw.b());
        zzay.a(zzbw.b());
        signInClient.E().b(task -> handleGamesCheck(task));
    }

    /**
     * Same pattern as games_check but calls G(); both report through the same games_auth signal,
     * so GDScript cannot tell which call answered.
     */
    @UsedByGodot
    public void games_sign_in() {
        Activity activity = getActivity();
        if (!gamesReady || activity == null) {
            emitSignal("games_auth", false);
            return;
        }
        Preconditions.j("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                zzbw.c);
        zzaw signInClient = zzay.a(zzbw.b());
        zzay.a(zzbw.b());
        signInClient.G().b(task -> handleGamesSignIn(task));
    }

    /**
     * Nothing is reported back; the method does nothing when Play Games is not ready, there is no
     * activity or the id is empty.
     */
    @UsedByGodot
    public void games_score(String leaderboard_id, int score) {
        Activity activity = getActivity();
        if (!gamesReady || activity == null || leaderboard_id.isEmpty()) return;
        Preconditions.j("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                zzbw.c);
        Application application = zzbw.b();
        new zzaq(zzay.a(application)).a(new Q5.i_2(leaderboard_id, score));
    }

    @UsedByGodot
    public void games_unlock(String achievement_id) {
        Activity activity = getActivity();
        if (!gamesReady || activity == null || achievement_id.isEmpty()) return;
        Preconditions.j("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                zzbw.c);
        Application application = zzbw.b();
        new zzaq(zzay.a(application)).a(new Q5.g_2(achievement_id));
    }

    /**
     * Only the exact string "leaderboards" takes the first branch; any other value, including a
     * typo, takes the second.
     */
    @UsedByGodot
    public void games_show(String screen) {
        Activity activity = getActivity();
        if (!gamesReady || activity == null) return;
        Task task;
        if (screen.equals("leaderboards")) {
            Preconditions.j("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                    zzbw.c);
            Application application = zzbw.b();
            task = new zzaq(zzay.a(application)).a(Z4_2.d);
        } else {
            Preconditions.j("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                    zzbw.c);
            Application application = zzbw.b();
            task = new zzaq(zzay.a(application)).a(W7_2.c_4);
        }
        // The returned intent is started on the UI thread with GAMES_UI; failures are only logged.
        task.f(intent -> runGamesIntentOnUi(activity, (Intent) intent))
            .d(error -> Log.w(TAG, "Play Games UI: " + error.getMessage()));
    }

    private static void runGamesIntentOnUi(Activity activity, Intent intent) {
        activity.runOnUiThread(() -> launchGamesIntent(activity, intent));
    }

    private static void launchGamesIntent(Activity activity, Intent intent) {
        activity.startActivityForResult(intent, GAMES_UI);
    }

    // --- App Check, Remote Config, install referrer ---------------------------

    private void startAppCheck(boolean debug) {
        // Loading the debug factory by class name lets builds without the debug library still run;
        // if it is missing, the default provider stays in use.
        try {
            k7.a_2 provider = k7.a_2.a;
            if (debug) {
                try {
                    provider = (k7.a_2) Class.forName(
                            "com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory")
                            .getMethod("getInstance").invoke(null);
                } catch (Exception missing) {
                    Log.w(TAG, "App Check debug provider missing; using Play Integrity");
                }
            }
            // The provider is installed on the App Check instance before the token listener is
            // added and the first token is requested.
            h7.d_2 appCheck = (h7.d_2) Z6.h_2.c().b(h7.d_2.class);
            boolean wasAutoInit = appCheck.a.h();
            Preconditions.h(provider);
            appCheck.l = provider.a(appCheck.a);
            appCheck.f.f = wasAutoInit;
            appCheck.f.f = true;
            // Tokens that the SDK delivers on its own also update the cached token and expiry
            // through keepToken.
            appCheck.a(token -> keepToken((g7.a_2) token));
            refreshAppCheck();
        } catch (Exception e) {
            Log.e(TAG, "App Check failed to start", e);
        }
    }

    /**
     * Asynchronous: a new token lands in keepToken later, and a failure is only logged, so the old
     * token and expiry stay in place.
     */
    private void refreshAppCheck() {
        h7.d_2 appCheck = (h7.d_2) Z6.h_2.c().b(h7.d_2.class);
        Z5.h_2 getToken = (Z5.h_2) appCheck.j.i(appCheck.h, new h7.c_2(appCheck));
        getToken.g(TaskExecutors.a, result -> keepToken((g7.a_2) result));
        getToken.d(error -> Log.w(TAG, "App Check token: " + error.getMessage()));
    }

    private void keepToken(g7.a_2 result) {
        h7.b_2 tokenResult = (h7.b_2) result;
        appCheckToken = tokenResult.a;
        // The expiry is the sum of two fields of the token result and is compared with
        // System.currentTimeMillis in app_check_token.
        appCheckExpiry = tokenResult.b + tokenResult.c;
    }

    // Refreshes five minutes before expiry; an expired token is never returned.
    @UsedByGodot
    public String app_check_token() {
        // Before init succeeds there is no App Check instance, so an empty string is returned.
        if (!ready) return "";
        // Example: with expiry T, a call at T minus 200000 ms starts a refresh but still returns
        // the current token; a call at T returns "" until keepToken stores a new token. Every call
        // in the last five minutes starts another refresh.
        if (System.currentTimeMillis() > appCheckExpiry - 300_000) refreshAppCheck();
        if (System.currentTimeMillis() >= appCheckExpiry) return "";
        return appCheckToken;
    }

    /**
     * Emits remote_config exactly once per call: an empty dictionary before init or on an
     * exception, and otherwise the values collected after the fetch.
     */
    @UsedByGodot
    public void rc_fetch(Dictionary defaults, int minimum_interval) {
        if (!ready) {
            emitSignal("remote_config", new Dictionary());
            return;
        }
        try {
            T7.c_2 rc = ((T7.l_2) Z6.h_2.c()
                    .b(T7.l_2.class)).a();
            T7.h_2 settings = new T7.h_2(0);
            settings.a = U7.i_2.j;
            // A negative interval is clamped to 0.
            long interval = Math.max(minimum_interval, 0);
            if (interval < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + interval + " is an invalid argument");
            }
            settings.a = interval;
            T7.h_2 built = new T7.h_2(0);
            built.a = settings.a;
            Tasks.c(new T7.a_2(0, rc, built), rc.b);
            HashMap<String, Object> values = new HashMap<>();
            // Defaults are stored as text using String.valueOf, so 3 becomes "3" and true becomes
            // "true".
            for (String key : defaults.get_keys()) values.put(key, String.valueOf(defaults.get(key)));
            rc.c(values);
            // The outcome goes to handleRemoteConfigFetch whether it succeeds or fails.
            rc.a().b(task -> handleRemoteConfigFetch(rc, task));
        } catch (Exception e) {
            Log.w(TAG, "Remote Config: " + e);
            emitSignal("remote_config", new Dictionary());
        }
    }

    /**
     * Emits install_referrer once with the referrer string, or with "" when there is no activity,
     * the response code is not OK, reading fails or the connection cannot start.
     */
    @UsedByGodot
    public void install_referrer() {
        Activity activity = getActivity();
        if (activity == null) {
            emitSignal("install_referrer", "");
            return;
        }
        com.android.installreferrer.api.InstallReferrerClient client =
                com.android.installreferrer.api.InstallReferrerClient.newBuilder(activity).build();
        try {
            client.startConnection(new com.android.installreferrer.api.InstallReferrerStateListener() {
                // Shared by both callbacks so that only the first of setup-finished or
                // disconnected emits.
                private boolean sent = false;

                @Override
                public void onInstallReferrerSetupFinished(int code) {
                    String ref = "";
                    if (code == com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            com.android.installreferrer.api.ReferrerDetails d = client.getInstallReferrer();
                            ref = d.getInstallReferrer();
                        } catch (Exception e) {
                            Log.w(TAG, "install_referrer: " + e);
                        }
                    }
                    // A null referrer is sent as "", and the connection is closed after the first
                    // result.
                    if (!sent) { sent = true; emitSignal("install_referrer", ref != null ? ref : ""); }
                    try { client.endConnection(); } catch (Exception ignored) {}
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    if (!sent) { sent = true; emitSignal("install_referrer", ""); }
                }
            });
        } catch (Exception e) {
            Log.w(TAG, "install_referrer: " + e);
            emitSignal("install_referrer", "");
        }
    }

    /**
     * Returns the installing package name, or "" when there is no activity, the name is null or
     * the lookup throws.
     */
    @UsedByGodot
    public String installer() {
        Activity activity = getActivity();
        if (activity == null) return "";
        try {
            PackageManager pm = activity.getPackageManager();
            // Android 11 and later use getInstallSourceInfo; older versions use
            // getInstallerPackageName.
            String source = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? pm.getInstallSourceInfo(activity.getPackageName()).getInstallingPackageName()
                    : pm.getInstallerPackageName(activity.getPackageName());
            return source == null ? "" : source;
        } catch (Exception e) {
            return "";
        }
    }

    // --- notifications and in-app updates ------------------------------------

    @UsedByGodot
    public void complete_update() {
        // Does nothing until an update manager exists and a finished download has been seen.
        if (updates == null || !updateDownloaded) return;
        p6.f_2 manager = (p6.f_2) updates;
        String packageName = manager.c.getPackageName();
        k_2 service = manager.a;
        m_2 connection = service.a;
        // Without a service connection, code -9 is logged at PlayCore error level and a failed
        // task is built; no signal is emitted on either path.
        if (connection == null) {
            Object[] args = {-9};
            C6.g_2 logger = k_2.e;
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", C6.g_2.h(logger.d, "onError(%d)", args));
            }
            Tasks.d(new t6.a_2(-9));
        } else {
            Object[] args = {packageName};
            k_2.e.f("completeUpdate(%s)", args);
            TaskCompletionSource source = new TaskCompletionSource<>();
            p6.g_2 request = new p6.g_2(service, source, source, packageName, 1);
            p6.g_2 post = new p6.g_2(connection, source, source, request, 2);
            connection.a().post(post);
        }
    }

    /**
     * The answer comes back as notifications_answer, from onMainRequestPermissionsResult on
     * Android 13 and later and right away on older versions.
     */
    @UsedByGodot
    public void request_notifications() {
        Activity activity = getActivity();
        if (activity == null) {
            emitSignal("notifications_answer", false);
            return;
        }
        // Before Android 13 no prompt exists, so the current state from notifications_permission
        // is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // pre-13: granted at install, no prompt exists
            emitSignal("notifications_answer", "granted".equals(notifications_permission()));
            return;
        }
        // notify_asked is recorded before prompting, so notifications_permission later returns
        // "denied" instead of "ask" even if the dialog never showed.
        activity.getSharedPreferences("M2Services", Context.MODE_PRIVATE)
                .edit().putBoolean("notify_asked", true).apply();
        activity.runOnUiThread(() -> requestNotificationPermission(activity));
    }

    private static void requestNotificationPermission(Activity activity) {
        activity.requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST);
    }

    /**
     * Returns "granted", "denied" or "ask". Example: on a fresh install of Android 14 it returns
     * "ask"; after request_notifications and a refusal it returns "denied".
     */
    @UsedByGodot
    public String notifications_permission() {
        Activity activity = getActivity();
        if (activity == null) return "denied";
        android.app.NotificationManager manager = (android.app.NotificationManager)
                activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Before Android 13 there is no runtime permission, so only the app-level notification
        // switch decides, and "ask" is never returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            return manager != null && manager.areNotificationsEnabled() ? "granted" : "denied";
        if (activity.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) return "granted";
        boolean asked = activity.getSharedPreferences("M2Services", Context.MODE_PRIVATE)
                .getBoolean("notify_asked", false);
        return asked ? "denied" : "ask";
    }

    /**
     * An empty grantResults array, which Android gives when the request is interrupted, counts as
     * false.
     */
    @Override
    public void onMainRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST)
            emitSignal("notifications_answer", grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * super runs first so that other result handling is kept; only UPDATE_REQUEST becomes
     * accepted, declined or failed plus the result code.
     */
    @Override
    public void onMainActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMainActivityResult(requestCode, resultCode, data);
        if (requestCode != UPDATE_REQUEST) return;
        if (resultCode == Activity.RESULT_OK) {
            emitSignal("update_state", "accepted");
        } else if (resultCode == Activity.RESULT_CANCELED) {
            emitSignal("update_state", "declined");
        } else {
            emitSignal("update_state", "failed:" + resultCode);
        }
    }

    /**
     * Checks on the UI thread; interactive chooses between starting the flexible flow and only
     * reporting "available".
     */
    @UsedByGodot
    public void check_update(boolean interactive) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> checkUpdateNow(activity, interactive));
    }

    private void checkUpdateNow(Activity activity, boolean interactive) {
        try {
            // Both checkUpdateNow and checkImmediateUpdate create the manager on the UI thread, so
            // they cannot interleave here, and the install listener is registered only once.
            if (updates == null) {
                updates = l_2.x(activity);
                p6.f_2 manager = (p6.f_2) updates;
                synchronized (manager) {
                    manager.b.a(installListener); // reports finished downloads
                }
            }
            // The info goes to handleUpdateInfo; a failure becomes an "error:info:..." state.
            Z5.h_2 task = ((p6.f_2) updates).a();
            task.g(TaskExecutors.a,
                    info -> handleUpdateInfo(interactive, activity, (p6.a_2) info));
            task.d(error -> reportUpdateInfoFailure(error));
        } catch (Exception e) {
            Log.w(TAG, "update check", e);
            emitSignal("update_state", updateError("check", e));
        }
    }

    /**
     * Checks in order: a finished download first, then an available update that allows the
     * flexible type, otherwise "none".
     */
    private void handleUpdateInfo(boolean interactive, Activity activity, p6.a_2 info) {
        if (info.b == 11) { // InstallStatus.DOWNLOADED
            updateDownloaded = true;
            emitSignal("update_state", "downloaded");
        } else if (info.a == 2 && info.a(n_2.a(0).a()) != null) { // UPDATE_AVAILABLE + FLEXIBLE allowed
            if (!interactive) {
                emitSignal("update_state", "available");
                return; // background check: report only
            }
            try {
                ((p6.f_2) updates).b(info, activity,
                        n_2.a(0).a(), UPDATE_REQUEST);
                // "prompted" is sent as soon as the flow starts; the user's choice arrives later
                // through onMainActivityResult.
                emitSignal("update_state", "prompted");
            } catch (Exception e) {
                Log.w(TAG, "update flow", e);
                emitSignal("update_state", updateError("start", e));
            }
        } else {
            emitSignal("update_state", "none");
        }
    }

    private void reportUpdateInfoFailure(Exception error) {
        emitSignal("update_state", updateError("info", error));
    }

    // Short error tag: the install error code where there is one, else the exception class.
    private static String updateError(String step, Exception e) {
        // Install exceptions report their numeric code; all other exceptions report their simple
        // class name.
        String code = e instanceof t6.a_2 ? String.valueOf(((t6.a_2) e).c.f) : e.getClass().getSimpleName();
        String message = "error:" + step + ":" + code;
        // Example: step "start" with ActivityNotFoundException gives a 37-character string, which
        // is cut to "error:start:ActivityNotFoundExceptio".
        return message.length() > 36 ? message.substring(0, 36) : message;
    }

    /**
     * Values are emitted even when the fetch failed, so the stored defaults still reach GDScript,
     * and _ok tells the two cases apart.
     */
    private void handleRemoteConfigFetch(T7.c_2 rc, Task<Boolean> fetchTask) {
        if (!fetchTask.n())
            Log.w(TAG, "Remote Config fetch: " + fetchTask.j());
        Dictionary out = rcValues(rc);
        // _ok shares the dictionary with the config keys, so a parameter named _ok would be
        // replaced here.
        out.put("_ok", fetchTask.n() ? "true" : "false");
        emitSignal("remote_config", out);
    }

    private void handleGamesCheck(Task<AuthenticationResult> result) {
        emitSignal("games_auth", result.n() && result.k() != null && result.k().a);
    }

    private void handleGamesSignIn(Task<AuthenticationResult> result) {
        emitSignal("games_auth", result.n() && result.k() != null && result.k().a);
    }

    // Every Remote Config key as a string; static (source 0) values read as empty.
    private Dictionary rcValues(T7.c_2 rc) {
        Dictionary out = new Dictionary();
        j_2 getter = rc.g;
        // The key set is the union of both stores, so a key found in only one of them is still
        // returned.
        HashSet<String> keys = new HashSet<>();
        keys.addAll(j_2.a(getter.c));
        keys.addAll(j_2.a(getter.d));
        HashMap<String, U7.p_2> values = new HashMap<>();
        // Each key is looked up first in getter.c and, when missing there, in getter.d; the
        // recorded source is 2, 1 or 0 respectively.
        for (String key : keys) {
            U7.e_2 active = getter.c.c();
            String activeValue;
            if (active != null) {
                try {
                    activeValue = active.b.getString(key);
                } catch (JSONException e) {
                    activeValue = null;
                }
            } else {
                activeValue = null;
            }
            U7.p_2 value;
            // For a value from getter.c, each listener in getter.a is scheduled on getter.b with
            // the key before the value is recorded.
            if (activeValue != null) {
                U7.e_2 activated = getter.c.c();
                if (activated != null) {
                    synchronized (getter.a) {
                        for (BiConsumer listener : (HashSet<BiConsumer>) getter.a) {
                            getter.b.execute(new N_2(5, listener, key, activated));
                        }
                    }
                }
                value = new U7.p_2(activeValue, 2);
            } else {
                String defaultValue = null;
                U7.e_2 fallback = getter.d.c();
                if (fallback != null) {
                    try {
                        defaultValue = fallback.b.getString(key);
                    } catch (JSONException e) {}
                }
                if (defaultValue != null) {
                    value = new U7.p_2(defaultValue, 1);
                } else {
                    Log.w("FirebaseRemoteConfig",
                            "No value of type 'FirebaseRemoteConfigValue' exists for parameter key '" + key + "'.");
                    // A key with no value in either store gets source 0, which the loop below
                    // turns into "".
                    value = new U7.p_2("", 0);
                }
            }
            values.put(key, value);
        }
        for (Map.Entry<String, U7.p_2> entry : values.entrySet()) {
            U7.p_2 value = entry.getValue();
            out.put(entry.getKey(), value.b == 0 ? "" : value.a);
        }
        return out;
    }

    /**
     * Drops the event when Analytics was not set up by init. Example: {"level": 3, "won": true,
     * "mode": "hard"} becomes level=3 and won=1 as longs, and mode="hard" as a string.
     */
    @UsedByGodot
    public void log_event(String name, Dictionary params) {
        if (analytics == null) return;
        Bundle bundle = new Bundle();
        for (String key : params.get_keys()) {
            Object value = params.get(key);
            // Integer and Long values become longs, Float and Double become doubles, and Boolean
            // becomes 1 or 0; everything else, including null or nested dictionaries, is sent as
            // its String.valueOf text.
            if (value instanceof Integer || value instanceof Long)
                bundle.putLong(key, ((Number) value).longValue());
            else if (value instanceof Float || value instanceof Double)
                bundle.putDouble(key, ((Number) value).doubleValue());
            else if (value instanceof Boolean)
                bundle.putLong(key, (boolean) value ? 1 : 0);
            else
                bundle.putString(key, String.valueOf(value));
        }
        zzdy measurement = analytics.a;
        measurement.f(new G_2(measurement, null, null, name, bundle, false, true));
    }

    /**
     * Silently ignored before init has set up Analytics.
     */
    @UsedByGodot
    public void set_user_property(String name, String value) {
        if (analytics != null) {
            zzdy measurement = analytics.a;
            measurement.f(new x_2(measurement, null, name, value, false));
        }
    }

    @UsedByGodot
    public void set_analytics_enabled(boolean enabled) {
        // Silently ignored before init has set up Analytics.
        if (analytics == null) return;
        zzdy measurement = analytics.a;
        measurement.f(new z_2(measurement, Boolean.valueOf(enabled), 0));
        // Analytics storage consent follows the same switch.
        Map<c7.b_2, c7.a_2> signals =
                new EnumMap<>(c7.b_2.class);
        signals.put(c7.b_2.ANALYTICS_STORAGE,
                enabled ? c7.a_2.GRANTED : c7.a_2.DENIED);
        analytics.a(signals);
    }

    /**
     * Returns 1 when TCF purpose 1 was consented, 0 when it was refused, and -1 when there is no
     * activity, GDPR does not apply or no TCF answer is stored. A vendor of 0 skips the vendor
     * check.
     */
    @UsedByGodot
    public int tcf_storage_consent() {
        Activity activity = getActivity();
        if (activity == null) return -1;
        Boolean consent = tcfConsent(activity, 0, new int[]{1});
        return consent == null ? -1 : (consent ? 1 : 0);
    }

    /**
     * Applied on the UI thread; exceptions are logged and nothing is reported back.
     */
    @UsedByGodot
    public void unity_consent(boolean accepted) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> applyConsentQuietly(activity, accepted));
    }

    private static void applyConsentQuietly(Activity activity, boolean accepted) {
        try {
            applyUnityConsent(activity, accepted);
        } catch (Exception e) {
            Log.w(TAG, "unity_consent: " + e);
        }
    }

    // A stored TCF answer decides the GDPR flag; without one the given choice is used.
    public static void applyUnityConsent(Activity activity,
            boolean rejectThirdPartyStorage) {
        // Checks vendor 1549 together with purposes 1, 3 and 4. A stored TCF answer overrides the
        // given flag for gdpr.consent only.
        Boolean tcf = tcfConsent(activity, 1549, UNITY_PURPOSES);
        boolean requested = tcf == null ? rejectThirdPartyStorage : tcf;

        com.unity3d.ads.metadata.MetaData regional =
                new com.unity3d.ads.metadata.MetaData(activity);
        regional.set("gdpr.consent", requested);
        regional.commit();

        com.unity3d.ads.metadata.MetaData consent =
                new com.unity3d.ads.metadata.MetaData(activity);
        // privacy.consent always takes the caller's flag, whatever TCF says.
        consent.set("privacy.consent", rejectThirdPartyStorage);
        consent.commit();
    }

    // null when GDPR does not apply or no TCF answer is stored.
    public static Boolean tcfConsent(Context context,
            int requiredVendorConsent, int[] requiredPurposeConsents) {
        try {
            // Reads the app's default preferences file, where the IAB TCF keys are looked up.
            SharedPreferences prefs = context.getSharedPreferences(
                    context.getPackageName() + "_preferences",
                    Context.MODE_PRIVATE);
            // gdprApplies may be stored as an Integer or a String; only 1 or "1" counts. Any other
            // value, a missing key or another type gives null.
            Object applicability = prefs.getAll().get("IABTCF_gdprApplies");
            int applies = applicability instanceof Integer ? (int) applicability
                    : applicability instanceof String
                    ? ("1".equals(applicability) ? 1 : 0) : -1;
            if (applies != 1) return null;

            String purposes = prefs.getString("IABTCF_PurposeConsents", "");
            String vendors = prefs.getString("IABTCF_VendorConsents", "");
            // An empty purpose string means no answer is stored, so the result is null rather than
            // false.
            if (purposes.isEmpty()) return null;
            // Purpose n is the nth character, counted from 1. Example: with "1101" and purposes
            // {1, 3, 4}, purpose 3 reads index 2, which is '0', so the result is false. A string
            // that is too short also gives false.
            for (int purpose : requiredPurposeConsents)
                if (purposes.length() < purpose || purposes.charAt(purpose - 1)
                        != '1') return false;
            // The vendor check works the same way; a vendor string shorter than the vendor number,
            // including an empty one, gives false.
            return requiredVendorConsent <= 0 || (vendors.length()
                    >= requiredVendorConsent
                    && vendors.charAt(requiredVendorConsent - 1) == '1');
        } catch (Exception e) {
            Log.w(TAG, "tcfConsent: " + e);
            return null;
        }
    }

    /**
     * Unity Ads events all share the shape (event, placement, message); the placement is "" for
     * init events.
     */
    @UsedByGodot
    public void unity_init(String game_id, boolean test_mode, boolean rejectThirdPartyStorage) {
        Activity activity = getActivity();
        if (activity == null || game_id == null || game_id.isEmpty()) {
            emitSignal("unity_ads", "init_failed", "", "no activity or game id");
            return;
        }
        activity.runOnUiThread(() -> initUnityAds(activity,
                rejectThirdPartyStorage, game_id, test_mode));
    }

    private void initUnityAds(Activity activity, boolean rejectThirdPartyStorage,
            String game_id, boolean test_mode) {
        try {
            applyUnityConsent(activity, rejectThirdPartyStorage);
            // The consent is applied again before this check, so repeated init calls still update
            // it, and an already initialised SDK reports init_ok at once.
            if (UnityAds.isInitialized()) {
                emitSignal("unity_ads", "init_ok", "", "");
                return;
            }
            UnityAds.initialize(activity.getApplicationContext(), game_id, test_mode,
                    new com.unity3d.ads.IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            emitSignal("unity_ads", "init_ok", "", "");
                        }

                        @Override
                        public void onInitializationFailed(
                                com.unity3d.ads.UnityAds.UnityAdsInitializationError error,
                                String message) {
                            emitSignal("unity_ads", "init_failed", "", error + ": " + message);
                        }
                    });
        } catch (Exception e) {
            Log.w(TAG, "unity_init: " + e);
            emitSignal("unity_ads", "init_failed", "", String.valueOf(e));
        }
    }

    /**
     * Loads on the UI thread and reports loaded or load_failed with the placement.
     */
    @UsedByGodot
    public void unity_load(String placement_id) {
        Activity activity = getActivity();
        if (activity == null) {
            emitSignal("unity_ads", "load_failed", placement_id, "no activity");
            return;
        }
        activity.runOnUiThread(() -> loadUnityAd(placement_id));
    }

    /**
     * The failure message is "error: message"; a throw while starting the load reports the
     * exception text instead.
     */
    private void loadUnityAd(String placement_id) {
        try {
            UnityAds.load(placement_id, new com.unity3d.ads.IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placement) {
                    emitSignal("unity_ads", "loaded", placement, "");
                }

                @Override
                public void onUnityAdsFailedToLoad(String placement,
                        com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                    emitSignal("unity_ads", "load_failed", placement, error + ": " + message);
                }
            });
        } catch (Exception e) {
            Log.w(TAG, "unity_load: " + e);
            emitSignal("unity_ads", "load_failed", placement_id, String.valueOf(e));
        }
    }

    /**
     * Shows on the UI thread and reports started, then completed, skipped or show_failed.
     */
    @UsedByGodot
    public void unity_show(String placement_id) {
        Activity activity = getActivity();
        if (activity == null) {
            emitSignal("unity_ads", "show_failed", placement_id, "no activity");
            return;
        }
        activity.runOnUiThread(() -> showUnityAd(activity, placement_id));
    }

    private void showUnityAd(Activity activity, String placement_id) {
        try {
            UnityAds.show(activity, placement_id, new com.unity3d.ads.IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowStart(String placement) {
                    emitSignal("unity_ads", "started", placement, "");
                }

                // Clicks produce no signal.
                @Override
                public void onUnityAdsShowClick(String placement) {}

                @Override
                public void onUnityAdsShowComplete(String placement,
                        com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                    // Any completion state other than COMPLETED is reported as skipped.
                    emitSignal("unity_ads", state
                            == com.unity3d.ads.UnityAds.UnityAdsShowCompletionState.COMPLETED
                            ? "completed" : "skipped", placement, "");
                }

                @Override
                public void onUnityAdsShowFailure(String placement,
                        com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                    emitSignal("unity_ads", "show_failed", placement, error + ": " + message);
                }
            });
        } catch (Exception e) {
            Log.w(TAG, "unity_show: " + e);
            emitSignal("unity_ads", "show_failed", placement_id, String.valueOf(e));
        }
    }

    /**
     * Every failure path reports the same "immediate_unavailable" state, so GDScript cannot see
     * the cause.
     */
    @UsedByGodot
    public void update_immediate() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> checkImmediateUpdate(activity));
    }

    private void checkImmediateUpdate(Activity activity) {
        try {
            // Shares the updates field and the one-time listener registration with checkUpdateNow.
            if (updates == null) {
                updates = l_2.x(activity);
                p6.f_2 manager = (p6.f_2) updates;
                synchronized (manager) {
                    manager.b.a(installListener);
                }
            }
            Z5.h_2 task = ((p6.f_2) updates).a();
            task.g(TaskExecutors.a,
                    info -> handleImmediateUpdateInfo(activity, (p6.a_2) info));
            task.d(error -> reportImmediateUpdateFailure(error));
        } catch (Exception e) {
            Log.w(TAG, "immediate update check", e);
            emitSignal("update_state", "immediate_unavailable");
        }
    }

    private void handleImmediateUpdateInfo(Activity activity, p6.a_2 info) {
        // Status 3 forces the flow to resume; otherwise it uses the same availability value as the
        // flexible check but tests n_2.a(1) instead of n_2.a(0).
        boolean mustNow = info.a == 3 // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                || (info.a == 2 && info.a(n_2.a(1).a()) != null);
        if (!mustNow) {
            emitSignal("update_state", "immediate_unavailable");
            return;
        }
        try {
            ((p6.f_2) updates).b(info, activity,
                    n_2.a(1).a(), UPDATE_REQUEST);
            // "immediate" is sent as soon as the flow starts; the outcome arrives through
            // onMainActivityResult like the flexible flow.
            emitSignal("update_state", "immediate");
        } catch (Exception e) {
            Log.w(TAG, "immediate update", e);
            emitSignal("update_state", "immediate_unavailable");
        }
    }

    private void reportImmediateUpdateFailure(Exception error) {
        emitSignal("update_state", "immediate_unavailable");
    }

    /**
     * Before init nothing is recorded.
     */
    @UsedByGodot
    public void record_error(String text) {
        if (!ready) return;
        o7.b_2 crashlytics = o7.b_2.a();
        // The exception is created here, so its stack trace points to this method rather than to
        // the GDScript caller; only the message carries the origin.
        RuntimeException error = new RuntimeException(text);
        q_2 core = crashlytics.a;
        core.o.a.a(new m5.d_2(10, core, error));
    }

    /**
     * Before init the log line is dropped; otherwise it is queued with the milliseconds elapsed
     * since core.d.
     */
    @UsedByGodot
    public void crash_log(String text) {
        if (ready) {
            q_2 core = o7.b_2.a().a;
            long elapsed = System.currentTimeMillis() - core.d;
            core.o.a.a(new o_2(core, elapsed, text, 0));
        }
    }

    /**
     * Before init the key is dropped.
     */
    @UsedByGodot
    public void crash_key(String key, String value) {
        if (ready) {
            q_2 core = o7.b_2.a().a;
            core.o.a.a(new com.tiktok.appevents.e_2(core, key, value, 25));
        }
    }

    /**
     * Before init the choice is dropped. Otherwise the flag is stored in preferences under
     * firebase_crashlytics_collection_enabled, and then the arbiter task is completed or replaced
     * depending on f().
     */
    @UsedByGodot
    public void set_crashlytics_enabled(boolean enabled) {
        if (ready) {
            q_2 core = o7.b_2.a().a;
            l3.a_2 arbiter = core.b;
            // The arbiter lock is taken before the lock on arbiter.f, and the two are released in
            // reverse order.
            synchronized (arbiter) {
                arbiter.c_4 = false;
                arbiter.h = enabled;
                SharedPreferences.Editor editor = ((SharedPreferences) arbiter.d).edit();
                editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);
                editor.apply();
                synchronized (arbiter.f) {
                    if (arbiter.f()) {
                        if (!arbiter.b) {
                            ((TaskCompletionSource) arbiter.g).c(null);
                            arbiter.b = true;
                        }
                    } else if (arbiter.b) {
                        arbiter.g = new TaskCompletionSource<>();
                        arbiter.b = false;
                    }
                }
            }
        }
    }

    /**
     * Returns only the keys that were found: rss_kb and threads from /proc/self/status, and maps
     * from /proc/self/maps. A failure in one file keeps whatever the other produced.
     */
    @UsedByGodot
    public Dictionary proc_status() {
        Dictionary out = new Dictionary();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("VmRSS:")) {
                    // Example: "VmRSS:   123456 kB" yields 123456, the first token after the
                    // label.
                    out.put("rss_kb", Integer.parseInt(line.substring(6).trim().split("\\s+")[0]));
                } else if (line.startsWith("Threads:")) {
                    // Example: "Threads:\t42" yields 42.
                    out.put("threads", Integer.parseInt(line.substring(8).trim()));
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "proc_status: " + e);
        }
        // Number of memory mappings.
        int count = 0;
        // One line per memory mapping; the count is added only when it is above zero.
        try (BufferedReader maps = new BufferedReader(
                new FileReader("/proc/self/maps"), 65536)) {
            while (maps.readLine() != null) count++;
            if (count > 0) out.put("maps", count);
        } catch (Exception e) {
            Log.w(TAG, "proc_status maps: " + e);
        }
        return out;
    }

    /**
     * Example: at 10500 ms with a delay of 2000 ms, the alarm is set for 12 seconds, because
     * integer division drops the fraction.
     */
    @UsedByGodot
    public void schedule_notification(int id, long delay_ms, String title, String body, String channel) {
        Activity activity = getActivity();
        if (activity == null) return;
        // arm takes the alarm time in epoch seconds.
        NotifyReceiver.arm(activity, id, (System.currentTimeMillis() + delay_ms) / 1000, title, body, channel,
                true);
    }

    /**
     * Does nothing without an activity.
     */
    @UsedByGodot
    public void cancel_notification(int id) {
        Activity activity = getActivity();
        if (activity == null) return;
        NotifyReceiver.cancel(activity, id);
    }

    /**
     * Returns the id of the notification that opened the app, once, or -1.
     */
    @UsedByGodot
    public int take_notif_open() {
        Activity activity = getActivity();
        // A missing intent or missing extras yield -1.
        if (activity == null || activity.getIntent() == null) return -1;
        Intent intent = activity.getIntent();
        int id;
        String token;
        try {
            id = intent.getIntExtra(NotifyReceiver.EXTRA_OPENED, -1);
            token = intent.getStringExtra(NotifyReceiver.EXTRA_TOKEN);
        } catch (RuntimeException e) {
            // Malformed extras throw while unparcelling.
            return -1;
        }
        if (id < 0) return -1;
        // The extras are removed before the token is compared, so even a mismatched token clears
        // them and a later call returns -1.
        intent.removeExtra(NotifyReceiver.EXTRA_OPENED);
        intent.removeExtra(NotifyReceiver.EXTRA_TOKEN);
        SharedPreferences prefs = activity.getSharedPreferences(NotifyReceiver.OPEN_PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString("tok_" + id, null);
        // Accept only when the token matches the stored one.
        if (stored == null || token == null || !stored.equals(token)) return -1;
        // The stored token is removed on success, so an intent replayed with the same token finds
        // nothing and returns -1. Example: id 5 with a token equal to tok_5 returns 5 once.
        prefs.edit().remove("tok_" + id).apply();
        return id;
    }

    /**
     * Delegates to NotifyReceiver.takePosted; returns "" without an activity.
     */
    @UsedByGodot
    public String take_notif_posted() {
        Activity activity = getActivity();
        if (activity == null) return "";
        return NotifyReceiver.takePosted(activity);
    }

    @UsedByGodot
    public void open_store_page() {
        Activity activity = getActivity();
        if (activity == null) return;
        String pkg = activity.getPackageName();
        try {
            // Tries the store app first; if starting it throws, the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (Exception e) { // no store app: open the web page
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * Runs on the UI thread and ends with review_finished.
     */
    @UsedByGodot
    public void request_review() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> requestInAppReviewFlow(activity));
    }

    private void requestInAppReviewFlow(Activity activity) {
        // Prefer the application context for the review service.
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity when there is no application context.
        Context context = applicationContext == null ? activity : applicationContext;
        x6.g_2 service = new x6.g_2(context);
        v_2 manager = new v_2();
        // Handler on the main looper, later given to the result receiver in launchReview.
        manager.d = new Handler(Looper.getMainLooper());
        manager.c = service;
        x6.g_2 reviewService = (x6.g_2) manager.c;
        Object[] args = {reviewService.b};
        C6.g_2 logger = x6.g_2.c_4;
        logger.e("requestInAppReview (%s)", args);
        y6.h_2 connection = reviewService.a;
        Z5.h_2 request;
        // Without a connection, a failed task with status -1 and a formatted message is built;
        // otherwise the request is posted to the connection, and launchReview handles both cases
        // the same way.
        if (connection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        C6.g_2.g(logger.d, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Integer code = -1;
            HashMap<Integer, String> names = z6.a_2.a;
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", code,
                    !names.containsKey(code) ? ""
                    : names.get(code)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + z6.a_2.b.get(code) + ")");
            request = Tasks.d(new x6.a_2(new Status(-1, message, null, null)));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            e_2 call = new e_2(reviewService, source, source);
            connection.a().post(new y6.f_2(connection, source, source, call));
            request = source.a;
        }
        request.b(task -> launchReview(manager, activity, task));
    }

    /**
     * A failed request reports false. Otherwise true is reported once the flow ends, whatever its
     * outcome, because handleReviewFinished ignores the task.
     */
    private void launchReview(x6.c_2 manager, Activity activity,
            Task<x6.b_2> request) {
        if (!request.n()) {
            emitSignal("review_finished", false);
            return;
        }
        x6.d_2 info = (x6.d_2) request.k();
        v_2 reviewManager = (v_2) manager;
        Z5.h_2 flow;
        // When info.d is true no dialog is started and an already completed task is used, so true
        // follows at once.
        if (info.d) {
            flow = Tasks.e(null);
        } else {
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", info.c_4);
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource source = new TaskCompletionSource<>();
            intent.putExtra("result_receiver", new I5.a_2((Handler) reviewManager.d, source));
            activity.startActivity(intent);
            flow = source.a;
        }
        flow.b(finished -> handleReviewFinished(finished));
    }

    private void handleReviewFinished(Task<Void> finished) {
        emitSignal("review_finished", true);
    }

    /**
     * Emits rc_offers with error, offering and packages; error failures also add code and
     * billing_code. An unknown offering id gives an empty packages dictionary with error "".
     */
    @UsedByGodot
    public void rc_offers(String offeringId) {
        try {
            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                @Override
                public void onReceived(@NonNull Offerings offerings) {
                    Dictionary result = new Dictionary();
                    result.put("error", "");
                    result.put("offering", offeringId);
                    Dictionary packages = new Dictionary();
                    Offering offering = offerings.getAll().get(offeringId);
                    if (offering != null)
                        for (com.revenuecat.purchases.Package pkg : offering.getAvailablePackages())
                            packages.put(pkg.getIdentifier(), packageInfo(pkg));
                    result.put("packages", packages);
                    emitSignal("rc_offers", result);
                }

                @Override
                public void onError(@NonNull PurchasesError error) {
                    Dictionary result = new Dictionary();
                    result.put("error", error.getMessage());
                    result.put("code", error.getCode().name());
                    result.put("billing_code", billingCode(error));
                    result.put("offering", offeringId);
                    result.put("packages", new Dictionary());
                    emitSignal("rc_offers", result);
                }
            });
        } catch (Throwable e) {
            // Covers any throwable raised while starting the request, reported as "unavailable".
            Log.w(TAG, "rc_offers: " + e);
            Dictionary result = new Dictionary();
            result.put("error", "unavailable");
            result.put("offering", offeringId);
            result.put("packages", new Dictionary());
            emitSignal("rc_offers", result);
        }
    }

    /**
     * Emits the storefront country code, or "" on any error.
     */
    @UsedByGodot
    public void rc_storefront() {
        try {
            Purchases.getSharedInstance().getStorefrontCountryCode(new GetStorefrontCallback() {
                @Override
                public void onReceived(@NonNull String code) {
                    emitSignal("rc_storefront", code);
                }

                @Override
                public void onError(@NonNull PurchasesError error) {
                    emitSignal("rc_storefront", "");
                }
            });
        } catch (Throwable e) {
            Log.w(TAG, "rc_storefront: " + e);
            emitSignal("rc_storefront", "");
        }
    }

    private Dictionary packageInfo(com.revenuecat.purchases.Package pkg) {
        com.revenuecat.purchases.models.StoreProduct product = pkg.getProduct();
        Dictionary info = new Dictionary();
        info.put("product", product.getId());
        info.put("price", product.getPrice().getFormatted());
        // Prices are in micros; for example 4990000 becomes 4.99.
        info.put("amount", product.getPrice().getAmountMicros() / 1_000_000.0);
        info.put("currency", product.getPrice().getCurrencyCode());
        // Trial length from the default option's free phase.
        com.revenuecat.purchases.models.SubscriptionOption sub = product.getDefaultOption();
        // Without a default option, option is "" and trial_days is 0.
        com.revenuecat.purchases.models.PricingPhase trial = sub == null ? null : sub.getFreePhase();
        info.put("option", sub == null ? "" : sub.getId());
        info.put("trial_days", trial == null ? 0 : periodDays(trial.getBillingPeriod()));
        return info;
    }

    /**
     * Months and years use fixed lengths: a three-month period gives 90 days and one year gives
     * 365. A null period or an unknown unit gives 0.
     */
    private static int periodDays(com.revenuecat.purchases.models.Period period) {
        if (period == null) return 0;
        int n = period.getValue();
        switch (period.getUnit()) {
            case DAY:
                return n;
            case WEEK:
                return n * 7;
            case MONTH:
                return n * 30;
            case YEAR:
                return n * 365;
            default:
                return 0;
        }
    }

    /**
     * Fetches the offerings again to find the package, and then emits exactly one rc_purchase
     * result. -99 in billing_code means no billing code is known.
     */
    @UsedByGodot
    public void rc_purchase(String offeringId, String packageId) {
        Activity activity = getActivity();
        if (activity == null) {
            emitSignal("rc_purchase", purchaseResult(false, false, "activity_null", "", -99, "", "", "", false));
            return;
        }
        try {
            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                @Override
                public void onReceived(@NonNull Offerings offerings) {
                    Offering offering = offerings.getAll().get(offeringId);
                    // A missing offering and a missing package both report package_not_found.
                    com.revenuecat.purchases.Package pkg = offering == null ? null : offering.getPackage(packageId);
                    if (pkg == null) {
                        emitSignal("rc_purchase", purchaseResult(false, false, "package_not_found", "", -99, "", "", "", false));
                        return;
                    }
                    String product_id = pkg.getProduct().getId();
                    com.revenuecat.purchases.models.SubscriptionOption sub = pkg.getProduct().getDefaultOption();
                    // trial reflects only whether the default option has a free phase, and it is
                    // sent with both success and error results.
                    boolean trial = sub != null && sub.getFreePhase() != null;
                    // The purchase flow starts on the UI thread.
                    activity.runOnUiThread(() -> startPurchase(activity, pkg, product_id, trial));
                }

                @Override
                public void onError(@NonNull PurchasesError error) {
                    emitSignal("rc_purchase", purchaseResult(false, false, error.getMessage(), error.getCode().name(), billingCode(error), "", "", "", false));
                }
            });
        } catch (Throwable e) {
            Log.w(TAG, "rc_purchase: " + e);
            emitSignal("rc_purchase", purchaseResult(false, false, "unavailable", "", -99, "", "", "", false));
        }
    }

    private void startPurchase(Activity activity, com.revenuecat.purchases.Package pkg,
            String product_id, boolean trial) {
        Purchases.getSharedInstance().purchase(new PurchaseParams.Builder(activity, pkg).build(),
                new PurchaseCallback() {
                    @Override
                    public void onCompleted(@NonNull StoreTransaction tx, @NonNull CustomerInfo info) {
                        // A success has empty error and code, billing_code 0 and the order id, or
                        // "" when it is null.
                        emitSignal("rc_purchase", purchaseResult(false, false,
                                "", "", 0, "",
                                product_id, tx.getOrderId() == null ? "" : tx.getOrderId(), trial));
                    }

                    @Override
                    public void onError(@NonNull PurchasesError error, boolean userCancelled) {
                        // A pending payment is reported as an error with pending true, not as a
                        // success.
                        boolean pending = error.getCode() == PurchasesErrorCode.PaymentPendingError;
                        String underlying = error.getUnderlyingErrorMessage();
                        emitSignal("rc_purchase", purchaseResult(userCancelled, pending,
                                error.getMessage(), error.getCode().name(),
                                billingCode(error),
                                underlying == null ? "" : underlying,
                                product_id, "", trial));
                    }
                });
    }

    // Play Billing response code from the underlying message, -99 when absent.
    private static int billingCode(PurchasesError error) {
        // Example: "ErrorCode: 3" gives 3; a null or non-matching message gives -99.
        String detail = error.getUnderlyingErrorMessage();
        if (detail == null) return -99;
        Matcher match = BILLING_CODE.matcher(detail);
        return match.find() ? Integer.parseInt(match.group(1)) : -99;
    }

    private static Dictionary purchaseResult(boolean userCancelled, boolean isPending, String errorMessage,
            String errorCode, int billingCode, String detail, String product_id, String orderId, boolean trial) {
        Dictionary result = new Dictionary();
        result.put("cancelled", userCancelled);
        result.put("pending", isPending);
        // A cancellation is sent with an empty error, so GDScript can tell it apart from a real
        // failure by cancelled alone.
        result.put("error", userCancelled ? "" : errorMessage);
        result.put("code", errorCode);
        result.put("billing_code", billingCode);
        // The underlying message is cut to 160 characters.
        result.put("underlying", detail.length() > 160 ? detail.substring(0, 160) : detail);
        result.put("product_id", product_id);
        result.put("transaction_id", orderId);
        result.put("trial", trial);
        return result;
    }

    @UsedByGodot
    public void rc_customer_info() {
        try {
            // Emits rc_customer with ok true and the entitlement data, or with ok false and an
            // error message.
            Purchases.getSharedInstance().getCustomerInfo(CacheFetchPolicy.FETCH_CURRENT, new ReceiveCustomerInfoCallback() {
                @Override
                public void onReceived(@NonNull CustomerInfo info) {
                    Dictionary result = new Dictionary();
                    result.put("ok", true);
                    Dictionary entitlements = new Dictionary();
                    // Only active entitlements are listed, each mapped to true.
                    for (String identifier : info.getEntitlements().getActive().keySet())
                        entitlements.put(identifier, true);
                    result.put("entitlements", entitlements);
                    // Details of the "vip" entitlement.
                    com.revenuecat.purchases.EntitlementInfo vip =
                            info.getEntitlements().get("vip");
                    // vip is taken from all entitlements, so an expired one is still present, with
                    // active false.
                    if (vip != null) {
                        Dictionary vipInfo = new Dictionary();
                        vipInfo.put("active", vip.isActive());
                        vipInfo.put("will_renew", vip.getWillRenew());
                        vipInfo.put("period", String.valueOf(vip.getPeriodType()));
                        // Expiry is sent in milliseconds as a double, or 0.0 when there is no
                        // expiration date.
                        vipInfo.put("expires_ms", vip.getExpirationDate() == null
                                ? 0.0 : (double) vip.getExpirationDate().getTime());
                        result.put("vip", vipInfo);
                    }
                    // Maps each non-subscription transaction id to its product id.
                    Dictionary transactionIds = new Dictionary();
                    for (Transaction transaction : info.getNonSubscriptionTransactions())
                        transactionIds.put(transaction.getTransactionIdentifier(), transaction.getProductIdentifier());
                    result.put("transactions", transactionIds);
                    emitSignal("rc_customer", result);
                }

                @Override
                public void onError(@NonNull PurchasesError error) {
                    Dictionary result = new Dictionary();
                    result.put("ok", false);
                    result.put("error", error.getMessage());
                    emitSignal("rc_customer", result);
                }
            });
        } catch (Throwable e) {
            Log.w(TAG, "rc_customer_info: " + e);
            Dictionary result = new Dictionary();
            result.put("ok", false);
            result.put("error", String.valueOf(e));
            emitSignal("rc_customer", result);
        }
    }

}
