package app.core;

/**
 * Which DataMatrix symbol shapes may be chosen (zxing's SymbolShapeHint).
 */
public enum EncodingMode {
    FORCE_NONE
}
