/*
 * Dispatches tasks to the main thread through a main-looper Handler, and to a background thread.
 * The background thread is a HandlerThread created at class load; if it cannot be started, a
 * single-thread scheduled executor is used instead. The run-now methods execute a task inline when
 * the caller is already on a suitable thread and post it otherwise. The post methods catch and log
 * any failure instead of throwing.
 */
package app.mediation;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {

    private static final String TAG = StringFog.decrypt("", "");
    private static final String THREAD_NAME = StringFog.decrypt("", "");
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static final Handler BACKGROUND_HANDLER;
    public static final ScheduledExecutorService BACKGROUND_EXECUTOR;

    static {
        Handler backgroundHandler = null;
        ScheduledExecutorService scheduledExecutorService = null;

        // Up to three attempts to start the background handler thread
        try {
            // Each attempt creates a new thread and stops at the first success. After three
            // failures backgroundHandler stays null.
            for (int attempt = 0; attempt < 3; attempt++) {
                HandlerThread thread = null;
                try {
                    thread = new HandlerThread(THREAD_NAME);
                    thread.start();
                    backgroundHandler = new Handler(thread.getLooper());
                    break;
                } catch (Throwable ex) {
                    if (thread != null) {
                        // A thread that started but failed to yield a handler is quit, so no stray
                        // looper is left running.
                        thread.quitSafely();
                    }
                    Logger.logError(TAG, StringFog.decrypt("", ""), true);
                }
            }
        } catch (Throwable ex) {
            Logger.logError(TAG, StringFog.decrypt("", ""), true);
        }
        BACKGROUND_HANDLER = backgroundHandler;
        // scheduledExecutorService is still null at this point, so the executor is created only
        // when no background handler exists. After normal class load exactly one of the two fields
        // is non-null.
        BACKGROUND_EXECUTOR = backgroundHandler == null ? Executors.newSingleThreadScheduledExecutor() : scheduledExecutorService;
    }

    public static void runOnMainThreadNow(Task2 task) {
        // On the main thread the task runs synchronously before this returns. From any other
        // thread it is queued on the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            postToMainThread(task);
        }
    }

    public static void runOnBackgroundThreadNow(Task2 task) {
        // Only a main-thread caller is posted. A call from any worker thread runs inline on that
        // caller's thread, which need not be the background handler thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            postToBackgroundThread(task);
        } else {
            task.run();
        }
    }

    public static void postToMainThread(Task2 task) {
        try {
            MAIN_HANDLER.post(task);
        } catch (Throwable e) {
            Logger.logError(TAG, StringFog.decrypt("", ""), false);
        }
    }

    public static void postToMainThreadDelayed(Task2 task, long delayMillis) {
        try {
            MAIN_HANDLER.postDelayed(task, delayMillis);
        } catch (Throwable e) {
            Logger.logError(TAG, StringFog.decrypt("", ""), false);
        }
    }

    public static void postToBackgroundThread(Task2 task) {
        try {
            // The handler is preferred, and the executor is used only when the handler could not
            // be created.
            if (BACKGROUND_HANDLER != null) {
                BACKGROUND_HANDLER.post(task);
            } else if (BACKGROUND_EXECUTOR != null) {
                BACKGROUND_EXECUTOR.execute(task);
            } else {
                Logger.logError(TAG, StringFog.decrypt("", ""), false);
            }
        } catch (Throwable e) {
            Logger.logError(TAG, StringFog.decrypt("", ""), false);
        }
    }

    public static void postToBackgroundThreadDelayed(Task2 task, long delayMillis) {
        try {
            if (BACKGROUND_HANDLER != null) {
                BACKGROUND_HANDLER.postDelayed(task, delayMillis);
            } else if (BACKGROUND_EXECUTOR != null) {
                // The delay is in milliseconds, the same unit the handler path uses, so both paths
                // wait the same time.
                BACKGROUND_EXECUTOR.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
            } else {
                Logger.logError(TAG, StringFog.decrypt("", ""), false);
            }
        } catch (Throwable e) {
            Logger.logError(TAG, StringFog.decrypt("", ""), false);
        }
    }
}
