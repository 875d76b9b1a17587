package app.core;

import android.graphics.Path;

/**
 * Content that gives a path to draw.
 */
public interface PathProvider extends Content {

    Path getPath();
}
