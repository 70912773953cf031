/*
 * Asks the SdkController reached through the holder's manager to refresh, always passing true.
 */
package app.mediation;

public final class RefreshTask extends Task2
{
   public final RefreshHolder owner;
   
   public RefreshTask(final RefreshHolder owner) {
      this.owner = owner;
   }
   
   @Override
   public final void perform() {
      final SdkController controller = this.owner.manager.controller;
      controller.refresh(true);
   }
}
