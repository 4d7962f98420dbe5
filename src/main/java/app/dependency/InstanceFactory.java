package app.dependency;

/**
 * Creates an instance using the given Scope.
 */

public interface InstanceFactory<T> {
    /**
     * Returns Object, so callers must cast to the type they expect.
     */
    public Object provide(Scope scope);
}
