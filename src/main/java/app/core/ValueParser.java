/*
 * Parses the next JSON value from a JsonReader into a V, given a scale factor.
 */
package app.core;

public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws JsonParseException;
}
