package app.mediation;

public interface Provider2 {
  Object get();
}
