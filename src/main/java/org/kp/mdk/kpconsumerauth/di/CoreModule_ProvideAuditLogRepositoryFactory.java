package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository;

/**
 * Pairs the module with a ClientInfo provider. The repository is built from whatever that provider
 * returns when get() runs.
 */
public final class CoreModule_ProvideAuditLogRepositoryFactory implements a_2 {
  private final CoreModule module;

  private final a_2<ClientInfo> clientInfoProvider;

  public CoreModule_ProvideAuditLogRepositoryFactory(CoreModule module,
      a_2<ClientInfo> clientInfoProvider) {
    this.module = module;
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public AuditLogRepository get() {
    // The ClientInfo provider is resolved on every call, not once at construction.
    return provideAuditLogRepository(module, clientInfoProvider.get());
  }

  public static CoreModule_ProvideAuditLogRepositoryFactory create(CoreModule module,
      a_2<ClientInfo> clientInfoProvider) {
    return new CoreModule_ProvideAuditLogRepositoryFactory(module, clientInfoProvider);
  }

  public static AuditLogRepository provideAuditLogRepository(CoreModule instance,
      ClientInfo clientInfo) {
    AuditLogRepository repository = instance.provideAuditLogRepository(clientInfo);
    a5.a_2.j(repository);
    return repository;
  }
}
