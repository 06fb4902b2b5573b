/*
 * Turns a horizontal swipe on the promo image into a page change. It stores the start and latest
 * touch points on the dialog, and on release compares them. A rightward swipe shows the previous
 * image and a leftward one the next, provided the vertical drift is under 150 pixels.
 */
package app.slideshow;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸滑动监听
 */
final class PromoSwipeTouchListener implements View.OnTouchListener {

    /**
     * PromoDialog
     */
    final PromoDialog dialog;

    PromoSwipeTouchListener(final PromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN falls through into ACTION_MOVE, so the latest point starts equal to
                // the start point, and a tap with no movement gives a zero delta and changes no
                // page.
                dialog.touchStartX = event.getX();
                dialog.touchStartY = event.getY();
            case MotionEvent.ACTION_MOVE:
                dialog.touchX = event.getX();
                dialog.touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // For example, a swipe from (100, 200) to (40, 260) gives dx = -60 and |dy| = 60 <
                // 150, so the next image is shown. With dy = 180 the swipe is ignored.
                if (dialog.touchX - dialog.touchStartX > 0) {
                    if (Math.abs(dialog.touchY - dialog.touchStartY) < 150) {
                        dialog.showPage(PromoDialog.prevDirection);
                    }
                } else if (dialog.touchX - dialog.touchStartX < 0) {
                    if (Math.abs(dialog.touchY - dialog.touchStartY) < 150) {
                        dialog.showPage(PromoDialog.nextDirection);
                    }
                }
                break;
        }
        // Every event is consumed, which is needed to keep receiving MOVE and UP after DOWN.
        return true;
    }
}
