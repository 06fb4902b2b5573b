/*
 * Every 20 seconds, checks whether the BannerView's view is still shown and, if it is not, calls
 * stopBanner and then stopWatching. The loop runs only while controller.watching is true.
 */
package app.slideshow;

final class VisibilityWatcher implements Runnable {
	final BannerView controller;

	VisibilityWatcher(BannerView controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		while (controller.watching) {
			try {
				Thread.sleep(20000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (!controller.view.isShown()) {
				new StringBuilder().append("l3O8").append(2025).toString();
				controller.stopBanner();
				controller.stopWatching();
			}
		}
	}
}
