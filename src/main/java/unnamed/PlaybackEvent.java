package unnamed;

/** A playback analytics event: the player state it reports and the data of the item played. */
public class PlaybackEvent {

    /** Player states that events report. */
    public enum PlaybackState {
        START,
        RESUME,
        PAUSE,
        STOP
    }

    /** The item an event is about: its id and any extra payload. */
    public static class Data {
        public String id;
        public Object extra;
    }

    /**
     * Both fields stay null until the sender sets them.
     */
    public PlaybackState state;
    public Data data;
}
