/*
 * Task that rebuilds the host's list of matching views, either under a given root view or across
 * the whole activity. It then hands a copy of the list to the host, on the main thread when the
 * config asks for async delivery, or inline otherwise.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class ViewRefreshTask extends Task2 {
  public final Activity activity;
  public final ViewHost host;
  public final View view;

  public ViewRefreshTask(ViewHost viewHost, Activity activity, View view) {
    this.host = viewHost;
    this.activity = activity;
    this.view = view;
  }

  @Override
  public final void run() {
    // Clearing first means views from an earlier refresh that no longer match do not stay in the
    // list.
    this.host.views.clear();
    Class viewClass = this.host.viewClass;
    ViewConfig viewConfig = this.host.config;
    ArrayList views = this.host.views;
    if (view != null) {
      ViewUtils.collectMatchingViews(view, viewClass, null, false, viewConfig.recursive, viewConfig.filters, viewConfig.excludes, views);
    } else {
      // With no root view, the whole activity is searched. The -1 argument is passed unchanged.
      ViewUtils.collectViewsInActivity(activity, viewClass, -1, null, false, viewConfig.recursive, viewConfig.filters, viewConfig.excludes, views);
    }
    // The root view itself is added when it matches the class and filters, as well as its matching
    // descendants.
    if (ViewUtils.matchesFilter(view, viewClass, null, viewConfig.filters, viewConfig.excludes)) {
      views.add(view);
    }
    // The copy is delivered so that a later refresh clearing the host list cannot change what the
    // receiver is processing.
    ArrayList collected = new ArrayList(views);
    if (this.host.config.async) {
      ThreadUtils.postToMain(new ProcessListTask(this, collected));
    } else {
      ViewHost.onViewsCollected(this.host, collected);
    }
  }
}
