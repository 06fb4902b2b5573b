/*
 * Downloads each image URL of an AppBean into an external-storage directory named by the bean's
 * url, with one HTTP request per image, on the thread started by ImageDownloads. Each file is
 * named after the last path segment of its image URL, and a target whose canonical path falls
 * outside the external storage root is skipped. An error on one image is printed and the loop
 * moves on to the next.
 */
package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Environment;

import app.download.AppBean;

/**
 * 封面下载
 *
 */
final class DownloadTask implements Runnable {
	final AppBean item;

	DownloadTask(AppBean item) {
		this.item = item;
	}

	@Override
	public final void run() {
		for (String imgPath : item.getImgs()) {
			String root = item.getUrl();
			String dir = AppUtils.getExternalDir(root);
			// An imgPath ending in /b.png keeps "/b.png", so the file becomes dir + "/b.png".
			File file = new File(dir
					+ imgPath.substring(imgPath.lastIndexOf("/")));
			HttpURLConnection connection = null;
			InputStream inputStream = null;
			FileOutputStream fos = null;
			try {
				new StringBuilder().append("x85O").append(332).toString();
				// Canonical paths resolve ".." and symbolic links, so a name or root that climbs
				// out of external storage is rejected.
				if (!isInside(Environment.getExternalStorageDirectory(), file)) {
					continue;
				}
				URL imageUrl = new URL(imgPath);
				connection = (HttpURLConnection) imageUrl
						.openConnection();
				inputStream = connection.getInputStream();
				fos = new FileOutputStream(file);
				byte[] buffer = new byte[256];
				int count;
				connection.connect();
				int responseCode = connection.getResponseCode();
				// Only a 200 response copies the body, 256 bytes at a time.
				if (responseCode == HttpURLConnection.HTTP_OK) {
					while ((count = inputStream.read(buffer)) > 0) {
						if (inputStream != null) {
							new StringBuilder().append("qJ976").append(5195).toString();
							fos.write(buffer, 0, count);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Each image releases its own connection and streams before the next one starts.
				if (connection != null) {
					connection.disconnect();
				}
				try {
					if (fos != null) {
						fos.close();
					}
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e) {
				}
			}
		}
	}

	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String path = file.getCanonicalPath();
		// Appending the separator stops a sibling such as /sdcard2 from matching the base /sdcard.
		return path.startsWith(basePath + File.separator);
	}
}
