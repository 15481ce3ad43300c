/*
 * Checks that both home-screen widget providers show the draw the app has cached. Both widgets are
 * created and found empty before the app runs. The host then starts the app and waits for the draw
 * to settle, and each widget's title and seven ball images are compared with fields of
 * AppHost.cachedDraw(). A click on each widget must then start NaviPageActivity. The @Before step
 * makes sure the server process is listening first.
 */
package hk.braderix.m6.activity.lowvision.provider;

import static hk.braderix.m6.activity.lowvision.host.AppHost.imageRes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.NaviPageActivity;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** The home-screen widgets show the latest draw once the app has it, and open the app. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void server() throws Exception {
		// ensureStarted is synchronized and remembers a server it found or started, so calling it
		// before every test starts at most one process per run.
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void bothWidgetsWaitForDataThenShowTheDrawTheHomePageLoadedAndOpenTheApp() throws Exception {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int[] ids = {widgets.createWidget(DrawInfoWidgetProvider50.class, R.layout.widget_draw_info_50),
				widgets.createWidget(DrawInfoWidgetProvider100.class, R.layout.widget_draw_info_100)};
		for (int id : ids) {
			// With no draw loaded yet the title is empty, so the later checks show that the app
			// filled the widgets.
			assertEquals("", ((TextView) widgets.getViewFor(id).findViewById(R.id.title)).getText().toString());
		}
		AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		// A further 300 ms of running lets updates that follow the settled draw reach the widgets
		// before they are read.
		AppHost.run(300);
		JSONObject r = AppHost.cachedDraw();
		for (int id : ids) {
			View w = widgets.getViewFor(id);
			// The title takes the part of draw_kei after the slash. For draw_kei "24/081" it
			// begins "第081期 ", followed by draw_date and the weekday in brackets.
			assertEquals("第" + r.getString("draw_kei").split("/")[1] + "期 " + r.getString("draw_date") + "("
					+ r.getString("draw_date_week") + ")", ((TextView) w.findViewById(R.id.title)).getText().toString());
			for (int i = 1; i <= 7; i++) {
				// Balls 1 to 6 come from sort_1 to sort_6 and the seventh is the special number.
				// Each value names a drawable ball_<value>, found by reflection on R.drawable, so
				// a special of "9" must show R.drawable.ball_9.
				String ball = i < 7 ? r.getString("sort_" + i) : r.getString("special");
				assertEquals(R.drawable.class.getField("ball_" + ball).getInt(null),
						imageRes(w.findViewById(app.getResources().getIdentifier("ball_" + i, "id", app.getPackageName()))));
			}
			w.findViewById(R.id.ll).performClick();
			// getNextStartedActivity takes the intent off the queue, so each widget's click is
			// checked against its own start.
			Intent open = shadowOf(app).getNextStartedActivity();
			assertEquals(NaviPageActivity.class.getName(), open.getComponent().getClassName());
		}
	}
}
