/*
 * Checks start-up under Robolectric: the splash activity hands over to MainActivity and finishes,
 * and the main screen's four tabs switch between their fragments. shown asserts that exactly one
 * fragment is visible at a time, and utilIcon reads which image the util tab's icon currently
 * draws.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.fragment.HomePageFragment;
import hk.braderix.m6.activity.lowvision.fragment.MyInfoFragment;
import hk.braderix.m6.activity.lowvision.fragment.UtilFragment;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void splashOpensTheMainScreenAndFinishes() {
		NaviPageActivity navi = Robolectric.buildActivity(NaviPageActivity.class).setup().get();
		// Idling the main looper for 400 ms lets the splash's delayed start run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(MainActivity.class.getName(),
				shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
		assertTrue(navi.isFinishing());
	}

	@Test
	public void eachTabShowsItsFragment() {
		MainActivity main = AppHost.start();
		// Gives the main screen 1.5 seconds to settle before its tabs are checked.
		AppHost.run(1500);
		for (int id : new int[] {R.id.home_tab, R.id.util_tab, R.id.my_info_tab, R.id.live_tab}) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
		assertTrue(shown(main) instanceof HomePageFragment);

		main.findViewById(R.id.util_tab).performClick();
		AppHost.run(200);
		assertTrue(shown(main) instanceof UtilFragment);
		// The util tab's icon shows the on image while that tab is selected and goes back to off
		// when another tab is chosen.
		assertEquals(R.drawable.main_menu_utilbutton_on, utilIcon(main));

		main.findViewById(R.id.my_info_tab).performClick();
		AppHost.run(200);
		assertTrue(shown(main) instanceof MyInfoFragment);
		assertEquals(R.drawable.main_menu_utilbutton_off, utilIcon(main));

		main.findViewById(R.id.home_tab).performClick();
		AppHost.run(200);
		assertTrue(shown(main) instanceof HomePageFragment);
	}

	/** The image the util tab's icon shows in its present state. */
	private static int utilIcon(MainActivity main) {
		// getCurrent() picks the drawable the state-based icon is showing now, and the shadow
		// tells which resource it was created from.
		return shadowOf(((ImageView) main.findViewById(R.id.draw_tab_button)).getDrawable().getCurrent()).getCreatedFromResId();
	}

	private static Fragment shown(MainActivity main) {
		Fragment visible = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			// A fragment counts as shown only if it is added, not hidden, and its view is on
			// screen; a second match fails the assertion, so exactly one must be visible.
			if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().isShown()) {
				assertEquals(null, visible);
				visible = f;
			}
		}
		assertNotNull(visible);
		return visible;
	}
}
