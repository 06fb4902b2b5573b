/*
 * Handles the row button for type-2 items by opening that item's web page through the adapter's
 * activity.
 */
package app.slideshow;

import android.view.View;

import app.download.AppBean;
import app.download.DownloadReceiver;

/**
 * 网页点击监听器
 */
final class OpenWebClickListener implements View.OnClickListener {

    /**
     * AppCenterAdapter
     */
    final AppCenterAdapter adapter;

    /**
     * 应用数据
     */
    final AppBean item;

    OpenWebClickListener(final AppCenterAdapter adapter, final AppBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        DownloadReceiver.openWeb(adapter.activity, item);
    }
}
