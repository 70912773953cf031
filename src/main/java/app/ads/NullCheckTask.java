package app.ads;

public final class NullCheckTask extends AdLoadCallback {
    public final AdHolder holder;

    public NullCheckTask(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void execute() {
        // Fails with a NullPointerException if the presenter is missing.
        holder.controller.presenter.getClass();
    }
}
