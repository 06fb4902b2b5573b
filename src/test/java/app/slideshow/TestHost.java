/*
 * Gives the tests the promotions as AppBean objects read straight from the file, a way to request
 * a banner as an app would, and a loop that idles the main looper until a condition holds, failing
 * after 15 seconds.
 */
package app.slideshow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.download.AppBean;

/**
 * What the tests share: the stand-in's promotions file, and the main looper that the network and
 * image threads post to.
 */
public final class TestHost {

    /**
     * This path is resolved against the working directory the tests run in.
     */
    public static final String PROMOTIONS = "stubs/promos.json";

    public static List<AppBean> promotions() throws IOException {
        return new Gson().fromJson(Files.readString(Paths.get(PROMOTIONS)),
                new TypeToken<List<AppBean>>() { }.getType());
    }

    /**
     * Asks for the list as an app does and returns the banner, once the reply has laid it over
     * the activity's content.
     */
    public static View requestBanner(Activity activity, int position) throws InterruptedException {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        PromoManager manager = new PromoManager();
        manager.setDebugMode("y");
        manager.setPosition(position);
        manager.setMargin(10);
        manager.requestList(activity);
        // The reply wraps the content in a new group, so the content's parent moving away from the
        // decor means the banner has been laid.
        idleUntil(() -> content.getParent() != decor);
        // The new group takes the decor's first slot, and the banner is read as that group's
        // second child.
        return ((ViewGroup) decor.getChildAt(0)).getChildAt(1);
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before any wait, so one that already holds returns at once.
        // Otherwise each round sleeps 50 ms so other threads can post, then runs what they posted.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
