/*
 * Supplies a change-password repository by fetching a request decorator and a device log from
 * their providers, in that order, and passing both to the module. The static provide method
 * carries the module call and the null check, so get() and any direct caller share one path.
 * Nothing is cached here.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideChangePasswordRepositoryFactory implements Provider {
  private final CoreModule module;

  private final Provider<KPRequestDecorator> decoratorProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public CoreModule_ProvideChangePasswordRepositoryFactory(CoreModule module,
      Provider<KPRequestDecorator> decoratorProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    // Java evaluates arguments left to right, so the decorator is fetched before the device log.
    // If the decorator provider throws, the log provider is not called and no repository is built.
    return provideChangePasswordRepository(module, decoratorProvider.get(), deviceLogProvider.get());
  }

  public static CoreModule_ProvideChangePasswordRepositoryFactory create(CoreModule module,
      Provider<KPRequestDecorator> decoratorProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new CoreModule_ProvideChangePasswordRepositoryFactory(module, decoratorProvider, deviceLogProvider);
  }

  public static ChangePasswordRepository provideChangePasswordRepository(CoreModule instance,
      KPRequestDecorator kpRequestDecorator, KaiserDeviceLog deviceLog) {
    ChangePasswordRepository repository = instance.provideChangePasswordRepository(kpRequestDecorator, deviceLog);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
