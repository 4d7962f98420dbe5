package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;

/**
 * Supplies the OptionalBusinessError array from the held CoreModule, calling the module method
 * again on each get().
 */
public final class CoreModule_ProvideOptionalBusinessErrorFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideOptionalBusinessErrorFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideOptionalBusinessErrorFactory create(CoreModule module) {
        return new CoreModule_ProvideOptionalBusinessErrorFactory(module);
    }

    public static OptionalBusinessError[] provideOptionalBusinessError(CoreModule instance) {
        // Unlike most sibling factories, this skips Preconditions.checkNotNullFromProvides, so whatever array the module
        // returns, null or empty, reaches the caller unchanged.
        return instance.provideOptionalBusinessError();
    }

    @Override
    public OptionalBusinessError[] get() {
        return provideOptionalBusinessError(this.module);
    }
}
