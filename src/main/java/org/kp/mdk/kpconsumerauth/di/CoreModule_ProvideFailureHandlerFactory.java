/*
 * Builds the interrupt failure handler. get() takes a device log from its provider and hands it to
 * the module, whose result must not be null. The factory keeps only the module and the provider,
 * so each get() repeats both steps.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideFailureHandlerFactory implements Provider {
  private final CoreModule module;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public CoreModule_ProvideFailureHandlerFactory(CoreModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public InterruptFailureHandler get() {
    // If the log provider throws, the module is not called and no handler is produced.
    return provideFailureHandler(module, deviceLogProvider.get());
  }

  public static CoreModule_ProvideFailureHandlerFactory create(CoreModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new CoreModule_ProvideFailureHandlerFactory(module, deviceLogProvider);
  }

  public static InterruptFailureHandler provideFailureHandler(CoreModule instance,
      KaiserDeviceLog deviceLog) {
    InterruptFailureHandler handler = instance.provideFailureHandler(deviceLog);
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
