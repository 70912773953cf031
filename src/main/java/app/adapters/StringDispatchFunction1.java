/*
 * Adapts a String-taking callback to Kotlin's Function1 by binding a b3_2 owner, a Context, a
 * flag, a z20 and a y9_2, then passing them with the incoming String to one of two static b3_2.a
 * overloads. The constructor fixes which overload runs. The form with the flag right after the
 * Context sets case 0 and passes the flag in that position; the form with the flag last sets case
 * 1 and passes it last.
 */
package app.adapters;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import yads.y9_2;
import yads.z20;

public final class StringDispatchFunction1 implements Function1 {

    public final int caseIndex;
    public final yads.b3_2 owner;
    public final Context context;
    public final boolean flag;
    public final z20 config;
    public final y9_2 options;

    public StringDispatchFunction1(yads.b3_2 owner, Context context, boolean flag, z20 config,
            y9_2 options) {
        this.caseIndex = 0;
        this.owner = owner;
        this.context = context;
        this.flag = flag;
        this.config = config;
        this.options = options;
    }

    public StringDispatchFunction1(yads.b3_2 owner, Context context, z20 config, y9_2 options,
            boolean flag) {
        this.caseIndex = 1;
        this.owner = owner;
        this.context = context;
        this.config = config;
        this.options = options;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any index other than 0 takes the second overload, though the constructors only ever set
        // 0 or 1.
        int index = caseIndex;
        if (index == 0) {
            // A non-String argument throws ClassCastException here, while null passes through the
            // cast.
            return yads.b3_2.a(
                    owner,
                    context,
                    flag,
                    config,
                    options,
                    (String) p1
            );
        }
        return yads.b3_2.a(
                owner,
                context,
                config,
                options,
                flag,
                (String) p1
        );
    }
}
