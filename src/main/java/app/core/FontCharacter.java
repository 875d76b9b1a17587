package app.core;

import java.util.List;

/**
 * A font character: the character, its size, width, style, font family and
 * the shape groups that draw it.
 */
public class FontCharacter {

    public final List<ShapeGroup> shapes;
    public final char character;
    public final double size;
    public final double width;
    public final String style;
    public final String fontFamily;

    public FontCharacter(List<ShapeGroup> shapes, char character, double size, double width,
                         String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }
}
