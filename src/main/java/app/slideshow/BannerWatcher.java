/*
 * Polls every 20 seconds and, once the banner view is no longer shown, stops both the ticker loop
 * and its own loop.
 */
package app.slideshow;

final class BannerWatcher implements Runnable {
	final BannerView2 owner;

	BannerWatcher(BannerView2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		while (owner.active) {
			try {
				Thread.sleep(20000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (!owner.view.isShown()) {
				owner.running = false;
				owner.active = false;
			}
		}
	}
}
