/*
 * Provider that always returns the FirebaseCommonRegistrar passed in at construction, held under
 * the Registrar type.
 */
package app.dependency;

import com.google.firebase.inject.Provider;

import com.google.firebase.FirebaseCommonRegistrar;

public final class RegistrarProvider implements Provider {
    public final Registrar registrar;

    public RegistrarProvider(FirebaseCommonRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        return this.registrar;
    }
}
