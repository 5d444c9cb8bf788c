/*
 * Fragment that hosts a PlayerView, creating it in onCreateView and forwarding lifecycle events to
 * it: start, resume, pause, stop, release and destroy. Saved player state is kept in one bundle
 * entry. onCreate reads it, initPlayer passes it into initialization once, and onSaveInstanceState
 * writes either the live player's state or the bundle still waiting to be used. initPlayer needs
 * both a player and an initializedListener, then clears the listener and the saved state so a
 * second call does not initialize again.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlayerSupportFragment extends Fragment implements PlayerError.Listener {
    public final PlayerSupportFragment.PlayerStateListener playerListener;
    public boolean autoPlay;
    public String videoId;
    public PlayerError.InitializedListener initializedListener;
    public PlayerView player;
    public Bundle savedState;

    public PlayerSupportFragment() {
        // The byte argument is ignored by the listener's constructor.
        this.playerListener = new PlayerSupportFragment.PlayerStateListener((byte) 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedState = savedInstanceState != null ? savedInstanceState.getBundle("YouTubePlayerSupportFragment.KEY_PLAYER_VIEW_STATE") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.player = new PlayerView(this.getActivity(), null, 0, this.playerListener);
        // Does nothing here unless initializedListener was set before the view was created.
        this.initPlayer();
        return this.player;
    }

    @Override
    public void onDestroy() {
        if (this.player != null) {
            Activity activity = this.getActivity();
            // onDestroyView runs before onDestroy and nulls the player, so in that order this
            // branch is skipped; otherwise true is passed when there is no activity or it is
            // finishing.
            this.player.destroy(activity == null || activity.isFinishing());
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.player.release(this.getActivity().isFinishing());
        // Nulled so that onSaveInstanceState falls back to savedState and onDestroy skips destroy.
        this.player = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        this.player.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.player.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Prefers the live player's state; with no view, it re-saves the bundle that initPlayer
        // has not yet consumed, which may be null.
        Bundle state = this.player != null ? this.player.saveState() : this.savedState;
        bundle.putBundle("YouTubePlayerSupportFragment.KEY_PLAYER_VIEW_STATE", state);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.player.start();
    }

    @Override
    public void onStop() {
        this.player.stop();
        super.onStop();
    }

    public final void initPlayer() {
        if (this.player != null && this.initializedListener != null) {
            this.player.setAutoPlay(this.autoPlay);
            this.player.initialize(this.getActivity(), this, this.videoId, this.initializedListener, this.savedState);
            // Both are cleared so that a later initPlayer call cannot initialize again with stale
            // state.
            this.savedState = null;
            this.initializedListener = null;
        }
    }

    /**
     * Listener handed to PlayerView at construction; its creation callback does nothing.
     */
    public final class PlayerStateListener implements PlayerView.ViewCreatedListener {
        public PlayerStateListener(byte marker) {
        }

        @Override
        public final void onPlayerViewCreated(PlayerView playerView) {
        }
    }
}
