/*
 * Searches Android view hierarchies for views that pass a filter, and finds the Activity hosting a
 * view. The entry points either start from an Activity's optional root id and content view, or
 * climb from a view to its topmost ViewGroup ancestor. Both then call the recursive
 * collectMatchingViews, which appends matches to a caller-owned results list and can stop at the
 * first match. matchesFilter combines class, id, exclusion and name-prefix checks.
 */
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

    /**
     * Only children are tested, never the starting view, and a view that is not a ViewGroup yields
     * nothing. Non-matching children are always searched, and matching ones only when
     * searchInsideMatches is set. With firstOnly, a match returns at once, and so does any
     * non-empty results list after a child's subtree is searched.
     */
    public static void collectMatchingViews(View view, Class viewClass, String classNamePrefix, boolean firstOnly, boolean searchInsideMatches, ArrayList viewIds, List excludedClassNames, ArrayList results) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (matchesFilter(child, viewClass, classNamePrefix, viewIds, excludedClassNames)) {
                    results.add(child);
                    if (firstOnly) {
                        return;
                    }
                    if (searchInsideMatches) {
                        collectMatchingViews(child, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, results);
                    }
                } else {
                    collectMatchingViews(child, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, results);
                    if (results != null && results.size() > 0 && firstOnly) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Climbs parents until it reaches the content-id view or a parent that is not a View, then
     * unwraps that view's context through ContextWrapper base contexts looking for an Activity.
     * Failing that, it tries the content view beneath the starting view's own subtree, and it
     * returns null when nothing is found or the view is null.
     */
    public static Activity findActivity(View view) {
        Activity activity = null;
        if (view != null) {
            View top = view;
            while (top.getId() != android.R.id.content && (top.getParent() instanceof View)) {
                top = (View) top.getParent();
            }
            Context context = top.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            View root = view.findViewById(android.R.id.content);
            if (root != null && (root.getContext() instanceof Activity)) {
                activity = (Activity) root.getContext();
            }
        }
        return activity;
    }

    public static void collectViewsInActivity(Activity activity, Class viewClass, int rootId, String classNamePrefix, boolean firstOnly, boolean searchInsideMatches, ArrayList viewIds, List excludedClassNames, ArrayList results) {
        // A rootId of -1 means no root. Otherwise, the root itself is tested only by class, not by
        // the other filters, and then its children are searched; a missing root adds nothing. The
        // content tree is searched afterwards unless firstOnly already found a match.
        if (rootId != -1) {
            View root = activity.findViewById(rootId);
            if (viewClass.isInstance(root)) {
                results.add(root);
                if (firstOnly) {
                    return;
                }
            }
            collectMatchingViews(root, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, results);
            if (results.size() > 0 && firstOnly) {
                return;
            }
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            collectViewsFromRoot(content, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, results);
        }
    }

    /**
     * Recurses upward while the parent is a ViewGroup, then searches from that topmost view, so
     * the search covers the whole tree above the given view, not just its subtree.
     */
    public static void collectViewsFromRoot(View view, Class viewClass, String classNamePrefix, boolean firstOnly, boolean searchInsideMatches, ArrayList viewIds, List excludedClassNames, ArrayList results) {
        if (view.getParent() == null || !(view.getParent() instanceof ViewGroup)) {
            collectMatchingViews(view, viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, results);
        } else {
            collectViewsFromRoot((View) view.getParent(), viewClass, classNamePrefix, firstOnly, searchInsideMatches, viewIds, excludedClassNames, results);
        }
    }

    /**
     * A view matches when it is an instance of viewClass, its id is in viewIds (a null or empty
     * list allows any id), its exact class name is not excluded, and its class name starts with
     * classNamePrefix when one is given. The id is boxed as an Integer for contains, so the list
     * must hold Integers.
     */
    public static boolean matchesFilter(View view, Class viewClass, String classNamePrefix, ArrayList viewIds, List excludedClassNames) {
        return viewClass.isInstance(view) && (viewIds == null || viewIds.isEmpty() || viewIds.contains(view.getId())) && ((excludedClassNames == null || !excludedClassNames.contains(view.getClass().getName())) && (classNamePrefix == null || view.getClass().getName().startsWith(classNamePrefix)));
    }
}
