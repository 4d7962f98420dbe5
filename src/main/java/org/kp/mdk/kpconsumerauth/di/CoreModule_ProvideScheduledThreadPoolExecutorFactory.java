/*
 * Supplies a ScheduledThreadPoolExecutor from CoreModule's provideScheduledThreadPoolExecutor and
 * checks the result for null. get() delegates to the static method and caches nothing. Whether
 * callers share one executor or each get a fresh pool therefore depends on the module, or on any
 * scoping wrapped around this factory.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.inject.Provider;

public final class CoreModule_ProvideScheduledThreadPoolExecutorFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideScheduledThreadPoolExecutorFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideScheduledThreadPoolExecutorFactory create(CoreModule module) {
        return new CoreModule_ProvideScheduledThreadPoolExecutorFactory(module);
    }

    public static ScheduledThreadPoolExecutor provideScheduledThreadPoolExecutor(CoreModule instance) {
        ScheduledThreadPoolExecutor executor = instance.provideScheduledThreadPoolExecutor();
        // The executor goes through Preconditions.checkNotNullFromProvides before return.
        Preconditions.checkNotNullFromProvides(executor);
        return executor;
    }

    @Override
    public ScheduledThreadPoolExecutor get() {
        return provideScheduledThreadPoolExecutor(this.module);
    }
}
