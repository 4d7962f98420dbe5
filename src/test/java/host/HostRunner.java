package host;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the device would start the program: the AndroidKeyStore is there, the runtime's
 * http.agent property is set, and the
 * manifest's content providers are installed with the Application (androidx.startup's, which
 * initializes WorkManager).
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        sandbox.getRobolectricClassLoader().loadClass(FakeAndroidKeyStore.class.getName()).getMethod("install").invoke(null);
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
