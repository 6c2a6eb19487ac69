/*
 * Drives MainActivity and Mood_Select under Robolectric, whose main looper runs delayed work only
 * as idle advances its clock, so each test's idle calls decide which timed steps have happened by
 * its asserts. touched and created return activities that have already been set up. The stub
 * InterstitialAd's show() clears isLoaded, so a drop from true to false marks an interstitial
 * being shown.
 */
package quaravio.blood.Hiv.test.Aids.fingerprint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static final String PROMPT = "Put your finger on the finger position and waiting a second...";

	/**
	 * Advances the main looper's clock by millis and runs every runnable that falls due in that
	 * span.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Each action is followed by 300 ms of idling, so a second action comes 300 ms after the first
	 * and the clock ends 600 ms past the first.
	 */
	static MainActivity touched(int... actions) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int action : actions) {
			activity.Thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
			idle(300);
		}
		return activity;
	}

	@Test
	public void opensFromLauncher() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(PROMPT, activity.tx.getText().toString());
		assertEquals(View.INVISIBLE, activity.image_slider.getVisibility());
		// No idle has run yet, so both loads posted by the stub must have finished within setup.
		assertTrue(activity.interstitial.isLoaded());
		assertTrue(activity.interstitial2.isLoaded());
	}

	@Test
	public void holdingScansThenOpensResult() {
		MainActivity activity = touched(MotionEvent.ACTION_DOWN);
		assertEquals("Scanning ...", activity.tx.getText().toString());
		assertEquals(View.INVISIBLE, activity.image_slider.getVisibility());
		// At 600 ms after the touch the slider must be visible, though it was not at 300 ms.
		idle(300);
		assertEquals(View.VISIBLE, activity.image_slider.getVisibility());
		assertEquals(2, activity.animation.getRepeatCount());
		assertEquals(1500, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Mood_Select.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void liftingEarlyStopsTheScan() {
		MainActivity activity = touched(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		// With the finger lifted at 300 ms, 3 more seconds must pass without the scan resuming,
		// animating or starting Mood_Select.
		idle(3000);
		assertEquals(PROMPT, activity.tx.getText().toString());
		assertEquals(View.INVISIBLE, activity.image_slider.getVisibility());
		assertNull(activity.image_slider.getAnimation());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void interstitialShowsFiveSecondsAfterResumeUntilPaused() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// The ad is still loaded at 4.9 s and used by 5.1 s, which places the timed show() between
		// the two.
		idle(4900);
		assertTrue(activity.interstitial.isLoaded());
		idle(200);
		assertFalse(activity.interstitial.isLoaded());
		// After pause a fresh load completes during the next idle, and staying loaded for 10 s
		// shows that no timed show() outlives the pause.
		controller.pause();
		activity.interstitial.loadAd(new AdRequest.Builder().build());
		idle(10000);
		assertTrue(activity.interstitial.isLoaded());
	}

	/**
	 * MediaInfo gives the bell a 600 ms duration and no preparation delay, so the player can
	 * already be playing when setup returns.
	 */
	static ActivityController<Mood_Select> created() {
		// the host's part: Robolectric plays only media that it is told about
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bell),
				new ShadowMediaPlayer.MediaInfo(600, 0));
		return Robolectric.buildActivity(Mood_Select.class).setup();
	}

	@Test
	public void showsAReadingWithBellAndInterstitial() {
		ActivityController<Mood_Select> controller = created();
		Mood_Select activity = controller.get();
		assertTrue(activity.myMediaPlayer.isPlaying());
		assertEquals(activity.randomStr, ((TextView) activity.findViewById(R.id.bt)).getText().toString());
		assertFalse(activity.interstitial.isLoaded());
		controller.destroy();
		// END is the state a player reaches after release.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.myMediaPlayer).getState());
	}

	@Test
	public void eachReadingShowsItsOwnPicture() {
		// Listed in the order of random_array, so a reading's index in that array selects its
		// expected picture.
		int[] pictures = { R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4,
				R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8 };
		List<String> readings = Arrays.asList(RuntimeEnvironment.getApplication().getResources()
				.getStringArray(R.array.random_array));
		Set<String> seen = new HashSet<String>();
		// Fresh activities are built until every reading has appeared or 500 tries have passed,
		// and the final assert fails if any reading never came up.
		for (int n = 0; n < 500 && seen.size() < readings.size(); n++) {
			Mood_Select activity = created().get();
			seen.add(activity.randomStr);
			// A reading absent from random_array gives index -1 and throws; the reading itself is
			// the failure message.
			assertEquals(activity.randomStr, pictures[readings.indexOf(activity.randomStr)],
					shadowOf(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable())
							.getCreatedFromResId());
		}
		assertEquals(readings.size(), seen.size());
	}

	@Test
	public void backReturnsToScanner() {
		Mood_Select activity = created().get();
		activity.findViewById(R.id.btnback).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
