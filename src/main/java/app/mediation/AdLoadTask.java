/*
 * Starts loading one ad unit for a Registry behind a chain of guards: a closed registry, a null
 * unit, an already handled listener, a missing AdRegistry or an SDK older than the unit's minimum
 * all end the run. Along the way it posts a load event, logs a report and installs three
 * LoaderActions on the AdLoader. It dispatches the callback depending on the unit's readiness. If
 * the SdkController is not stopped, it posts a STARTED status and a registration task, then may
 * mark the listener as handled.
 */
package app.mediation;

import app.format.Formatter;
import app.registry.AdRegistry;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdLoadTask extends Task2
{
   public final Registry owner;
   public final AdSessionManager adUnit;
   public final AdFilter listener;
   public final String placement;
   public final boolean flag;
   public final AdCallback callback;
   public final String adId;
   public final AdLoader session;
   
   public AdLoadTask(final Registry owner, final AdSessionManager adUnit, final AdFilter listener, final String placement, final boolean flag, final AdCallback callback, final String adId, final AdLoader session) {
      this.owner = owner;
      this.adUnit = adUnit;
      this.listener = listener;
      this.placement = placement;
      this.flag = flag;
      this.callback = callback;
      this.adId = adId;
      this.session = session;
   }
   
   @Override
   public final void perform() {
      if (this.owner.closed.get()) {
         return;
      }
      if (this.adUnit == null) {
         return;
      }
      ArrayList handled;
      synchronized (this.owner) {
         handled = this.owner.handled;
      }
      // The listener is added to this list at the end of perform only when its unit id is not
      // tracked; such listeners make later runs return here.
      if (handled.contains(this.listener)) {
         return;
      }
      final AdRegistry j = this.owner.registry;
      if (j == null) {
         return;
      }
      ThreadUtils.post(new LoadEventTask(j, this.placement, this.adUnit, this.flag));
      boolean g0;
      synchronized (this.adUnit) {
         g0 = this.adUnit.state.isReady();
      }
      // If the unit is not ready yet, the callback is dispatched now. Readiness is checked again
      // after the loader actions are installed, and a unit that is ready at that point also
      // triggers the callback.
      if (!g0 && this.callback != null) {
         ThreadUtils.dispatch(this.callback);
      }
      final String version = this.adUnit.getMinSdkVersion();
      // The unit needs a newer SDK than the one running
      if (version != null && MessageBuilder.compareVersions(IronSourceAdQuality.getSDKVersion(), version) < 0) {
         ThreadUtils.post(new UnsupportedVersionTask(this));
         return;
      }
      final String prefix = StringFog.decrypt("", "");
      final StringBuilder builder = new StringBuilder();
      builder.append(StringFog.decrypt("", ""));
      Formatter.append(this.adId, "", "", builder);
      String key;
      String value;
      if (this.flag) {
         key = "";
         value = "";
      }
      else {
         key = "";
         value = "";
      }
      final String message = builder.append(StringFog.decrypt(key, value)).toString();
      final String tag = MessageBuilder.build("", "", prefix, new StringBuilder());
      Logger.report(tag, tag, message, false);
      final AdLoader session = this.session;
      (session.actions = session.createActions()).put(AdLoader.START_KEY, new LoaderAction(session, 2));
      session.actions.put(AdLoader.UPDATE_KEY, new LoaderAction(session, 1));
      session.actions.put(AdLoader.FINISH_KEY, new LoaderAction(session, 0));
      boolean g2;
      synchronized (this.adUnit) {
         g2 = this.adUnit.state.isReady();
      }
      if (g2 && this.callback != null) {
         ThreadUtils.dispatch(this.callback);
      }
      final SdkController controller = SdkController.getInstance();
      boolean stopped;
      synchronized (controller) {
         stopped = controller.stopped;
      }
      // When the controller is stopped, the actions stay installed but no status, registration or
      // handled mark follows.
      if (stopped) {
         return;
      }
      final Registry owner = this.owner;
      final AdSessionManager adUnit = this.adUnit;
      final String adId = this.adId;
      // closed is read again because it may have been set while the earlier steps ran.
      if (!owner.closed.get()) {
         final String unitId = adUnit.config.unitId;
         final AdRegistry j2 = owner.registry;
         if (j2 != null) {
            final AdStatus e = AdStatus.STARTED;
            ThreadUtils.post(new StatusEventTask(j2, unitId, e));
            ThreadUtils.post(new RegistrationTask(owner, adUnit, unitId, adId));
         }
      }
      // Untracked units record the listener, so a repeated perform for the same listener stops at
      // the handled check.
      if (!this.owner.isTracked(this.adUnit.config.unitId)) {
         ArrayList tracked;
         synchronized (this.owner) {
            tracked = this.owner.handled;
            tracked.add(this.listener);
         }
      }
   }
}
