/*
 * Stand-in for Play Core's update info: update availability (1 none, 2 available, 3 in progress),
 * install status (11 is DOWNLOADED), and the Play Store screen of each allowed update type.
 */
package p6;

import android.app.PendingIntent;

public final class a_2 {
    public final int a;
    public final int b;
    private final PendingIntent flexible, immediate;

    a_2(int availability, int installStatus, PendingIntent flexible, PendingIntent immediate) {
        a = availability;
        b = installStatus;
        this.flexible = flexible;
        this.immediate = immediate;
    }

    /** The screen that runs an update of the options' type, or null when that type is not allowed. */
    public PendingIntent a(d_2 options) {
        return options.type == 0 ? flexible : immediate;
    }
}
