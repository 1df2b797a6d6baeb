/*
 * Base class whose FrameMove does nothing and whose Render only clears _isReflash, which starts
 * true; subclasses override these hooks to animate by elapsed time and draw.
 */
package com.talroza.doxbox.gtGUI;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Base of the on-screen objects: position, size and whether the object must be drawn again.
 */
public class gtTouch {
	public float _x = 0;
	public float _y = 0;
	public float _width = 0;
	public float _height = 0;
	public boolean _isReflash = true;

	public String GetObjectType()
	{
		return "gtTouch";
	}

	public void FrameMove(float dt)
	{
	}

	public void Render(Context context,Canvas canvas)
	{
		_isReflash = false;
	}
}
