/*
 * Callback that ignores its Void input and, depending on kind, asks the ViewTaskFactory obtained
 * from factory.b.f.get() to load either signals or an ad with the stored context, placement,
 * anchor view and activity, returning that call's future.
 */
package app.mediation;

import dramerex.f7_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ViewLoader implements futures.Callback {
  public final Activity activity;
  public final View anchorView;
  public final Context context;
  public final f7_2 factory;
  public final String placement;

  // 0 calls loadSignals, any other value calls loadAd
  public final int kind;

  public ViewLoader(
      f7_2 factory,
      Context context,
      String placement,
      View anchorView,
      Activity activity,
      int kind) {
    this.factory = factory;
    this.context = context;
    this.placement = placement;
    this.anchorView = anchorView;
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public final futures.ResultFuture apply(Object input) {
    switch (kind) {
      case 0:
        // The cast only checks the input type: a non-null input that is not Void throws
        // ClassCastException, and the value itself is never used.
        Void unit = (Void) input;
        // The task factory is fetched through f.get() on every apply rather than kept in a field.
        return ((ViewTaskFactory) factory.b
            .f.get()).loadSignals(
            context, placement, anchorView, activity);
      default:
        unit = (Void) input;
        return ((ViewTaskFactory) factory.b
            .f.get()).loadAd(
            context, placement, anchorView, activity);
    }
  }
}
