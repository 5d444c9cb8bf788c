/*
 * Time-indexed subtitle data that keeps one cue per entry of the sorted times array and answers
 * next-event and active-cue lookups by binary search over timesUs.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CueList implements SubtitleData {

    public final Cue[] cues;
    public final long[] timesUs;

    public CueList(Cue[] cues, long[] cueTimesUs) {
        this.cues = cues;
        this.timesUs = cueTimesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = MediaUtil.binarySearchCeil(timesUs, timeUs, false, false);
        // An index past the last entry means no event time remains, so -1 is returned.
        return index < timesUs.length ? index : -1;
    }

    @Override
    public int getEventTimeCount() {
        return timesUs.length;
    }

    @Override
    public long getEventTimeUs(int index) {
        ParcelReader.checkArgument(index >= 0);
        ParcelReader.checkArgument(index < timesUs.length);
        return timesUs[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        int index = MediaUtil.binarySearchFloor(timesUs, timeUs, true, false);
        // A floor index of -1 or a null cue at that index yields an empty list, so a null entry
        // ends the previous cue.
        if (index != -1 && cues[index] != null) {
            return Collections.singletonList(cues[index]);
        }
        return Collections.emptyList();
    }

}
