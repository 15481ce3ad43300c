package hk.braderix.m6.activity.lowvision.host;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import hk.braderix.m6.activity.lowvision.activity.MainActivity;

/**
 * The start command (README): runs the app as a phone would, from its launcher, for `start.seconds` seconds after
 * the main screen is up, then saves a PNG of the top window to `start.png` and prints the text on the screen.
 * Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		MainActivity main = AppHost.start();
		// Seconds come from the system property start.seconds; the default 5 gives 5000 ms.
		AppHost.run(1000L * Integer.getInteger("start.seconds", 5));
		// The dialog is taken before the screenshot. The PNG shows only the main activity's
		// window, and the dialog's text is printed separately.
		Dialog dialog = AppHost.dialog();
		Activity top = main;
		String png = System.getProperty("start.png", "target/start.png");
		AppHost.screenshot(top, png);
		System.out.println("== screen (" + top.getClass().getSimpleName() + ", saved to " + png + ") ==");
		System.out.print(AppHost.text(top.getWindow().getDecorView()));
		if (dialog != null) {
			System.out.println("== dialog ==");
			System.out.print(AppHost.text(dialog.getWindow().getDecorView()));
		}
	}
}
