package app.core;

/**
 * The junk scan screen's listener of JunkScanner.
 */
public interface ScanListener2 extends JunkScannerListener {
}
