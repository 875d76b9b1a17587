/*
 * resolve never returns a value: throw null raises a NullPointerException on every call.
 */
package app.core;

public class StringResolver {
    public final String resolve(String value) {
        throw null;
    }


}
