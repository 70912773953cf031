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
    public Class targetClass;

    public final WeakHashMap trackedViews = new WeakHashMap<>();

    public ViewSettings settings = new ViewSettings();

    public ViewTracker(JSONObject jsonObject) {
        super(null);
        applySettings(jsonObject);
    }

    @Override
    public final void onViewRemoved(View view) {
        View found = findViewOfClass(view, this.targetClass);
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
    public final View getView(Object obj) {
        return (View) obj;
    }

    @Override
    public final void collect(Object obj, ArrayList arrayList) {
        ViewSettings viewSettings = this.settings;
        ViewScanner.scan((View) obj, WebView.class, viewSettings.scanDepth, true, false, null, viewSettings.scanFilter, arrayList);
    }

    public final void applySettings(JSONObject jsonObject) {
        ViewSettings viewSettings = new ViewSettings(jsonObject);
        String className = viewSettings.className;
        this.settings = viewSettings;
        baseSettings = viewSettings;
        try {
            this.targetClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Logger.error(TAG, StringFog.decrypt("", "") + className + StringFog.decrypt("", "") + e.getLocalizedMessage());
            return;
        }
        ListenerRegistry.getInstance().addListener(this);
    }

    public static View findViewByClassPrefix(View view, String prefix) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt.getClass().getName().startsWith(prefix)) {
                    return childAt;
                }
                View nested = findViewByClassPrefix(childAt, prefix);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    public static View findViewOfClass(View view, Class cls) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (cls.isAssignableFrom(childAt.getClass())) {
                    return childAt;
                }
                View nested = findViewOfClass(childAt, cls);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        try {
            View found = findViewOfClass(view, this.targetClass);
            if (found != null) {
                if (!this.trackedViews.containsKey(found)) {
                    this.trackedViews.put(found, Boolean.TRUE);
                    trackView(new JSONObject(), Integer.toHexString(found.hashCode()), found);
                }
                view.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable th) {
            String str = TAG;
            MessageBuilder.logError(str, StringFog.decrypt("", ""), th, false);
        }
    }
}
