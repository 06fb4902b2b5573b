/*
 * Drives PromoManager from start to finish against a PromoServer. It covers banner layout by
 * position, an empty reply, the detail dialog, debug printing of requests and replies, and an
 * unreachable server. Tests that read output point System.out, and sometimes System.err, at a
 * buffer. stop restores both and closes the server, so the next test can bind the same ports.
 */
package app.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import stub.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class PromoManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The original streams are saved when the test object is built, before any test swaps them
     * out.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream out = System.out;
    private final PrintStream err = System.err;
    private PromoServer server;

    @After
    public void stop() {
        System.setOut(out);
        System.setErr(err);
        // The unreachable-server test starts no server, so this field is null there.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void listLaysTheBannerByPosition() throws Exception {
        server = new PromoServer(Paths.get(TestHost.PROMOTIONS));
        View banner = TestHost.requestBanner(activity, 88);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(AppUtils.dpToPx(activity, 10), params.bottomMargin);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertNotNull(banner.findViewById(id("bclose")));

        // A second activity is needed because the first one's content is already wrapped with a
        // banner, while requestBanner expects the content to be the decor's first child. Position
        // 91 moves the margin to the top edge and leaves out bclose.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        banner = TestHost.requestBanner(other, 91);
        params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.RIGHT | Gravity.TOP, params.gravity);
        assertEquals(AppUtils.dpToPx(activity, 10), params.topMargin);
        assertNull(banner.findViewById(id("bclose")));
    }

    @Test
    public void noneReplyShowsNothing() throws Exception {
        // Given an empty array, the server answers none to both methods.
        Path empty = Files.createTempFile("promos", ".json");
        Files.writeString(empty, "[]");
        server = new PromoServer(empty);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        System.setOut(new PrintStream(printed, true));
        manager("y", 88).requestList(activity);
        // In debug mode the list reply is printed with a b prefix, so bnone shows that the empty
        // reply was received.
        TestHost.idleUntil(() -> printed.toString().contains("bnone"));
        // One more idle runs anything posted after the print. Then the content must still sit
        // directly in the decor, alone, with no banner added.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(decor, content.getParent());
        assertEquals(1, decor.getChildCount());
    }

    @Test
    public void detailOpensThePromotionWithoutMargins() throws Exception {
        server = new PromoServer(Paths.get(TestHost.PROMOTIONS));
        // The server answers method 200 with the first promotion, which here is Puzzle Quest.
        manager("y", 88).requestDetail(activity);
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Puzzle Quest", ((TextView) dialog.findViewById(id("title"))).getText().toString());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.findViewById(id("layout")).getLayoutParams();
        // The margin is 0 here, compared with 5 dp when PromoDialog is shown directly in
        // PromoDialogTest.
        assertEquals(0, params.leftMargin);
    }

    @Test
    public void debugModePrintsRequestsAndReplies() throws Exception {
        server = new PromoServer(Paths.get(TestHost.PROMOTIONS));
        System.setOut(new PrintStream(printed, true));
        PromoManager manager = manager("y", 88);
        manager.requestList(activity);
        manager.requestDetail(activity);
        // Replies are printed with their request's prefix, b for the list and p for the detail.
        // The list comes as an array, and the detail as one object.
        TestHost.idleUntil(() -> printed.toString().contains("b[{\"type\":1,\"title\":\"Puzzle Quest\"")
                && printed.toString().contains("p{\"type\":1,\"title\":\"Puzzle Quest\""));
        // This is the ChannelInfo as Gson writes it: channel A1, the package, and the id from
        // getOrCreateId. The second closing brace ends the TaskWrapper around it.
        String channel = "{\"channel\":\"A1\",\"pack\":\"app.slideshow\",\"xid\":\""
                + AppUtils.getOrCreateId(activity) + "\"}}";
        String text = printed.toString();
        assertTrue(text.contains("b{\"method\":100,\"object\":" + channel));
        assertTrue(text.contains("p{\"method\":200,\"object\":" + channel));
    }

    @Test
    public void unreachableServerEndsInExceptionCaught() throws Exception {
        System.setOut(new PrintStream(printed, true));
        // Both streams go to the buffer, so the wait finds PromoListHandler.exceptionCaught
        // whichever stream it is printed on.
        System.setErr(new PrintStream(printed, true));
        manager("n", 88).requestList(activity);
        TestHost.idleUntil(() -> printed.toString().contains("PromoListHandler.exceptionCaught"));
        // With debug mode n, no request may be printed with the b{ prefix.
        assertFalse(printed.toString().contains("b{"));
        assertFalse(activity.isFinishing());
    }

    /**
     * Sets up the manager the way ExampleActivity does, with the debug flag and the position left
     * to the caller.
     */
    private PromoManager manager(String debug, int position) {
        PromoManager manager = new PromoManager();
        manager.setDebugMode(debug);
        manager.setPosition(position);
        manager.setMargin(10);
        return manager;
    }

    private int id(String name) {
        return AppUtils.getResourceId(name, "id", activity);
    }
}
