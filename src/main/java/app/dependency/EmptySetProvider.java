package app.dependency;

import app.inject.InstanceProvider;

import java.util.Collections;

public final class EmptySetProvider implements InstanceProvider {
    @Override
    public final Object get() {
        // Returns the shared immutable empty set; callers cannot add to it.
        return Collections.emptySet();
    }
}
