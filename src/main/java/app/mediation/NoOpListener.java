package app.mediation;

/** A no-op implementation of {@link Callback}. */
public final class NoOpListener implements Callback {
  public NoOpListener() {}
}
