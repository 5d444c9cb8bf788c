/*
 * Remaps interleaved 16-bit PCM frames so that each output channel copies a chosen input channel,
 * which lets channels be reordered, duplicated or dropped. A caller sets outputMapping, and
 * configure then adopts it as activeMapping and records the input format. queueInput rewrites each
 * frame into a reused direct buffer, and getOutput hands that buffer over once. reset discards
 * both mappings, so a new mapping must be set before the next configure.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class ChannelMappingProcessor implements AudioProcessor {

	public ByteBuffer buffer;
	public ByteBuffer outputBuffer;

	public int channelCount;
	public int sampleRate;
	public int[] activeMapping;
	public boolean active;

	public boolean inputEnded;
	public int[] outputMapping;

	/**
	 * Creates a new processor that applies a mapping from input channels onto specified output
	 * channels. This can be used to reorder, duplicate or discard channels.
	 */
	public ChannelMappingProcessor() {
		buffer = AudioProcessor.EMPTY_BUFFER;
		outputBuffer = buffer;
		channelCount = -1;
		sampleRate = -1;
	}

	@Override
	public boolean configure(int sampleRateHz, int channelCount, int encoding) throws UnhandledFormatException {
		// The comparison happens before the new mapping is adopted, so a changed mapping returns
		// true even when the format is unchanged or the new mapping is null.
		boolean outputChannelsChanged = !Arrays.equals(outputMapping, activeMapping);
		activeMapping = outputMapping;
		if (activeMapping == null) {
			active = false;
			return outputChannelsChanged;
		}
		// only 16-bit PCM input is supported
		if (encoding != 2) {
			throw new UnhandledFormatException(sampleRateHz, channelCount, encoding);
		}
		if (!outputChannelsChanged && this.sampleRate == sampleRateHz && this.channelCount == channelCount) {
			return false;
		}
		this.sampleRate = sampleRateHz;
		this.channelCount = channelCount;

		// The processor is active whenever the mapping is not a pass-through: with 2 input
		// channels, {1,0} swaps them and is active, while {0,1} is not.
		active = channelCount != activeMapping.length;
		for (int i = 0; i < activeMapping.length; i++) {
			int channelIndex = activeMapping[i];
			if (channelIndex >= channelCount) {
				throw new UnhandledFormatException(sampleRateHz, channelCount, encoding);
			}
			active |= (channelIndex != i);
		}
		return true;
	}

	@Override
	public ByteBuffer getOutput() {
		// Output is handed over only once, and later calls return EMPTY_BUFFER until queueInput
		// runs again; that empty state is what lets isEnded become true after end of stream.
		ByteBuffer outputBuffer = this.outputBuffer;
		this.outputBuffer = EMPTY_BUFFER;
		return outputBuffer;
	}

	@Override
	public boolean isEnded() {
		return inputEnded && outputBuffer == EMPTY_BUFFER;
	}

	@Override
	public int getOutputChannelCount() {
		return activeMapping == null ? channelCount : activeMapping.length;
	}

	@Override
	public int getOutputSampleRate() {
		return sampleRate;
	}

	@Override
	public int getOutputEncoding() {
		return 2;
	}

	@Override
	public void flush() {
		outputBuffer = EMPTY_BUFFER;
		inputEnded = false;
	}

	@Override
	public void queueEndOfStream() {
		inputEnded = true;
	}

	@Override
	public void reset() {
		flush();
		buffer = EMPTY_BUFFER;
		channelCount = -1;
		sampleRate = -1;
		activeMapping = null;
		outputMapping = null;
		active = false;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void queueInput(ByteBuffer inputBuffer) {
		ParcelReader.checkState(activeMapping != null);
		int position = inputBuffer.position();
		int limit = inputBuffer.limit();
		// A frame is channelCount times 2 bytes, so 400 bytes of stereo input is 100 frames, and a
		// one-entry mapping then needs 200 output bytes.
		int frameCount = (limit - position) / (1 * channelCount * 2);
		int outputSize = frameCount * activeMapping.length * 2;
		if (buffer.capacity() < outputSize) {
			buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
		} else {
			buffer.clear();
		}
		while (position < limit) {
			for (int channelIndex : activeMapping) {
				int offset = position + channelIndex * 2;
				// The reads use absolute offsets, so the input position stays unchanged until
				// position(limit) marks all of the input as consumed in one step.
				buffer.putShort(inputBuffer.getShort(offset));
			}
			position += channelCount * 2;
		}
		inputBuffer.position(limit);
		buffer.flip();
		outputBuffer = buffer;
	}

}
