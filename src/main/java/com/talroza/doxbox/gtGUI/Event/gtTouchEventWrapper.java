/*
 * Names the three touch actions as shared string constants, so every sender and every listener use
 * the same instances.
 */
package com.talroza.doxbox.gtGUI.Event;

/**
 * The touch actions handed to OnTouch. Listeners compare them by reference, so callers pass these
 * constants themselves.
 */
public class gtTouchEventWrapper {
	public static final String ACTION_DOWN = "ACTION_DOWN";
	public static final String ACTION_UP = "ACTION_UP";
	public static final String ACTION_MOVE = "ACTION_MOVE";
}
