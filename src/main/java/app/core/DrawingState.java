package app.core;

/**
 * The layer a content draws in; it drives the animations the content registers.
 */
public interface DrawingState {

    void addAnimation(KeyframeAnimation<?, ?> animation);
}
