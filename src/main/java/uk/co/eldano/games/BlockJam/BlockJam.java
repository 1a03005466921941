package uk.co.eldano.games.BlockJam;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;

/**
 * Main activity for Block Jam.
 * 
 */
public class BlockJam extends Activity {
	
	/** The game view. */
	private BlockJamView mBlockJamView;
    
	protected static final String PREFERENCES_NAME = "uk.co.eldano.games.BlockJam";
	protected static final String PREFERENCE_CURRENT_GAME = "current.game";
	protected static final String PREFERENCE_MAX_GAME = "max.game";
	protected static final String PREFERENCE_EULA_ACCEPTED = "eula.accepted";
	protected static final String PREFERENCE_CELL_SIZE = "cell.size";
	protected static final String PREFERENCE_LEVEL_LOW_MOVES_SUFFIX = "-LM";

	/**
	 * Save and restore must use this same key, or the view state is lost on recreation.
	 */
	private static String FREEZE_KEY = "block-jam-view";
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    	// Show the Eula
        Eula.show(this);
        
        super.onCreate(savedInstanceState);
		
        // No title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Load layout using XML
        setContentView(R.layout.block_jam_layout);
        
        // Get the Block Jam view element
        mBlockJamView = findViewById(R.id.block_jam);
        
        // Set the activity
        mBlockJamView.setActivity(this);
        
        // No saved bundle means a fresh launch rather than a recreation, so the view recovers its
        // own state instead.
        if (savedInstanceState == null) {
        	
        	mBlockJamView.recoverState();
        	
        } else {
        	
        	// Recover the saved state
        	Bundle viewState = savedInstanceState.getBundle(FREEZE_KEY);
        	
        	// Without a stored view bundle the view keeps whatever state it was built with.
        	if (viewState != null) {
        		mBlockJamView.restoreState(viewState);
        	}
        }
    }
    
    /**
     * save instance state 
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	
    	// Get the global freeze state
    	Bundle viewState = mBlockJamView.saveState();
    	
    	// Save the global freeze state
    	outState.putBundle(FREEZE_KEY, viewState);
    	
    }
    
	/**
     * Create the options menu.   
     */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Inflate the menu from XML resource
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.blockjam, menu);	    
		
	    // Returning true lets the menu be shown.
	    return true;
	}

	/**
     * Handle a menu item selection
     */
	@Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Handled items return true to consume the selection; unknown ids go to the superclass.
        switch (item.getItemId()) {
        case R.id.level_restart:
        	mBlockJamView.restartGame();
            return true;
        case R.id.level_retreat:
        	mBlockJamView.retreatGame();
            return true;
        case R.id.level_skip:
        	mBlockJamView.skipGame();
            return true;
        case R.id.level_quit:
            finish();
            return true;
        // The three view sizes differ only in the cell size passed: 40, 30 or 20.
        case R.id.view_large:
            if (item.isChecked()) item.setChecked(false) ; else item.setChecked(true);
        	mBlockJamView.setCellSize(40);
            return true;
        case R.id.view_medium:
            if (item.isChecked()) item.setChecked(false) ; else item.setChecked(true);
        	mBlockJamView.setCellSize(30);
            return true;
        case R.id.view_small:
            if (item.isChecked()) item.setChecked(false) ; else item.setChecked(true);
        	mBlockJamView.setCellSize(20);
            return true;
        case R.id.instructions:
        	Instructions.show(this);
            return true;
        default:
            return super.onMenuItemSelected(featureId, item);
        }
    }
    
}
