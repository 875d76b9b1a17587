package app.core;

/**
 * One DataMatrix encodation (ASCII, C40, ...): writes codewords for the context's next characters.
 */
public interface Encoder {

    void encode(EncoderContext context);
}
