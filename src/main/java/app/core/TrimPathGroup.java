package app.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths a shape's path goes through, applied in order.
 */
public class TrimPathGroup {

    private final List<TrimPath> trimPaths = new ArrayList<>();

    public void addTrimPath(TrimPath trimPath) {
        trimPaths.add(trimPath);
    }

    public void apply(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            trimPaths.get(i).apply(path);
        }
    }
}
