/*
 * Creates or updates the ViewTracker stored in an entry holder's map under the key derived from
 * the given JSON, then attaches the callback to it.
 */
package app.mediation;

import org.json.JSONObject;

public final class UpdateEntryTask extends Task2 {
    public final EntryHolder owner;
    public final JSONObject data;
    public final EntryCallback callback;

    public UpdateEntryTask(EntryHolder entryHolder, JSONObject jsonObject, EntryCallback entryCallback) {
        this.owner = entryHolder;
        this.data = jsonObject;
        this.callback = entryCallback;
    }

    @Override
    public final void execute() {
        EntryHolder entryHolder = this.owner;
        JSONObject jsonObject = this.data;
        String key = EntryHolder.keyFor(entryHolder, jsonObject);
        ViewTracker viewTracker = (ViewTracker) entryHolder.entries.get(key);
        // When the key is already present, the existing tracker is reconfigured in place rather
        // than replaced, so it keeps the views it already tracks.
        if (viewTracker == null) {
            viewTracker = new ViewTracker(jsonObject);
            entryHolder.entries.put(key, viewTracker);
        } else {
            viewTracker.applySettings(jsonObject);
        }
        // The callback is set on both paths and replaces any earlier one.
        viewTracker.callback = this.callback;
    }
}
