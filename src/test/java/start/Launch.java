package start;

import android.app.Activity;
import android.content.Intent;

import host.Host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import host.HostRunner;

/**
 * The program's start under Robolectric (README: mvn -B test -Dtest=Launch): the stand-in servers,
 * the manifest's Application, then the launcher activity and each screen it leads to, printed with
 * their texts.
 */
@RunWith(HostRunner.class)
public class Launch {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    @Test
    public void start() throws Exception {
        System.out.println("mykpmeds.db: " + Host.tables("mykpmeds.db"));
        System.out.println("mykpmedrefill.db: " + Host.tables("mykpmedrefill.db"));
        Activity screen = Host.launch();
        for (int i = 0; i < 5 && screen != null; i++) {
            Intent next = Host.runUntilNext(screen, 20000);
            System.out.println("screen: " + Host.screen(screen));
            if (next == null) {
                break;
            }
            System.out.println("  -> " + next.getComponent().getClassName());
            try {
                screen = Host.start(next);
            } catch (ClassNotFoundException e) {
                System.out.println("  (" + e.getMessage() + " is not in the build yet)");
                screen = null;
            }
        }
        System.out.println("server calls: " + Host.servers.calls);
    }
}
