/*
 * Opens an AppCenterDialog on the promotions file, with no server involved, and drives one row of
 * each kind. The list must hold three rows. The first row's install button queues its url for
 * download and then stays disabled. A click on the second row opens its page. The b12i2x view
 * dismisses the dialog.
 */
package app.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppCenterDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void rowsInstallAndOpenByType() throws Exception {
        // Reads the promotions straight from the file, so this test makes no network requests.
        AppCenterDialog center = new AppCenterDialog(activity, TestHost.promotions());
        center.show();
        ListView list = (ListView) center.dialog.findViewById(id("appcenterlist"));
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        // Passing null as the convert view makes the adapter build a fresh row, the same as the
        // row the list shows first.
        View row = adapter.getView(0, null, list);
        assertEquals("Puzzle Quest", ((TextView) row.findViewById(id("name"))).getText().toString());
        assertEquals("Match three and win", ((TextView) row.findViewById(id("desc"))).getText().toString());

        View install = row.findViewById(id("downbtn"));
        install.performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://localhost:8091/puzzle.apk", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        assertFalse(install.isEnabled());

        // Position 1 with id 1 stands for a tap on the second row, the web promotion, whose click
        // starts a view intent instead of a download.
        list.performItemClick(adapter.getView(1, null, list), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost:8091/news.html", intent.getDataString());

        center.dialog.findViewById(id("b12i2x")).performClick();
        assertFalse(center.dialog.isShowing());
    }

    /**
     * Looks a view id up by its resource name when the test runs.
     */
    private int id(String name) {
        return AppUtils.getResourceId(name, "id", activity);
    }
}
