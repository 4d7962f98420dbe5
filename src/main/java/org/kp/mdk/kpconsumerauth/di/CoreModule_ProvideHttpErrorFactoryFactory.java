package org.kp.mdk.kpconsumerauth.di;

import cb.a_2;

import org.kp.mdk.kpconsumerauth.model.error.HttpErrorFactory;

import ua.b_2;

/**
 * Needs only the module; each get() asks CoreModule for the HttpErrorFactory again.
 */
public final class CoreModule_ProvideHttpErrorFactoryFactory implements a_2 {
    private final CoreModule module;

    public CoreModule_ProvideHttpErrorFactoryFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideHttpErrorFactoryFactory create(CoreModule module) {
        return new CoreModule_ProvideHttpErrorFactoryFactory(module);
    }

    public static HttpErrorFactory provideHttpErrorFactory(CoreModule instance) {
        return b_2.d(instance.provideHttpErrorFactory());
    }

    @Override
    public HttpErrorFactory get() {
        return provideHttpErrorFactory(module);
    }
}
