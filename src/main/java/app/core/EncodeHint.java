package app.core;

/**
 * Keys of the optional hints map the barcode writers take (zxing's EncodeHintType). The app
 * passes no hints, so no key is defined.
 */
public enum EncodeHint {
}
