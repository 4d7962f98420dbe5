/*
 * Builds KPRequestDecorator instances for injection through javax.inject.Provider. get pulls a
 * SecurityUtil from the wrapped provider and hands it to newInstance, so each call constructs a
 * new decorator. The static create and newInstance let callers build the factory or a decorator
 * directly.
 */
package org.kp.mdk.kpconsumerauth.request;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil;

public final class KPRequestDecorator_Factory implements Provider<KPRequestDecorator> {
  private final Provider<SecurityUtil> securityUtilProvider;

  public KPRequestDecorator_Factory(Provider<SecurityUtil> securityUtilProvider) {
    this.securityUtilProvider = securityUtilProvider;
  }

  @Override
  public KPRequestDecorator get() {
    // The SecurityUtil is requested again on every get, so this factory holds no decorator of its
    // own.
    return newInstance(securityUtilProvider.get());
  }

  public static KPRequestDecorator_Factory create(Provider<SecurityUtil> securityUtilProvider) {
    return new KPRequestDecorator_Factory(securityUtilProvider);
  }

  public static KPRequestDecorator newInstance(SecurityUtil securityUtil) {
    return new KPRequestDecorator(securityUtil);
  }
}
