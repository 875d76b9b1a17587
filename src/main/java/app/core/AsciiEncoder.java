/*
 * Writes the message as ASCII-mode codewords, one step per encode call, moving the shared
 * EncoderContext position forward. A step first checks for two digits in a row and packs them into
 * one character. Otherwise it asks EncodingUtils.lookAheadTest whether another mode fits better;
 * if so it writes that mode's marker and hands over by changing the context's encodation. If not,
 * it writes the current character shifted by one, with a prefix character for extended characters.
 */
package app.core;

public final class AsciiEncoder implements Encoder {

    /**
     * 用来将两个数字字符编码为一个 ASCII 字符。
     * 编码的逻辑是将两个数字字符的真实值组成一个两位数，然后加上 130。
     * 
     * 数字字符的ASCII值减去48即为真实值，即0-9 他们对应的就是ASCII 48-57
     * 举个例子:
     *     字符1，ASCII :57,真实值:9
     *     字符2，ASCII :50,真实值:2
     *     结果:result = (57-48)*10+(50-48)+130=222
     */
    public static char encodeDigitPair(char c1, char c2) {
        // Both arguments must be digits; anything else throws instead of producing a character
        // outside the digit-pair range.
        if (!EncodingUtils.isDigit(c1) || !EncodingUtils.isDigit(c2)) {
            throw new IllegalArgumentException("not digits: " + c1 + c2);
        }
        // Results run from 130 for "00" to 229 for "99"; for example "0" and "7" give
        // 0*10+7+130=137.
        return (char) (((c1 - 48) * 10) + (c2 - 48) + 130);
    }



    /**
     * Digit pairs are checked before any mode switch, so a run like "12" is always packed here
     * even if the look-ahead would prefer another mode.
     */
    @Override
    public void encode(EncoderContext context) {
        if (EncodingUtils.countConsecutiveDigits(context.getMessage(), context.pos) >= 2) {
            context.appendChar(encodeDigitPair(context.getMessage().charAt(context.pos), context.getMessage().charAt(context.pos+1)));
            context.pos += 2;
        } else {
            int c = context.getCurrentChar();
            // The look-ahead starts at the current position and is told that ASCII is the active
            // mode, so a result equal to ASCII means stay.
            int newMode = EncodingUtils.lookAheadTest(context.getMessage(), context.pos, getEncodingMode());
            if (newMode != getEncodingMode()) {
                // Each switch writes only its marker and returns without advancing pos, so the
                // same character is encoded next by the new mode's encoder; an unknown mode
                // throws.
                switch (newMode) {
                    case EncodingUtils.C40:
                        context.appendChar((char) 230);
                        context.setNewEncodation(EncodingUtils.C40);
                        return;
                    case EncodingUtils.TEXT:
                        context.appendChar((char) 239);
                        context.setNewEncodation(EncodingUtils.TEXT);
                        return;
                    case EncodingUtils.X12:
                        context.appendChar((char) 238);
                        context.setNewEncodation(EncodingUtils.X12);
                        return;
                    case EncodingUtils.EDIFACT:
                        context.appendChar((char) 240);
                        context.setNewEncodation(EncodingUtils.EDIFACT);
                        return;
                    case EncodingUtils.BASE256:
                        context.appendChar((char) 231);
                        context.setNewEncodation(EncodingUtils.BASE256);
                        return;
                    default:
                        throw new IllegalStateException("Illegal mode: " + newMode);
                }
            } else if (EncodingUtils.isExtendedAscii((char) c)) {
                // An extended character costs two output characters: the prefix and the value
                // minus 128 plus one, e.g. 200 becomes 235 then 73.
                context.appendChar((char) 235);
                context.appendChar((char) ((c - 128) + 1));
                context.pos++;
            } else {
                // A plain character is written shifted up by one, so 'A' (65) becomes 66.
                context.appendChar((char) (c + 1));
                context.pos++;
            }
        }
    }

    /**
     * This value is what lookAheadTest compares against and what the mode check above treats as
     * staying put.
     */
    public int getEncodingMode() {
        return EncodingUtils.ASCII;
    }
}
