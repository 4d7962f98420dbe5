package org.kp.mdk.kpconsumerauth.di;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import na.a_2;

/**
 * Supplies a ScheduledThreadPoolExecutor from the held CoreModule. This class keeps no reference
 * to it, so each get() asks the module again.
 */
public final class CoreModule_ProvideScheduledThreadPoolExecutorFactory implements a_2 {
    private final CoreModule module;

    public CoreModule_ProvideScheduledThreadPoolExecutorFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideScheduledThreadPoolExecutorFactory create(CoreModule module) {
        return new CoreModule_ProvideScheduledThreadPoolExecutorFactory(module);
    }

    public static ScheduledThreadPoolExecutor provideScheduledThreadPoolExecutor(CoreModule instance) {
        ScheduledThreadPoolExecutor executor = instance.provideScheduledThreadPoolExecutor();
        // The executor goes through a5.a_2.j before return.
        a5.a_2.j(executor);
        return executor;
    }

    @Override
    public ScheduledThreadPoolExecutor get() {
        return provideScheduledThreadPoolExecutor(this.module);
    }
}
