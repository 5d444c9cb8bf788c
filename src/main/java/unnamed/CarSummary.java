/*
 * Plain holder for a track's MIME type, type, codecs, language, default flag and size, channel and
 * rate hints, where -1 marks a hint as unset.
 */
package unnamed;

public class CarSummary {

  public String mimeType;

  public int trackType;
  public String codecs;
  public int widthHint = -1;
  public int heightHint = -1;
  public int channelHint = -1;
  public int rateHint = -1;
  public String language;

  public boolean isDefault;

  /**
   * Also overwrites all four hints with fixed values, so any hints set earlier are lost.
   */
  public void setCodecInfo(String codecs, String language, boolean isDefault) {
    this.codecs = codecs;
    this.language = language;
    this.widthHint = 9;
    this.heightHint = 0;
    this.channelHint = 18;
    this.rateHint = 0;
    this.isDefault = isDefault;
  }
}
