/*
 * Describes ad groups placed at given content times, each group holding parallel per-ad arrays of
 * states, URIs and durations plus an ad count. The outer constructor copies the group times and
 * fills one default AdGroup per time, so adGroupTimesUs and adGroups both have adGroupCount
 * entries. Both classes compare and hash by value over all their fields, and AdPlaybackState's
 * equality checks its groups pair by pair through AdGroup.equals.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackState
{
    public static final class AdGroup
    {
        public final int count;
        public final long[] durationsUs;
        public final int[] states;
        public final Uri[] uris;

        /**
         * Creates a group with no ads known: all three arrays are empty and count is -1, which
         * makes hasUnplayedAds return true without scanning.
         */
        public AdGroup()
        {
            states = new int[0];
            uris = new Uri[0];
            durationsUs = new long[0];
            // The length check holds here because both arrays are freshly created empty.
            ParcelReader.checkArgument(states.length == uris.length);
            count = -1;
        }

        public boolean equals(Object obj)
        {
            if (this != obj)
            {
                if (obj == null)
                {
                    return false;
                }
                if (AdGroup.class != obj.getClass())
                {
                    return false;
                }
                obj = (AdGroup)obj;
                if (count != ((AdGroup) (obj)).count)
                {
                    return false;
                }
                if (!Arrays.equals(uris, ((AdGroup) (obj)).uris))
                {
                    return false;
                }
                if (!Arrays.equals(states, ((AdGroup) (obj)).states))
                {
                    return false;
                }
                if (!Arrays.equals(durationsUs, ((AdGroup) (obj)).durationsUs))
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns the index of the first ad after i whose state is 0 or 1, or states.length when
         * there is none; pass -1 to search from the start. For states {2, 0} and i = -1, the loop
         * steps past index 0 and returns 1.
         */
        public int getNextAdIndexToPlay(int i)
        {
            int j;
            // Skips every ad whose state is neither 0 nor 1
            for (j = i + 1; j < states.length && states[j] != 0 && states[j] != 1; j++)
            {
            }
            return j;
        }

        public boolean hasUnplayedAds()
        {
            // For count 2 and states {2, 2}, the next index is 2, which is not below 2, so the
            // group has no unplayed ads.
            return count == -1 || getNextAdIndexToPlay(-1) < count;
        }

        public int hashCode()
        {
            // Folds in the same four fields that equals compares, so equal groups give equal
            // hashes.
            return ((count * 31 + Arrays.hashCode(uris)) * 31 + Arrays.hashCode(states)) * 31 + Arrays.hashCode(durationsUs);
        }
    }


    /**
     * Holds no ad groups, since the varargs array is empty.
     */
    public static final AdPlaybackState EMPTY = new AdPlaybackState();
    public final int adGroupCount;
    public final long adGroupTimesUs[];
    public final AdGroup adGroups[];
    public final long adResumePositionUs;
    public final long contentDurationUs;

    public AdPlaybackState(long... groupTimesUs)
    {
        adGroupCount = groupTimesUs.length;
        // Copying keeps later writes to the caller's array from changing this state.
        adGroupTimesUs = Arrays.copyOf(groupTimesUs, adGroupCount);
        adGroups = new AdGroup[adGroupCount];
        for (int i = 0; i < adGroupCount; i++)
        {
            adGroups[i] = new AdGroup();
        }

        adResumePositionUs = 0L;
        // This constant is Long.MIN_VALUE + 1, and the resume position starts at zero.
        contentDurationUs = -9223372036854775807L;
    }

    public boolean equals(Object obj)
    {
        // The same reference is equal without comparing fields, and the loop returns on its first
        // pass.
        while (this == obj) 
        {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass())
        {
            return false;
        }
        obj = (AdPlaybackState)obj;
        if (adGroupCount != ((AdPlaybackState) (obj)).adGroupCount)
        {
            return false;
        }
        if (adResumePositionUs != ((AdPlaybackState) (obj)).adResumePositionUs)
        {
            return false;
        }
        if (contentDurationUs != ((AdPlaybackState) (obj)).contentDurationUs)
        {
            return false;
        }
        if (!Arrays.equals(adGroupTimesUs, ((AdPlaybackState) (obj)).adGroupTimesUs))
        {
            return false;
        }
        // Arrays.equals calls AdGroup.equals on each pair, so groups match by content, not by
        // identity.
        if (!Arrays.equals(adGroups, ((AdPlaybackState) (obj)).adGroups))
        {
            return false;
        } else
        {
            return true;
        }
    }

    public int hashCode()
    {
        // The long fields are cast to int, which keeps only their low 32 bits, so values that
        // differ only in their high bits share a hash while equals still tells them apart.
        return (((adGroupCount * 31 + (int)adResumePositionUs) * 31 + (int)contentDurationUs) * 31 + Arrays.hashCode(adGroupTimesUs)) * 31 + Arrays.hashCode(adGroups);
    }
}
