/*
 * Drives PromoDialog directly on promotions read from the file, with no server involved. The first
 * test walks the image pager, checks that the selected dot follows it, checks the 5 dp inset of
 * the content, and closes with dclose. The second checks that dowb on a web promotion opens its
 * page and dismisses the dialog.
 */
package app.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.AppBean;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class PromoDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void imagesMoveOneAtATimeAndStopAtBothEnds() throws Exception {
        PromoDialog promo = new PromoDialog(activity, TestHost.promotions().get(0));
        promo.show();
        assertTrue(promo.dialog.isShowing());
        assertEquals("Puzzle Quest", ((TextView) view(promo, "title")).getText().toString());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view(promo, "layout").getLayoutParams();
        // Shown this way, the layout gets a 5 dp left margin, whereas PromoManagerTest finds 0
        // when requestDetail opens it.
        assertEquals(AppUtils.dpToPx(activity, 5), params.leftMargin);

        // Trace over three images: start at 0, left stays at 0, right goes to 1, a swipe of -80
        // goes to 2, right stays at 2 because it is the last image, and a swipe of +80 goes back
        // to 1.
        assertEquals(0, selectedDot(promo));
        view(promo, "left").performClick();
        assertEquals(0, selectedDot(promo));
        view(promo, "right").performClick();
        assertEquals(1, selectedDot(promo));
        // A negative dx drags to the left, which moves to the next image.
        swipe(view(promo, "image"), -80);
        assertEquals(2, selectedDot(promo));
        view(promo, "right").performClick();
        assertEquals(2, selectedDot(promo));
        swipe(view(promo, "image"), 80);
        assertEquals(1, selectedDot(promo));

        view(promo, "dclose").performClick();
        assertFalse(promo.dialog.isShowing());
    }

    @Test
    public void actionOfAWebPromotionOpensItsPageAndDismisses() throws Exception {
        PromoDialog promo = new PromoDialog(activity, TestHost.promotions().get(1));
        promo.show();
        view(promo, "dowb").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost:8091/news.html", intent.getDataString());
        assertFalse(promo.dialog.isShowing());
    }

    private View view(PromoDialog promo, String name) {
        return promo.dialog.findViewById(AppUtils.getResourceId(name, "id", activity));
    }

    /** The index of the one dot that shows the selected drawable. */
    private int selectedDot(PromoDialog promo) {
        LinearLayout dots = (LinearLayout) view(promo, "dotlayout");
        int selected = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            ImageView dot = (ImageView) dots.getChildAt(i);
            // Dots are told apart by the resource their drawable was created from, and lez6d marks
            // the selected one.
            if (shadowOf(dot.getDrawable()).getCreatedFromResId()
                    == AppUtils.getResourceId("lez6d", "drawable", activity)) {
                assertEquals("more than one selected dot", -1, selected);
                selected = i;
            }
        }
        // The result is -1 when no dot shows the selected drawable.
        return selected;
    }

    /**
     * Dispatches down, move and up straight to the view with one timestamp, moving dx across and
     * 10 px down, so only that view's own touch handling sees the gesture.
     */
    private static void swipe(View view, float dx) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 110, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 110, 0));
    }
}
