/*
 * Forwards a click to one of two static vo3 methods with the stored owner, the stored argument and
 * the clicked view; case 0 picks a, and every other value picks b.
 */
package app.adapters;

import android.view.View;

import yads.cm0;
import yads.vo3;

public final class DispatchClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final vo3 owner;
    public final cm0 argument;

    public DispatchClickListener(vo3 owner, cm0 argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        if (caseIndex == 0) {
            vo3.a(owner, argument, view);
        } else {
            vo3.b(owner, argument, view);
        }
    }
}
