/*
 * Declares the activity lifecycle callbacks, plus back-press handling, that an implementer
 * receives.
 */
package ads.support;

public interface AdActivityCallbacks {
    void onBackPressed();

    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onRestart();
    
    void onStart();

    void onStop();
}
