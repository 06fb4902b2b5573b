/*
 * Handles the row download button for non-web items: it starts the download for that row's item
 * and then disables the button.
 */
package app.slideshow;

import android.view.View;

import app.download.AppBean;
import app.download.DownloadReceiver;

/**
 * 安装点击监听器
 */
final class InstallClickListener implements View.OnClickListener {

    /**
     * AppCenterAdapter
     */
    final AppCenterAdapter adapter;

    /**
     * 应用数据
     */
    final AppBean item;

    /**
     * AppViewHolder
     */
    final AppViewHolder holder;

    InstallClickListener(final AppCenterAdapter adapter, final AppBean item,
                         final AppViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        DownloadReceiver.startDownload(adapter.activity, item);
        // The button is disabled only after the download call returns; if startDownload throws,
        // the button stays enabled.
        holder.downloadButton.setEnabled(false);
    }
}
