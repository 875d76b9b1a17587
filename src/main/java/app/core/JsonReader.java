/*
 * Wraps lottie's streaming JSON reader so every call passes straight to the delegate, and any
 * IOException it throws comes back as JsonParseException with the same message and cause. Parsers
 * use it in a fixed order: beginObject, then loop while hasNext, call selectName with a
 * NameSelector, read the value for a known index or skipName then skipValue for -1, and finish
 * with endObject. The delegate is public so lottie's own parsers can read from it directly, as
 * KeyframesParser does for points. Reads through the delegate and through this wrapper move one
 * shared cursor.
 */
package app.core;

import java.io.IOException;

/**
 * Reads animation JSON through lottie's streaming reader; its I/O errors come out as
 * {@link JsonParseException}.
 */
public class JsonReader {

    /** The lottie reader this one reads through. */
    public final com.airbnb.lottie.parser.moshi.JsonReader delegate;

    public JsonReader(com.airbnb.lottie.parser.moshi.JsonReader delegate) {
        this.delegate = delegate;
    }

    /**
     * A fixed list of property names; {@link #selectName} answers a name's index in it.
     */
    public static final class NameSelector {
        /**
         * This is kept package-private so selectName can pass it to the delegate. A selector is
         * built once and reused, which is why parsers keep their selectors in static fields.
         */
        final com.airbnb.lottie.parser.moshi.JsonReader.Options options;

        private NameSelector(com.airbnb.lottie.parser.moshi.JsonReader.Options options) {
            this.options = options;
        }

        /**
         * The order of the names sets the indices that selectName returns. For example, of("nm",
         * "mm", "hd") gives 0 for "nm" and 2 for "hd".
         */
        public static NameSelector of(String... names) {
            return new NameSelector(com.airbnb.lottie.parser.moshi.JsonReader.Options.of(names));
        }
    }

    public com.airbnb.lottie.parser.moshi.JsonReader.Token peek() throws JsonParseException {
        try {
            return delegate.peek();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public void beginObject() throws JsonParseException {
        try {
            delegate.beginObject();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public void endObject() throws JsonParseException {
        try {
            delegate.endObject();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public void beginArray() throws JsonParseException {
        try {
            delegate.beginArray();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public void endArray() throws JsonParseException {
        try {
            delegate.endArray();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public boolean hasNext() throws JsonParseException {
        try {
            return delegate.hasNext();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    /** Index of the next name in the selector, or -1 (the name is then still to be read). */
    public int selectName(NameSelector selector) throws JsonParseException {
        try {
            // When this returns -1, the unmatched name has not been read yet. The caller must call
            // skipName before it reads or skips the value.
            return delegate.selectName(selector.options);
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public void skipName() throws JsonParseException {
        try {
            delegate.skipName();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    /**
     * This skips the whole next value, including a nested object or array, so an unknown key's
     * value is dropped in one call.
     */
    public void skipValue() throws JsonParseException {
        try {
            delegate.skipValue();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public String nextString() throws JsonParseException {
        try {
            return delegate.nextString();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public int nextInt() throws JsonParseException {
        try {
            return delegate.nextInt();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public double nextDouble() throws JsonParseException {
        try {
            return delegate.nextDouble();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public boolean nextBoolean() throws JsonParseException {
        try {
            return delegate.nextBoolean();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }
}
