/*
 * Robolectric tests, with native graphics so drawn pixels can be read back, for a button that
 * draws one bitmap when idle and another while pressed. A listener records each callback name in
 * calls, so the tests check both the order of events and their absence. render draws onto a
 * 200x200 bitmap and samples one pixel inside the button, showing which image was used.
 */
package com.talroza.doxbox.gtGUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.talroza.doxbox.gtGUI.Event.gtButtonOnClickListener;
import com.talroza.doxbox.gtGUI.Event.gtTouchEventWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class gtButtonTest {
	final List<String> calls = new ArrayList<String>();
	final Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

	static Bitmap solid(int color) {
		Bitmap bm = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		bm.eraseColor(color);
		return bm;
	}

	gtButton button() {
		// Blue is the idle image and red the pressed one; the touch tests treat x=10 as the edge
		// and 150,150 as outside.
		gtButton button = new gtButton(solid(Color.BLUE), solid(Color.RED), 10, 10, 100, 100);
		button.SetOnClickListener(new gtButtonOnClickListener() {
			public void OnMouseDown(gtButton b) { calls.add("down"); }
			public void OnClick(gtButton b) { calls.add("click"); }
			public void OnMouseUp(gtButton b) { calls.add("up"); }
			public void OnMouseMove(gtButton b) { calls.add("move"); }
		});
		return button;
	}

	/** Renders the button on the screen bitmap and gives the colour drawn inside its rect. */
	int render(gtButton button) {
		button.Render(RuntimeEnvironment.getApplication(), new Canvas(screen));
		assertFalse(button._isReflash);
		// 20,20 lies inside the drawn button and is covered by its image.
		return screen.getPixel(20, 20);
	}

	@Test
	public void pressAndReleaseCallTheListenerAndDrawEachState() {
		gtButton button = button();
		assertTrue(button.OnTouch(gtTouchEventWrapper.ACTION_DOWN, 0, 50, 50));
		assertTrue(button.OnTouch(gtTouchEventWrapper.ACTION_MOVE, 0, 60, 50));
		// A move inside keeps the press, so the pressed image is still drawn.
		assertEquals(Color.RED, render(button));
		assertTrue(button.OnTouch(gtTouchEventWrapper.ACTION_UP, 0, 60, 50));
		assertEquals(List.of("down", "move", "click", "up"), calls);
		assertEquals(Color.BLUE, render(button));
	}

	@Test
	public void touchOnTheEdgeOrOutsideCallsNothingAndDropsThePress() {
		gtButton button = button();
		button.OnTouch(gtTouchEventWrapper.ACTION_DOWN, 0, 50, 50);
		calls.clear();
		// x=10 sits on the border and counts as outside: no callback, false, and the press is
		// dropped, so the idle image returns.
		assertFalse(button.OnTouch(gtTouchEventWrapper.ACTION_MOVE, 0, 10, 50));
		assertFalse(button.OnTouch(gtTouchEventWrapper.ACTION_UP, 0, 150, 150));
		assertTrue(calls.isEmpty());
		assertEquals(Color.BLUE, render(button));
	}

	@Test
	public void framesStepAtASteadyRateWrapAndRestartOnAChangeOfState() {
		gtButton button = button();
		button.AddMouseDefaultImage(solid(Color.GREEN));
		// The expected indices change on steps 3, 6 and 9, every 0.12 s of summed dt, and wrap
		// from 1 back to 0 after the second frame.
		for (int index : new int[] {0, 0, 1, 1, 1, 0, 0, 0, 1}) {
			button.FrameMove(0.04f);
			assertEquals(index, button.FramePosition());
		}
		// Frame 1 is the added green image, so the added image follows the idle one.
		assertEquals(Color.GREEN, render(button));
		// Pressing changes state, so the next step restarts at frame 0 instead of continuing the
		// idle cycle.
		button.OnTouch(gtTouchEventWrapper.ACTION_DOWN, 0, 50, 50);
		button.FrameMove(0.04f);
		assertEquals(0, button.FramePosition());
	}
}
