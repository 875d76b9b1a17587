package app.core;

import java.util.List;

/**
 * A font character: the character, its size, width (kept as lineHeight), style, font family and
 * the shape groups that draw it.
 */
public class TextDocument {

    public final List<ShapeGroup> shapes;
    public final char character;
    public final double size;
    public final double lineHeight;
    public final String style;
    public final String fontFamily;

    public TextDocument(List<ShapeGroup> shapes, char character, double size, double lineHeight,
                        String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.lineHeight = lineHeight;
        this.style = style;
        this.fontFamily = fontFamily;
    }
}
