/*
 * Slideshow loop for BannerView: while running is true, it sets currentIndex to counter modulo the
 * item count, sends message 100 to the handler, waits 4.5 seconds and advances counter.
 */
package app.slideshow;

import android.os.Handler;

final class SlideTask implements Runnable {
	final BannerView controller;
	final Handler handler;

	SlideTask(BannerView controller, Handler handler) {
		this.controller = controller;
		this.handler = handler;
	}

	@Override
	public final void run() {
		while (controller.running) {
			// With 4 items, counter 9 gives index 1; an empty list makes the modulo throw.
			controller.currentIndex = controller.counter
					% controller.items.size();
			handler.sendEmptyMessage(100);
			try {
				Thread.sleep(4500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			controller.counter++;
		}
	}
}
