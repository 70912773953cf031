/*
 * Argument-function adapter that returns the staticResources field of the resource data at list
 * index 0 as the field's own reference, so callers share that object rather than getting a copy.
 */
package app.mediation;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.ArrayList;

import support.Continuation2;

public final class StaticResourcesGetter implements ArgumentFunction {
    public final PresenterHolder owner;

    public StaticResourcesGetter(PresenterHolder presenterHolder) {
        this.owner = presenterHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        PresenterHolder presenterHolder = this.owner;
        VastScenarioResourceData vastScenarioResourceData = (VastScenarioResourceData) arrayList.get(0);
        // getClass() only forces a NullPointerException when the holder is null.
        presenterHolder.getClass();
        return vastScenarioResourceData.staticResources;
    }
}
