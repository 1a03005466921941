package uk.co.eldano.games.BlockJam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class BlockJamTest {

	private static final String LEVEL_1 = "............#AA....R.....R..........";
	private final SharedPreferences mPreferences = RuntimeEnvironment.getApplication().getSharedPreferences(BlockJam.PREFERENCES_NAME, 0);
	private ActivityController<BlockJam> mController;
	private BlockJam mActivity;

	/** Launch with the licence accepted and press Start. */
	private void play() {
		mPreferences.edit().putBoolean(BlockJam.PREFERENCE_EULA_ACCEPTED, true).commit();
		mController = Robolectric.buildActivity(BlockJam.class).setup();
		mActivity = mController.get();
		mActivity.findViewById(R.id.btnStart).performClick();
	}

	private BlockJamView view() {
		return mActivity.findViewById(R.id.block_jam);
	}

	private Object state(String key) {
		return view().saveState().get(key);
	}

	/** Drag between two cells (row * 6 + column) of a board drawn at the given cell size. */
	private void drag(int from, int to, int cell) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			int at = action == MotionEvent.ACTION_DOWN ? from : to;
			view().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (at % 6 + .5f) * cell, (at / 6 + 1.5f) * cell, 0));
		}
	}

	/** Clear the level, then press the overlay's button, returning the message shown. */
	private String clear(int robot) {
		drag(robot, 1, 40);
		String message = ((TextView) mActivity.findViewById(R.id.text)).getText().toString();
		mActivity.findViewById(R.id.btnStart).performClick();
		return message;
	}

	@Test
	public void everyResourceHasItsId() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertEquals(type.getSimpleName() + "/" + field.getName(), RuntimeEnvironment.getApplication().getResources().getResourceName(id).split(":")[1]);
			}
		}
	}

	@Test
	public void eulaRefuseFinishesAndAcceptIsRemembered() {
		for (int button = -2; button < 0; button++) {
			mActivity = Robolectric.setupActivity(BlockJam.class);
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(button == -2, mActivity.isFinishing());
			ShadowAlertDialog.reset();
		}
		Robolectric.setupActivity(BlockJam.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void blockedDragsMoveNothingThenLevelOneIsSolved() {
		play();
		drag(13, 12, 40);
		drag(19, 1, 40);
		assertEquals(LEVEL_1, state("board"));
		drag(13, 17, 40);
		assertEquals("Level cleared! Moves: 2, your lowest yet", clear(19));
		assertEquals(2, mPreferences.getInt(mActivity.getString(R.string.First_Key) + "-LM", 0));
		assertEquals(1, state("level"));
	}

	@Test
	public void lastLevelClearedRestartsAtOne() {
		play();
		Bundle state = view().saveState();
		state.putInt("level", 39);
		state.putString("board", "......" + ".R...." + ".R...." + ".".repeat(18));
		view().restoreState(state);
		assertEquals("Level cleared! Moves: 1. All levels cleared: 40", clear(7));
		assertEquals(0, state("level"));
	}

	@Test
	public void menuRestartsRetreatsSkipsAndQuits() {
		play();
		drag(13, 17, 40);
		shadowOf(mActivity).clickMenuItem(R.id.level_restart);
		assertEquals(LEVEL_1, state("board"));
		shadowOf(mActivity).clickMenuItem(R.id.level_retreat);
		shadowOf(mActivity).clickMenuItem(R.id.level_skip);
		assertEquals(0, state("level"));
		mPreferences.edit().putInt(BlockJam.PREFERENCE_MAX_GAME, 1).commit();
		shadowOf(mActivity).clickMenuItem(R.id.level_skip);
		assertEquals(1, state("level"));
		shadowOf(mActivity).clickMenuItem(R.id.level_quit);
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void viewSizeIsStoredAndUsed() {
		play();
		shadowOf(mActivity).clickMenuItem(R.id.view_small);
		assertEquals(20, mPreferences.getInt(BlockJam.PREFERENCE_CELL_SIZE, 0));
		drag(13, 17, 20);
		assertEquals(1, state("moves"));
	}

	@Test
	public void instructionsShowTheirText() {
		play();
		shadowOf(mActivity).clickMenuItem(R.id.instructions);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Free the red robot"));
	}

	@Test
	public void recreateKeepsTheGame() {
		play();
		drag(13, 17, 40);
		Bundle before = view().saveState();
		mActivity = mController.recreate().get();
		assertEquals(before.toString(), view().saveState().toString());
	}
}
