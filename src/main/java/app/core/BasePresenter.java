package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Keeps the views (listeners) of a presenter and tells each of them about a change.
 */
public class BasePresenter<V> {
    private final List<V> listeners = new ArrayList<>();

    public void addListener(V listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(V listener) {
        listeners.remove(listener);
    }

    /** Calls the action on each listener; a copy is walked, so a listener may remove itself. */
    public void notifyListeners(Consumer<V> action) {
        for (V listener : new ArrayList<>(listeners)) {
            action.accept(listener);
        }
    }
}
