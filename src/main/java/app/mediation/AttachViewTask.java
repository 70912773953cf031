/*
 * When run, adds a placement view to a container so it fills both dimensions, then hooks a
 * layout-change listener onto the container.
 */
package app.mediation;

import android.view.ViewGroup;

public final class AttachViewTask extends Task2 {
    public final ViewGroup container;
    public final PlacementView view;
    public final LayoutChangeListener listener;

    public AttachViewTask(ViewGroup viewGroup, PlacementView placementView, LayoutChangeListener layoutChangeListener) {
        this.container = viewGroup;
        this.view = placementView;
        this.listener = layoutChangeListener;
    }

    @Override
    public final void execute() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
        this.container.addView(this.view, new ViewGroup.LayoutParams(-1, -1));
        // Re-register so the listener is attached exactly once.
        this.container.removeOnLayoutChangeListener(this.listener);
        this.container.addOnLayoutChangeListener(this.listener);
    }
}
