package uk.co.eldano.games.BlockJam;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * How to play.
 * 
 */
class Instructions {

	static void show(Activity activity) {
		new AlertDialog.Builder(activity).setTitle(R.string.menu_instructions)
			.setMessage(Eula.readAsset(activity, "instructions.txt")).setPositiveButton(android.R.string.ok, null).show();
	}
}
