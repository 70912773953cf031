/*
 * Brings the tracker's list of weak view references in line with a given list of views, posting a
 * main-thread callback for each view newly tracked and each live view dropped. Views are matched
 * by identity, both in the IdentityHashMap-backed set and in the == check against each referent.
 * All add callbacks are posted before any removal callback.
 */
package app.mediation;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

public final class ViewTrackingTask extends BaseTask {
    public final ViewTracker owner;
    public final ArrayList views;

    public ViewTrackingTask(ViewTracker tracker, ArrayList views) {
        this.owner = tracker;
        this.views = views;
    }

    @Override
    public final void run() {
        Object referent;
        ViewTracker tracker = this.owner;
        ArrayList references = tracker.cache.references;
        // An identity set keeps two distinct views that compare equal apart and makes each
        // membership test constant time.
        Set<View> viewSet = Collections.newSetFromMap(new IdentityHashMap());
        ArrayList views = this.views;
        viewSet.addAll(views);
        ArrayList removed = new ArrayList();
        // Drop references that are cleared or no longer in the given views
        Iterator iterator = references.iterator();
        while (iterator.hasNext()) {
            WeakReference weakReference = (WeakReference) iterator.next();
            referent = weakReference.get();
            // A cleared reference is removed without a callback since its view is gone; a live
            // view missing from the new list is kept for a removal callback.
            if (referent == null || !viewSet.contains(referent)) {
                iterator.remove();
                if (referent != null) {
                    removed.add(referent);
                }
            }
        }
        // Start tracking views that are not tracked yet
        Iterator viewIterator = views.iterator();
        while (viewIterator.hasNext()) {
            View view = (View) viewIterator.next();
            // Scans the references for this exact view; when the scan ends without a match, a weak
            // reference is appended and an add callback posted. A view listed twice is tracked
            // once, because the second scan finds the reference just added.
            Iterator referenceIterator = tracker.cache.references.iterator();
            while (true) {
                if (!referenceIterator.hasNext()) {
                    tracker.cache.references.add(new WeakReference(view));
                    TaskExecutor.runOnMainThreadNow(new ViewAddedRunnable(this, view));
                    break;
                } else if (((WeakReference) referenceIterator.next()).get() == view) {
                    break;
                }
            }
        }
        // With references {A, B} and views [B, C], A is removed and C added, so the add callback
        // for C is posted before the removal callback for A.
        for (int i = 0; i < removed.size(); i++) {
            View view2 = (View) removed.get(i);
            TaskExecutor.runOnMainThreadNow(new ViewRemovedRunnable(this, view2));
        }
    }
}
