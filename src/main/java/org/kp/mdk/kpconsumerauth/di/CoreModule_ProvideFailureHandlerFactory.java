package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Builds InterruptFailureHandler from the module and a device log provider.
 */
public final class CoreModule_ProvideFailureHandlerFactory implements a_2 {
  private final CoreModule module;

  private final a_2<KaiserDeviceLog> deviceLogProvider;

  public CoreModule_ProvideFailureHandlerFactory(CoreModule module,
      a_2<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public InterruptFailureHandler get() {
    // The device log is fetched on each get(). If that provider returns a new log each time, each
    // handler gets a different log.
    return provideFailureHandler(module, deviceLogProvider.get());
  }

  public static CoreModule_ProvideFailureHandlerFactory create(CoreModule module,
      a_2<KaiserDeviceLog> deviceLogProvider) {
    return new CoreModule_ProvideFailureHandlerFactory(module, deviceLogProvider);
  }

  public static InterruptFailureHandler provideFailureHandler(CoreModule instance,
      KaiserDeviceLog deviceLog) {
    InterruptFailureHandler handler = instance.provideFailureHandler(deviceLog);
    a5.a_2.j(handler);
    return handler;
  }
}
