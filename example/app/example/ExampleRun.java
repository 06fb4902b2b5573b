/*
 * Builds ExampleActivity through its full lifecycle and gives the promotion replies about five
 * seconds to arrive. It then prints the window's view tree, and the latest dialog's tree if one is
 * showing, one line per view with its class, its resource name and its text.
 */
package app.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host app: starts ExampleActivity under Robolectric, lets the replies of the promotion
 * server arrive on the main looper for a few seconds, then prints what is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws InterruptedException {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // This is 50 rounds of 100 ms. Each idle runs the callbacks that the network and image
        // threads posted to the main looper, which Robolectric does not run on its own.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Shown over the activity:");
        print(activity.getWindow().getDecorView(), "  ");
        // This is null when no dialog was created during the run, hence the check before it is
        // used.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Walks the tree depth first, indenting each level by two more spaces and printing children in
     * their index order.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with no id returns NO_ID, which is -1, and has no entry name to look up, so it
        // prints without one.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
