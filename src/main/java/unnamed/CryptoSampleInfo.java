package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;

/**
 * Crypto metadata of a sample, with platform crypto objects where the API level provides them.
 */
public final class CryptoSampleInfo {

  public int numSubSamples;
  public int[] numBytesOfClearData;
  public int[] numBytesOfEncryptedData;
  public byte[] key;
  public byte[] iv;
  public int cryptoMode;
  public int encryptedBlocks;
  public int clearBlocks;

  /** Null below API 16. */
  public final MediaCodec.CryptoInfo cryptoInfo;
  /** Null below API 24. */
  public final CryptoSampleInfo.CryptoPatternInfo patternCryptoInfo;

  /**
   * At API 24 and above cryptoInfo is set, so the pattern holder wraps that same instance, and
   * changes made through either are seen by both.
   */
  public CryptoSampleInfo() {
    cryptoInfo = Assertions.sdkInt >= Build.VERSION_CODES.JELLY_BEAN ? new MediaCodec.CryptoInfo() : null;
    patternCryptoInfo = Assertions.sdkInt >= Build.VERSION_CODES.N ? new CryptoSampleInfo.CryptoPatternInfo(cryptoInfo) : null;
  }

  /**
   * Holds a {@link MediaCodec.CryptoInfo} together with an empty pattern.
   */
  @TargetApi(Build.VERSION_CODES.N)
  public static final class CryptoPatternInfo {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    private CryptoPatternInfo(MediaCodec.CryptoInfo cryptoInfo) {
      this.cryptoInfo = cryptoInfo;
      // Zero encrypted and zero clear blocks.
      pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
  }
}
