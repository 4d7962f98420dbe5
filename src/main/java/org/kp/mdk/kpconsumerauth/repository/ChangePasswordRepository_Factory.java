/*
 * Builds ChangePasswordRepository objects from a Context, a request decorator and the device log.
 * It works either through a factory that resolves its three providers on get or directly through
 * newInstance.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ChangePasswordRepository_Factory implements Provider {

    private final Provider<Context> contextProvider;
    private final Provider<KPRequestDecorator> decoratorProvider;
    private final Provider<KaiserDeviceLog> deviceLogProvider;

    public ChangePasswordRepository_Factory(Provider<Context> contextProvider, Provider<KPRequestDecorator> decoratorProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.contextProvider = contextProvider;
        this.decoratorProvider = decoratorProvider;
        this.deviceLogProvider = deviceLogProvider;
    }


    @Override
    public ChangePasswordRepository get() {
        // Each call resolves the providers afresh, in the order context, decorator, log, and hands
        // the results to newInstance so both paths build the repository the same way.
        return newInstance(contextProvider.get(),
                decoratorProvider.get(),
                deviceLogProvider.get());
    }

    /**
     * Same effect as the public constructor; returns a new factory on every call.
     */
    public static ChangePasswordRepository_Factory create(Provider<Context> contextProvider, Provider<KPRequestDecorator> decoratorProvider, Provider<KaiserDeviceLog> deviceLogProvider) {

        return new ChangePasswordRepository_Factory(contextProvider,
                decoratorProvider,
                deviceLogProvider);
    }
    public static ChangePasswordRepository newInstance(Context context,
                                        KPRequestDecorator kpRequestDecorator,
                                        KaiserDeviceLog kaiserDeviceLog) {
        return new ChangePasswordRepository(context, kpRequestDecorator, kaiserDeviceLog);
    }}
