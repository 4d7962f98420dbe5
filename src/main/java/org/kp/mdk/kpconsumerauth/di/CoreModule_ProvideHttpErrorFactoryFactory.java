/*
 * Supplies the HttpErrorFactory returned by CoreModule's provideHttpErrorFactory, which takes no
 * inputs. get calls the module each time, and checkNotNullFromProvides rejects a null return with
 * a NullPointerException.
 */
package org.kp.mdk.kpconsumerauth.di;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.error.HttpErrorFactory;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideHttpErrorFactoryFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideHttpErrorFactoryFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideHttpErrorFactoryFactory create(CoreModule module) {
        return new CoreModule_ProvideHttpErrorFactoryFactory(module);
    }

    public static HttpErrorFactory provideHttpErrorFactory(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpErrorFactory());
    }

    @Override
    public HttpErrorFactory get() {
        // Whether repeated calls share one HttpErrorFactory depends only on the module method.
        return provideHttpErrorFactory(module);
    }
}
