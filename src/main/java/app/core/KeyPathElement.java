/*
 * Interface, for library use only, for elements that take value callbacks per property and resolve
 * key paths into an accumulator list.
 */
package app.core;

import com.airbnb.lottie.model.KeyPath;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface KeyPathElement {

    <T> void addValueCallback(T property, @Nullable AnimatableHolder<T> callback);

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                        KeyPath currentPartialKeyPath);
}
