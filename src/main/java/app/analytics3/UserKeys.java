/*
 * Holds app, device, session and user key strings plus a consent flag, which start as null and
 * false. Setup does nothing beyond calling getClass on settings, which throws if settings is null.
 */
package app.analytics3;

import app.dao.DrugActions;

public final class UserKeys extends SessionCallback {
    public String appKey = null;
    public boolean consentGranted = false;
    public String deviceKey = null;
    public String sessionKey = null;
    public String userKey = null;

    public UserKeys(InvalidationCallback invalidationCallback, ModuleConfig moduleConfig) {
        super(invalidationCallback, moduleConfig);
        logger.getClass();
        DrugActions.isDisabled();
    }

    @Override
    public final void onSetup(ModuleConfig moduleConfig) {
        ((ScheduleFragment2) this.settings).getClass();
    }
}
