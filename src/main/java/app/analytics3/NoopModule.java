/*
 * Module with no setup work. Constructing it only hands the module config's restart options to
 * RestartTask.configure.
 */
package app.analytics3;

import app.dao.DrugActions;

public final class NoopModule extends SessionCallback {
    @Override
    public final void onSetup(ModuleConfig moduleConfig) {
    }

    public NoopModule(InvalidationCallback invalidationCallback, ModuleConfig moduleConfig) {
        super(invalidationCallback, moduleConfig);
        logger.getClass();
        DrugActions.isDisabled();
        RestartTask.configure(moduleConfig.restartOptions);
    }
}
