package com.fenritia.quicktranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenritia.quicktranslator.room.AppDatabase;
import com.fenritia.quicktranslator.utils.PreferenceManger;
import com.google.mlkit.common.model.RemoteModelManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.Set;

/**
 * Base of the tests: the app as Robolectric starts it, with the statics that Robolectric keeps
 * between tests put back as a fresh install has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricCase {
    protected Application app;

    @Before
    public void freshInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field database = AppDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        Field models = RemoteModelManager.class.getDeclaredField("downloadedLanguages");
        models.setAccessible(true);
        ((Set<?>) models.get(null)).clear();
        BaseActivity.set = null;
        // AppCompat keeps the activities of earlier tests and refuses MODE_NIGHT_UNSPECIFIED as a mode
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        Field nightMode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        nightMode.setAccessible(true);
        nightMode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /** Runs the main looper past the app's delays, leaving time for Room's background queries. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The next screen the app started, started in turn. */
    protected Activity follow() throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Home as a launch after the first run opens it, with text shared when it is not null. */
    protected HomeActivity openHome(String text) throws Exception {
        new PreferenceManger(app).setFirstTime(false);
        Intent intent = new Intent(app, SplashActivity.class);
        if (text != null) {
            intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        }
        start(SplashActivity.class, intent);
        return (HomeActivity) follow();
    }
}
