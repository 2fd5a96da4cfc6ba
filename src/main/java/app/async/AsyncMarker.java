package app.async;

/**
 * Marker interface.
 */
public interface AsyncMarker {

}
