/*
 * Shows a scanning screen: when the thumb icon is held for 600 ms, a bar image sweeps down over it
 * three times while the phone vibrates, and Mood_Select opens if the finger is still down when the
 * sweep ends. Banner and two interstitial ads start loading in onCreate. While the activity is
 * resumed, a repeating task on delayhandler calls displayInterstitial, starting 5 s after resume,
 * and onPause cancels it. The listener's fingerDown flag is the state shared between touch events,
 * the delayed start and the animation's end callback.
 */
package quaravio.blood.Hiv.test.Aids.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	ImageView image_slider;
	ImageView Thumb;
	Animation animation;
	TextView tx;
	InterstitialAd interstitial;
	InterstitialAd interstitial2;
	AdRequest adRequest;
	/**
	 * Created during field initialisation, so it posts to the main thread's looper, where the
	 * views and ads are touched.
	 */
	Handler delayhandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		

		image_slider = (ImageView) findViewById(R.id.ImageView1);
		Thumb = (ImageView) findViewById(R.id.Img_icon);
		tx = (TextView) findViewById(R.id.TextView1);

		AdView adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest_banner = new AdRequest.Builder().build();

		adView.loadAd(adRequest_banner);

		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(MainActivity.this);

		interstitial
				.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));

		interstitial2 = new InterstitialAd(MainActivity.this);

		interstitial2
				.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial_2));

		// Create ad request
		adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial
		interstitial.loadAd(adRequest);

		// Create ad request
		AdRequest adRequest2 = new AdRequest.Builder().build();

		interstitial2.loadAd(adRequest2);

		image_slider.bringToFront();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		final int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		Thumb.setOnTouchListener(new View.OnTouchListener() {
			// Kept in the listener so the delayed runnable and the end callback can tell whether
			// the finger was lifted in the meantime.
			Boolean fingerDown = false;

			@Override
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {

				// The flag is cleared before the animation is stopped, so no end callback can open
				// the result screen after a lift.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					fingerDown = false;
					tx.setText("Put your finger on the finger position and waiting a second...");
					image_slider.setVisibility(View.INVISIBLE);
					image_slider.clearAnimation();
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					tx.setText("Scanning ...");
					fingerDown = true;
					// Each press posts its own runnable. If the finger is lifted and pressed again
					// within 600 ms, the earlier runnable also sees fingerDown true and starts the
					// sweep.
					image_slider.postDelayed(new Runnable() {

						@Override
						public void run() {

							if (fingerDown) {
								image_slider.setVisibility(View.VISIBLE);

								// The offsets are relative to the bar's laid-out position. For
								// example, with Thumb at y 300 and a bar 50 px tall, it moves from
								// 300 to 300+120+50 = 470.
								animation = new TranslateAnimation(0.0f, 0.0f,
										0.0f + Thumb.getY(), 120.0f
												+ Thumb.getY()
												+ image_slider.getHeight());

								animation.setDuration(2000);
								animation.setFillAfter(true);
								// A repeat count of 2 plays the sweep three times, 6 s in all. The
								// 1.5 s vibration fires at the start and at each repeat.
								animation.setRepeatCount(2);
								image_slider.startAnimation(animation);

								// The animation only begins on the next drawn frame, so a listener
								// set after startAnimation still receives the start callback.
								animation
										.setAnimationListener(new Animation.AnimationListener() {

									@Override
									public void onAnimationStart(
											Animation animation) {
										((Vibrator) MainActivity.this
												.getSystemService(VIBRATOR_SERVICE))
												.vibrate(1500);
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
										((Vibrator) MainActivity.this
												.getSystemService(VIBRATOR_SERVICE))
												.vibrate(1500);
									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										// The result screen opens only if the finger stayed down
										// through all three passes.
										if (fingerDown) {
											Intent i = new Intent(
													MainActivity.this,
													Mood_Select.class);
											startActivity(i);
										}
									}
								});
							}
						}
					}, 600);
				}
				// Returning true consumes the DOWN event, which is what keeps later events of the
				// gesture, including UP, coming to this listener.
				return true;
			}

		});

	}
	/**
	 * The task re-posts itself every 100 ms, so once started it keeps calling displayInterstitial
	 * until removeCallbacks drops it.
	 */
	private Runnable mShowInterstitialTask = new Runnable() {
		public void run() {
			displayInterstitial();			
			delayhandler.postDelayed(this, 100);
		}
	};
	
	@Override
	protected void onResume() {
		// Each resume schedules the first run 5 s later.
		delayhandler.postDelayed(mShowInterstitialTask, 5000);
		super.onResume();
	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	protected void onPause() {
		// Drops any pending post of the task, so the loop stops while the activity is in the
		// background.
		delayhandler.removeCallbacks(mShowInterstitialTask);
		super.onPause();
	}
	
}
