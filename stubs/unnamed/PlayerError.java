// Stand-in for the YouTube Android Player API's player interface (YouTubePlayer), which can't be had
// here: only the listener types and the error codes the app's copies name.
package unnamed;

public interface PlayerError {

    /** The player's host (YouTubePlayer.Provider). */
    interface Listener {
    }

    /** Told when the player is ready (YouTubePlayer.OnInitializedListener). */
    interface InitializedListener {
    }

    enum PlayerErrorCode {
        EMBEDDING_DISABLED, BLOCKED_FOR_APP, NOT_PLAYABLE, NETWORK_ERROR, UNAUTHORIZED_OVERLAY,
        PLAYER_VIEW_TOO_SMALL, PLAYER_VIEW_NOT_VISIBLE, EMPTY_PLAYLIST, AUTOPLAY_DISABLED,
        USER_DECLINED_RESTRICTED_CONTENT, USER_DECLINED_HIGH_BANDWIDTH, UNEXPECTED_SERVICE_DISCONNECTION,
        INTERNAL_ERROR, UNKNOWN
    }
}
