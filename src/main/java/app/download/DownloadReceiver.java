/*
 * Acts on a promotion's url in one of two ways: it starts an ACTION_VIEW intent for it, or it
 * enqueues it with the system DownloadManager under the promotion's title.
 */
package app.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开网页或交给系统下载
 */
public final class DownloadReceiver {

	public static void openWeb(Activity activity, AppBean item) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
	}

	public static void startDownload(Activity activity, AppBean item) {
		// Only the url and the title are set, so the destination and the notification keep
		// DownloadManager's defaults.
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getUrl()));
		request.setTitle(item.getTitle());
		DownloadManager manager = (DownloadManager) activity
				.getSystemService(Context.DOWNLOAD_SERVICE);
		manager.enqueue(request);
	}
}
