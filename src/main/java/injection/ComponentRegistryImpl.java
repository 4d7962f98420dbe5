package injection;

import java.util.concurrent.ConcurrentHashMap;

import app.dtx.LocationSettingsCallback;
import q4.g_2;

public final class ComponentRegistryImpl implements ComponentRegistry {
    /**
     * Volatile so a reference written by one thread is seen by other threads.
     */
    public static volatile ComponentRegistryImpl instance;

    public ComponentRegistryImpl(LocationSettingsCallback application) {
        g_2.j(application);
        new ConcurrentHashMap<>();
    }
}
