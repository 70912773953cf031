/*
 * Callback pair that is given a View when it is shown and when it is hidden.
 */
package app.ads;

import android.view.View;

public interface ViewCallback {
   void onShow(View view);

   void onHide(View view);
}
