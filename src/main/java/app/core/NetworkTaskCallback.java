package app.core;

/**
 * Told the result code of a network task when it ends; NetworkTaskCallbackProxy sends it to
 * another process.
 */
public interface NetworkTaskCallback {
    void notifyResult(int resultCode);
}
