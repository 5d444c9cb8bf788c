/*
 * Handles a click on a playlist row's delete button. The button's tag is the playlist id string,
 * while each row in the fragment's playlist container is tagged with its Playlist object, so rows
 * are matched on playlistId ignoring case. For the first match it shows a confirm dialog whose
 * message includes that playlist's title. In this dialog the no-op listener comes first with the
 * "done" label, and a PlaylistDeleteConfirmListener bound to the row comes second with the
 * "delete" label.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.gm.dsa.core.sdk.models.Playlist;

public class PlaylistDeleteClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    /**
     * The Playlist the row was built from; the confirm listener uses its id for the presenter
     * call.
     */
    public final Playlist playlist;

    public PlaylistDeleteClickListener(SettingsFragment settingsFragment, Playlist playlist) {
        this.fragment = settingsFragment;
        this.playlist = playlist;
    }

    @Override
    public void onClick(final View view) {
        String playlistId = (String) view.getTag();

        for (int p = 0; p < fragment.playlistContainer.getChildCount(); ++p) {
            final View item = fragment.playlistContainer.getChildAt(p);
            // Row tags are Playlist objects and button tags are id strings, as set by
            // SettingsFragment.addPlaylistItem; the casts depend on that split.
            Playlist childPlaylist = (Playlist) item.getTag();

            if (childPlaylist != null && playlistId.equalsIgnoreCase(childPlaylist.playlistId)) {
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // dismiss without deleting
                        }
                };
                // Listener order matches label order, so the second listener, which does the
                // delete, pairs with the delete label passed last.
                AlertDialog playlistDeleteDialog = StringUtils.createAlertDialog(fragment.getActivity(), onClickListener,
                        new PlaylistDeleteConfirmListener(this, item),
                        fragment.getString(StringResources.turbo_settings_playlistsDeletePlaylistConfirmMessage, childPlaylist.playlistTitle),
                        fragment.getString(StringResources.common_done), fragment.getString(StringResources.common_delete));
                playlistDeleteDialog.show();
                break;
            }
        }
    }
}
