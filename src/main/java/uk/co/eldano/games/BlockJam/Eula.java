/*
 * Shows the licence from the eula.txt asset until its accept button stores a preference flag, and
 * builds the asset-text dialogs that Instructions also uses.
 */
package uk.co.eldano.games.BlockJam;

import android.app.Activity;
import android.app.AlertDialog;
import java.io.IOException;
import java.util.Scanner;

/**
 * The licence: shown until accepted, refusing it finishes the activity.
 * 
 */
class Eula {

	static boolean show(Activity activity) {
		var preferences = activity.getSharedPreferences(BlockJam.PREFERENCES_NAME, 0);
		if (preferences.getBoolean(BlockJam.PREFERENCE_EULA_ACCEPTED, false)) return true;
		// The dialog can't be cancelled, only answered: accepting stores the flag and refusing
		// finishes the activity.
		dialog(activity, R.string.eula_title, "eula.txt")
			.setPositiveButton(R.string.eula_accept, (dialog, which) -> preferences.edit().putBoolean(BlockJam.PREFERENCE_EULA_ACCEPTED, true).commit())
			.setNegativeButton(R.string.eula_refuse, (dialog, which) -> activity.finish())
			.setCancelable(false).show();
		// False means the licence isn't accepted yet, even if the dialog is later accepted.
		return false;
	}

	/** A dialog showing the text of an asset file. */
	static AlertDialog.Builder dialog(Activity activity, int title, String asset) {
		try (Scanner scanner = new Scanner(activity.getAssets().open(asset))) {
			// The \\A delimiter matches only at the start of input, so next() returns the whole
			// file; an empty file makes it throw NoSuchElementException.
			return new AlertDialog.Builder(activity).setTitle(title).setMessage(scanner.useDelimiter("\\A").next());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
