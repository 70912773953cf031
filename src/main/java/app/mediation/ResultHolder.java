package app.mediation;

/*
 * Marker for the result of a lookup request.
 */
public interface ResultHolder {}
