/*
 * Builds the audit log repository on demand. get() first pulls a ClientInfo from the supplied
 * provider, then passes it to the module, and rejects a null result. No repository is held between
 * calls.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository;

public final class CoreModule_ProvideAuditLogRepositoryFactory implements Provider {
  private final CoreModule module;

  private final Provider<ClientInfo> clientInfoProvider;

  public CoreModule_ProvideAuditLogRepositoryFactory(CoreModule module,
      Provider<ClientInfo> clientInfoProvider) {
    this.module = module;
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public AuditLogRepository get() {
    // The ClientInfo is fetched again on every get(). If that provider throws, the module is never
    // asked.
    return provideAuditLogRepository(module, clientInfoProvider.get());
  }

  public static CoreModule_ProvideAuditLogRepositoryFactory create(CoreModule module,
      Provider<ClientInfo> clientInfoProvider) {
    return new CoreModule_ProvideAuditLogRepositoryFactory(module, clientInfoProvider);
  }

  public static AuditLogRepository provideAuditLogRepository(CoreModule instance,
      ClientInfo clientInfo) {
    AuditLogRepository repository = instance.provideAuditLogRepository(clientInfo);
    // Dagger's check throws NullPointerException when the module returns null, so callers of this
    // method never receive null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
