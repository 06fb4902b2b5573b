/*
 * Checks both DownloadReceiver actions through Robolectric's shadows. openWeb must start an
 * ACTION_VIEW intent for the promotion's url. startDownload must queue exactly one request
 * carrying that url and the promotion's title. The promotion is parsed from JSON with Gson, as a
 * server reply would be.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Only type, title and url are given, and the other fields stay null, which neither action
	 * reads.
	 */
	private final AppBean item = new Gson().fromJson(
			"{\"type\":3,\"title\":\"Music Box\",\"url\":\"http://localhost:8091/music.apk\"}", AppBean.class);

	@Test
	public void openWebViewsTheUrl() {
		DownloadReceiver.openWeb(activity, item);
		// Robolectric records the started intent instead of launching anything, and this returns
		// it.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost:8091/music.apk", intent.getDataString());
	}

	@Test
	public void startDownloadEnqueuesTheUrl() {
		DownloadReceiver.startDownload(activity, item);
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		// The DownloadManager shadow keeps enqueued requests in a list instead of downloading
		// them.
		assertEquals(1, shadowOf(manager).getRequestCount());
		DownloadManager.Request request = shadowOf(manager).getRequest(0);
		assertEquals("http://localhost:8091/music.apk", shadowOf(request).getUri().toString());
		assertEquals("Music Box", shadowOf(request).getTitle().toString());
	}
}
