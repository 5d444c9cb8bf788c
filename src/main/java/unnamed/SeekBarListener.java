/*
 * Relays seek bar changes from a ModelsOverviewFragment to its presenter: the shown reverse-tow
 * value follows every progress change, and a search runs when the drag ends.
 */
package unnamed;

import android.widget.SeekBar;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * A Seek bar listener which listens for changes in Seekbar
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ModelsOverviewFragment owner;

    public SeekBarListener(ModelsOverviewFragment owner) {this.owner = owner;}

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Runs for each change, from the user or from code, since fromUser is not checked.
        owner.presenter.updateReverseTowValue(progress);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        //No Action needed
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Reads the final progress from the fragment's seek bar, searches with it, updates the
        // value, then logs a reverse-tow search event.
        owner.presenter.searchReverseTow(owner.reverseTowSeekBar.getProgress());
        owner.presenter.updateReverseTowValue(owner.reverseTowSeekBar.getProgress());
        owner.presenter.trackAnalyticEvent(DSALogEntry.EventAction.ModelReverseTowSearch);
    }
}
