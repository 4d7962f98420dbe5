package app.dependency;

import com.google.firebase.components.ComponentContainer;

/**
 * Creates an instance using the given ComponentContainer.
 */

public interface InstanceFactory<T> {
    /**
     * Returns Object, so callers must cast to the type they expect.
     */
    public Object provide(ComponentContainer scope);
}
