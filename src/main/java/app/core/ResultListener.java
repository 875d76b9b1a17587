package app.core;

/**
 * Callback that receives a Composition as the result of some work.
 */
public interface ResultListener {

    void onResult(Composition composition);
}
