/*
 * Task that sends the given view to the onShow method of each callback in the owner's registry, in
 * list order.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;

public final class ViewNotifyTask extends Task2 {
  public final ViewWatcher owner;
  public final View view;

  public ViewNotifyTask(ViewWatcher viewWatcher, View view2) {
    this.owner = viewWatcher;
    this.view = view2;
  }

  @Override
  public final void run() {
    ViewCallbackRegistry registry = this.owner.events.registry;
    View view2 = this.view;
    // Holding the registry lock for the whole loop stops other code that locks the registry from
    // changing the list while it is being walked.
    synchronized (registry) {
      for (ViewCallback callback : (ArrayList<ViewCallback>) registry.callbacks) {
        callback.onShow(view2);
      }
    }
  }
}
