/*
 * An Okio Sink that is also a WritableByteChannel, adding chainable UTF-8 string, substring and
 * single-byte writes.
 */
package app.core;

import java.nio.channels.WritableByteChannel;

import okio.Sink;

public interface ByteSink extends Sink, WritableByteChannel {

    ByteSink writeUtf8(String s);

    ByteSink writeString(String string, int beginIndex, int endIndex);

    ByteSink writeByte(int b);
}
