package hk.braderix.m6.activity.lowvision.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import hk.braderix.m6.activity.lowvision.activity.MainActivity;
import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.NaviPageActivity;

/**
 * The host's part of a phone under Robolectric: launches the launcher activity, runs the main looper while
 * replies arrive on other threads, starts the activities the app asks for, and reads the screen.
 */
public final class AppHost {

	private AppHost() {
	}

	/** Runs the main looper for about the given time, letting replies from other threads in. */
	public static void run(long millis) {
		// Runs at least one pass even for 0 ms. Each pass advances the looper 50 ms and sleeps 20
		// ms of real time. So run(300) makes at most 15 passes and up to about 750 ms of looper
		// time.
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and stops early rather than swallowing it.
				Thread.currentThread().interrupt();
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/** Runs the main looper until the condition holds or the time is up; returns the condition. */
	public static boolean runUntil(BooleanSupplier done, long maxMillis) {
		long end = System.currentTimeMillis() + maxMillis;
		// The condition is checked before each 100 ms slice and once more at the end, so a
		// condition met exactly at the deadline still counts.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			run(100);
		}
		return done.getAsBoolean();
	}

	/** The app's preferences file ("hkn6hk"). */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
	}

	/** The latest draw ("lhc_result") as the app cached it in "DXAX"; null when none. */
	public static JSONObject cachedDraw() {
		try {
			// A missing cache, an unparsable string or a missing "lhc_result" all end in
			// JSONException and so return null.
			return new JSONObject(prefs().getString("DXAX", "")).getJSONObject("lhc_result");
		} catch (JSONException e) {
			return null;
		}
	}

	/** Waits until the app has a cached draw that is not in progress (other tests may be running one). */
	public static boolean drawSettled(long maxMillis) {
		// cachedDraw is read twice; both reads must see a draw that is not "DRAWING".
		return runUntil(() -> cachedDraw() != null && !"DRAWING".equals(cachedDraw().optString("status")), maxMillis);
	}

	/** The drawable resource an image view shows, 0 when none. */
	public static int imageRes(ImageView view) {
		return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Starts the activity that the given one asked for, as the system would; null when it asked for none. */
	public static <T extends Activity> T launchNext(Activity from, Class<T> expected) {
		// Takes the next started intent off the queue, so a second call sees the one after it.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		// setup() takes the activity through create, start and resume.
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	/** Taps a tab of the main screen, then a button on it, and starts the activity the button asked for. */
	public static <T extends Activity> T openFromTab(MainActivity main, int tab, int button, Class<T> expected) {
		main.findViewById(tab).performClick();
		run(300);
		main.findViewById(button).performClick();
		return launchNext(main, expected);
	}

	/**
	 * The host's media player for the app's clips: a clip's data source is known by its place in the package; it is
	 * prepared at once and completes after 100 ms. Returns the list that the names of the clips played go into.
	 */
	public static List<String> recordClips() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Map<Long, String> clipAt = new HashMap<>();
		// The media player sees only a file descriptor and offset, so each raw clip is keyed by
		// its start offset within the package.
		for (Field f : R.raw.class.getFields()) {
			clipAt.put(app.getResources().openRawResourceFd(f.getInt(null)).getStartOffset(), f.getName());
		}
		List<String> played = new ArrayList<>();
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			// An offset that matches no clip records null.
			played.add(clipAt.get(offset));
			return "raw@" + offset;
		});
		// Every clip reports a 100 ms duration and 0 ms preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		return played;
	}

	/** Launches the app from its launcher and returns the main screen it opens. */
	public static MainActivity start() {
		NaviPageActivity navi = Robolectric.buildActivity(NaviPageActivity.class).setup().get();
		// Gives the launcher page 400 ms of looper time to ask for the main screen; if it has not
		// asked by then, null is returned.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		return launchNext(navi, MainActivity.class);
	}

	/** The visible text of a view tree, one line per text view. */
	public static String text(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// A view that is not VISIBLE hides its whole subtree. Empty text adds no line.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				out.append(text).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** The dialog on top, if one is showing. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A latest dialog that has been dismissed counts as none.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Draws the activity's window into a PNG (needs native graphics). */
	public static void screenshot(Activity activity, String path) throws IOException {
		View root = activity.getWindow().getDecorView().getRootView();
		// Sizes are clamped to at least 1 because a bitmap cannot be created with zero width or
		// height before layout.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
