package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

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

/**
 * This is the widest factory here: the module plus nine providers feed one InterruptController.
 * Adding or reordering a dependency means changing the fields, the constructor, create(), get()
 * and the static method together, with the same order in each.
 */
public final class CoreModule_ProvideInterruptControllerFactory implements a_2 {
  private final CoreModule module;

  private final a_2<Executor> executorProvider;

  private final a_2<NativeAuthErrorBuilder> errorBuilderProvider;

  private final a_2<OAuthInterruptRepository> interruptRepositoryProvider;

  private final a_2<PreferenceController> preferenceControllerProvider;

  private final a_2<RefreshTokenController> refreshTokenControllerProvider;

  private final a_2<SessionController> sessionControllerProvider;

  private final a_2<NetworkUtils> networkUtilsProvider;

  private final a_2<KaiserDeviceLog> deviceLogProvider;

  private final a_2<FragmentHelper> fragmentHelperProvider;

  public CoreModule_ProvideInterruptControllerFactory(CoreModule module,
      a_2<Executor> executorProvider, a_2<NativeAuthErrorBuilder> errorBuilderProvider,
      a_2<OAuthInterruptRepository> interruptRepositoryProvider,
      a_2<PreferenceController> preferenceControllerProvider,
      a_2<RefreshTokenController> refreshTokenControllerProvider,
      a_2<SessionController> sessionControllerProvider,
      a_2<NetworkUtils> networkUtilsProvider, a_2<KaiserDeviceLog> deviceLogProvider,
      a_2<FragmentHelper> fragmentHelperProvider) {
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
    // All nine providers are resolved on every get(), left to right in the listed order, before
    // the module method runs. If any provider throws, the build stops and the providers after it
    // are never asked.
    return provideInterruptController(module, executorProvider.get(), errorBuilderProvider.get(), interruptRepositoryProvider.get(), preferenceControllerProvider.get(), refreshTokenControllerProvider.get(), sessionControllerProvider.get(), networkUtilsProvider.get(), deviceLogProvider.get(), fragmentHelperProvider.get());
  }

  /**
   * This only forwards to the constructor. Every parameter has a distinct type, so a reordered
   * call fails to compile instead of silently swapping dependencies.
   */
  public static CoreModule_ProvideInterruptControllerFactory create(CoreModule module,
      a_2<Executor> executorProvider, a_2<NativeAuthErrorBuilder> errorBuilderProvider,
      a_2<OAuthInterruptRepository> interruptRepositoryProvider,
      a_2<PreferenceController> preferenceControllerProvider,
      a_2<RefreshTokenController> refreshTokenControllerProvider,
      a_2<SessionController> sessionControllerProvider,
      a_2<NetworkUtils> networkUtilsProvider, a_2<KaiserDeviceLog> deviceLogProvider,
      a_2<FragmentHelper> fragmentHelperProvider) {
    return new CoreModule_ProvideInterruptControllerFactory(module, executorProvider, errorBuilderProvider, interruptRepositoryProvider, preferenceControllerProvider, refreshTokenControllerProvider, sessionControllerProvider, networkUtilsProvider, deviceLogProvider, fragmentHelperProvider);
  }

  public static InterruptController provideInterruptController(CoreModule instance,
      Executor executor, NativeAuthErrorBuilder errorBuilder,
      OAuthInterruptRepository interruptRepository,
      PreferenceController preferenceController,
      RefreshTokenController refreshTokenController, SessionController sessionController,
      NetworkUtils networkUtils, KaiserDeviceLog deviceLog, FragmentHelper fragmentHelper) {
    // Arguments reach the module in the same order as the parameters above. Executor comes first
    // and FragmentHelper last.
    InterruptController interruptController = instance.provideInterruptController(executor, errorBuilder, interruptRepository, preferenceController, refreshTokenController, sessionController, networkUtils, deviceLog, fragmentHelper);
    a5.a_2.j(interruptController);
    return interruptController;
  }
}
