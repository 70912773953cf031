package app.ads;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class ViewRefreshTask extends Task2 {
  public final Activity activity;
  public final ViewHost host;
  public final View view;

  public ViewRefreshTask(ViewHost viewHost, Activity activity2, View view2) {
    this.host = viewHost;
    this.activity = activity2;
    this.view = view2;
  }

  @Override
  public final void run() {
    this.host.views.clear();
    Class cls = this.host.viewClass;
    ViewConfig viewConfig = this.host.config;
    boolean z = viewConfig.recursive;
    ArrayList arrayList = this.host.views;
    ArrayList arrayList2 = viewConfig.filters;
    ArrayList arrayList3 = viewConfig.excludes;
    View view2 = this.view;
    if (view2 != null) {
      ViewUtils.collectMatchingViews(view2, cls, (String) null, false, z, arrayList2, arrayList3, arrayList);
    } else {
      ViewUtils.collectViewsInActivity(this.activity, cls, -1, (String) null, false, z, arrayList2, arrayList3, arrayList);
    }
    Class cls2 = this.host.viewClass;
    View view3 = this.view;
    ViewConfig viewConfig2 = this.host.config;
    if (ViewUtils.matchesFilter(view3, cls2, (String) null, viewConfig2.filters, viewConfig2.excludes)) {
      arrayList.add(view3);
    }
    ArrayList arrayList4 = new ArrayList(arrayList);
    if (this.host.config.async) {
      ThreadUtils.postToMain(new ProcessListTask(this, arrayList4));
    } else {
      ViewHost.onViewsCollected(this.host, arrayList4);
    }
  }
}
