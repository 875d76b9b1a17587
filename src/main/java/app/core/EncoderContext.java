/*
 * Holds the state of a Data Matrix encode run: the message as ISO-8859-1 characters, a read
 * position, an output buffer and the symbol size chosen so far. Encoders advance pos and append to
 * buffer, updateSymbolInfo grows the symbol only when the buffer outgrows its data capacity, and
 * skipAtEnd shortens the part of the message that may be read.
 */
package app.core;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.Charset;

public final class EncoderContext {

    public final String message;
    public SymbolShapeHint shape;
    public final StringBuilder buffer;
    public int newEncodation;
    public SymbolInfo symbolInfo;
    public int skipAtEnd;


    public EncoderContext(String msg) {
        //From this point on all strings are considered to be encoded in ISO-8859-1.
        byte[] bytes;
        // Characters that ISO-8859-1 cannot map become '?' bytes; the loop compares each byte with
        // the original character at the same index, so 'é' passes as 0xE9 while '€' turns into '?'
        // and is rejected. A real '?' in the message is kept.
        bytes = msg.getBytes(Charset.forName("ISO-8859-1"));

        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            char c = (char) (b & 0xff);
            if (c == '?' && msg.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.message = sb.toString();
        this.shape = SymbolShapeHint.FORCE_NONE;
        this.buffer = new StringBuilder(msg.length());
        this.newEncodation = -1;
    }

    public void setSymbolShape(SymbolShapeHint shape) {
        this.shape = shape;
    }

    public StringBuilder getBuffer() {
        return buffer;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public String getMessage() {
        return message;
    }

    public int getNewEncodation() {
        return newEncodation;
    }

    public int getRemainingCharacters() {
        return getLimit() - pos;
    }

    public SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    public final int getLimit() {
        return message.length() - skipAtEnd;
    }

    public boolean hasMoreCharacters() {
        return pos < getLimit();
    }

    public void resetNewEncodation() {
        newEncodation = -1;
    }

    public void clearSymbolInfo() {
        symbolInfo = null;
    }

    public void updateSymbolInfo() {
        ensureSymbolInfo(getBufferLength());
    }

    public void ensureSymbolInfo(int len) {
        // A new size is looked up only when none is set or len exceeds the current data capacity,
        // so the symbol never shrinks during a run unless clearSymbolInfo is called first.
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len, shape, minSize, maxSize, true);
        }
    }

    public void setSkipAtEnd(int count) {
        this.skipAtEnd = count;
    }

    public void appendText(String text) {
        buffer.append(text);
    }

    public void appendChar(char c) {
        buffer.append(c);
    }

    public int getBufferLength() {
        return buffer.length();
    }

    public void setDimensions(Dimension minDim, Dimension maxDim) {
        this.minSize = minDim;
        this.maxSize = maxDim;
    }

    public void setNewEncodation(int enc) {
        this.newEncodation = enc;
    }
    public int pos;
    public Dimension minSize;
    public Dimension maxSize;
}
