package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.controller.SessionController;

/**
 * Supplies a SessionController from the held CoreModule. Each get() calls the module method anew,
 * since nothing is stored here.
 */
public final class CoreModule_ProvideSessionControllerFactory implements a_2 {
    private final CoreModule module;

    public CoreModule_ProvideSessionControllerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideSessionControllerFactory create(CoreModule module) {
        return new CoreModule_ProvideSessionControllerFactory(module);
    }

    public static SessionController provideSessionController(CoreModule instance) {
        SessionController controller = instance.provideSessionController();
        // The controller goes through a5.a_2.j before being returned.
        a5.a_2.j(controller);
        return controller;
    }

    @Override
    public SessionController get() {
        return provideSessionController(this.module);
    }
}
