/*
 * Robolectric tests that drive the activity through its licence dialog, menu and touch events,
 * reading results back through saveState, the overlay text and the shared preferences. The helpers
 * build on each other: play accepts the licence, launches and presses Start; drag sends DOWN, MOVE
 * and UP at cell centres; clear fakes a board one move from cleared. Assertions on messages depend
 * on the string resources, such as "Cleared! Moves: ".
 */
package uk.co.eldano.games.BlockJam;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.*;
import android.os.Bundle;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class BlockJamTest {

	private final SharedPreferences mPreferences = RuntimeEnvironment.getApplication().getSharedPreferences(BlockJam.PREFERENCES_NAME, 0);
	private ActivityController<BlockJam> mController;
	private BlockJam mActivity;
	private BlockJamView mView;

	/** Launch, licence accepted, and press Start. */
	private void play() {
		// With the flag set, Eula.show returns at once without a dialog.
		mPreferences.edit().putBoolean(BlockJam.PREFERENCE_EULA_ACCEPTED, true).commit();
		mController = Robolectric.buildActivity(BlockJam.class).setup();
		mActivity = mController.get();
		mView = mActivity.findViewById(R.id.block_jam);
		// Start hides the overlay, and touches are ignored while it shows.
		start();
	}

	/** Drag between cells (row * 6 + column) of a size; the overlay's message. */
	private String drag(int from, int to, int cell) {
		for (int action : new int[] { ACTION_DOWN, ACTION_MOVE, ACTION_UP }) {
			int at = action == ACTION_DOWN ? from : to;
			// Cell centres are half a cell in plus one cell down for the header row: cell 13 at 40
			// pixels is (60, 140).
			mView.dispatchTouchEvent(obtain(0, 0, action, (at % 6 + .5f) * cell, (at / 6 + 1.5f) * cell, 0));
		}
		return ((TextView) mActivity.findViewById(R.id.text)).getText().toString();
	}

	private Bundle state() {
		return mView.saveState();
	}

	private void start() {
		mActivity.findViewById(R.id.btnStart).performClick();
	}

	/** Clear a level from one move short, after some moves, then Start; the message. */
	private String clear(int level, int moves) {
		Bundle state = state();
		state.putInt("level", level);
		state.putInt("moves", moves);
		// The robot sits down column 1 in cells 7 and 13; dragging from 7 to 1 lifts it into the
		// top row, clearing with moves + 1.
		state.putString("board", "......" + ".R...." + ".R...." + ".".repeat(18));
		mView.restoreState(state);
		String message = drag(7, 1, 40);
		start();
		return message;
	}

	private void menu(int id) {
		shadowOf(mActivity).clickMenuItem(id);
	}

	/** The start: writes the launch screen to target/screen.png. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launch() throws Exception {
		var screen = Robolectric.setupActivity(BlockJam.class).getWindow().getDecorView();
		var bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// There is no assertion: the test fails only if launching, drawing or writing throws.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("target/screen.png"));
	}

	@Test
	public void everyResourceHasItsId() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			for (var field : type.getFields()) {
				// Each id must resolve back to the resource its field names, since the view finds
				// levels, images and digits by adding to ids.
				String name = RuntimeEnvironment.getApplication().getResources().getResourceName(field.getInt(null));
				assertEquals(type.getSimpleName() + "/" + field.getName(), name.split(":")[1]);
			}
		}
	}

	@Test
	public void eulaRefuseFinishesAndAcceptIsRemembered() {
		// -2 and -1 are DialogInterface's negative and positive buttons: refuse first, then
		// accept.
		for (int button = -2; button < 0; button++) {
			BlockJam activity = Robolectric.setupActivity(BlockJam.class);
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(button == -2, activity.isFinishing());
			ShadowAlertDialog.reset();
		}
		// After an accept, a new launch shows no dialog.
		Robolectric.setupActivity(BlockJam.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void blockedDragsMoveNothingThenLevelsAreCleared() {
		play();
		// Both drags are blocked, so the board stays at level 0's start.
		drag(13, 12, 40);
		drag(19, 1, 40);
		assertEquals(mActivity.getString(R.string.First_Game), state().getString("board"));
		drag(13, 17, 40);
		// Two moves on level 0 with no stored record is a new low.
		assertEquals("Cleared! Moves: 2, a new low", drag(19, 1, 40));
		// While the overlay shows, touches are ignored and the moves stay at 2.
		drag(1, 19, 40);
		assertEquals(2, state().getInt("moves"));
		start();
		assertEquals(1, state().getInt("level"));
		// Three moves don't beat the record of 2, so there is no low note and the stored low stays
		// 2.
		assertEquals("Cleared! Moves: 3", clear(0, 2));
		assertEquals(2, mPreferences.getInt(mActivity.getString(R.string.First_Key) + "-LM", 0));
		// Level 39 is the last: the message gives the total of 40, and Start wraps to level 0.
		assertEquals("Cleared! Moves: 1. All levels done: 40", clear(39, 0));
		assertEquals(0, state().getInt("level"));
	}

	@Test
	public void menuItemsEachDoTheirJob() {
		play();
		drag(13, 17, 40);
		// Restart undoes the move; skip and retreat do nothing at level 0 with no higher level
		// reached.
		menu(R.id.level_restart);
		menu(R.id.level_skip);
		menu(R.id.level_retreat);
		assertEquals(mActivity.getString(R.string.First_Game), state().getString("board"));
		mPreferences.edit().putInt(BlockJam.PREFERENCE_MAX_GAME, 1).commit();
		menu(R.id.level_skip);
		// Relaunching resumes the level that load persisted.
		play();
		assertEquals(1, state().getInt("level"));
		menu(R.id.instructions);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Free the red robot"));
		menu(R.id.level_quit);
		assertTrue(mActivity.isFinishing());
		// A destroyed activity must be collectable, so nothing may keep a reference to it.
		var quit = new java.lang.ref.WeakReference<>(Robolectric.buildActivity(BlockJam.class).setup().destroy().get());
		System.gc();
		assertNull(quit.get());
	}

	@Test
	public void recreateKeepsTheGameAndViewSize() {
		play();
		menu(R.id.view_small);
		// These drags use 20-pixel cells to match the small view size.
		drag(13, 17, 20);
		Bundle before = state();
		mView = mController.recreate().get().findViewById(R.id.block_jam);
		// The bundle text covers level, moves, board, overlay visibility and both labels.
		assertEquals(before.toString(), state().toString());
		drag(17, 12, 20);
		// The piece moves back, which shows that the board and cell size survived the recreate.
		assertEquals(2, state().getInt("moves"));
	}
}
