package unnamed;

public interface AudioSink {

  /** A listener for audio sink events. */
  interface Listener {
  }


  /** Thrown when a failure occurs initializing the sink. */
  final class InitializationException extends Exception {

    public InitializationException(
        int audioTrackState, int sampleRate, int channelConfig, int bufferSize) {
      // Puts the AudioTrack state and the attempted sample rate, channel config and buffer size
      // into the message, for example "AudioTrack init failed: 0, Config(44100, 12, 8192)".
      super("AudioTrack init failed: "
          + audioTrackState
          + ", Config("
          + sampleRate
          + ", "
          + channelConfig
          + ", "
          + bufferSize
          + ")");
    }
  }

  /** Thrown when a failure occurs writing to the sink. */
  final class WriteException extends Exception {
    public WriteException(int errorCode) {
      super(HtmlBuilder.concatStringInt("AudioTrack write failed: ", errorCode));
    }
  }

  /** Thrown when a failure occurs in the sink. */
  final class AudioSinkException extends Exception {
    public AudioSinkException(Throwable cause) {
      super(cause);
    }
    public AudioSinkException(String msg) {
      super(msg);
    }
  }
}
