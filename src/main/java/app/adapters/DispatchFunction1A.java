/*
 * Adapts sixteen unrelated callbacks to the single Kotlin Function1 type. A case number picks
 * which static helper to call, and the three stored objects plus the invoke argument are cast to
 * the parameter types that helper declares. Because the fields are typed Object, nothing checks
 * the pairing at construction; a mismatched case and set of objects surfaces as a
 * ClassCastException only when invoke runs. Each branch returns the helper's result unchanged.
 */
package app.adapters;

import android.view.View;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;
import com.inmobi.media.cf;
import com.inmobi.media.xb;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.tasks.TasksKt;

import yads.at5;
import yads.c31;
import yads.cm1;
import yads.cz5;
import yads.dv0;
import yads.f45;
import yads.fm3;
import yads.fv3;
import yads.gx2;
import yads.i31;
import yads.j45;
import yads.jj1;
import yads.ka1;
import yads.m41;
import yads.mq1;
import yads.np3;
import yads.nr5;
import yads.nz0;
import yads.p21;
import yads.q52;
import yads.q9_2;
import yads.qi1;
import yads.qq1;
import yads.re5;
import yads.rz2;
import yads.sz2;
import yads.tv0;
import yads.uv;
import yads.vg1;
import yads.w52;
import yads.wq1;
import yads.za0;
import yads.zx3;

public final class DispatchFunction1A implements Function1 {

    /**
     * Values 0 to 14 pick the explicit branches; any other value reaches the final TasksKt branch.
     */
    public final int caseIndex;
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchFunction1A(int caseIndex, Object target, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        int index = caseIndex;
        if (index == 0) {
            return fm3.a((fm3) target, (q9_2) first, (zx3) second, (np3) p1);
        }
        if (index == 1) {
            return fv3.a((Function1) target, (fv3) first, (w52) second, p1);
        }
        if (index == 2) {
            return gx2.a((gx2) target, (yads.u3_2) first, (at5) second, (za0) p1);
        }
        if (index == 3) {
            return i31.a((i31) target, (c31) first, (w52) second, p1);
        }
        if (index == 4) {
            return j45.a((j45) target, first, (f45) second, (Throwable) p1);
        }
        if (index == 5) {
            return ka1.a((cm1) target, (m41) first, (uv) second, p1);
        }
        if (index == 6) {
            return nz0.a((dv0) target, first, (String) second, (nr5) p1);
        }
        if (index == 7) {
            return qi1.a((jj1) target, (m41) first, (uv) second, p1);
        }
        if (index == 8) {
            return qq1.a((mq1) target, (w52) first, (re5) second, p1);
        }
        if (index == 9) {
            // Unboxing p1 throws NullPointerException if null is passed in; the Boolean and Long
            // unboxing in cases 11 and 12 behaves the same way.
            return qq1.a((wq1) target, (qq1) first, (mq1) second, ((Boolean) p1).booleanValue());
        }
        if (index == 10) {
            // In this branch the helper's third parameter is always passed as null, and the stored
            // second object fills the slot after it.
            rz2 argument = (rz2) first;
            return sz2.a((sz2) target, argument, null, (cz5) second, (yads.i3_2) p1);
        }
        if (index == 11) {
            return tv0.a((tv0) target, (View) first, (p21) second, ((Boolean) p1).booleanValue());
        }
        if (index == 12) {
            return vg1.a((vg1) target, (q52) first, (w52) second, ((Long) p1).longValue());
        }
        if (index == 13) {
            return Hd.a((Hd) target, (cf) first, (AdMetaInfo) second, (InMobiNative) p1);
        }
        if (index == 14) {
            return xb.a((xb) target, (String) first, (Job) second, (Throwable) p1);
        }
        // Catches every case number outside 0 to 14, so a negative or too-large index ends up here
        // rather than being rejected.
        return TasksKt.a((CancellationTokenSource) target, (Deferred) first,
                (TaskCompletionSource) second, (Throwable) p1);
    }
}
