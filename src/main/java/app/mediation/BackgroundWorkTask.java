/*
 * Packs a deferred job into one Runnable: kind picks the job and the four untyped slots are cast
 * per case. The jobs are measurement calls on a zzls client, a WorkDatabase progress update that
 * completes a SettableResult, an HSDP show call, starting an activity for a result, animating a
 * view, preparing a WebViewBridge and logging an event through zznv. Case 5 checks service
 * availability and then queues a kind 9 instance on the same client, so those two kinds act as one
 * chain.
 */
package app.mediation;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.B0_2;
import androidx.core.view.G0_2;
import androidx.core.view.x0;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.analytics.EventTask;
import app.futures.SettableResult;
import app.intents.IntentFactory;
import app.measurement.MeasurementAccess;
import app.measurementutil.MeasurementUtils;
import app.remote.HsdpService;
import app.remote.HsdpServiceProxy;
import app.services.HsdpCallback;
import app.services.HsdpClient;
import app.services.ServiceCallTask;
import app.work.EntityInserter;
import app.work.WorkProgress;
import app.work.WorkProgressStore;
import app.work.WorkSpec;
import app.workapi.WorkData;
import app.workapi.WorkLogger;
import app.workapi.WorkState;
import app.workutils.ProgressUpdater;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzls;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzos;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class BackgroundWorkTask implements Runnable
{
   public final Object arg0;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final int kind;
   
   /**
    * Stores its arguments shifted: arg1 to arg3 take the first three and arg0 takes the fourth.
    * The boolean b is never read.
    */
   public BackgroundWorkTask(final Object arg1, final Object arg2, final Object arg3, final Object arg4, final int kind, final boolean b) {
      this.kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg0 = arg4;
   }
   
   /**
    * Stores the arguments in order, as case 5 does when it queues its kind 9 follow-up.
    */
   public BackgroundWorkTask(final int kind, final Object arg0, final Object arg1, final Object arg2, final Object arg3) {
      this.kind = kind;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }
   
   @Override
   public final void run() {
      switch (this.kind) {
         case 9: {
            final zzdo callback = (zzdo)this.arg3;
            final zzls client = (zzls)this.arg0;
            byte[] bytes = null;
            // The callback always receives the result, null when bundling failed
            try {
               // A missing service ends the run early, but the finally block still runs and hands
               // the still-null bytes to the callback.
               final zzgb service = client.f;
               if (service == null) {
                  client.x().h.c("Discarding data. Failed to send event to service to bundle");
                  return;
               }
               bytes = service.Z0((zzbf)this.arg1, (String)this.arg2);
               client.J();
            }
            catch (RemoteException ex) {
               client.x().h.a(ex, "Failed to send event to the service to bundle");
            }
            finally {
               client.l().sendBytes(callback, bytes);
            }
            break;
         }
         case 8: {
            final AtomicReference reference = (AtomicReference)this.arg1;
            // notify requires holding the reference's monitor, so the whole body runs inside this
            // block. The finally clause reaches notify on the success, missing-service and
            // RemoteException paths alike.
            synchronized (reference) {
               try {
                  final zzls client = (zzls)this.arg0;
                  final zzgb service = client.f;
                  if (service == null) {
                     client.x().h.c("Failed to get trigger URIs; not connected to service");
                     return;
                  }
                  reference.set(service.a((Bundle)this.arg3, (zzo)this.arg2));
                  client.J();
                  // Every path in this case returns, so control never falls through into case 7.
                  return;
               }
               catch (RemoteException ex) {
                  ((zzls)this.arg0).x().h.a(ex, "Failed to get trigger URIs; remote exception");
                  return;
               }
               finally {
                  // Wake the thread waiting on the reference
                  reference.notify();
               }
            }
         }
         case 7: {
            // Cases 7 and 6 both build a ServiceCallTask from a zzls client and the value K(false)
            // returns, then pass it to A. They differ in whether the outcome is tied to a zzdo
            // callback or to an AtomicReference.
            final zzls client = MeasurementAccess.clientOf(((AppMeasurementDynamiteService)this.arg0).c);
            final zzo appInfo = client.K(false);
            final String second = (String)this.arg3;
            final zzdo callback = (zzdo)this.arg1;
            final String first = (String)this.arg2;
            client.A(new ServiceCallTask(client, first, second, appInfo, callback));
            break;
         }
         case 6: {
            final zzls client = MeasurementAccess.clientOf((zzhy)((zzjq)this.arg0).c_3);
            final zzo appInfo = client.K(false);
            final AtomicReference atomicReference = (AtomicReference)this.arg1;
            final String first = (String)this.arg2;
            final String second = (String)this.arg3;
            client.A(new ServiceCallTask(client, atomicReference, first, second, appInfo));
            break;
         }
         case 5: {
            final zzls client = MeasurementAccess.clientOf(((AppMeasurementDynamiteService)this.arg0).c);
            final MeasurementUtils utils = client.l();
            final int status = GoogleApiAvailabilityLight.b.b(((zzhy)utils.host).c, 12451000);
            final zzdo callback = (zzdo)this.arg1;
            // A non-zero availability status sends an empty byte array (not null) to the callback.
            // Status 0 queues a kind 9 task with the event and string instead.
            if (status != 0) {
               client.x().k.c("Not bundling data. Service unavailable or out of date");
               client.l().sendBytes(callback, new byte[0]);
            }
            else {
               client.A(new BackgroundWorkTask(9, client, (zzbf)this.arg2, (String)this.arg3, callback));
            }
            break;
         }
         case 4: {
            B0_2.h((View)this.arg1, (G0_2)this.arg2, (x0)this.arg3);
            ((ValueAnimator)this.arg0).start();
            break;
         }
         case 3: {
            final SettableResult future = (SettableResult)this.arg3;
            final UUID uuid = (UUID)this.arg1;
            final String string = uuid.toString();
            final WorkLogger logger = WorkLogger.get();
            final String tag = ProgressUpdater.TAG;
            final String id = String.valueOf(uuid);
            final WorkData data = (WorkData)this.arg2;
            logger.debug(tag, "Updating progress for " + id + " (" + data + ")");
            final WorkDatabase database = ((ProgressUpdater)this.arg0).database;
            // c() runs before the try and k() runs in finally, so they bracket the whole update.
            // o() is reached only when nothing threw, after the future has been set.
            database.c();
            try {
               final WorkSpec spec = database.t().getWorkSpec(string);
               // A missing WorkSpec throws here, and the catch below logs it and fails the future
               // with that exception, so the future does not stay pending.
               if (spec == null) {
                  throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
               }
               // Progress is stored only for a RUNNING spec. Any other state just logs a warning,
               // and the future still completes with null.
               if (spec.state == WorkState.RUNNING) {
                  final WorkProgress workProgress = new WorkProgress(string, data);
                  final WorkProgressStore store = database.s();
                  // The progress store runs its own b(), c(), o(), k() sequence around the insert,
                  // with k() in finally so it runs even if the insert throws.
                  final WorkDatabase storeDatabase = (WorkDatabase_Impl)store.database;
                  storeDatabase.b();
                  storeDatabase.c();
                  try {
                     ((EntityInserter)store.insertion).insert(workProgress);
                     storeDatabase.o();
                  }
                  finally {
                     storeDatabase.k();
                  }
               }
               else {
                  WorkLogger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + string + ") is not in a RUNNING state.");
               }
               future.set(null);
               database.o();
            }
            catch (Throwable t) {
               WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", t);
               future.setException(t);
            }
            finally {
               database.k();
            }
            break;
         }
         case 2: {
            final String text = (String)this.arg2;
            final String extra = (String)this.arg3;
            final Bundle bundle = (Bundle)this.arg0;
            final HsdpClient client = (HsdpClient)this.arg1;
            try {
               final HsdpService service = (HsdpService)client.connection.service;
               // A null service skips the call without logging anything.
               if (service != null) {
                  final String packageName = client.context.getPackageName();
                  final HsdpCallback callback = client.callback;
                  ((HsdpServiceProxy)service).show(packageName, text, extra, bundle, callback);
               }
            }
            catch (DeadObjectException ex) {
               // DeadObjectException extends RemoteException, so its catch must come first to get
               // its own log message.
               Log.e("HsdpClientImpl", "hsdpService is dead", ex);
            }
            catch (RemoteException ex) {
               Log.e("HsdpClientImpl", "Failed to call hsdpService.show", ex);
            }
            break;
         }
         case 1: {
            // The intent is built by IntentFactory from the two strings and the map, and request
            // code 0 is passed to startActivityForResult.
            final Intent intent = IntentFactory.create((String)this.arg2, (String)this.arg3, (Map)this.arg0);
            ((Activity)this.arg1).startActivityForResult(intent, 0);
            break;
         }
         case 0: {
            final WebViewBridge webViewBridge = (WebViewBridge)this.arg0;
            final ArrayList list = (ArrayList)this.arg2;
            final Object arg1 = this.arg1;
            webViewBridge.prepare(arg1, list);
            // The WebView is read from index 0 only after prepare returns, and is then passed with
            // the JSON to attach.
            final WebView view = (WebView)list.get(0);
            WebViewBridge.attach(webViewBridge, (JSONObject)this.arg3, view, arg1);
            break;
         }
         default: {
            // Reached for any kind other than 0 to 9. arg0 is an EventTask whose target is a zznv.
            // An event is built from arg2, arg3, the string auto and the current wall-clock time,
            // checked through Preconditions.h and then given to service.o together with arg1.
            final EventTask task = (EventTask)this.arg0;
            final zzos helper = ((zznv)task.target).d0();
            final zznv service = (zznv)task.target;
            ((DefaultClock)service.q()).getClass();
            final long currentTimeMillis = System.currentTimeMillis();
            final zzbf event = helper.E((String)this.arg2, (Bundle)this.arg3, "auto", currentTimeMillis, false);
            Preconditions.h(event);
            service.o(event, (String)this.arg1);
            break;
         }
      }
   }
}
