/*
 * Exposes InLine.getCreatives through the ArgumentFunction interface: the InLine comes from the
 * first argument, its creatives are returned at once, and the continuation is ignored.
 */
package app.mediation;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

import app.invocation.Continuation2;

public final class CreativesGetter implements ArgumentFunction {

    public final ResponseHolder holder;

    public CreativesGetter(ResponseHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, Continuation2 continuation) {
        // 0: InLine
        InLine inLine = (InLine) args.get(0);

        // wrap: InLine.getCreatives()
        ResponseHolder holder = this.holder;
        // Null check on the holder; a null holder throws before the creatives are read.
        holder.getClass();

        return inLine.getCreatives();
    }
}
