/*
 * Assembles the interrupt controller from nine collaborators. The constructor stores one provider
 * per input. get() pulls a value from each provider in parameter order and hands them all to the
 * module, and the static provide method rejects a null controller. Nothing is cached here, so
 * whether two calls yield the same controller depends on the module and on the providers it was
 * given.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.FragmentHelper;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideInterruptControllerFactory implements Provider {
  private final CoreModule module;

  /**
   * Each provider field is read only inside get(). The constructor never calls them, so building
   * the factory triggers no work in its dependencies.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;

  private final Provider<OAuthInterruptRepository> interruptRepositoryProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RefreshTokenController> refreshTokenControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  /**
   * Parameter order here must line up with create and with the module method, because get()
   * forwards values by position. All nine dependency types differ, so a mismatch fails to compile
   * rather than wiring the wrong value.
   */
  public CoreModule_ProvideInterruptControllerFactory(CoreModule module,
      Provider<Executor> executorProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<OAuthInterruptRepository> interruptRepositoryProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RefreshTokenController> refreshTokenControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<FragmentHelper> fragmentHelperProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.errorBuilderProvider = errorBuilderProvider;
    this.interruptRepositoryProvider = interruptRepositoryProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.refreshTokenControllerProvider = refreshTokenControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.fragmentHelperProvider = fragmentHelperProvider;
  }

  @Override
  public InterruptController get() {
    // Arguments are evaluated left to right, so a provider that throws stops the chain. For
    // example, if the network utilities provider fails, the executor through session controller
    // values have already been fetched and are discarded. The device log and fragment helper
    // providers are then never called, and the module is not reached.
    return provideInterruptController(module, executorProvider.get(), errorBuilderProvider.get(), interruptRepositoryProvider.get(), preferenceControllerProvider.get(), refreshTokenControllerProvider.get(), sessionControllerProvider.get(), networkUtilsProvider.get(), deviceLogProvider.get(), fragmentHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It performs no checks on the providers, so a
   * null provider only fails when get() calls it.
   */
  public static CoreModule_ProvideInterruptControllerFactory create(CoreModule module,
      Provider<Executor> executorProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<OAuthInterruptRepository> interruptRepositoryProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RefreshTokenController> refreshTokenControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<FragmentHelper> fragmentHelperProvider) {
    return new CoreModule_ProvideInterruptControllerFactory(module, executorProvider, errorBuilderProvider, interruptRepositoryProvider, preferenceControllerProvider, refreshTokenControllerProvider, sessionControllerProvider, networkUtilsProvider, deviceLogProvider, fragmentHelperProvider);
  }

  public static InterruptController provideInterruptController(CoreModule instance,
      Executor executor, NativeAuthErrorBuilder errorBuilder,
      OAuthInterruptRepository interruptRepository,
      PreferenceController preferenceController,
      RefreshTokenController refreshTokenController, SessionController sessionController,
      NetworkUtils networkUtils, KaiserDeviceLog deviceLog, FragmentHelper fragmentHelper) {
    InterruptController interruptController = instance.provideInterruptController(executor, errorBuilder, interruptRepository, preferenceController, refreshTokenController, sessionController, networkUtils, deviceLog, fragmentHelper);
    // The null check covers only the returned controller; the nine arguments pass to the module
    // unchecked.
    Preconditions.checkNotNullFromProvides(interruptController);
    return interruptController;
  }
}
