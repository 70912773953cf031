/*
 * Watches the view hierarchy for views of one configured class and starts tracking each one it
 * finds. Tracked views sit in a weak map, so removal can stop tracking them and collected views
 * drop out on their own. JSON settings supply the class name, an optional container class-name
 * prefix and WebView scan parameters; applying them resolves the class and registers the tracker
 * with ListenerRegistry. If an added view holds no target but holds a matching container, the
 * tracker listens to that container's layout changes until a target appears. collect() scans a
 * tracked view for WebViews.
 */
package app.mediation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewTracker extends WebViewBridge implements LayoutObserver, View.OnLayoutChangeListener {
    public static final String TAG = StringFog.decrypt("", "");
    /**
     * Null until a class name resolves; a failed resolution leaves it null, or at its previous
     * value after an earlier success.
     */
    public Class targetClass;

    /**
     * Weak keys let detached views be garbage collected without explicit removal; every value is
     * Boolean.TRUE, so the map acts as a set.
     */
    public final WeakHashMap trackedViews = new WeakHashMap<>();

    public ViewSettings settings = new ViewSettings();

    public ViewTracker(JSONObject jsonObject) {
        super(null);
        applySettings(jsonObject);
    }

    @Override
    public final void onViewRemoved(View view) {
        View found = findViewOfClass(view, this.targetClass);
        // Only a view that was actually in the map is untracked, so removals of untracked views
        // are ignored.
        if (found != null && this.trackedViews.remove(found) != null) {
            untrackView(found);
        }
    }

    @Override
    public final void onViewAdded(View view) {
        View found = findViewOfClass(view, this.targetClass);
        if (found != null) {
            if (!this.trackedViews.containsKey(found)) {
                this.trackedViews.put(found, Boolean.TRUE);
                // The tracking id is the view's hashCode in hex, so a hash of 255 gives "ff"; an
                // empty JSON object is passed as the data.
                trackView(new JSONObject(), Integer.toHexString(found.hashCode()), found);
            }
        } else if (!TextUtils.isEmpty(this.settings.containerPrefix)) {
            // Wait for the container to lay out its children before looking again.
            View container = findViewByClassPrefix(view, this.settings.containerPrefix);
            if (container != null) {
                container.addOnLayoutChangeListener(this);
            }
        }
    }

    @Override
    public final ViewAdapter createAdapter() {
        return new ViewHelper();
    }

    @Override
    public final Trackable getTracker() {
        return this;
    }

    @Override
    public final View getView(Object target) {
        return (View) target;
    }

    @Override
    public final void collect(Object target, ArrayList views) {
        ViewSettings viewSettings = this.settings;
        // Searches the tracked view for WebView descendants using the configured depth and filter,
        // and adds the matches to the caller's list.
        ViewScanner.scan((View) target, WebView.class, viewSettings.scanDepth, true, false, null, viewSettings.scanFilter, views);
    }

    public final void applySettings(JSONObject jsonObject) {
        ViewSettings viewSettings = new ViewSettings(jsonObject);
        String className = viewSettings.className;
        // The new settings take effect before the class lookup, so they stay in place even if the
        // lookup fails.
        this.settings = viewSettings;
        baseSettings = viewSettings;
        try {
            this.targetClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is logged, and the method returns without registering the tracker.
            Logger.error(TAG, StringFog.decrypt("", "") + className + StringFog.decrypt("", "") + e.getLocalizedMessage());
            return;
        }
        // Registration happens on every successful apply, including re-applies made through
        // UpdateEntryTask.
        ListenerRegistry.getInstance().addListener(this);
    }

    public static View findViewByClassPrefix(View view, String prefix) {
        // Depth-first and pre-order: each child is tested before its own subtree, the first hit
        // wins, and the starting view itself is never tested.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child.getClass().getName().startsWith(prefix)) {
                    return child;
                }
                View nested = findViewByClassPrefix(child, prefix);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    public static View findViewOfClass(View view, Class viewClass) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // isAssignableFrom also matches subclasses of the target class.
                if (viewClass.isAssignableFrom(child.getClass())) {
                    return child;
                }
                View nested = findViewOfClass(child, viewClass);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // The try block makes a failure here get logged instead of propagating out of the
            // layout pass.
            View found = findViewOfClass(view, this.targetClass);
            if (found != null) {
                if (!this.trackedViews.containsKey(found)) {
                    this.trackedViews.put(found, Boolean.TRUE);
                    trackView(new JSONObject(), Integer.toHexString(found.hashCode()), found);
                }
                // The listener removes itself only once a target is found, so each later layout
                // change keeps being checked until then.
                view.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable th) {
            MessageBuilder.logError(TAG, StringFog.decrypt("", ""), th, false);
        }
    }
}
