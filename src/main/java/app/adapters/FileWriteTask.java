/*
 * Serves two unrelated roles through one set of fields, and which role works depends on the
 * constructor used. Built from a j11, two strings, a flag and a byte array, it acts as a Resolver:
 * attachCompleter wraps those values and the given Completer in a CompleterTask and passes it to
 * execute on the j11's a field. Built from a cf, vb3, xi3, IOException and flag, it acts as an ob3
 * that forwards those values and the incoming ef to rn0.a. The casts in each method assume the
 * matching constructor was used.
 */
package app.adapters;

import dramerex.j11;

import futures.Completer;
import futures.Resolver;

import java.io.IOException;
import java.io.Serializable;

import yads.cf;
import yads.ef;
import yads.ob3;
import yads.rn0;
import yads.vb3;
import yads.xi3;

public final class FileWriteTask implements ob3, Resolver {

    public final Object target;
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Typed Serializable so it can hold either the byte array or the IOException, since both are
     * Serializable.
     */
    public final Serializable third;

    public FileWriteTask(j11 target, String first, boolean flag, String second, byte[] third) {
        this.target = target;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    public FileWriteTask(cf target, vb3 first, xi3 second, IOException third, boolean flag) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public Object attachCompleter(Completer callback) {
        j11 target = (j11) this.target;
        byte[] third = (byte[]) this.third;
        String first = (String) this.first;
        boolean flag = this.flag;
        String second = (String) this.second;
        target.a.execute(new CompleterTask(target, first, callback, flag, second, third));
        return "";
    }

    @Override
    public void invoke(Object p1) {
        rn0.a(
                (cf) this.target,
                (vb3) this.first,
                (xi3) this.second,
                (IOException) this.third,
                this.flag,
                (ef) p1
        );
    }
}
