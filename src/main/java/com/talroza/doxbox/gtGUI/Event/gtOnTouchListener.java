/*
 * Receives one touch: its action, pointer id and position, answering with a boolean.
 */
package com.talroza.doxbox.gtGUI.Event;

public interface gtOnTouchListener {
	boolean OnTouch(String action, int id, float x, float y);
}
