/*
 * Robolectric tests for a screen that asks in a titled, non-cancelable dialog whether to go to a
 * store listing. Confirming with a market handler available starts the market intent and then
 * calls System.exit. With no resolvable activity, or when the build reports release 4.2.2, it
 * loads the web store page into webView1 instead, and in the 4.2.2 case back then exits. exits
 * traps System.exit with a temporary SecurityManager, so the test JVM keeps running.
 */
package com.talroza.dosbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import com.lwh.hero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class top10gameappTest {
	/**
	 * Thrown from checkExit to unwind out of the step; as a SecurityException subclass it passes
	 * through System.exit unchanged.
	 */
	static class ExitCalled extends SecurityException {
	}

	/** Runs the step, and tells whether it called System.exit, which ends no JVM here. */
	@SuppressWarnings("removal")
	static boolean exits(Runnable step) {
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allows every other permission, so only exit is intercepted.
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCalled();
			}
		});
		try {
			step.run();
			return false;
		} catch (ExitCalled e) {
			return true;
		} finally {
			// Restores the previous manager even after a throw, so later tests run without the
			// trap.
			System.setSecurityManager(old);
		}
	}

	static AlertDialog confirm() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("勇者傳說 懷舊版", shadowOf(dialog).getTitle());
		assertTrue(dialog.isShowing());
		return dialog;
	}

	static void click(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work queued by the click before the test checks its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void confirmOpensTheMarketAndEndsTheProcess() {
		top10gameapp activity = Robolectric.setupActivity(top10gameapp.class);
		AlertDialog dialog = confirm();
		assertFalse(shadowOf(dialog).isCancelable());

		assertTrue(exits(() -> click(dialog)));
		// The intent is still recorded although exit unwound the click, which shows startActivity
		// ran before System.exit.
		assertEquals("market://details?id=com.tw.softworld.classicgame",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void confirmWithoutAStoreAppLoadsTheStorePageHere() {
		// With checkActivities on, startActivity throws when no activity resolves the intent,
		// which sends the activity down its web-page fallback.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		top10gameapp activity = Robolectric.setupActivity(top10gameapp.class);

		assertFalse(exits(() -> click(confirm())));
		assertEquals("https://play.google.com/store/apps/details?id=com.tw.softworld.classicgame",
				shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void confirmOn422LoadsTheStorePageAndBackEndsTheProcess() {
		// Set before setupActivity, so the activity reads release 4.2.2 from the start.
		ShadowBuild.setVersionRelease("4.2.2");
		top10gameapp activity = Robolectric.setupActivity(top10gameapp.class);

		assertFalse(exits(() -> click(confirm())));
		WebView wb = activity.findViewById(R.id.webView1);
		assertEquals("https://play.google.com/store/apps/details?id=com.tw.softworld.classicgame",
				shadowOf(wb).getLastLoadedUrl());
		assertTrue(wb.getSettings().getJavaScriptEnabled());
		assertTrue(wb.getSettings().getBuiltInZoomControls());

		// On this path exit is deferred until back is pressed, and the activity is finishing as
		// well.
		assertTrue(exits(activity::onBackPressed));
		assertTrue(activity.isFinishing());
	}
}
