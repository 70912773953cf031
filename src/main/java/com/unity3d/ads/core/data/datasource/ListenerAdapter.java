/*
 * Implements many unrelated callback interfaces with one class, forwarding each callback to a
 * helper, with the single stored object `$this` as target or context. A caller builds it with that
 * object and a kind, then hands it to whichever API expects one of the implemented interfaces.
 * Only `invoke`, `a_5` and `a_6` consult `$kind`; the other methods always cast `$this` to one
 * fixed type. A `$this` of the wrong type for the callback that fires throws ClassCastException at
 * that moment, not at construction.
 */
package com.unity3d.ads.core.data.datasource;

import a2.F_2;
import a2.H_2;
import a2.O_2;
import a2.W_2;
import a2.r_2;

import android.app.usage.UsageStatsManager;
import android.view.View;

import androidx.core.view.B_2;
import androidx.core.view.T0_2;

import c2.c_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.unity3d.services.core.webview.WebView;

import d1.s_2;

import d2.h_2;

import i6.J;
import i6.M_2;
import i6.k0_2;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.K2_2;
import io.appmetrica.analytics.impl.U5_2;
import io.appmetrica.analytics.impl.Ue;
import io.appmetrica.analytics.impl.Ve;
import io.appmetrica.analytics.impl.s2_2;

import j2.e_2;
import j2.y_2;

import k2.j_2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import o2.A_2;
import o2.m_2;
import o2.z_2;

import t2.f_2;
import t2.i_2;
import t2.l_2;

import yads.cb4;
import yads.cx5;
import yads.da3;
import yads.g2_2;
import yads.hc2;
import yads.ht3;
import yads.ic4;
import yads.j90;
import yads.jt3;
import yads.lh3;
import yads.lx4;
import yads.mh3;
import yads.mw2;
import yads.n12;
import yads.n13;
import yads.ov;
import yads.rp;
import yads.sb4;
import yads.v72;
import yads.vt3;
import yads.wb2;
import yads.yg3;
import yads.yr4;

public final class ListenerAdapter implements OnSuccessListener, B_2, FunctionWithThrowable, ActivationBarrierCallback, Ve, h_2,
        OnCompleteListener, z_2, l_2, v72, g2_2, ic4, lx4, ht3, yr4, lh3, j90, sb4, ov {
    public final int $kind;
    /**
     * The one delegate for every method; which type it must be depends on which interface method
     * is called.
     */
    public final Object $this;

    public ListenerAdapter(Object obj, int kind) {
        this.$kind = kind;
        this.$this = obj;
    }

    @Override
    public final int a_7(Object obj) {
        return mh3.a((hc2) this.$this, (yg3) obj);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        return K2_2.b((s2_2) this.$this, (UsageStatsManager) obj);
    }

    @Override
    public final void b(Exception exc) {
        n12.a((n12) this.$this, exc);
    }

    /**
     * Builds one `f_2` per position from 0 to `group.a` - 1, each sharing `index`, `group` and the
     * target and taking `values[i]`. For example, `group.a` = 2 with `values` {5, 7} gives entries
     * at positions 0 and 1 with values 5 and 7. `values` must hold at least `group.a` entries, and
     * `group.a` of 0 or less yields an empty list.
     */
    @Override
    public final k0_2 c(int index, W_2 group, int[] values) {
        J builder = M_2.n();
        for (int i = 0; i < group.a; i++) {
            int value = values[i];
            i_2 target = (i_2) this.$this;
            builder.a(new f_2(index, group, i, target, value));
        }
        return builder.h();
    }

    public final float d(float f) {
        // Scales the input by whatever `k.a()` returns on this call; a factor of 1.5 and `f` = 2
        // yield 3.0.
        return ((s_2) this.$this).k.a() * f;
    }

    @Override
    public final void invoke(Object obj) {
        Object target = this.$this;
        // Kinds 6 to 9 treat the argument as an `O_2` listener and hand it the stored target, kind
        // 11 assigns the target into the argument's `n`, and any other kind, 10 included, takes
        // the summing default.
        switch (this.$kind) {
            case 6: {
                O_2 listener = (O_2) obj;
                // static read of j2.B_2.a0; the value itself is unused
                int ignored = j2.B_2.a0;
                listener.onMediaMetadataChanged((F_2) target);
                return;
            }
            case 7:
                ((O_2) obj).onCues((c_2) target);
                return;
            case 8:
                ((O_2) obj).onMediaMetadataChanged(((y_2) target).c.I);
                return;
            case 9:
                ((O_2) obj).onMetadata((H_2) target);
                return;
            case 11:
                ((j_2) obj).n = (j2.l_2) target;
                return;
            default: {
                // Accumulates totals in place: with `x` = 3 and `y` = 1, counts `g` = 2 and `e` =
                // 4 leave `x` = 5 and `y` = 5.
                j_2 totals = (j_2) obj;
                int x = totals.x;
                e_2 counts = (e_2) target;
                totals.x = x + counts.g;
                totals.y += counts.e;
                return;
            }
        }
    }

    @Override // androidx.core.view.B_2
    public final T0_2 onApplyWindowInsets(View view, T0_2 insets) {
        return WebView.a((WebView) this.$this, view, insets);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        TasksKt.b((CompletableDeferred) this.$this, task);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        AndroidAppSetIdDataSource.a((Function1) this.$this, obj);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public final void onWaitFinished() {
        U5_2.a((U5_2) this.$this);
    }

    public ListenerAdapter(k2.a_2 source, Object obj, int kind) {
        this.$kind = kind;
        this.$this = obj;
    }

    @Override
    public final long a(long j) {
        return ((wb2) this.$this).a(j);
    }

    @Override
    public final int b(Object obj) {
        m_2 candidate = (m_2) obj;
        String ownName = ((r_2) this.$this).m;
        String candidateName = candidate.b;
        boolean nameMatches = true;
        // candidateName must be non-null. The second comparison is made only when the first fails.
        if (!candidateName.equals(ownName) && !candidateName.equals(A_2.b((r_2) this.$this))) {
            nameMatches = false;
        }
        // Returns 1 only when the name matched and `c($this, false)` is true; because of the
        // short-circuit, `c` is not called after a name mismatch.
        return (!nameMatches || !candidate.c((r_2) this.$this, false)) ? 0 : 1;
    }

    @Override
    public final String a_5() {
        // Every kind except 21 takes the default, so `$this` must be a `jt3` for those kinds.
        switch (this.$kind) {
            case 21:
                return da3.a((da3) this.$this);
            default:
                return jt3.a((jt3) this.$this);
        }
    }

    @Override
    public final void a_6() {
        // Kinds 19, 20, 22 and 26 each have their own target; any other kind casts `$this` to
        // `n13`.
        switch (this.$kind) {
            case 19:
                cb4.b((cb4) this.$this);
                return;
            case 20:
                cx5.a((cx5) this.$this);
                return;
            case 22:
                da3.a((vt3) this.$this);
                return;
            case 26:
                mw2.b((rp) this.$this);
                return;
            default:
                n13.a((n13) this.$this);
                return;
        }
    }

    @Override
    public final boolean a() {
        // The answer depends only on the String array held in `$this`.
        return Ue.b((String[]) this.$this);
    }
}
