package app.startup;

import android.app.Application;

import app.environment.Environment;
import app.flags.AppConfig;
import app.options.Options;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates the startup worker and keeps an atomic state flag.
 */
public final class StartupController {

    static {
        // reading the flag makes sure AppConfig is initialized before this class
        boolean configFlag = AppConfig.enabled;
    }

    public final StartupWorker worker;
    public final AtomicBoolean started;

    public StartupController(Environment environment, Options options, Application application) {
        // The worker receives this before started is assigned, so code run from the worker's
        // constructor would see started as null.
        worker = new StartupWorker(this, environment);
        started = new AtomicBoolean(false);
    }

}
