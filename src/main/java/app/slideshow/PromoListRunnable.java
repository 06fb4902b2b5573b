/*
 * Puts a banner over the host activity on the UI thread. It moves every child of the window's
 * decor view into a new container matching the decor's layout class, wraps that container in a
 * FrameLayout, overlays the banner view, and adds the wrapper back to the decor. The manager's
 * position selects the banner class and its placement, and its margin sets the offset from the
 * edge.
 */
package app.slideshow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import app.download.AppBean;
import app.util.AppUtils;

final class PromoListRunnable implements Runnable {

    /**
     * ListHandler
     */
    final PromoListHandler handler;

    /**
     * List
     */
    final List<AppBean> list;

    PromoListRunnable(final PromoListHandler handler, final List<AppBean> list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public final void run() {
        PromoManager manager = handler.manager;
        Activity activity = handler.activity;
        FrameLayout frameLayout = new FrameLayout(activity);
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup container = null;
        // The container copies the decor's layout class so the moved children keep compatible
        // layout params. A LinearLayout is checked first and forced vertical; if the decor matches
        // none of the three types, container stays null and the move below fails.
        if (viewGroup instanceof LinearLayout) {
            container = new LinearLayout(activity);
            LinearLayout layout = (LinearLayout) container;
            layout.setOrientation(LinearLayout.VERTICAL);
        } else if (viewGroup instanceof RelativeLayout) {
            new StringBuilder("dOAMXX").append(9698);
            container = new RelativeLayout(activity);
        } else if (viewGroup instanceof FrameLayout) {
            container = new FrameLayout(activity);
        }
        // move every child of the decor view into the container
        while (viewGroup.getChildCount() > 0) {
            // Index 0 is used every time because each removal shifts the remaining children down.
            View view = viewGroup.getChildAt(0);
            viewGroup.removeViewAt(0);
            container.addView(view);
        }
        frameLayout.addView(container);
        View bannerView;
        // Positions below 90 (the top and bottom strips) use BannerView, and 90 and above (the
        // corners) use BannerView2.
        if (manager.position < 90) {
            BannerView banner = new BannerView(activity, list);
            bannerView = banner.createView();
        } else {
            BannerView2 banner = new BannerView2(activity, list);
            bannerView = banner.createView();
        }
        FrameLayout.LayoutParams params;
        // Only a portrait top or bottom strip spans the full width; every other case wraps its
        // content.
        if (AppUtils.isPortrait(activity) && manager.position < 90) {
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // The margin is configured in dp and converted to pixels; for example, 10 becomes 10 × the
        // display density.
        int margin = AppUtils.dpToPx(activity, manager.margin);
        // 88 places the banner at the bottom and 89 at the top, both centered horizontally in
        // landscape, and 90 to 93 place it in the four corners. Any other value sets neither
        // gravity nor margin.
        switch (manager.position) {
            case 88:
                params.gravity = (AppUtils.isPortrait(activity)) ? Gravity.BOTTOM
                        : (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                params.bottomMargin = margin;
                break;
            case 89:
                params.gravity = (AppUtils.isPortrait(activity)) ? Gravity.TOP
                        : (Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                params.topMargin = margin;
                break;
            case 90:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.topMargin = margin;
                break;
            case 91:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                params.topMargin = margin;
                break;
            case 92:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.bottomMargin = margin;
                break;
            case 93:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                params.bottomMargin = margin;
                break;
        }
        frameLayout.addView(bannerView, params);

        // The wrapper is added last, so it sits above any later decor child and the banner draws
        // on top of the moved content.
        viewGroup.addView(frameLayout);
    }
}
