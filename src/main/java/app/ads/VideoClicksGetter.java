/*
 * Returns the videoClicks field of the VastMediaFileScenario passed as argument 0, read directly
 * as a field.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.ArrayList;

public final class VideoClicksGetter implements CommandHandler {
    public final PresenterHolder videoHolder;

    public VideoClicksGetter(PresenterHolder videoHolder) {
        this.videoHolder = videoHolder;
    }

    @Override public Object handle(ArrayList args, AdAdapterHelper cache) {
        VastMediaFileScenario scenario = (VastMediaFileScenario) args.get(0);
        // Throws NullPointerException when the holder is null, before the field is read.
        videoHolder.getClass();
        return scenario.videoClicks;
    }
}
