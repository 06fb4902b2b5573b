/*
 * Starts a PromoServer on the promotions file before each test and stops it after, then requests
 * the banner at two positions. At 88 the banner cycles through the show images, a click acts on
 * the item currently shown, and bclose hides it and stops the cycle. At 90 it shows the icon, and
 * a click opens the app center with three rows. Images arrive on other threads, so the tests poll
 * the displayed bitmap's aspect ratio rather than its pixels.
 */
package app.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import stub.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private PromoServer server;

    @Before
    public void startServer() throws Exception {
        server = new PromoServer(Paths.get(TestHost.PROMOTIONS));
    }

    @After
    public void stopServer() {
        // Each test binds the same ports anew, so the server must be stopped to free them.
        server.stop();
    }

    @Test
    public void bannerCyclesShowImagesActsOnTheShownItemAndCloses() throws Exception {
        View banner = TestHost.requestBanner(activity, 88);
        ImageView image = (ImageView) banner.findViewById(id("image"));
        // The image's click listener holds its BannerView, which exposes currentIndex and running
        // to the test.
        BannerView owner = ((BannerClickListener) shadowOf(image).getOnClickListener()).banner;
        // show1.png is 64 x 16, show2.png 32 x 16: both are scaled to the view's width.
        TestHost.idleUntil(() -> aspect(image) == 4);
        // Index 1 together with aspect 2 means the cycle has moved to the second item and its
        // image has loaded, so the click below must open that item's page.
        TestHost.idleUntil(() -> owner.currentIndex == 1 && aspect(image) == 2);

        image.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://localhost:8091/news.html", intent.getDataString());

        banner.findViewById(id("bclose")).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(owner.running);
    }

    @Test
    public void bannerTwoShowsTheIconAndOpensTheAppCenter() throws Exception {
        View banner = TestHost.requestBanner(activity, 90);
        ImageView image = (ImageView) banner.findViewById(id("image"));
        // An aspect of 1 tells the icon apart from the show images, whose aspects are 4 and 2.
        TestHost.idleUntil(() -> aspect(image) == 1);

        image.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(id("appcenterlist"));
        assertEquals(3, list.getAdapter().getCount());
    }

    /**
     * Returns 0 while no bitmap is set, so a wait keeps polling until an image has been decoded.
     */
    private static float aspect(ImageView image) {
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return (float) bitmap.getWidth() / bitmap.getHeight();
    }

    private int id(String name) {
        return AppUtils.getResourceId(name, "id", activity);
    }
}
