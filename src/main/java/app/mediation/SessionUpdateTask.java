/*
 * Resolves a tracked ad entry with a campaign event. It looks the entry up by key and, only if the
 * entry is active, resumed or started, stores the event, marks it RESOLVED and notifies the
 * registry.
 */
package app.mediation;

import registry.AdRegistry;

public final class SessionUpdateTask extends Task2 {

    public final AdRegistry store;
    public final String key;
    public final CampaignEvent result;

    public SessionUpdateTask(AdRegistry store, String key, CampaignEvent result) {
        this.store = store;
        this.key = key;
        this.result = result;
    }

    @Override
    public final void execute() {
        AdRegistry registry = store;
        String id = key;
        AdEntry session = registry.getEntry(id);

        if (session != null) {
            AdStatus currentState = session.status;
            // A missing entry or any other status leaves the registry unchanged and sends no
            // notification.
            if (currentState == AdStatus.ACTIVE || currentState == AdStatus.RESUMED || currentState == AdStatus.STARTED) {
                session.event = result;
                session.setStatus(AdStatus.RESOLVED);
                // The notification comes after both the event and the new status are set, so
                // listeners see the entry fully updated.
                AdRegistry.onEntryUpdated(registry, id, session);
            }
        }
    }
}
