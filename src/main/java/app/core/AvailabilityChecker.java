/*
 * Interface with one method telling whether something is currently available.
 */
package app.core;

public interface AvailabilityChecker {

    boolean isAvailable();
}
