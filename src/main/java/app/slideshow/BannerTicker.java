/*
 * Background loop that steps the banner every five seconds: it picks the next item index, wrapping
 * by the item count, and signals the handler to show it.
 */
package app.slideshow;

import android.os.Handler;

final class BannerTicker implements Runnable {
	final BannerView2 owner;
	final Handler handler;

	BannerTicker(BannerView2 owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public final void run() {
		while (owner.running) {
			// The item list must be non-empty, since modulo by zero throws; with 3 items, index 4
			// gives currentIndex 1.
			owner.currentIndex = owner.index % owner.items.size();
			handler.sendEmptyMessage(100);
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			owner.index++;
		}
	}
}
