/*
 * Shows a result screen: it plays a bell sound, picks a random string from the random_array
 * resource, shows it in the bt view, and chooses one of the images p1 to p8 by matching that
 * string against fixed texts. A banner and an interstitial are also loaded, and the interstitial
 * is shown as soon as its load completes. The back button returns to MainActivity. The media
 * player is created in onCreate and released in onDestroy.
 */
package quaravio.blood.Hiv.test.Aids.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Mood_Select extends Activity {

	String[] array;
	String[] arrayImg;

	TextView bt;

	String randomStrImg;
	/**
	 * Created and started in onCreate and released in onDestroy, so it lives for exactly one
	 * activity instance.
	 */
	MediaPlayer myMediaPlayer = null;
	InterstitialAd interstitial;
	AdRequest adRequest; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mood);

		// Sound
		myMediaPlayer = MediaPlayer.create(this, R.raw.bell);
		myMediaPlayer.start();

		Button button = (Button) findViewById(R.id.btnback);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent homeIntent = new Intent(Mood_Select.this,
						MainActivity.class);
				// CLEAR_TOP finishes every activity above an existing MainActivity in the task,
				// including this one, so repeated scans do not pile up screens.
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(homeIntent);
			}
		});

		AdView adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest_banner = new AdRequest.Builder().build();

		adView.loadAd(adRequest_banner);

		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(Mood_Select.this);

		interstitial
				.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));

		// Create ad request
		adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);

		// Prepare an Interstitial Ad Listener
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				displayInterstitial();

			}

		});

		// This local shadows the field of the same name, and only the local is used below.
		final TextView bt = (TextView) findViewById(R.id.bt);
		ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
		array = getApplicationContext().getResources().getStringArray(
				R.array.random_array);

		Random rnd = new Random();
		// nextInt(length) gives an index from 0 to length-1; with 8 entries, for example, it picks
		// 0 to 7. An empty array would make nextInt throw.
		randomStr = array[rnd.nextInt(array.length)];

		// contentEquals needs an exact, case-sensitive match. A string that matches none of these
		// leaves the layout's default image, but its text is still shown.
		if (randomStr.contentEquals("Please Place Your Finger Properly")) {
			imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.p1));
		} else if (randomStr.contentEquals("No virus found")) {
			imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.p2));
		} else if (randomStr.contentEquals("130-159 mg/dL")) {
			imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.p3));
		} else if (randomStr.contentEquals("160-189 mg/dL")) {
			imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.p4));
		} else if (randomStr.contentEquals("190 mg/dL and above")) {
			imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.p5));
		} else if (randomStr.contentEquals("25.4ºC | 40.5°F")) {
			imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.p6));
		} else if (randomStr.contentEquals("45.4ºC | 96.5°F")) {
			imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.p7));
		} else if (randomStr.contentEquals("35.4ºC | 80.5°F")) {
			imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.p8));
		}

		bt.setText(randomStr);

	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

	}

	@Override
	protected void onDestroy() {
		// Frees the player's native resources. Nothing touches the player after this point.
		myMediaPlayer.release();
		super.onDestroy();
	}

	String randomStr;

}
