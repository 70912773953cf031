package compat;

/**
 * Called by NotifyReceiver before it builds the reminders channel. Channels exist from API 26,
 * which its caller has already checked, so nothing is left to set up here.
 */
public final class ChannelSupport {
    private ChannelSupport() {
    }

    public static void prepare() {
    }
}
