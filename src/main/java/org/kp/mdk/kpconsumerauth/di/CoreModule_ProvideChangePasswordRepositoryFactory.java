package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Builds ChangePasswordRepository from the module plus providers for the request decorator and the
 * device log.
 */
public final class CoreModule_ProvideChangePasswordRepositoryFactory implements a_2 {
  private final CoreModule module;

  private final a_2<KPRequestDecorator> decoratorProvider;

  private final a_2<KaiserDeviceLog> deviceLogProvider;

  public CoreModule_ProvideChangePasswordRepositoryFactory(CoreModule module,
      a_2<KPRequestDecorator> decoratorProvider, a_2<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    // Java evaluates arguments left to right, so the decorator is resolved before the device log.
    // Both are fetched again on each get().
    return provideChangePasswordRepository(module, decoratorProvider.get(), deviceLogProvider.get());
  }

  public static CoreModule_ProvideChangePasswordRepositoryFactory create(CoreModule module,
      a_2<KPRequestDecorator> decoratorProvider, a_2<KaiserDeviceLog> deviceLogProvider) {
    return new CoreModule_ProvideChangePasswordRepositoryFactory(module, decoratorProvider, deviceLogProvider);
  }

  public static ChangePasswordRepository provideChangePasswordRepository(CoreModule instance,
      KPRequestDecorator kpRequestDecorator, KaiserDeviceLog deviceLog) {
    // The module receives the decorator first and the log second, matching its parameter order.
    ChangePasswordRepository repository = instance.provideChangePasswordRepository(kpRequestDecorator, deviceLog);
    a5.a_2.j(repository);
    return repository;
  }
}
