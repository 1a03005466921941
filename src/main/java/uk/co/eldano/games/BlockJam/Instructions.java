/*
 * Shows the instructions.txt asset in a dialog whose OK button just closes it.
 */
package uk.co.eldano.games.BlockJam;

import android.app.Activity;

/**
 * How to play.
 * 
 */
class Instructions {

	static void show(Activity activity) {
		Eula.dialog(activity, R.string.menu_instructions, "instructions.txt").setPositiveButton(android.R.string.ok, null).show();
	}
}
