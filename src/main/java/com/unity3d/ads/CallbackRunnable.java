/*
 * Defers one of many callbacks into a Runnable: a constructor stores a selector `$kind` and three
 * untyped arguments, and `run()` uses `$kind` to pick one target, casts the arguments to the types
 * that target takes, and calls it. The three constructors differ only in parameter order and fill
 * the same four fields, so `run()` reads them the same way whichever built the instance. What
 * `$arg0` to `$arg2` mean depends entirely on `$kind`. Every kind outside 0 to 25 goes to the
 * default case.
 */
package com.unity3d.ads;

import M7.D9;

import a2.Q_2;
import a2.T_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.core.view.T0_2;

import com.google.android.gms.common.util.BiConsumer;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;

import i6.J;
import i6.M_2;
import i6.k0_2;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.idsync.impl.G_2;
import io.appmetrica.analytics.idsync.impl.q_2;
import io.appmetrica.analytics.impl.O0_2;
import io.appmetrica.analytics.impl.e0_2;
import io.appmetrica.analytics.impl.y1_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import j2.B_2;
import j2.P_2;
import j2.W_2;

import java.util.HashSet;
import java.util.Objects;

import k2.e_2;

import org.godotengine.godot.Godot;
import org.godotengine.godot.GodotActivity;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;

import q.y0_2;

import q2.C_2;
import q2.x_2;

import tech.garlevik.services.M2Services;

import yads.c06;
import yads.db0;
import yads.e03;
import yads.en0;
import yads.ez2;
import yads.gt5;
import yads.hc2;
import yads.i96;
import yads.jj3;
import yads.ju2;
import yads.k03;
import yads.kw5;
import yads.n26;
import yads.n53;
import yads.nj3;
import yads.ok3;
import yads.or3;
import yads.q23;
import yads.qj3;
import yads.r26;
import yads.rj3;
import yads.sn;
import yads.ux2;
import yads.wa0;
import yads.x8;
import yads.xi3;
import yads.z86;

/**
 * No constructor checks its arguments; a kind paired with arguments of the wrong types fails only
 * when `run()` casts them, not when the instance is built.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Usually the receiver or first operand, but case 12 passes it as the second argument and case
     * 23 as the second String.
     */
    public final Object $arg0;
    public final Object $arg1;
    /**
     * The String argument of the first and third constructors always lands here, whatever role it
     * plays in the chosen case.
     */
    public final Object $arg2;
    public final int $kind;

    /**
     * Stores `str` in `$arg1`, `target` in `$arg0` and `extra` in `$arg2`, which is the same
     * layout the other two constructors produce.
     */
    public CallbackRunnable(String str, Object target, Object extra, int kind) {
        this.$kind = kind;
        this.$arg1 = str;
        this.$arg0 = target;
        this.$arg2 = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$kind) {
            case 0:
                UnityAds.c((IUnityAdsLoadListener) this.$arg0, (String) this.$arg1, (Throwable) this.$arg2);
                return;
            case 1:
                // The error held in `$arg2` is passed before the message held in `$arg1`, the
                // reverse of field order; cases 2 and 4 do the same.
                LoadOperationState.b((LoadOperationState) this.$arg0, (UnityAds.UnityAdsLoadError) this.$arg2, (String) this.$arg1);
                return;
            case 2:
                SdkProperties.a((IUnityAdsInitializationListener) this.$arg0, (UnityAds.UnityAdsInitializationError) this.$arg2, (String) this.$arg1);
                return;
            case 3:
                WebView.b((WebView) this.$arg0, (String) this.$arg1, (ValueCallback) this.$arg2);
                return;
            case 4:
                O0_2.a((O0_2) this.$arg0, (PluginErrorDetails) this.$arg2, (String) this.$arg1);
                return;
            case 5:
                e0_2.a((e0_2) this.$arg0, (Context) this.$arg1, (AppMetricaLibraryAdapterConfig) this.$arg2);
                return;
            case 6:
                ((y1_2) this.$arg0).b((Context) this.$arg1, (AppMetricaConfig) this.$arg2);
                return;
            case 7: {
                P_2 owner = (P_2) this.$arg0;
                k0_2 items = ((J) this.$arg1).h();
                e_2 delegate = owner.c;
                Q_2 state = delegate.i;
                // Fails with a NullPointerException before any tracker field is written, so a null
                // state leaves the tracker untouched.
                Objects.requireNonNull(state);
                D0.b_2 tracker = delegate.f;
                // The list is replaced on every run, even when it is empty.
                tracker.d = M_2.p(items);
                // With an empty list, `g` and `h` keep their earlier values; with, say, three
                // items, `g` becomes the first item and `h` becomes the reading in `$arg2`.
                if (!items.isEmpty()) {
                    tracker.g = (x_2) items.get(0);
                    x_2 reading = (x_2) this.$arg2;
                    // The reading must be non-null only when the list is non-empty, because it is
                    // not read otherwise.
                    Objects.requireNonNull(reading);
                    tracker.h = reading;
                }
                // `f` is built lazily, only while still null, from the state, the list, the first
                // item and `c_3`; later runs keep the existing `f` even if the list changed.
                if ((x_2) tracker.f == null) {
                    tracker.f = D0.b_2.n(state, (M_2) tracker.d, (x_2) tracker.g, (T_2) tracker.c_3);
                }
                // Runs whether or not `f` was just rebuilt.
                tracker.z(((B_2) state).m());
                return;
            }
            case 8:
                e_2 handler = ((W_2) ((D9) this.$arg0).f).h;
                // `$arg1` must be a Pair whose first element is an Integer and whose second is an
                // `x_2`; both are unpacked and passed with `$arg2`.
                Pair pair = (Pair) this.$arg1;
                handler.d((Integer) pair.first, (x_2) pair.second, (y0_2) this.$arg2);
                return;
            case 9:
                Godot.o((Godot) this.$arg0, (View) this.$arg2, (T0_2) this.$arg1);
                return;
            case 10:
                GodotActivity.j((GodotActivity) this.$arg0, (Bundle) this.$arg1, (Intent) this.$arg2);
                return;
            case 11:
                // The entry supplies the first two arguments, `a` and `b`, for `d` on `$arg1`.
                m2.e_2 entry = (m2.e_2) this.$arg0;
                ((C_2) this.$arg1).d(entry.a, entry.b, (y0_2) this.$arg2);
                return;
            case 12:
                // Here `$arg1` is the name and `$arg0` the SignalInfo, swapped from the usual
                // receiver-first layout.
                GodotPlugin.a((String) this.$arg1, (SignalInfo) this.$arg0, (Object[]) this.$arg2);
                return;
            case 13:
                ((c06) this.$arg0).b((hc2) this.$arg1, (en0) this.$arg2);
                return;
            case 14:
                e03.a((e03) this.$arg0, (i96) this.$arg1, (db0) this.$arg2);
                return;
            case 15:
                ez2.a((ez2) this.$arg0, (gt5) this.$arg1, (z86) this.$arg2);
                return;
            case 16:
                ((jj3) this.$arg0).a((ju2) this.$arg1, (nj3) this.$arg2);
                return;
            case 17:
                // `$arg0` is a plain HashSet passed as data, not a receiver.
                k03.a((HashSet) this.$arg0, (q23) this.$arg1, (kw5) this.$arg2);
                return;
            case 18:
                n53.c((n53) this.$arg0, (String) this.$arg1, (x8) this.$arg2);
                return;
            case 19:
                ok3.a((ok3) this.$arg0, (r26) this.$arg1, (n26) this.$arg2);
                return;
            case 20:
                or3.a((or3) this.$arg0, (ux2) this.$arg1, (wa0) this.$arg2);
                return;
            case 21:
                ((qj3) this.$arg0).a((rj3) this.$arg1, (xi3) this.$arg2);
                return;
            case 22:
                ((sn) this.$arg0).b((hc2) this.$arg1, (en0) this.$arg2);
                return;
            case 23:
                // The String in `$arg1` goes first and the String in `$arg0` second, so swapping
                // them at construction swaps the two parameters.
                M2Services.shareContent((String) this.$arg1, (String) this.$arg0, (Activity) this.$arg2);
                return;
            case 24:
                M2Services.unityShowDone((M2Services) this.$arg0, (Activity) this.$arg2, (String) this.$arg1);
                return;
            case 25:
                q_2.a((io.appmetrica.analytics.idsync.impl.J) this.$arg0, (q_2) this.$arg1, (G_2) this.$arg2);
                return;
            // Catches every kind not listed above, including negative ones, and treats `$arg0` as
            // a BiConsumer fed the String in `$arg1` and the value in `$arg2`.
            default:
                ((BiConsumer) this.$arg0).a((String) this.$arg1, (z7.e_2) this.$arg2);
                return;
        }
    }

    public CallbackRunnable(int kind, Object target, Object value, Object extra) {
        this.$kind = kind;
        this.$arg0 = target;
        this.$arg1 = value;
        this.$arg2 = extra;
    }

    public CallbackRunnable(Object target, Object extra, String str, int kind) {
        this.$kind = kind;
        this.$arg0 = target;
        this.$arg2 = extra;
        this.$arg1 = str;
    }
}
