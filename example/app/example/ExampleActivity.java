/*
 * Shows a text view as the activity's own content, then sets up a PromoManager and asks it for
 * both the promotion list and the promotion detail, whose replies lay the banner and open the
 * dialog over that content.
 */
package app.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.slideshow.PromoManager;

/**
 * What an app writes to show promotions: a banner at the bottom, 10 dp above the edge, and the
 * promotion dialog.
 */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        content.setText("The app's own content");
        setContentView(content);

        PromoManager manager = new PromoManager();
        manager.setDebugMode("y");
        // As PromoManagerTest checks, position 88 gives bottom gravity and a bottom margin, while
        // 91 gives top right with no close button.
        manager.setPosition(88);
        manager.setMargin(10);
        manager.requestList(this);
        manager.requestDetail(this);
    }
}
