package app.core;

/**
 * Something with a size in bytes.
 */
public interface Sizeable {
    long getSize();
}
