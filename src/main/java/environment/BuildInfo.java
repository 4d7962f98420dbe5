package environment;

import android.content.Context;

import app.config.AppConfig;
import registry.RegistryHolder;

/**
 * The services environment that the app talks to, kept across starts.
 */
public final class BuildInfo {
    private static final String PREFS = "BuildInfo";

    public static void setEnvironment(Context context, String environment) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("environment", environment).commit();
    }

    /** Points the services base URL at the stored environment's, when the registry names it. */
    public static void reload(Context context) {
        String environment = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("environment", null);
        Object baseUrl = environment == null ? null : RegistryHolder.entries.get(environment);
        if (baseUrl != null) {
            AppConfig.servicesBaseUrl = (String) baseUrl;
        }
    }
}
