/*
 * Runnable that carries one of five unrelated jobs, chosen by kind, with a target and an argument
 * that each case casts to its own types; wrong types throw ClassCastException when run executes.
 * Kinds 1 to 4 store consent settings, fetch a setting into an AtomicReference for a waiting
 * thread, send a measurementEnabled call to a service, and install an event interceptor. Any other
 * kind delivers an async result to a lifecycle listener. The instance holds no state beyond its
 * three final fields.
 */
package app.network2;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

import measurement.SplashLayoutHolder;
import measurement.EventManager;
import measurement.ServiceBridge;
import measurement.WeeklySelectionItemBinding;
import measurement.DiagnosticLogger;
import measurement.MeasurementApp;
import measurement.ConsentManager;
import measurement.ListHolder;
import measurement.ConsentSettings;
import measurement.ConsentType;

import common.EventInterceptor;

import common.Preconditions;

import tasks.ListenerHolder;

import tasks.LifecycleListener;

import tasks.AsyncResult;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                WeeklySelectionItemBinding weeklySelectionItemBinding = (WeeklySelectionItemBinding) this.target;
                weeklySelectionItemBinding.manager.ensureInitialized();
                ConsentManager manager = weeklySelectionItemBinding.manager;
                zzp metadata = (zzp) this.argument;
                manager.getExecutor().flush();
                manager.checkThread();
                // The package value must be non-empty because it keys both the consent lookup and
                // the store below.
                Preconditions.checkNotEmpty(metadata.c);
                ConsentSettings fromBundle = ConsentSettings.fromBundle(metadata.N);
                // The old settings are read before storeConsent runs. Reading them afterwards
                // would compare the new settings with themselves, and notifyChanged would never
                // run.
                ConsentSettings oldVal = manager.getConsentSettings(metadata.c);
                manager.getDiagnostics().consent.logConsent("Setting consent, package, consent", metadata.c, fromBundle);
                manager.storeConsent(metadata.c, fromBundle);
                // Change detection covers only the consent types present in the new bundle, so a
                // type missing from it never triggers notifyChanged on its own.
                if (fromBundle.isDifferent(oldVal, (ConsentType[]) fromBundle.values.keySet().toArray(new ConsentType[0]))) {
                    manager.notifyChanged(metadata);
                    return;
                }
                return;
            case 2:
                AtomicReference atomicReference = (AtomicReference) this.argument;
                // The lookup runs while holding the reference's own monitor. The notify in finally
                // wakes a thread waiting on that same reference even when getSetting throws, in
                // which case no new value has been set.
                synchronized (atomicReference) {
                    try {
                        ((AtomicReference) this.argument).set(((MeasurementApp) ((EventManager) this.target).app).services.getSetting(((MeasurementApp) ((EventManager) this.target).app).getIdentity().getId(), ListHolder.SETTING));
                    } finally {
                        ((AtomicReference) this.argument).notify();
                    }
                }
                return;
            case 3:
                Object obj = this.argument;
                ServiceBridge serviceBridge = (ServiceBridge) this.target;
                SplashLayoutHolder service = serviceBridge.service;
                // With no connected service, the send is dropped with a warning and onSent is not
                // called.
                if (service == null) {
                    DiagnosticLogger warnings = ((MeasurementApp) serviceBridge.app).logger;
                    MeasurementApp.requireInitialized(warnings);
                    warnings.warnings.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    Preconditions.checkNotNull((zzp) obj);
                    service.sendMeasurementEnabled((zzp) obj);
                    // onSent runs only after a successful send. A RemoteException skips it and is
                    // logged instead.
                    ServiceBridge serviceBridge2 = (ServiceBridge) this.target;
                    serviceBridge2.onSent();
                    return;
                } catch (RemoteException e) {
                    DiagnosticLogger warnings2 = ((MeasurementApp) serviceBridge.app).logger;
                    MeasurementApp.requireInitialized(warnings2);
                    warnings2.warnings.logWithException("Failed to send measurementEnabled to the service", e);
                    return;
                }
            case 4:
                EventManager eventManager = ((AppMeasurementDynamiteService) this.target).b.eventManager;
                MeasurementApp.requireNonNull(eventManager);
                EventInterceptor eventInterceptor = (EventInterceptor) this.argument;
                eventManager.beginCall();
                eventManager.endCall();
                // A null interceptor, or the one already installed, is always accepted. A
                // different non-null one passes the check only while none is installed. For
                // example, installing A, then null, then B succeeds, but installing A and then B
                // fails the check.
                if (eventInterceptor != null && eventInterceptor != eventManager.interceptor) {
                    Preconditions.checkArgument("EventInterceptor already set.", eventManager.interceptor == null);
                }
                eventManager.interceptor = eventInterceptor;
                return;
            default:
                // The listener is read and invoked under the holder's lock, so code that also
                // synchronizes on it cannot swap the listener mid-delivery. With no listener, the
                // result is dropped.
                synchronized (((ListenerHolder) this.target).lock) {
                    ListenerHolder listenerHolder = (ListenerHolder) this.target;
                    LifecycleListener result = listenerHolder.listener;
                    if (result != null) {
                        result.onResult(((AsyncResult) this.argument).getResult());
                    }
                }
                return;
        }
    }
}
