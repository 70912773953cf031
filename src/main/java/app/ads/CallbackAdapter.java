/*
 * Gathers many small callbacks and helpers in one class: kind chooses which behaviour a shared
 * method such as onComplete or onSuccess runs, and target holds the object that behaviour works
 * on, cast to the type it expects. Each constructor fixes kind and target together, so calling a
 * method meant for another kind fails with a ClassCastException. Some methods build on others:
 * matchRange calls matchChar for each character, and writeTextUnit calls writeByte and writeFloat
 * on the same parcel.
 */
package app.ads;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import analytics.LevelSwitchMap;
import analytics.ResponseHandler;
import batch.BatchHandler;
import batch.BatchListener;
import builders.MapBuilder;
import charsets.TextEncodings;
import collect.EmptyFrozenListMultimap;
import collect.EntryChecks;
import collect.EntryMap;
import collect.EntrySetView;
import collect.FrozenList;
import collect.FrozenListMultimap;
import collect.FrozenLists;
import collect.ValueList;
import common.SharedDelegate;
import compat.ContentInfoHelper;
import crypto.EngineSource;
import crypto.ProviderEngineLoader;
import keys.KeyComparison;
import logging.LogScope;
import media.ByteReader;
import media.DeviceInfo;
import mediaformat.AudioAttributesApi29;
import mediaformat.AudioAttributesApi32;
import mediaformat.AudioSettings;
import mediaformat.FormatBuilder;
import mediaformat.MimeTypeUtil;
import mediaformat.TrackFormat;
import output.ValueSink;
import pangle.PangleNativeAdapter;
import queue.BatchTracker;
import textinput.KeyMapper;
import textinput.ShortcutKeys;
import units.PackedUnit;
import units.UnitTypes;
import util.PlatformHelpers;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;
import com.google.android.gms.internal.games_v2.zzav;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.measurement.internal.zzgq;
import com.google.android.gms.measurement.internal.zzhl;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class CallbackAdapter implements KeyMapper, OnCompleteListener, BatchListener, zzav, OnSuccessListener,
        OnFailureListener, OnCanceledListener, zzv, ResponseHandler, EngineSource, androidx.core.view.f_2,
        PAGNativeAdInteractionListener, ScriptFunction {
    public final int kind;
    public Object target;

    /**
     * Kinds 7, 14 and 28 get a main-looper handler, a latch with count 1 and a new measurement
     * object; every other kind starts with an empty EntryMap, the type putAll and buildMultimap
     * cast to.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = PlatformHelpers.createHandler(Looper.getMainLooper());
                return;
            case 14:
                this.target = new CountDownLatch(1);
                return;
            case 28:
                this.target = new com.google.android.gms.internal.measurement.X_2();
                return;
            default:
                this.target = EntryMap.create();
                return;
        }
    }

    public CallbackAdapter(ClipData data, int source) {
        // Kind 21 holds a platform content info builder, which b, f, setExtras and build all cast
        // to.
        this.kind = 21;
        this.target = ContentInfoHelper.newBuilder(data, source);
    }

    /**
     * Sets only kind and leaves target null.
     */
    public CallbackAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Wraps an existing object; kind decides which methods treat it as their target.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter(AudioSettings settings) {
        this.kind = 20;
        // Content type 0, no flags and usage 1; the two extra setters below run only from SDK 29
        // and SDK 32 up.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int sdkInt = DeviceInfo.sdkInt;
        if (sdkInt >= 29) {
            AudioAttributesApi29.apply(builder, 1);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.apply(builder, 0);
        }
        this.target = builder.build();
    }

    public CallbackAdapter(Window window, View view) {
        this.kind = 22;
        SharedDelegate delegate = new SharedDelegate(view);
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the window controller by SDK level: one type for 30 and up, one for 26 to 29, and
        // one below 26.
        if (sdkInt >= 30) {
            this.target = new androidx.core.view.W0_2(window, delegate);
        } else if (sdkInt >= 26) {
            this.target = new androidx.core.view.U0_2(window, delegate);
        } else {
            this.target = new androidx.core.view.T0_2(window, delegate);
        }
    }

    @Override
    public void onBatchProcessed(ArrayList items, boolean done) {
        BatchHandler handler = ((BatchTracker) this.target).handler;
        items.size();
        // Only a finished batch is removed from the tracker's pending set, and the removal locks
        // that set so concurrent changes don't interleave with it.
        if (done) {
            synchronized (((BatchTracker) this.target).pending) {
                ((BatchTracker) this.target).pending.removeAll(items);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            // Kind 5: on success the returned intent starts for result with request code
            // 1005000000; on failure the error is logged and the activity finishes.
            case 5: {
                boolean successful = task.n();
                Activity activity = (PlayGamesAppShortcutsActivity) this.target;
                if (!successful) {
                    Log.e("PGShortcutsActivity", "Failed to access intent.", task.getException());
                    activity.finish();
                } else {
                    activity.startActivityForResult((Intent) task.getResult(), 1005000000);
                }
                return;
            }
            default: {
                boolean successful = task.n();
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                // The result is read only after success, and the first AuthenticationResult value
                // is set only when it is true; a failed task or a false result gives the second.
                if (successful && (Boolean) task.getResult()) {
                    source.c(AuthenticationResult.b);
                } else {
                    source.c(AuthenticationResult.c);
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            // The kind 14 latch, created with count 1, is released by success, failure or
            // cancellation alike, so a waiter wakes on whichever outcome comes first.
            case 14:
                ((CountDownLatch) this.target).countDown();
                return;
            // Other kinds expect a SharedDelegate whose completion field is a
            // TaskCompletionSource.
            default:
                ((TaskCompletionSource) ((SharedDelegate) this.target).completion).a.r();
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /** Maps editing shortcuts to command codes and falls back to the delegate for other keys. */
    @Override
    public int mapKey(KeyEvent event) {
        boolean shiftPressed = event.isShiftPressed();
        int command = 0;
        // Modifiers are tested in a fixed order: Ctrl+Shift first, then Ctrl alone, Shift alone
        // and Alt alone. So Ctrl+Shift+Left gives 35 and never reaches the Ctrl-only 4, and Alt
        // counts only when neither Ctrl nor Shift is held.
        if (shiftPressed && event.isCtrlPressed()) {
            long key = PlatformHelpers.keyOf(event.getKeyCode());
            if (KeyComparison.matches(key, ShortcutKeys.leftKey)) {
                command = 35;
            } else if (KeyComparison.matches(key, ShortcutKeys.rightKey)) {
                command = 36;
            } else if (KeyComparison.matches(key, ShortcutKeys.upKey)) {
                command = 38;
            } else if (KeyComparison.matches(key, ShortcutKeys.downKey)) {
                command = 37;
            }
        } else if (event.isCtrlPressed()) {
            long key = PlatformHelpers.keyOf(event.getKeyCode());
            if (KeyComparison.matches(key, ShortcutKeys.leftKey)) {
                command = 4;
            } else if (KeyComparison.matches(key, ShortcutKeys.rightKey)) {
                command = 3;
            } else if (KeyComparison.matches(key, ShortcutKeys.upKey)) {
                command = 6;
            } else if (KeyComparison.matches(key, ShortcutKeys.downKey)) {
                command = 5;
            } else if (KeyComparison.matches(key, ShortcutKeys.primaryActionKey)) {
                command = 20;
            } else if (KeyComparison.matches(key, ShortcutKeys.deleteKey)) {
                command = 23;
            } else if (KeyComparison.matches(key, ShortcutKeys.backspaceKey)) {
                command = 22;
            } else if (KeyComparison.matches(key, ShortcutKeys.secondaryActionKey)) {
                command = 43;
            }
        } else if (event.isShiftPressed()) {
            long key = PlatformHelpers.keyOf(event.getKeyCode());
            if (KeyComparison.matches(key, ShortcutKeys.backwardKey)) {
                command = 41;
            } else if (KeyComparison.matches(key, ShortcutKeys.forwardKey)) {
                command = 42;
            }
        } else if (event.isAltPressed()) {
            long key = PlatformHelpers.keyOf(event.getKeyCode());
            if (KeyComparison.matches(key, ShortcutKeys.backspaceKey)) {
                command = 24;
            } else if (KeyComparison.matches(key, ShortcutKeys.deleteKey)) {
                command = 25;
            }
        }
        // Zero means no shortcut matched, so the event goes to the delegate; a matched shortcut
        // never reaches it.
        return command == 0 ? ((SharedDelegate) this.target).mapKey(event) : command;
    }

    /** Returns the first engine that one of the preferred security providers can create. */
    @Override
    public Object getEngine(String algorithm) throws GeneralSecurityException {
        // Providers are tried in this order, and any that are not installed are skipped.
        String[] names = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(names[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception firstError = null;
        for (Provider provider : providers) {
            try {
                // The first provider whose loader succeeds wins; later ones are not tried.
                return ((ProviderEngineLoader) this.target).load(algorithm, provider);
            } catch (Exception e) {
                // Only the first failure is kept as the cause; if none of the providers is
                // installed, the exception is thrown with a null cause.
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    @Override
    public Object invoke(ArrayList args) {
        ScriptContext context = (ScriptContext) this.target;
        ScriptValue value = context.argument(args);
        // The first argument must be a string; otherwise a ScriptException is raised at the
        // context's location.
        if (value.type != ValueType.STRING) {
            String message = StringFog.decrypt("", "") + value;
            throw new ScriptException(message, null, context.location);
        }
        String part = StringFog.decrypt("", "");
        String otherPart = StringFog.decrypt("", "");
        ScriptValue current = context.argument(args);
        String text = value.text;
        context.validate(current, part, text, otherPart);
        // Pairs the validated text with the arguments still left in the list.
        return new Pair<>(text, context.remainingArguments(args));
    }

    @Override
    public void b(Uri uri) {
        // This setter, f and setExtras forward to the platform builder created by the ClipData
        // constructor.
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void f(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, extras);
    }

    @Override
    public androidx.core.view.i_2 build() {
        // Wraps the built platform object so callers receive the compat type.
        return new androidx.core.view.i_2(new AdAdapterHelper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onResponse(String name, int status, IOException error, byte[] body, Map headers) {
        ((zznv) this.target).N(name, status, error, body, headers);
    }

    public FrozenListMultimap buildMultimap() {
        Set entries = ((EntryMap) this.target).entrySet();
        FrozenListMultimap result;
        // An empty map yields the shared empty instance rather than a new object.
        if (entries.isEmpty()) {
            result = EmptyFrozenListMultimap.INSTANCE;
        } else {
            EntrySetView view = (EntrySetView) entries;
            MapBuilder builder = new MapBuilder(view.backing.size());
            int total = 0;
            for (Map.Entry entry : (Iterable<Map.Entry>) view) {
                Object key = entry.getKey();
                // Each key's values are copied into a frozen list; keys whose copy is empty are
                // dropped, so a=[1,2], b=[] gives one key and a total of 2.
                AbstractCollection values = FrozenLists.copyOf((Collection) entry.getValue());
                if (!values.isEmpty()) {
                    builder.put(key, values);
                    total = values.size() + total;
                }
            }
            result = new FrozenListMultimap(builder.build(), total);
        }
        return result;
    }

    public void matchChar(char c) {
        // Only codes 0 to 127 are accepted, so this method never sets a bit above 127.
        if (c > '\u007f') {
            throw new IllegalArgumentException("Can only match ASCII characters");
        }
        ((BitSet) this.target).set(c);
    }

    public void writeByte(byte value) {
        ((Parcel) this.target).writeByte(value);
    }

    public void writeFloat(float value) {
        ((Parcel) this.target).writeFloat(value);
    }

    /** Writes the unit type as 0, 1 or 2, followed by the value unless the type is 0. */
    public void writeTextUnit(long value) {
        long type = PackedUnit.typeOf(value);
        // Code 0 is for the zero type, 1 for 4294967296 (1 shifted left 32) and 2 for 8589934592
        // (2 shifted left 32).
        int code = 0;
        if (!UnitTypes.isSame(type, 0L)) {
            if (UnitTypes.isSame(type, 4294967296L)) {
                code = 1;
            } else if (UnitTypes.isSame(type, 8589934592L)) {
                code = 2;
            }
        }
        writeByte((byte) code);
        // The zero type writes only its code byte; every other type is followed by the float
        // value.
        if (!UnitTypes.isSame(PackedUnit.typeOf(value), 0L)) {
            writeFloat(PackedUnit.valueOf(value));
        }
    }

    /** Reads the caption service descriptors (tag 134) into CEA-608/708 formats. */
    public List parseCaptionFormats(MapBuilder builder) {
        ByteReader reader = new ByteReader((byte[]) builder.data);
        // With no tag 134 descriptor, the target list itself is returned.
        List formats = (FrozenList) this.target;
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            // The end is fixed before the body is read, so setPosition skips any unread or unknown
            // bytes of each descriptor.
            int end = reader.position + length;
            if (tag == 134) {
                ArrayList list = new ArrayList<>();
                // Each tag 134 descriptor starts a new list, so the returned formats come from the
                // last one.
                formats = list;
                // The low five bits give the service count, so at most 31 services are read.
                int count = reader.readUnsignedByte() & 0x1f;
                for (int i = 0; i < count; i++) {
                    String language = reader.readString(3, TextEncodings.DEFAULT);
                    int flags = reader.readUnsignedByte();
                    boolean digital = (flags & 0x80) != 0;
                    int channel;
                    String mimeType;
                    // Bit 0x80 marks a 708 service whose channel is the low six bits; otherwise
                    // the type is 608 and the channel is fixed at 1.
                    if (digital) {
                        channel = flags & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    byte options = (byte) reader.readUnsignedByte();
                    // One more byte per service is skipped, so each service entry uses six bytes
                    // in total.
                    reader.skipBytes(1);
                    // For 708 services, bit 0x40 of the options byte becomes a single
                    // initialization byte, 1 when set and 0 when not; 608 services carry none.
                    List initializationData = digital
                            ? Collections.singletonList((options & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
                            : null;
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                    formatBuilder.language = language;
                    formatBuilder.captionChannel = channel;
                    formatBuilder.initializationData = initializationData;
                    list.add(new TrackFormat(formatBuilder));
                }
            }
            reader.setPosition(end);
        }
        return formats;
    }

    public void emit(int value) {
        ((ValueSink) this.target).emit(value);
    }

    @Override
    public void onAdClicked() {
        MediationAdCallback callback = ((PangleNativeAdapter) this.target).adCallback;
        // Clicks are reported only when the adapter already has a mediation callback; dismissal
        // reports nothing.
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {}

    @Override
    public void onAdShowed() {
        MediationAdCallback callback = ((PangleNativeAdapter) this.target).adCallback;
        // Same guard for impressions: nothing is reported while the callback is null.
        if (callback != null) {
            callback.reportAdImpression();
        }
    }

    public void putAll(Object key, Object... values) {
        Iterable iterable = Arrays.asList(values);
        // A null key throws with the values shown as a bracketed list, so putAll(null, 1, 2)
        // reports "null key in entry: null=[1, 2]".
        if (key == null) {
            StringBuilder builder = new StringBuilder("null key in entry: null=");
            Iterator iterator = iterable.iterator();
            StringBuilder joined = new StringBuilder("[");
            boolean first = true;
            while (iterator.hasNext()) {
                if (!first) {
                    joined.append(", ");
                }
                joined.append(iterator.next());
                first = false;
            }
            String message = builder.append(joined.append(']').toString()).toString();
            throw new NullPointerException(message);
        }
        EntryMap map = (EntryMap) this.target;
        Collection collection = (Collection) map.get(key);
        // An existing collection gets each value appended; a null value throws after the earlier
        // values have already been added.
        if (collection != null) {
            for (Object value : iterable) {
                EntryChecks.checkNotNull(key, value);
                collection.add(value);
            }
        } else {
            Iterator iterator = iterable.iterator();
            // A new key gets a list only when at least one value is given, so putAll(k) adds no
            // empty entry; the list is stored only after every value passes the null check.
            if (iterator.hasNext()) {
                ValueList list = ValueList.create();
                while (iterator.hasNext()) {
                    Object value = iterator.next();
                    EntryChecks.checkNotNull(key, value);
                    list.add(value);
                }
                map.put(key, list);
            }
        }
    }

    public void matchRange(char from, char to) {
        for (char c = from; c <= to; c++) {
            matchChar(c);
        }
    }

    public void r(zzs level, String message, List args, boolean primary, boolean secondary) {
        // The level's ordinal goes through the switch map to pick a logger channel; in the two
        // middle cases the primary flag is checked before the secondary one.
        int index = LevelSwitchMap.$SwitchMap$com$google$android$gms$internal$measurement$zzs[level.ordinal()];
        LogScope scope = (zzhl) this.target;
        zzgq log;
        switch (index) {
            case 1:
                log = scope.getLogger().o;
                break;
            case 2:
                if (primary) {
                    log = scope.getLogger().i;
                    break;
                }
                if (!secondary) {
                    log = scope.getLogger().j;
                    break;
                }
                log = scope.getLogger().h;
                break;
            case 3:
                if (primary) {
                    log = scope.getLogger().l;
                    break;
                }
                if (!secondary) {
                    log = scope.getLogger().m;
                    break;
                }
                log = scope.getLogger().k;
                break;
            case 4:
                log = scope.getLogger().p;
                break;
            default:
                log = scope.getLogger().n;
                break;
        }
        // The argument count picks the overload: one, two or three arguments, or the message alone
        // for zero or more than three.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    log.b(message);
                    return;
                }
                log.d(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            log.c(message, args.get(0), args.get(1));
            return;
        }
        // With one argument, that argument is passed before the message.
        log.a(args.get(0), message);
    }
}
