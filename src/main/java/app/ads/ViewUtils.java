package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewUtils {
    public static final Rect scratchRect;

    static {
        StringFog.decrypt("", "");
        scratchRect = new Rect();
    }

    public static void collectMatchingViews(View view, Class cls, String str, boolean z2, boolean z3, ArrayList arrayList, List list, ArrayList arrayList2) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (matchesFilter(childAt, cls, str, arrayList, list)) {
                    arrayList2.add(childAt);
                    if (z2) {
                        return;
                    }
                    if (z3) {
                        collectMatchingViews(childAt, cls, str, z2, z3, arrayList, list, arrayList2);
                    }
                } else {
                    collectMatchingViews(childAt, cls, str, z2, z3, arrayList, list, arrayList2);
                    if (arrayList2 != null && arrayList2.size() > 0 && z2) {
                        return;
                    }
                }
            }
        }
    }

    public static Activity findActivity(View view) {
        Activity activity = null;
        if (view != null) {
            View view2 = view;
            while (view2.getId() != 16908290 && (view2.getParent() instanceof View)) {
                view2 = (View) view2.getParent();
            }
            Context context = view2.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            View findViewById = view.findViewById(16908290);
            if (findViewById != null && (findViewById.getContext() instanceof Activity)) {
                activity = (Activity) findViewById.getContext();
            }
        }
        return activity;
    }

    public static void collectViewsInActivity(Activity activity, Class cls, int i, String str, boolean z2, boolean z3, ArrayList arrayList, List list, ArrayList arrayList2) {
        if (i != -1) {
            View findViewById = activity.findViewById(i);
            if (cls.isInstance(findViewById)) {
                arrayList2.add(findViewById);
                if (z2) {
                    return;
                }
            }
            collectMatchingViews(findViewById, cls, str, z2, z3, arrayList, list, arrayList2);
            if (arrayList2.size() > 0 && z2) {
                return;
            }
        }
        View findViewById2 = activity.findViewById(16908290);
        if (findViewById2 != null) {
            collectViewsFromRoot(findViewById2, cls, str, z2, z3, arrayList, list, arrayList2);
        }
    }

    public static void collectViewsFromRoot(View view, Class cls, String str, boolean z2, boolean z3, ArrayList arrayList, List list, ArrayList arrayList2) {
        if (view.getParent() == null || !(view.getParent() instanceof ViewGroup)) {
            collectMatchingViews(view, cls, str, z2, z3, arrayList, list, arrayList2);
        } else {
            collectViewsFromRoot((View) view.getParent(), cls, str, z2, z3, arrayList, list, arrayList2);
        }
    }

    public static boolean matchesFilter(View view, Class cls, String str, ArrayList arrayList, List list) {
        return cls.isInstance(view) && (arrayList == null || arrayList.isEmpty() || arrayList.contains(Integer.valueOf(view.getId()))) && ((list == null || !list.contains(view.getClass().getName())) && (str == null || view.getClass().getName().startsWith(str)));
    }
}
