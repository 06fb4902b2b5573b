/*
 * Shows a single promoted app as a dialog with a swipeable image gallery. The gallery has page
 * dots in portrait and arrow buttons in landscape. Items of type 0 only trigger an image download
 * and open no dialog. show() builds the views and the dots array that showPage later updates. The
 * page, swipe, action and close listeners all act on this instance through its package-visible
 * fields. The gallery moves through the item's image list by clamped steps, with no wrap-around.
 */
package app.slideshow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.download.AppBean;
import app.util.AppUtils;
import app.util.ImageDownloads;
import app.util.ImageLoaderFactory;

/**
 * 弹出框广告
 */
public final class PromoDialog {

    /**
     * 上一张
     */
    static int prevDirection = 1;

    /**
     * 下一张
     */
    static int nextDirection = -1;

    /**
     * Activity
     */
    Activity activity;

    /**
     * 推广应用
     */
    AppBean item;

    /**
     * 主对话框
     */
    Dialog dialog;

    /**
     * 图片
     */
    private ImageView imageView;

    /**
     * 点
     */
    private ImageView[] dots;

    /**
     * 滑动开始位置x
     */
    float touchStartX = 0;

    /**
     * 滑动开始位置y
     */
    float touchStartY = 0;

    /**
     * 滑动当前位置x
     */
    float touchX = 0;

    /**
     * 滑动当前位置y
     */
    float touchY = 0;

    /**
     * 原始图片索引
     */
    private int rawIndex = 0;

    /**
     * 当前图片索引
     */
    private int pageIndex = 0;

    /**
     * 是否去掉外边距
     */
    private boolean marginsDisabled = false;

    public PromoDialog(final Activity activity, final AppBean item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * 设置内容区域图片
     *
     * @param direction 1为上，-1为下
     */
    final void showPage(final int direction) {
        // A placeholder drawable is shown first so the old page is replaced while the new image
        // loads.
        imageView.setImageResource(AppUtils.getResourceId("sv6y71",
                "drawable", activity));
        // A step moves rawIndex by one but is clamped to the list range. For example, with 3
        // images and rawIndex 2, next keeps it at 2; with rawIndex 0, previous keeps it at 0. Any
        // direction value other than prevDirection counts as next.
        if (direction == prevDirection) {
            if (rawIndex > 0) {
                new StringBuilder("t5U0").append(623);
                rawIndex--;
            }
        } else {
            if (rawIndex < item.getImgs().size() - 1) {
                new StringBuilder("aMDZIO").append(7029);
                rawIndex++;
            }
        }

        // Because rawIndex is already clamped, this equals rawIndex. An empty image list makes the
        // modulo divide by zero and throw.
        pageIndex = rawIndex % item.getImgs().size();
        ImageLoader imageLoader = ImageLoaderFactory.create(activity);
        imageLoader.displayImage(item.getImgs().get(pageIndex), imageView);

        // Exactly the dot at pageIndex gets the selected drawable; every other dot gets the
        // unselected one.
        for (int i = 0; i < dots.length; i++) {
            if (i == pageIndex) {
                dots[i].setImageResource(AppUtils.getResourceId("lez6d",
                        "drawable", activity));
            } else {
                dots[i].setImageResource(AppUtils.getResourceId("av0u46",
                        "drawable", activity));
            }
        }
    }

    /**
     * 设置去掉外边距
     */
    public final void disableMargins() {
        // Has effect only if called before show().
        marginsDisabled = true;
    }

    /**
     * 显示
     */
    public final void show() {
        // Type 0 opens no dialog and only hands the item to ImageDownloads.
        if (item.getType() == 0) {
            new StringBuilder("sDDU").append(6442);
            ImageDownloads.download(item);
        } else {
            // The indices are reset so a reshown dialog starts at the first image.
            rawIndex = 0;
            pageIndex = 0;
            dialog = new Dialog(activity, AppUtils.getResourceId(
                    "ro02i", "style", activity));
            dialog.setContentView(AppUtils.getResourceId("kh676z", "layout", activity));
            dialog.setCanceledOnTouchOutside(false);

            // The default 5 dp margin is applied to the root layout. Its layout params must be
            // FrameLayout.LayoutParams, or the cast fails.
            if (!marginsDisabled) {
                LinearLayout layout = (LinearLayout) dialog
                        .findViewById(AppUtils.getResourceId("layout", "id",
                                activity));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout
                        .getLayoutParams();
                int margin = AppUtils.dpToPx(activity, 5);
                params.setMargins(margin, margin, margin, margin);
                layout.setLayoutParams(params);
            }

            TextView title = (TextView) dialog.findViewById(AppUtils
                    .getResourceId("title", "id", activity));
            title.setText(item.getTitle());

            ImageView close = (ImageView) dialog.findViewById(AppUtils
                    .getResourceId("dclose", "id", activity));
            close.setOnClickListener(new PromoCloseListener(this));

            Button actionButton = (Button) dialog.findViewById(AppUtils.getResourceId(
                    "dowb", "id", activity));
            actionButton.setOnClickListener(new PromoActionClickListener(this));

            imageView = (ImageView) dialog.findViewById(AppUtils.getResourceId(
                    "image", "id", activity));

            ImageButton left = (ImageButton) dialog.findViewById(AppUtils
                    .getResourceId("left", "id", activity));

            ImageButton right = (ImageButton) dialog.findViewById(AppUtils
                    .getResourceId("right", "id", activity));

            LinearLayout dotLayout = (LinearLayout) dialog.findViewById(AppUtils.getResourceId(
                    "dotlayout", "id", activity));

            // Portrait navigation uses dots and swipes, landscape uses arrow buttons, and swipes
            // still work in both orientations. Orientation is read only once here, when the dialog
            // is built.
            if (AppUtils.isPortrait(activity)) {
                left.setVisibility(View.GONE);
                right.setVisibility(View.GONE);
                dotLayout.setVisibility(View.VISIBLE);
            } else {
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.VISIBLE);
                dotLayout.setVisibility(View.GONE);
            }

            // Listeners are attached even to hidden buttons, which simply never receive taps.
            left.setOnClickListener(new PromoPrevClickListener(this));
            right.setOnClickListener(new PromoNextClickListener(this));

            // One dot per image, each 30 dp square, with the first marked selected to match the
            // reset page index.
            dots = new ImageView[item.getImgs().size()];
            int size = AppUtils.dpToPx(activity, 30);
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        size, size);
                dots[i].setLayoutParams(params);
                if (i == 0) {
                    dots[i].setImageResource(AppUtils.getResourceId("lez6d",
                            "drawable", activity));
                } else {
                    dots[i].setImageResource(AppUtils.getResourceId("av0u46",
                            "drawable", activity));
                }
                dotLayout.addView(dots[i]);
            }

            imageView.setOnTouchListener(new PromoSwipeTouchListener(this));

            // Called with the previous direction while rawIndex is 0, so the index stays 0; the
            // call is what loads the first image and sets the dots.
            showPage(prevDirection);

            // A failure while showing the window is printed and swallowed.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
