/*
 * Starts a new background thread that runs DownloadTask for the given AppBean, and returns at
 * once.
 */
package app.util;

import app.download.AppBean;

public final class ImageDownloads {

	public static void download(AppBean appBean) {
		new Thread(new DownloadTask(appBean)).start();
	}
}
