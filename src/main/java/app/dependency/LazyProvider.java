package app.dependency;

import com.google.firebase.inject.Provider;

/**
 * Creates the owner's instance through its factory each time it is requested,
 * passing a Scope built from the owner and the registry.
 */

public final class LazyProvider implements Provider {

    public final Registry component;
    public final Owner owner;

    public LazyProvider(Registry component, Owner owner) {
        this.component = component;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        Registry component = this.component;
        // Throws NullPointerException here if component is null, before the factory runs.
        component.getClass();
        Owner owner = this.owner;
        // Nothing is cached: each get() calls the factory again with a new Scope.
        return owner.factory.provide(new Scope(owner, component));
    }
}
