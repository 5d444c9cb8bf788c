package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Interface for audio processors, which take audio data as input and transform it.
 */
public interface AudioProcessor {

    /**
     * Exception thrown when a processor can't be configured for a given input audio format.
     */
    final class UnhandledFormatException extends Exception {

        /**
         * Carries only a message built from the three format values; no fields keep them for
         * callers.
         */
        public UnhandledFormatException(int sampleRateHz, int channelCount, int encoding) {
            // Example: 44100 Hz, 2 channels, encoding 3 gives "Unhandled format: 44100 Hz, 2
            // channels in encoding 3".
            super("Unhandled format: " + sampleRateHz + " Hz, " + channelCount + " channels in encoding "
                    + encoding);
        }

    }

    /**
     * An empty direct buffer in native byte order.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /**
     * Configures the processor to process input audio with the specified format.
     *
     * @param sampleRateHz        The sample rate of input audio in Hz.
     * @param channelCount        The number of channels in input audio.
     * @param encoding            The encoding of input audio.
     * @throws UnhandledFormatException Thrown if the processor can't handle the specified format.
     */
    boolean configure(int sampleRateHz, int channelCount, int encoding)
            throws UnhandledFormatException;

    /**
     * Returns whether the processor is active.
     */
    boolean isActive();

    /**
     * Returns the number of audio channels in the data output by the processor.
     */
    int getOutputChannelCount();

    /**
     * Returns the audio encoding used in the data output by the processor.
     */
    int getOutputEncoding();

    /**
     * Returns the sample rate of audio output by the processor, in hertz.
     */
    int getOutputSampleRate();

    /**
     * Queues audio data from {@code inputBuffer} for processing.
     */
    void queueInput(ByteBuffer inputBuffer);

    /**
     * Queues an end of stream signal.
     */
    void queueEndOfStream();

    /**
     * Returns a buffer containing processed output data.
     */
    ByteBuffer getOutput();


    /**
     * Returns whether this processor has ended.
     */
    boolean isEnded();

    /**
     * Clears any buffered data and pending output.
     */
    void flush();

    /**
     * Resets the processor to its unconfigured state.
     */
    void reset();

}
