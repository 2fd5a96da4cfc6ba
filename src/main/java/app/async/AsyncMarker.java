package app.async;

/**
 * マーカインターフェース.
 */
public interface AsyncMarker {

}
