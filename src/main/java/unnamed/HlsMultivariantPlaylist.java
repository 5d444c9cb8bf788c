/*
 * Holds an HLS multivariant playlist as lists of variant, audio and subtitle renditions, plus
 * muxed audio and caption formats and variable definitions. The constructor wraps each list and
 * the map in unmodifiable views. createSingleVariant builds a playlist with one variant for a
 * single URI. copy builds a new playlist that keeps only the renditions named by the given
 * references and carries every other field over.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HlsMultivariantPlaylist extends HlsPlaylist {

  /**
   * A shared playlist with no tags, renditions, caption formats or variable definitions.
   */
  public static final HlsMultivariantPlaylist EMPTY =
      new HlsMultivariantPlaylist(
          "",
          Collections.emptyList(),
          Collections.emptyList(),
          Collections.emptyList(),
          Collections.emptyList(),
          /* muxedAudioFormat= */ null,
          Collections.emptyList(),
          /* hasIndependentSegments= */ false,
          Collections.emptyMap());

  public final List<Variant> variants;

  public final List<Variant> audios;

  public final List<Variant> subtitles;

  public final Format muxedAudioFormat;

  public final List<Format> muxedCaptionFormats;

  public final Map<String, String> variableDefinitions;

  public HlsMultivariantPlaylist(
      String baseUri,
      List<String> tags,
      List<Variant> variants,
      List<Variant> audios,
      List<Variant> subtitles,
      Format muxedAudioFormat,
      List<Format> muxedCaptionFormats,
      boolean hasIndependentSegments,
      Map<String, String> variableDefinitions) {
    super(baseUri, tags, hasIndependentSegments);
    this.variants = Collections.unmodifiableList(variants);
    this.audios = Collections.unmodifiableList(audios);
    this.subtitles = Collections.unmodifiableList(subtitles);
    this.muxedAudioFormat = muxedAudioFormat;
    // Caption formats may be null, as createSingleVariant passes them; null is kept rather than
    // wrapped, so readers must check for it.
    this.muxedCaptionFormats =
        muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
    this.variableDefinitions = Collections.unmodifiableMap(variableDefinitions);
  }

  public static HlsMultivariantPlaylist createSingleVariant(String uri) {
    Format format = Format.a("0", null, "application/x-mpegURL", null, null, -1,
            0, null);
    List<Variant> variant = Collections.singletonList(new Variant(uri, format));
    return new HlsMultivariantPlaylist(
        null,
        Collections.emptyList(),
        variant,
        Collections.emptyList(),
        Collections.emptyList(),
        null,
        null,
        /* hasIndependentSegments= */ false,
        Collections.<String, String>emptyMap());
  }

  @Override
  public Object copy(List items) {
    // Group indices: 0 variants, 1 audios, 2 subtitles.
    return new HlsMultivariantPlaylist(
        baseUri,
        tags,
        filterByReferences(variants, 0, items),
        filterByReferences(audios, 1, items),
        filterByReferences(subtitles, 2, items),
        muxedAudioFormat,
        muxedCaptionFormats,
        hasIndependentSegments,
        variableDefinitions);
  }

  /**
   * Walks the list in order and keeps each element once if any item has the given type and the
   * element's index. The result therefore preserves list order, and duplicate items add nothing.
   * An index with no matching item is dropped.
   */
  public static List<Variant> filterByReferences(List<Variant> list, int referenceType,
                                                  List<Processor> items) {
    List<Variant> filteredList = new ArrayList<>(items.size());
    for (int i = 0; i < list.size(); i++) {
      Variant element = list.get(i);
      for (int j = 0; j < items.size(); j++) {
        Processor referenceMimic = items.get(j);
        if (referenceMimic.type == referenceType && referenceMimic.index == i) {
          filteredList.add(element);
          break;
        }
      }
    }

    return filteredList;
  }

  /**
   * One rendition: the URL it is loaded from and its format.
   */
  public static final class Variant {

    public final String url;

    public final Format format;

    public Variant(String url, Format format) {
      this.url = url;
      this.format = format;
    }

  }

}
