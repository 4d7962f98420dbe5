/*
 * Factory that ignores the container it receives and returns the value fixed at construction, the
 * same object on every call.
 */
package app.dependency;

import com.google.firebase.components.ComponentContainer;

public final class ConstantProvider implements InstanceFactory {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object provide(ComponentContainer scope) {
        return this.value;
    }
}
