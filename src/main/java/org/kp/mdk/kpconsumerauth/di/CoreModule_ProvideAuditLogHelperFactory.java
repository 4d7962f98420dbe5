package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.AuditLogHelper;

/**
 * Wraps one CoreModule so the helper can be requested through Provider. Each get() asks the module
 * again rather than holding a result.
 */
public final class CoreModule_ProvideAuditLogHelperFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideAuditLogHelperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public AuditLogHelper get() {
    return provideAuditLogHelper(module);
  }

  public static CoreModule_ProvideAuditLogHelperFactory create(CoreModule module) {
    return new CoreModule_ProvideAuditLogHelperFactory(module);
  }

  /**
   * This is static so a caller with a module can get the helper without building a factory
   * instance.
   */
  public static AuditLogHelper provideAuditLogHelper(CoreModule instance) {
    AuditLogHelper helper = instance.provideAuditLogHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
