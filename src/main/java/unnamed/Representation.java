/*
 * Describes one media representation: its format, base URL, initialization range, inband event
 * streams and presentation time offset, all fixed at construction. The two subclasses differ in
 * how segments are found. The multi-segment form passes every index query to its segment base and
 * acts as its own index. The single-segment form carries an optional index range and a cache key.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public abstract class Representation {
   public final com.google.android.exoplayer2.Format format;
   public final String baseUrl;
   public final RangedUri initializationUri;
   public final List<StreamDescriptor> inbandEventStreams;
   public final long presentationTimeOffsetUs;

   public abstract String getCacheKey();

   public abstract SegmentIndex getIndex();

   public abstract RangedUri getIndexUri();

   /**
    * getInitialization(this) runs before any subclass field is assigned, so the segment base must
    * not rely on those fields. A null event stream list becomes an empty list, and any other list
    * is wrapped read-only.
    */
   public Representation(String contentId, long revisionId, com.google.android.exoplayer2.Format format, String baseUrl, SegmentInfo segmentBase, List<StreamDescriptor> inbandEventStreams) {
      this.format = format;
      this.baseUrl = baseUrl;
      this.inbandEventStreams = inbandEventStreams != null ? Collections.unmodifiableList(inbandEventStreams) : Collections.emptyList();
      this.initializationUri = segmentBase.getInitialization(this);
      this.presentationTimeOffsetUs = segmentBase.getPresentationTimeOffsetUs();
   }

   public static class MultiSegmentRepresentation extends Representation implements SegmentIndex {
      public final SegmentInfo.MultiSegment segmentBase;

      public MultiSegmentRepresentation(String contentId, long revisionId, com.google.android.exoplayer2.Format format, String baseUrl, SegmentInfo.MultiSegment segmentBase, List<StreamDescriptor> inbandEventStreams) {
         super(contentId, revisionId, format, baseUrl, segmentBase, inbandEventStreams);
         this.segmentBase = segmentBase;
      }

      @Override
      public long getSegmentTimeUs(long i) {
         return this.segmentBase.getSegmentTimeUs(i);
      }

      @Override
      public RangedUri getSegmentUrl(long segmentIndex) {
         return this.segmentBase.getSegmentUrl(this, segmentIndex);
      }

      @Override
      public int getSegmentCount(long durationUs) {
         return this.segmentBase.getSegmentCount(durationUs);
      }

      @Override
      public long getSegmentDurationUs(long segmentIndex, long durationUs) {
         return this.segmentBase.getSegmentDurationUs(segmentIndex, durationUs);
      }

      @Override
      public long getSegmentNum(long timeUs, long durationUs) {
         return this.segmentBase.getSegmentNum(timeUs, durationUs);
      }

      @Override
      public boolean isExplicit() {
         return this.segmentBase.isExplicit();
      }

      @Override
      public long getFirstSegmentNum() {
         return this.segmentBase.getFirstSegmentNum();
      }

      /**
       * This form has no cache key and no separate index URI, so callers must handle null from
       * both.
       */
      @Override
      public String getCacheKey() {
         return null;
      }

      @Override
      public SegmentIndex getIndex() {
         return this;
      }

      @Override
      public RangedUri getIndexUri() {
         return null;
      }
   }

   public static class SingleSegmentRepresentation extends Representation {
      public final SingleSegmentIndex indexData;
      public final RangedUri initializationRangeUri;
      public final String cacheKey;

      public SingleSegmentRepresentation(String contentId, long revisionId, com.google.android.exoplayer2.Format format, String baseUrl, SegmentInfo.SingleSegment segmentBase, List<StreamDescriptor> inbandEventStreams, String cacheKey, long contentLength) {
         super(contentId, revisionId, format, baseUrl, segmentBase, inbandEventStreams);
         Uri.parse(baseUrl);
         long indexLength = segmentBase.indexLength;
         // An index length of zero or less means there is no index range; otherwise the range
         // starts at indexStart.
         this.initializationRangeUri = (RangedUri)(indexLength <= 0L ? null : new RangedUri((String)null, segmentBase.indexStart, indexLength));
         if (cacheKey != null) {
            this.cacheKey = cacheKey;
         } else {
            // When no key is given, one is built from contentId, format.b and revisionId separated
            // by dots. A null contentId leaves the key null.
            this.cacheKey = contentId != null ? StringBuilderPair.newStringBuilderPair(contentId, ".").append(format.b).append(".").append(revisionId).toString() : null;
         }
         // A whole-content index from 0 to contentLength is created only when there is no index
         // range, so getIndex returns null exactly when getIndexUri does not.
         this.indexData = this.initializationRangeUri == null ? new SingleSegmentIndex(new RangedUri((String)null, 0L, contentLength)) : null;
      }

      @Override
      public String getCacheKey() {
         return this.cacheKey;
      }

      @Override
      public SegmentIndex getIndex() {
         return this.indexData;
      }

      @Override
      public RangedUri getIndexUri() {
         return this.initializationRangeUri;
      }
   }
}
