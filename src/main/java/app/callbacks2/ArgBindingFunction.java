/*
 * Binds seven values at construction and, when invoked with one more argument, passes all eight to
 * a static call chosen by the constructor used: mode 0 calls cd1.a, mode 1 calls kg5.a and mode 2
 * calls u51.a. The call's result is returned. The fields are untyped, so each branch of invoke
 * casts them back to the types its constructor took.
 */
package app.callbacks2;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import yads.cd1;
import yads.d51;
import yads.dv0;
import yads.je1;
import yads.jp1;
import yads.kg5;
import yads.m41;
import yads.o12;
import yads.pu1;
import yads.s52;
import yads.u51;
import yads.uv;
import yads.w52;
import yads.xc1;

public final class ArgBindingFunction implements Function1 {
    // Selects which call invoke forwards the bound arguments to.
    public final int mode;
    /**
     * What each field holds depends on mode. For example, first is an ArrayList in mode 0, a
     * TextView in mode 1 and an m41 in mode 2, so a field can only be read correctly with its mode
     * known.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ArgBindingFunction(TextView first, s52 second, s52 third, s52 fourth, s52 fifth, pu1 sixth, w52 seventh) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Parameter names, not positions, decide which field each value fills: the fourth argument, a
     * w52, goes to seventh. invoke hands the values to cd1.a in this same parameter order.
     */
    public ArgBindingFunction(ArrayList first, xc1 second, cd1 third, w52 seventh, o12 fourth, je1 fifth, dv0 sixth) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.seventh = seventh;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public ArgBindingFunction(m41 first, uv second, ViewGroup third, u51 seventh, d51 fifth, jp1 sixth, o12 fourth) {
        this.mode = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.seventh = seventh;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return cd1.a((ArrayList) this.first, (xc1) this.second, (cd1) this.third, (w52) this.seventh, (o12) this.fourth, (je1) this.fifth, (dv0) this.sixth, obj);
            case 1:
                return kg5.a((TextView) this.first, (s52) this.second, (s52) this.third, (s52) this.fourth, (s52) this.fifth, (pu1) this.sixth, (w52) this.seventh, obj);
            default:
                return u51.a((m41) this.first, (uv) this.second, (ViewGroup) this.third, (u51) this.seventh, (d51) this.fifth, (jp1) this.sixth, (o12) this.fourth, obj);
        }
    }
}
