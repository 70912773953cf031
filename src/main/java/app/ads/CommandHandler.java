/*
 * Contract for a single bridge command: it receives the raw argument list and helper and returns a
 * result or null.
 */
package app.ads;

import java.util.ArrayList;

public interface CommandHandler {
    Object handle(ArrayList args, AdAdapterHelper adAdapterHelper);
}
