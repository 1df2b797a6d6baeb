/*
 * Keeps one mutable static value shared across the whole process.
 */
package com.talroza.dosbox.util;

public class Global {
	/**
	 * Screen density that scales drawn text; 1 until a caller sets it from the display metrics.
	 */
	public static float _Mobile_density = 1;
}
