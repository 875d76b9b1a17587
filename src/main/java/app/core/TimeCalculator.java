/*
 * Computes a long duration from an integer start and end.
 */
package app.core;

public interface TimeCalculator {

    long computeDuration(int start, int end);
}
