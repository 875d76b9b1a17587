package app.core;

import java.util.List;

/**
 * The drawing side of a shape model; it is told the contents drawn before and after it.
 */
public interface Content {

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
