package app.core;

import java.io.IOException;

/**
 * Thrown when animation JSON can't be read.
 */
public class JsonParseException extends IOException {

    public JsonParseException(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
