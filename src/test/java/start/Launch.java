package start;

import android.app.Activity;
import android.content.Intent;

import app.database.DatabaseProvider;
import com.lannotor.zaldeza.android.refillreminder.database.SupportRefillReminderDbHelper;

import host.Host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start under Robolectric (README: mvn -B test -Dtest=Launch): the stand-in servers,
 * the manifest's Application, then the launcher activity and each screen it leads to, printed with
 * their texts.
 */
@RunWith(RobolectricTestRunner.class)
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
        System.out.println("mykpmeds.db: " + Host.tables(DatabaseProvider.database));
        System.out.println("mykpmedrefill.db: " + Host.tables(SupportRefillReminderDbHelper.database));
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
