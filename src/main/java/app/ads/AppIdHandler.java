/*
 * Handles a command by returning the app ID held by the APPStatus passed as the first argument.
 */
package app.ads;

import com.qq.e.comm.managers.status.APPStatus;

import java.util.ArrayList;

public final class AppIdHandler implements CommandHandler {
    public final GdtBridge owner;

    public AppIdHandler(GdtBridge gdtBridge) {
        this.owner = gdtBridge;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        APPStatus aPPStatus = (APPStatus) args.get(0);
        // Dereferencing owner makes a null owner throw NullPointerException before the app ID is
        // read.
        this.owner.getClass();
        return aPPStatus.getAPPID();
    }
}
