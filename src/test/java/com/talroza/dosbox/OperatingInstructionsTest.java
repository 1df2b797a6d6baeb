/*
 * Robolectric tests for two instruction screens that show bundled HTML pages in webView1. Both
 * tests share readsBothPages, which checks landscape orientation and that two buttons switch
 * between the asset pages, and closedBlank, which checks that the view was blanked and the
 * activity is finishing. One screen first shows a titled, non-cancelable dialog that is dismissed
 * through its positive button, and closes through button1. The other shows no dialog and closes on
 * back.
 */
package com.talroza.dosbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.lwh.hero.R;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OperatingInstructionsTest {
	static final String ASSET = "file:///android_asset/";

	/** Clicks the button and checks the page that webView1 last loaded, opened from the activity's assets. */
	static void showsPage(Activity activity, int button, String page) throws Exception {
		// A button id of 0 skips the click, so the page checked is the one loaded when the screen
		// starts.
		if (button != 0) {
			activity.findViewById(button).performClick();
		}
		WebView wb = activity.findViewById(R.id.webView1);
		assertEquals(ASSET + page, shadowOf(wb).getLastLoadedUrl());
		// The asset must exist and mention the storage path; open throws if the page is missing,
		// which fails the test.
		try (InputStream in = activity.getAssets().open(page)) {
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("/sdcard/Hero/"));
		}
	}

	/** Starts the screen, switches to the second page and back to the first. */
	static void readsBothPages(Activity activity) throws Exception {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		showsPage(activity, 0, "how_to_do_01.html");
		showsPage(activity, R.id.button4, "how_to_do_02.html");
		showsPage(activity, R.id.button2, "how_to_do_01.html");
	}

	static void closedBlank(Activity activity) {
		WebView wb = activity.findViewById(R.id.webView1);
		assertEquals("about:blank", shadowOf(wb).getLastLoadedUrl());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstScreenShowsItsDialogAndCloses() throws Exception {
		Activity activity = Robolectric.setupActivity(FirstOperatingInstructions.class);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("勇者傳說 懷舊版", shadowOf(dialog).getTitle());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main-looper work queued by the click, so the dismissal has taken effect before
		// isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		readsBothPages(activity);
		activity.findViewById(R.id.button1).performClick();
		closedBlank(activity);
	}

	@Test
	public void screenWithoutDialogClosesOnBack() throws Exception {
		Activity activity = Robolectric.setupActivity(OperatingInstructions.class);
		assertNull(ShadowAlertDialog.getLatestDialog());

		readsBothPages(activity);
		// Back alone must blank the view and finish, with no button press first.
		activity.onBackPressed();
		closedBlank(activity);
	}
}
