/*
 * Wires the library's object graph. A builder takes an optional CoreModule, using a default one
 * when none is given, and the component implementation turns the module's provide methods into
 * Provider fields in initialize, then exposes accessors for controllers, repositories and helpers.
 * Accessors backed by a DoubleCheck-wrapped provider return one shared instance per component,
 * created on first get; the others build a fresh object on every call. Shared instances such as
 * the refresh token controller, preference controller and executor are handed to the OAuth
 * interrupt repository and interrupt controller, so those see the same objects the accessors
 * return.
 */
package org.kp.mdk.kpconsumerauth.di;

import app.analytics.AnalyticsTracker.AnalyticsHelper;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;
import org.kp.mdk.kpconsumerauth.controller.AuthenticationInstructionController;
import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler;
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler;
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController;
import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.repository.AEMRepository;
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository;
import org.kp.mdk.kpconsumerauth.repository.AuthRepository;
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository;
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.repository.SecretQuestionRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator_Factory;
import org.kp.mdk.kpconsumerauth.request.RequestFactory;
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper;
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.FragmentHelper;
import org.kp.mdk.kpconsumerauth.util.LibUtil;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder_Factory;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.kpconsumerauth.util.security.KeyStoreFactory;
import org.kp.mdk.kpconsumerauth.util.security.KpFullTrustManager;
import org.kp.mdk.kpconsumerauth.util.security.KpTrustManager;
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil;
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil_Factory;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Holds only static entry points; the private constructor keeps it from being instantiated.
 */
public final class DaggerMainComponent {
  private DaggerMainComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(); because no module was set, it always falls back to a default
   * CoreModule.
   */
  public static MainComponent create() {
    return new Builder().build();
  }

  /**
   * Collects the one optional module before building. Each build call makes a new component, so
   * shared instances are not shared between two built components.
   */
  public static final class Builder {
    private CoreModule coreModule;

    private Builder() {}

    public Builder coreModule(CoreModule coreModule) {
      // requireNonNull throws NullPointerException on a null module, so passing null is an error
      // rather than a request for the default.
      this.coreModule = Objects.requireNonNull(coreModule);
      return this;
    }

    public MainComponent build() {
      // Leaving the module unset is allowed. The default created here is also stored back in the
      // builder, so a second build reuses that same module instance.
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      return new MainComponentImpl(coreModule);
    }
  }

  /**
   * Holds the module and every provider. Some accessors read provider fields filled in initialize,
   * while others call the module's static factory helpers directly on each call.
   */
  public static final class MainComponentImpl implements MainComponent {
    private final CoreModule coreModule;

    private final MainComponentImpl mainComponentImpl = this;

    /**
     * Provider fields start null and are filled only by initialize, which the constructor runs
     * before any accessor can read them.
     */
    private Provider<KPRequestDecorator> kPRequestDecoratorProvider;

    private Provider<Context> provideContextProvider;

    private Provider<ClientInfo> provideClientInfoProvider;

    private Provider<KeyStoreFactory> provideKeyStoreFactoryProvider;

    private Provider<KpTrustManager> provideKpTrustManagerProvider;

    private Provider<KpFullTrustManager> provideKpFullTrustManagerProvider;

    private Provider<SecurityUtil> securityUtilProvider;

    private Provider<RequestFactory> provideRequestFactoryProvider;

    private Provider<InterruptSuccessHandler> provideSuccessHandlerProvider;

    private Provider<KaiserDeviceLog> providesKaiserDeviceLogProvider;

    private Provider<KaiserLogComponentProvider> providesLogComponentProvider;

    private Provider<InterruptFailureHandler> provideFailureHandlerProvider;

    private Provider<OAuthInterruptRepository> provideOAuthInterruptRepositoryProvider;

    private Provider<SharedPreferences> provideSharedPreferenceProvider;

    private Provider<PreferenceController> providePreferenceControllerProvider;

    private Provider<SessionController> provideSessionControllerProvider;

    private Provider<RefreshTokenController> provideRefreshTokenControllerProvider;

    private Provider<Executor> provideExecutorProvider;

    private Provider<NativeAuthErrorBuilder> nativeAuthErrorBuilderProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<InterruptController> provideInterruptControllerProvider;

    private Provider<AuditLogHelper> provideAuditLogHelperProvider;

    private Provider<EnvironmentConfig> provideEnvConfigProvider;

    private Provider<AnalyticsHelper> provideKPAnalyticsProvider;

    private Provider<LibUtil> provideLibUtilProvider;

    private Provider<FragmentHelper> provideFragmentHelperProvider;

    /**
     * initialize must run here, before the instance is handed out, since the accessors call get on
     * these provider fields.
     */
    private MainComponentImpl(CoreModule coreModule) {
      this.coreModule = coreModule;
      initialize(coreModule);
    }

    /**
     * Builds a new decorator around a new SecurityUtil on every call, so callers such as
     * getAuthRepository and getChangePasswordRepository each get their own.
     */
    private KPRequestDecorator kPRequestDecorator() {
      return new KPRequestDecorator(securityUtil());
    }

    /**
     * The key store factory and both trust managers come straight from the module's static
     * helpers, once per call, rather than from the provider fields.
     */
    private SecurityUtil securityUtil() {
      return new SecurityUtil(
          CoreModule_ProvideKeyStoreFactoryFactory.provideKeyStoreFactory(coreModule),
          CoreModule_ProvideKpTrustManagerFactory.provideKpTrustManager(coreModule),
          CoreModule_ProvideKpFullTrustManagerFactory.provideKpFullTrustManager(coreModule));
    }

    /**
     * Assignment order matters: each provider is created before it is passed to a later factory.
     * For example, the log component provider comes before the device log provider, and the
     * refresh token controller before the OAuth interrupt repository. Swapping them would pass
     * still-null fields into those factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoreModule coreModule) {
      // DoubleCheck.provider memoizes the delegate, so the first get builds the shared preferences
      // and later gets return that same object. It locks so that concurrent first calls still
      // yield one instance.
      this.provideSharedPreferenceProvider =
          DoubleCheck.provider(CoreModule_ProvideSharedPreferenceFactory.create(coreModule));
      this.providesLogComponentProvider =
          CoreModule_ProvidesLogComponentProviderFactory.create(coreModule);
      // Not wrapped in DoubleCheck, so the device log is not memoized here. It is held long-term
      // only by the memoized objects that capture it.
      this.providesKaiserDeviceLogProvider =
          CoreModule_ProvidesKaiserDeviceLogFactory.create(coreModule, providesLogComponentProvider);
      this.providePreferenceControllerProvider =
          DoubleCheck.provider(
              CoreModule_ProvidePreferenceControllerFactory.create(
                  coreModule, provideSharedPreferenceProvider, providesKaiserDeviceLogProvider));
      this.provideSessionControllerProvider =
          DoubleCheck.provider(CoreModule_ProvideSessionControllerFactory.create(coreModule));
      this.provideRefreshTokenControllerProvider =
          DoubleCheck.provider(
              CoreModule_ProvideRefreshTokenControllerFactory.create(
                  coreModule, providesKaiserDeviceLogProvider));
      // Context, client info, key store factory and trust manager providers are unscoped and serve
      // as inputs to later factories.
      this.provideContextProvider = CoreModule_ProvideContextFactory.create(coreModule);
      this.provideClientInfoProvider = CoreModule_ProvideClientInfoFactory.create(coreModule);
      this.provideKeyStoreFactoryProvider =
          CoreModule_ProvideKeyStoreFactoryFactory.create(coreModule);
      this.provideKpTrustManagerProvider =
          CoreModule_ProvideKpTrustManagerFactory.create(coreModule);
      this.provideKpFullTrustManagerProvider =
          CoreModule_ProvideKpFullTrustManagerFactory.create(coreModule);
      this.securityUtilProvider =
          SecurityUtil_Factory.create(
              provideKeyStoreFactoryProvider,
              provideKpTrustManagerProvider,
              provideKpFullTrustManagerProvider);
      this.kPRequestDecoratorProvider = KPRequestDecorator_Factory.create(securityUtilProvider);
      this.provideRequestFactoryProvider = CoreModule_ProvideRequestFactoryFactory.create(coreModule);
      this.provideSuccessHandlerProvider =
          CoreModule_ProvideSuccessHandlerFactory.create(coreModule);
      this.provideFailureHandlerProvider =
          CoreModule_ProvideFailureHandlerFactory.create(coreModule, providesKaiserDeviceLogProvider);
      // The repository is memoized and receives the memoized refresh token controller provider, so
      // it works with the same controller that getRefreshTokenController returns. Its request
      // decorator, request factory and handlers come from unscoped providers.
      this.provideOAuthInterruptRepositoryProvider =
          DoubleCheck.provider(
              CoreModule_ProvideOAuthInterruptRepositoryFactory.create(
                  coreModule,
                  provideContextProvider,
                  provideClientInfoProvider,
                  kPRequestDecoratorProvider,
                  provideRequestFactoryProvider,
                  provideSuccessHandlerProvider,
                  provideFailureHandlerProvider,
                  provideRefreshTokenControllerProvider));
      this.provideFragmentHelperProvider =
          DoubleCheck.provider(CoreModule_ProvideFragmentHelperFactory.create(coreModule));
      this.provideExecutorProvider = DoubleCheck.provider(CoreModule_ProvideExecutorFactory.create(coreModule));
      this.nativeAuthErrorBuilderProvider = NativeAuthErrorBuilder_Factory.create(provideContextProvider);
      this.provideNetworkUtilsProvider = CoreModule_ProvideNetworkUtilsFactory.create(coreModule);
      // Ties together the shared executor, OAuth interrupt repository, preference, refresh token
      // and session controllers, and fragment helper. Because it is memoized, its delegate runs
      // only at the first get.
      this.provideInterruptControllerProvider =
          DoubleCheck.provider(
              CoreModule_ProvideInterruptControllerFactory.create(
                  coreModule,
                  provideExecutorProvider,
                  nativeAuthErrorBuilderProvider,
                  provideOAuthInterruptRepositoryProvider,
                  providePreferenceControllerProvider,
                  provideRefreshTokenControllerProvider,
                  provideSessionControllerProvider,
                  provideNetworkUtilsProvider,
                  providesKaiserDeviceLogProvider,
                  provideFragmentHelperProvider));
      this.provideAuditLogHelperProvider =
          DoubleCheck.provider(CoreModule_ProvideAuditLogHelperFactory.create(coreModule));
      this.provideEnvConfigProvider = CoreModule_ProvideEnvConfigFactory.create(coreModule);
      // Analytics is memoized, so the context, environment config and client info it is built from
      // are read when it is first requested, not during initialize.
      this.provideKPAnalyticsProvider =DoubleCheck.provider(CoreModule_ProvideKPAnalyticsFactory.create(coreModule, provideContextProvider, provideEnvConfigProvider, provideClientInfoProvider));
      this.provideLibUtilProvider= DoubleCheck.provider(CoreModule_ProvideLibUtilFactory.create(coreModule));
    }

    @Override
    public NativeAuthErrorBuilder getNativeAuthErrorBuilder() {
      // Not cached: each call builds a new error builder from the module's context.
      return new NativeAuthErrorBuilder(CoreModule_ProvideContextFactory.provideContext(coreModule));
    }

    @Override
    public InterruptController getInterruptController() {
      // Returns the same controller for the life of this component, the one built on the first
      // call.
      return provideInterruptControllerProvider.get();
    }

    @Override
    public Executor getExecutor() {
      return provideExecutorProvider.get();
    }

    @Override
    public OAuthInterruptRepository getOAuthInterruptRepository() {
      return provideOAuthInterruptRepositoryProvider.get();
    }

    @Override
    public PreferenceController getPreferenceController() {
      return providePreferenceControllerProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreference() {
      // This is the same memoized SharedPreferences instance the preference controller was built
      // with.
      return provideSharedPreferenceProvider.get();
    }

    @Override
    public SessionController getSessionController() {
      return provideSessionControllerProvider.get();
    }

    @Override
    public RefreshTokenController getRefreshTokenController() {
      // This is the same instance that the OAuth interrupt repository and interrupt controller
      // hold.
      return provideRefreshTokenControllerProvider.get();
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      // Calls the module helper directly instead of provideNetworkUtilsProvider, so nothing is
      // cached here.
      return CoreModule_ProvideNetworkUtilsFactory.provideNetworkUtils(coreModule);
    }

    @Override
    public KaiserDeviceLog getKaiserDeviceLog() {
      // Builds a log component provider and a device log from the module on every call, without
      // using the provider fields.
      return coreModule.providesKaiserDeviceLog(
          CoreModule_ProvidesLogComponentProviderFactory.providesLogComponentProvider(coreModule));
    }

    @Override
    public AuditLogHelper getAuditLogHelper() {
      return provideAuditLogHelperProvider.get();
    }

    @Override
    public FragmentHelper getFragmentHelper() {
      return provideFragmentHelperProvider.get();
    }

    @Override
    public AuthenticationInstructionController getAuthenticationInstructionController() {
      // Mixes lifetimes: the executor is the shared memoized one, while the auth repository, error
      // builder, network utils and device log are built fresh for this controller.
      return new AuthenticationInstructionController(
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          getAuthRepository(),
          getNativeAuthErrorBuilder(),
          provideExecutorProvider.get(),
          CoreModule_ProvideNetworkUtilsFactory.provideNetworkUtils(coreModule),
          getKaiserDeviceLog());
    }

    @Override
    public AuthRepository getAuthRepository() {
      // Each repository gets its own request decorator and error builder. OAuth client info comes
      // only from the module helper; no provider field exists for it.
      return new AuthRepository(
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          CoreModule_ProvideEnvConfigFactory.provideEnvConfig(coreModule),
          CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule),
          CoreModule_ProvideOauthClientInfoFactory.provideOauthClientInfo(coreModule),
          getNativeAuthErrorBuilder(),
          kPRequestDecorator(),
          CoreModule_ProvideNetworkUtilsFactory.provideNetworkUtils(coreModule));
    }

    @Override
    public AuditLogRepository getAuditLogRepository() {
      // Client info is fetched first and passed into the module's repository helper, giving a new
      // repository per call.
      return CoreModule_ProvideAuditLogRepositoryFactory.provideAuditLogRepository(
          coreModule, CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule));
    }

    @Override
    public ChangePasswordRepository getChangePasswordRepository() {
      // Gets a fresh request decorator and device log each call, so two repositories never share a
      // decorator.
      return CoreModule_ProvideChangePasswordRepositoryFactory.provideChangePasswordRepository(
          coreModule, kPRequestDecorator(), getKaiserDeviceLog());
    }

    @Override
    public ForgotUserIdRepository getForgotUserIdRepository() {
      // The user ID error factory comes straight from the module. The rest follows the auth
      // repository's per-call wiring plus a fresh device log.
      return new ForgotUserIdRepository(
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          CoreModule_ProvideEnvConfigFactory.provideEnvConfig(coreModule),
          CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule),
          kPRequestDecorator(),
          CoreModule_ProvideUserIdErrorFactoryFactory.provideUserIdErrorFactory(coreModule),
          getNativeAuthErrorBuilder(),
          getKaiserDeviceLog());
    }

    @Override
    public AEMRepository getAEMRepository() {
      // The AEM and secret-question repositories take the same three inputs: context, a new error
      // builder and the module's request handler, all fetched per call.
      return new AEMRepository(
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          getNativeAuthErrorBuilder(),
          CoreModule_ProvideRequestHandlerFactory.provideRequestHandler(coreModule));
    }

    @Override
    public SecretQuestionRepository getSecretQuestionRepository() {
      return new SecretQuestionRepository(
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          getNativeAuthErrorBuilder(),
          CoreModule_ProvideRequestHandlerFactory.provideRequestHandler(coreModule));
    }

    @Override
    public AnalyticsHelper getKPAnalytics()
    {
      // Memoized, so every caller gets the analytics helper created on the first request.
      return provideKPAnalyticsProvider.get();
    }

    @Override
    public LibUtil getLibUtil()
    {
      return provideLibUtilProvider.get();
    }

    @Override
    public DynaTraceUtil getDynaTraceUtil() {
      // Context and client info are fetched per call and passed to the module helper, with no
      // caching here.
      return CoreModule_ProvideDynaTraceUtilFactory.provideDynaTraceUtil(coreModule,
          CoreModule_ProvideContextFactory.provideContext(coreModule),
          CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule));
    }

    @Override
    public AuthorizationService getAuthorizationService() {
      // Calls the module helper with the module's context on each call. Whether the returned
      // AuthorizationService is reused depends only on that helper, since nothing here stores it.
      return CoreModule_ProvideAuthorizationServiceFactory.provideAuthorizationService(coreModule,
          CoreModule_ProvideContextFactory.provideContext(coreModule));
    }
  }
}
