package com.valsaza.funnymath_lite;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Starts the app with Robolectric as its host: the launcher opens Splash and time passes. Each
 * screen reached is printed and saved as target/N-Screen.png. -Dtaps=btnSubstract,btnTables,btn4,3000
 * presses those views in turn, by R.id name or by the number that the screen gave the view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	private int shots;

	@Test
	public void start() throws Exception {
		// The device's part: it decodes the sounds, and its speech engine says when it is ready.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		Activity screen = Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		show(screen);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
		show(screen);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		screen = next(screen);
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) continue;
			System.out.println("tap " + tap);
			View v = screen.findViewById(tap.matches("\\d+") ? Integer.parseInt(tap) : R.id.class.getField(tap).getInt(null));
			v.performClick();
			Activity opened = next(screen);
			if (opened == screen) show(screen);
			screen = opened;
		}
	}

	/** Opens the screen that this one started, as the system does, and shows it. */
	private Activity next(Activity screen) throws Exception {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		if (intent == null) return screen;
		Activity opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		if (opened instanceof Animations) {
			shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
			System.out.println("spoken: " + shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList()
					+ (opened.isFinishing() ? ", then the screen closed" : ""));
		}
		show(opened);
		return opened;
	}

	private void show(Activity screen) throws Exception {
		// A new content view is laid out when the main looper runs.
		shadowOf(getMainLooper()).idle();
		View root = screen.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		texts(root, texts);
		String name = (++shots) + "-" + screen.getClass().getSimpleName();
		System.out.println(name + ":" + texts);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void texts(View v, StringBuilder texts) {
		if (!v.isShown()) return;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), texts);
		} else if (v instanceof TextView) {
			texts.append(" [").append(((TextView) v).getText()).append(']');
		} else if (v.getClass().getName().startsWith(getClass().getPackage().getName())) {
			texts.append(" ").append(v.getClass().getSimpleName());
		}
	}
}
