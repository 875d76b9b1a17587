package app.core;

/**
 * The junk scan screen's listener of JunkScanner.
 */
public interface CleanScreenListener extends JunkScannerListener {
}
