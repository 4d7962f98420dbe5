/*
 * Supplies a SessionController by calling CoreModule's provideSessionController and rejecting a
 * null result. get() and the static method follow the same path. This factory keeps no instance,
 * so whether one controller is shared across callers is decided by the module or by any scoping
 * wrapped around the factory.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.SessionController;

public final class CoreModule_ProvideSessionControllerFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideSessionControllerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideSessionControllerFactory create(CoreModule module) {
        return new CoreModule_ProvideSessionControllerFactory(module);
    }

    public static SessionController provideSessionController(CoreModule instance) {
        SessionController controller = instance.provideSessionController();
        // The controller goes through Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(controller);
        return controller;
    }

    @Override
    public SessionController get() {
        return provideSessionController(this.module);
    }
}
