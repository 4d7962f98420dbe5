/*
 * Registry whose constructor rejects a null application argument; instances keep no fields.
 */
package injection;

import java.util.concurrent.ConcurrentHashMap;

import app.dtx.LocationSettingsCallback;
import com.google.android.gms.common.internal.Preconditions;

public final class ComponentRegistryImpl implements ComponentRegistry {
    /**
     * Volatile, so a published instance is visible to every thread.
     */
    public static volatile ComponentRegistryImpl instance;

    public ComponentRegistryImpl(LocationSettingsCallback application) {
        Preconditions.checkNotNull(application);
        new ConcurrentHashMap<>();
    }
}
