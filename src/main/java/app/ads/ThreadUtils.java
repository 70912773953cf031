/*
 * Thread helpers built on a main-thread Handler and one background path. The static initializer
 * tries up to three times to start a HandlerThread; if none starts, a single-thread scheduled
 * executor is used instead. runOnMainThread and runInBackground run a task inline when already on
 * the fitting kind of thread and post it otherwise. The post methods catch Throwable and log, so
 * scheduling failures are not thrown to callers.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtils {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static final Handler backgroundHandler;
   public static final ScheduledExecutorService backgroundExecutor;

   public static void runOnMainThread(SafeTask task) {
      // Compares loopers by identity; a thread without a looper gets null, so it counts as off the
      // main thread.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         task.run();
      } else {
         postToMain(task);
      }

   }

   public static void runInBackground(SafeTask task) {
      // Only the main thread hands the task off; any other thread, even one unrelated to the
      // background handler, runs it itself.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         postToBackground(task);
      } else {
         task.run();
      }

   }

   public static void postToMain(SafeTask task) {
      try {
         mainHandler.post(task);
      } catch (Throwable e) {
         Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
      }

   }

   public static void postToMainDelayed(SafeTask task, long delayMillis) {
      try {
         mainHandler.postDelayed(task, delayMillis);
      } catch (Throwable e) {
         Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
      }

   }

   public static void postToBackground(SafeTask task) {
      try {
         // The handler is preferred; after static initialization one of the handler and the
         // executor is set.
         if (backgroundHandler != null) {
            backgroundHandler.post(task);
         } else if (backgroundExecutor != null) {
            backgroundExecutor.execute(task);
         } else {
            Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
         }
      } catch (Throwable e) {
         Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
      }

   }

   public static void postToBackgroundDelayed(SafeTask task, long delayMillis) {
      try {
         if (backgroundHandler != null) {
            backgroundHandler.postDelayed(task, delayMillis);
         } else if (backgroundExecutor != null) {
            // The executor path keeps the delay by scheduling in milliseconds, matching
            // postDelayed on the handler.
            backgroundExecutor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
         } else {
            Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
         }
      } catch (Throwable e) {
         Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
      }

   }

   // Up to three attempts to start the background thread; without it an executor is used instead.
   static {
      // Attempts 0, 1 and 2 may fail, each quitting its thread and logging; at attempt 3 the loop
      // stops with handler null.
      int attempt = 0;
      ScheduledExecutorService service;
      Handler handler;
      while(true) {
         service = null;
         if (attempt < 3) {
            try {
               HandlerThread thread;
               try {
                  thread = new HandlerThread(StringFog.decrypt("", ""));
                  try {
                     thread.start();
                     handler = new Handler(thread.getLooper());
                     // Leaves the loop with a working handler, while service stays null.
                     break;
                  } catch (Throwable e) {
                     // a thread that failed to start is shut down below
                  }
               } catch (Throwable e) {
                  thread = null;
               }

               if (thread != null) {
                  // Stops the looper of a thread that was created but whose start or handler
                  // creation threw.
                  thread.quitSafely();
               }

               Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), true);
               ++attempt;
               continue;
            } catch (Throwable e) {
               // Reached if quitting or logging throws; the loop then ends with no handler.
               Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), true);
            }
         }

         handler = null;
         break;
      }

      backgroundHandler = handler;
      // With a handler present service is null, so only one background mechanism is created.
      backgroundExecutor = backgroundHandler == null ? Executors.newSingleThreadScheduledExecutor() : service;
   }
}
