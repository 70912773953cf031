/*
 * Looks up an AdEntry by key, records the given CampaignEvent on it, reports it with the ERROR
 * source and writes it back to the registry.
 */
package app.mediation;

import app.registry.AdRegistry;

public final class ErrorNotifyTask extends BaseTask {
    public final AdRegistry registry;
    public final String key;
    public final CampaignEvent state;

    public ErrorNotifyTask(AdRegistry registry, String key, CampaignEvent state) {
        super();
        this.registry = registry;
        this.key = key;
        this.state = state;
    }

    @Override
    public final void run() {
        AdRegistry registry = this.registry;
        String key = this.key;
        AdEntry entry = registry.get(key);
        // A key with no entry is ignored, so nothing is reported or stored.
        if (entry != null) {
            entry.event = state;
            entry.report(ReportSource.ERROR);
            // Stores the changed entry back under the same key after the report, so the registry
            // holds the new event.
            AdRegistry.update(registry, key, entry);
        }
    }
}
