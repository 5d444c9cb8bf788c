/*
 * Runs when the user confirms a playlist delete. It removes the row view from the fragment's
 * playlist container, then asks the presenter to remove the playlist by the id of the Playlist
 * stored in the click listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public class PlaylistDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final View item_;
    public final PlaylistDeleteClickListener clickListener_;

    public PlaylistDeleteConfirmListener(final PlaylistDeleteClickListener clickListener, final View item) {
    item_ = item;
    clickListener_ = clickListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    clickListener_.fragment.playlistContainer.removeView(item_);
    clickListener_.fragment.presenter.removePlaylist(clickListener_.playlist.playlistId);
    }
}
