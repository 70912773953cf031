/*
 * Loads the class named in the controller's config by reflection, stores it in adClass, and then
 * hands a LoadClassTask to the main thread. If the class is not found, it only logs: adClass keeps
 * its old value and no task is scheduled.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ClassLoadTask extends AdLoadCallback {
    public final AdController adUnit;

    public ClassLoadTask(AdController adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public final void execute() {
        try {
            adUnit.adClass = Class.forName(adUnit.config.className);
            ThreadUtils.runOnMainThread(new LoadClassTask(this));
        } catch (ClassNotFoundException e) {
            Logger2.log(StringFog.decrypt("", ""),
                    StringFog.decrypt("", "") + adUnit.config.className
                            + StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }
}
