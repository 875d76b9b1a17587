package app.core;

/**
 * A service that keeps a set of listeners of one type: they are added and removed by the screens
 * that show the service's work.
 */
public interface ListenerRegistry<L> {
    void addListener(L listener);

    void removeListener(L listener);
}
