/*
 * Builds AuthenticationInstructionController instances from six injected providers. create wraps
 * the providers in a new factory; get asks each provider for a value and hands the six values to
 * newInstance; newInstance calls the controller constructor directly, so code that already holds
 * the dependencies can skip the providers. The factory keeps no state besides the six final
 * provider references.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.repository.AuthRepository;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AuthenticationInstructionController_Factory implements Provider {
	/**
	 * The six provider fields are set once in the constructor, and get reads them in this order.
	 * That order matches newInstance's parameters, which are passed to the controller by position.
	 */
	private final Provider<Context> contextProvider;
	private final Provider<AuthRepository> authRepositoryProvider;
	private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
	private final Provider<Executor> executorProvider;
	private final Provider<NetworkUtils> networkUtilsProvider;
	private final Provider<KaiserDeviceLog> deviceLogProvider;

	public AuthenticationInstructionController_Factory(Provider<Context> contextProvider, Provider<AuthRepository> authRepositoryProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<Executor> executorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
		this.contextProvider = contextProvider;
		this.authRepositoryProvider = authRepositoryProvider;
		this.errorBuilderProvider = errorBuilderProvider;
		this.executorProvider = executorProvider;
		this.networkUtilsProvider = networkUtilsProvider;
		this.deviceLogProvider = deviceLogProvider;
	}

	@Override
	public AuthenticationInstructionController get() {
		// Each call asks every provider for a fresh value, in constructor order. Whether two
		// controllers share a dependency depends only on what each provider returns.
		return newInstance(contextProvider.get(),
				authRepositoryProvider.get(),
				errorBuilderProvider.get(),
				executorProvider.get(),
				networkUtilsProvider.get(),
				deviceLogProvider.get());
	}

	public static AuthenticationInstructionController_Factory create(Provider<Context> contextProvider,
																	 Provider<AuthRepository> authRepositoryProvider,
																	 Provider<NativeAuthErrorBuilder> errorBuilderProvider,
																	 Provider<Executor> executorProvider,
																	 Provider<NetworkUtils> networkUtilsProvider,
																	 Provider<KaiserDeviceLog> deviceLogProvider) {
		return new AuthenticationInstructionController_Factory(contextProvider,
				authRepositoryProvider,
				errorBuilderProvider,
				executorProvider,
				networkUtilsProvider,
				deviceLogProvider);
	}

	/**
	 * Takes dependencies the caller already holds and passes them straight to the controller
	 * constructor in the same order, with no provider lookup. Every call builds a distinct
	 * controller.
	 */
	public static AuthenticationInstructionController newInstance(Context context,
																  AuthRepository authRepository,
																  NativeAuthErrorBuilder errorBuilder,
																  Executor executor,
																  NetworkUtils networkUtils,
																  KaiserDeviceLog deviceLog) {
		return new AuthenticationInstructionController(context,
				authRepository,
				errorBuilder,
				executor,
				networkUtils,
				deviceLog);
	}
}
