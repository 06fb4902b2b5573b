/*
 * Puts a loaded icon bitmap into a row's icon view. Only the completion callback does anything;
 * the started, failed and cancelled callbacks are empty.
 */
package app.slideshow;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图标加载监听器
 */
final class IconLoadListener implements ImageLoadingListener {

    /**
     * AppViewHolder
     */
    final AppViewHolder holder;

    /**
     * @param holder AppViewHolder
     */
    IconLoadListener(final AppViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadingCancelled(final String uri, final View view) {
    }

    @Override
    public final void onLoadingComplete(final String uri, final View view,
                                        final Bitmap bitmap) {
        // A null bitmap leaves whatever the view already shows.
        if (bitmap != null) {
            holder.icon.setImageBitmap(bitmap);
            // postInvalidate queues a redraw and may be called off the UI thread, so the redraw
            // works whichever thread delivers this callback.
            holder.icon.postInvalidate();
        }
    }

    @Override
    public final void onLoadingFailed(final String uri, final View view,
                                      final FailReason failReason) {
    }

    @Override
    public final void onLoadingStarted(final String uri, final View view) {
    }
}
