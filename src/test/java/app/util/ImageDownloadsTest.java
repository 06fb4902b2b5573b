/*
 * Checks the image downloads of type 0 promotions. Showing a PromoDialog for one saves each of its
 * imgs under the external-storage folder named by its url, byte for byte, and no dialog appears. A
 * url that climbs out of external storage with ../ gets no file written.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Environment;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.download.AppBean;
import app.slideshow.PromoDialog;
import app.slideshow.TestHost;
import stub.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloadsTest {

	private PromoServer server;

	@Before
	public void startServer() throws Exception {
		// Set before each test so that external storage counts as writable.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server = new PromoServer(Paths.get(TestHost.PROMOTIONS));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void typeZeroDownloadsItsImagesIntoItsFolder() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new PromoDialog(activity, item("promo0")).show();

		File image = new File(Environment.getExternalStorageDirectory(), "promo0/shot2.png");
		byte[] served = Files.readAllBytes(Paths.get("stubs/shot2.png"));
		// The download runs on another thread and the file grows as it is written, so the test
		// waits until it reaches the served length before comparing bytes.
		TestHost.idleUntil(() -> image.length() == served.length);
		assertArrayEquals(served, Files.readAllBytes(image.toPath()));
		// For type 0, show creates no dialog.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void pathsOutsideExternalStorageAreSkipped() throws Exception {
		// run() is called directly on this thread, so the check after it needs no waiting.
		new DownloadTask(item("../outside")).run();
		assertFalse(new File(Environment.getExternalStorageDirectory(), "../outside/shot2.png").exists());
	}

	/**
	 * Both image urls point at the server's image port, which serves the files kept beside the
	 * promotions file.
	 */
	private static AppBean item(String url) {
		return new Gson().fromJson("{\"type\":0,\"url\":\"" + url
				+ "\",\"imgs\":[\"http://localhost:8091/shot1.png\",\"http://localhost:8091/shot2.png\"]}", AppBean.class);
	}
}
