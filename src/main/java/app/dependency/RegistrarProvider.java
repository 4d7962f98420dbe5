package app.dependency;

import app.inject.InstanceProvider;

import com.google.firebase.FirebaseCommonRegistrar;

public final class RegistrarProvider implements InstanceProvider {
    public final Registrar registrar;

    public RegistrarProvider(FirebaseCommonRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        // Returns the registrar given at construction on every call, never a new one.
        return this.registrar;
    }
}
