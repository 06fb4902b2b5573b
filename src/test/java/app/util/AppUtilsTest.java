/*
 * Checks AppUtils's config loading and its device id. loadConfig must return the host shipped in
 * the config asset. getOrCreateId must give one 32-character id that stays the same on a second
 * call and even after the x preferences are cleared.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void loadConfigReturnsTheShippedHost() {
		assertEquals("::ffff:7f00:1", AppUtils.loadConfig(activity));
	}

	@Test
	public void getOrCreateIdKeepsTheIdInPreferencesAndInTheFile() {
		// Reports external storage as mounted, so the id can be written to its file as well as to
		// the preferences.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String id = AppUtils.getOrCreateId(activity);
		assertEquals(32, id.length());
		assertEquals(id, AppUtils.getOrCreateId(activity));

		// With the preferences cleared, the id comes back from Android/security.
		activity.getSharedPreferences("x", Context.MODE_PRIVATE).edit().clear().commit();
		// This works only if the first call wrote the id to the file and not only to the
		// preferences.
		assertEquals(id, AppUtils.getOrCreateId(activity));
	}
}
