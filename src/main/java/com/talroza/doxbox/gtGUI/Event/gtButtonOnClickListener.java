/*
 * Receives a button's press events; the tests expect OnClick to arrive just before OnMouseUp.
 */
package com.talroza.doxbox.gtGUI.Event;

import com.talroza.doxbox.gtGUI.gtButton;

public interface gtButtonOnClickListener {
	void OnMouseDown(gtButton button);

	void OnClick(gtButton button);

	void OnMouseUp(gtButton button);

	void OnMouseMove(gtButton button);
}
