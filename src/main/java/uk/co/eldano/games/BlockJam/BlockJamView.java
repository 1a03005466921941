/*
 * Holds a six-by-six puzzle board as a 36-character row-major string, draws it below a one-cell
 * header of level and move counts, and slides pieces under the finger. Each letter is a piece
 * lying in a straight run of cells, '#' is a wall, '.' is empty, and a level is cleared once 'R'
 * has a cell in the top row. setActivity must run first to bind the preferences and overlay views,
 * then load or restoreState sets the board that drawing and touch handling read. Touches change
 * the board through slide, levelCleared stores records and raises the overlay, and the overlay's
 * button goes to the next level or hides the overlay.
 */
package uk.co.eldano.games.BlockJam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The board: draws it and lets the player slide its pieces.
 * 
 */
public class BlockJamView extends View {

	/** Cells in a row and in a column. */
	private static final int SIZE = 6;
	/**
	 * The level count minus one; both this and load's First_Game + level need the level strings to
	 * have consecutive ids.
	 */
	private static final int LAST_LEVEL = R.string.Last_Game - R.string.First_Game;

	private SharedPreferences mPreferences;
	private TextView mText;
	private TextView mButton;
	private View mOverlay;
	/**
	 * Pixel size of one cell; the header takes one cell of height above the board.
	 */
	private int mCellSize;
	private int mLevel;
	private int mMoves;
	/**
	 * Row-major cells, index row * SIZE + column; null until load or restoreState runs, and onDraw
	 * needs it set.
	 */
	private String mBoard;
	/** The piece dragged and the board before it moved. */
	private char mPicked;
	/**
	 * Compared with the board on ACTION_UP, so a drag counts as a move only if something moved.
	 */
	private String mPickedFrom;

	public BlockJamView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActivity(Activity activity) {
		mPreferences = activity.getSharedPreferences(BlockJam.PREFERENCES_NAME, Context.MODE_PRIVATE);
		// 40 pixels until a size has been chosen through setCellSize.
		mCellSize = mPreferences.getInt(BlockJam.PREFERENCE_CELL_SIZE, 40);
		mText = activity.findViewById(R.id.text);
		mButton = activity.findViewById(R.id.btnStart);
		// The overlay is the button's parent, so hiding it hides the text and the button together.
		mOverlay = (View) mButton.getParent();
		// At a level's start the robot is below the top row, so the same button only hides the
		// overlay; after LAST_LEVEL it wraps to level 0.
		mButton.setOnClickListener(button -> {
			// The robot is out: on to the next level
			if (mBoard.indexOf('R') < SIZE) load(mLevel == LAST_LEVEL ? 0 : mLevel + 1);
			else showOverlay(false);
		});
	}

	public void recoverState() {
		// Resumes the level that load last persisted, from its start, behind the overlay.
		load(mPreferences.getInt(BlockJam.PREFERENCE_CURRENT_GAME, 0));
		showOverlay(true);
	}

	public Bundle saveState() {
		Bundle state = new Bundle();
		state.putInt("level", mLevel);
		state.putInt("moves", mMoves);
		state.putString("board", mBoard);
		state.putInt("overlay", mOverlay.getVisibility());
		state.putCharSequence("text", mText.getText());
		state.putCharSequence("button", mButton.getText());
		return state;
	}

	public void restoreState(Bundle state) {
		mLevel = state.getInt("level");
		mMoves = state.getInt("moves");
		mBoard = state.getString("board");
		mOverlay.setVisibility(state.getInt("overlay"));
		mText.setText(state.getCharSequence("text"));
		mButton.setText(state.getCharSequence("button"));
	}

	public void restartGame() {
		load(mLevel);
	}

	public void retreatGame() {
		if (mLevel > 0) load(mLevel - 1);
	}

	public void skipGame() {
		// Only up to the highest level reached, which levelCleared stores.
		if (mLevel < mPreferences.getInt(BlockJam.PREFERENCE_MAX_GAME, 0)) load(mLevel + 1);
	}

	public void setCellSize(int cellSize) {
		mCellSize = cellSize;
		// commit writes before returning, so the next setActivity reads the new size.
		mPreferences.edit().putInt(BlockJam.PREFERENCE_CELL_SIZE, cellSize).commit();
		invalidate();
	}

	/** Play a level from its start. */
	private void load(int level) {
		mLevel = level;
		mMoves = 0;
		mBoard = getContext().getString(R.string.First_Game + level);
		mPreferences.edit().putInt(BlockJam.PREFERENCE_CURRENT_GAME, level).commit();
		showOverlay(false);
	}

	private void showOverlay(boolean show) {
		mOverlay.setVisibility(show ? VISIBLE : GONE);
		invalidate();
	}

	/** Cells from one cell of a piece to the next: 1 lying east-west, SIZE north-south. */
	private int step(char piece) {
		// A span that is a multiple of SIZE means a vertical run: cells 8 and 20 span 12, giving
		// SIZE, while cells 14 to 16 span 2, giving 1; a one-cell piece spans 0 and counts as
		// vertical.
		return (mBoard.lastIndexOf(piece) - mBoard.indexOf(piece)) % SIZE == 0 ? SIZE : 1;
	}

	/** Slide the picked piece one cell along its axis towards the finger, if that cell is empty. */
	private boolean slide(float column, float row) {
		int first = mBoard.indexOf(mPicked), last = mBoard.lastIndexOf(mPicked), step = step(mPicked);
		// The finger's offset from the piece's first cell along its axis, in cells: for a piece at
		// cells 12 and 13 with the finger at column 5.5 it is 5.5.
		float finger = step == 1 ? column - first % SIZE : row - first / SIZE;
		// Behind the first cell the target is first - step; at or past the length ((last - first)
		// / step + 1, here 2) it is last + step; over the piece there is none.
		int into = finger < 0 ? first - step : finger >= (last - first) / step + 1 ? last + step : -1;
		// The row test stops an across piece wrapping onto the next row, as 17 + 1 = 18 would.
		if (into < 0 || into >= SIZE * SIZE || step == 1 && into / SIZE != first / SIZE || mBoard.charAt(into) != '.') return false;
		char[] cells = mBoard.toCharArray();
		cells[into] = mPicked;
		// The cell at the far end from the move is emptied, so the piece keeps its length.
		cells[into > last ? first : last] = '.';
		mBoard = new String(cells);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mOverlay.getVisibility() == VISIBLE) return false;
		// Board rows start one cell down, below the header.
		float column = event.getX() / mCellSize, row = event.getY() / mCellSize - 1;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A touch outside the board picks '.', which never slides.
			mPicked = column < SIZE && row >= 0 && row < SIZE ? mBoard.charAt((int) row * SIZE + (int) column) : '.';
			mPickedFrom = mBoard;
		}
		while (Character.isLetter(mPicked) && slide(column, row));
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// One move per drag however many cells it covered; a drag back to its starting place
			// counts none.
			if (!mBoard.equals(mPickedFrom)) mMoves++;
			// Clears the pick so onDraw stops using the picked image.
			mPicked = 0;
			if (mBoard.indexOf('R') < SIZE) levelCleared();
		}
		invalidate();
		return true;
	}

	/** Store the lowest moves and the level reached, and say how it went. */
	private void levelCleared() {
		String lowKey = getContext().getString(R.string.First_Key + mLevel) + BlockJam.PREFERENCE_LEVEL_LOW_MOVES_SUFFIX;
		// With no record, the default mMoves + 1 makes the first clear a new low: 2 moves stores
		// 2, and a later clear in 3 keeps 2.
		int low = mPreferences.getInt(lowKey, mMoves + 1);
		// The reached level is capped at LAST_LEVEL and never lowered.
		int reached = Math.max(mPreferences.getInt(BlockJam.PREFERENCE_MAX_GAME, 0), Math.min(mLevel + 1, LAST_LEVEL));
		mPreferences.edit().putInt(BlockJam.PREFERENCE_MAX_GAME, reached).putInt(lowKey, Math.min(low, mMoves)).commit();
		String message = getContext().getString(R.string.mode_level_over_prefix) + mMoves;
		// On the last level the total level count replaces the new-low note.
		if (mLevel == LAST_LEVEL) message += getContext().getString(R.string.mode_game_over_midfix) + (LAST_LEVEL + 1);
		else if (mMoves < low) message += getContext().getString(R.string.mode_level_over_low);
		mText.setText(message);
		mButton.setText(mLevel == LAST_LEVEL ? R.string.text_restart : R.string.text_continue);
		showOverlay(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int cell = mCellSize;
		drawImage(canvas, R.drawable.frame, 0, cell, SIZE * cell, SIZE * cell);
		// Each piece is drawn once, from its first cell, as one image spanning its length.
		for (int i = 0; i < SIZE * SIZE; i++) {
			char piece = mBoard.charAt(i);
			int x = i % SIZE * cell, y = (i / SIZE + 1) * cell;
			if (piece == '#') {
				drawImage(canvas, R.drawable.wall, x, y, cell, cell);
			} else if (Character.isLetter(piece) && mBoard.indexOf(piece) == i) {
				int length = (mBoard.lastIndexOf(piece) - i) / step(piece) + 1;
				boolean across = step(piece) == 1;
				// Block images come four per length from block2e (across, across picked, down,
				// down picked), so a length-3 down piece is block2e + 6; a picked piece adds 1.
				int image = piece == 'R' ? R.drawable.robot2s : R.drawable.block2e + (length - 2) * 4 + (across ? 0 : 2);
				drawImage(canvas, image + (piece == mPicked ? 1 : 0), x, y, across ? length * cell : cell, across ? cell : length * cell);
			}
		}
		drawImage(canvas, R.drawable.wordlevel, 0, 0, 2 * cell, cell);
		drawImage(canvas, R.drawable.wordmoves, 3 * cell, 0, 2 * cell, cell);
		// Digits half a cell wide: the level's from two cells in, the moves' from five
		String digits = String.format("%-6d%d", mLevel + 1, mMoves);
		// Level 3 with 12 moves gives "3     12": the '3' at two cells in, the '1' at five and the
		// '2' at five and a half.
		for (int i = 0; i < digits.length(); i++) {
			// The digit image ids must follow count_0 in order.
			if (digits.charAt(i) != ' ') drawImage(canvas, R.drawable.count_0 + digits.charAt(i) - '0', (4 + i) * cell / 2, 0, cell / 2, cell);
		}
	}

	private void drawImage(Canvas canvas, int id, int x, int y, int width, int height) {
		Drawable image = getResources().getDrawable(id);
		image.setBounds(x, y, x + width, y + height);
		image.draw(canvas);
	}
}
