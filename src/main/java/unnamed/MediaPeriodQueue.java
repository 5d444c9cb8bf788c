package unnamed;

import android.util.Pair;

/** Holds a queue of {@link MediaPeriodHolder}s. */
public final class MediaPeriodQueue {

    /**
     * Scratch objects refilled by every timeline lookup; values read from them hold only until the
     * next getPeriod, getPeriodByUid or getWindow call.
     */
    public final Timeline.Period period;
    public final Timeline.Window window;

    /**
     * Source of new window sequence numbers; each use post-increments it, so no value is handed
     * out twice.
     */
    public long nextPeriodId;

    public Timeline timeline;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    /**
     * Decremented for each released holder; clear resets it to zero.
     */
    public int length;
    /**
     * Holders chain through next: playing at the front, loading at the end, reading at or after
     * playing.
     */
    public MediaPeriodHolder playing;
    public MediaPeriodHolder reading;
    public MediaPeriodHolder loading;
    /**
     * oldFrontPeriodPositionUs holds a window sequence number, not a position; it is reused only
     * while oldFrontPeriodUid is set.
     */
    public Object oldFrontPeriodUid;
    public long oldFrontPeriodPositionUs;

    public MediaPeriodQueue() {
        period = new Timeline.Period();
        window = new Timeline.Window();
        timeline = Timeline.EMPTY;
    }

    /**
     * Returns the playing period holder if there is one, otherwise the loading period holder.
     */
    public MediaPeriodHolder getFrontPeriod() {
        return hasFrontPeriod() ? playing : loading;
    }

    /**
     * Returns whether there is a front period that is currently playing.
     */
    public boolean hasFrontPeriod() {
        return playing != null;
    }

    /**
     * Releases all period holders after the given one, which becomes the loading period.
     *
     * @return Whether the reading period was among the released holders.
     */
    public boolean removeAfter(MediaPeriodHolder mediaPeriodHolder) {
        Assertions.checkArgument(mediaPeriodHolder != null);
        boolean removedReading = false;
        // The given holder is kept and becomes the new end of the chain.
        loading = mediaPeriodHolder;
        while (mediaPeriodHolder.next != null) {
            mediaPeriodHolder = mediaPeriodHolder.next;
            // Reading falls back to playing so it is not left on a released holder.
            if (mediaPeriodHolder == reading) {
                reading = playing;
                removedReading = true;
            }
            mediaPeriodHolder.release();
            length--;
        }
        loading.next = null;
        return removedReading;
    }

    /**
     * Advances the playing period to the following period and returns the new playing period holder.
     * If there is no playing period yet, the loading period becomes the playing and reading period.
     */
    public MediaPeriodHolder advanceFrontPeriod() {
        if (playing != null) {
            if (playing == reading) {
                reading = playing.next;
            }
            playing.release();
            length--;
            // Emptying the queue records the last front's uid and window sequence number, so a
            // later resolve in that window can reuse them.
            if (length == 0) {
                loading = null;
                oldFrontPeriodUid = playing.uid;
                oldFrontPeriodPositionUs = playing.info.id.windowSequenceNumber;
            }
            playing = playing.next;
        } else {
            // With nothing playing, loading becomes both playing and reading; both stay null if
            // loading is null.
            playing = loading;
            reading = loading;
        }
        return playing;
    }

    /**
     * Releases all period holders. The uid of the front period is kept if {@code keepFrontPeriodUid}
     * is set.
     */
    public void clear(boolean keepFrontPeriodUid) {
        MediaPeriodHolder front = getFrontPeriod();
        if (front != null) {
            oldFrontPeriodUid = keepFrontPeriodUid ? front.uid : null;
            oldFrontPeriodPositionUs = front.info.id.windowSequenceNumber;
            // The front is released here and removeAfter releases the rest; its changes to loading
            // and length are overwritten below.
            front.release();
            removeAfter(front);
        } else if (!keepFrontPeriodUid) {
            oldFrontPeriodUid = null;
        }
        playing = null;
        loading = null;
        reading = null;
        length = 0;
    }

    /**
     * Keeps the period holders that still follow each other in the timeline, releases the rest and
     * updates the info of the last kept holder.
     *
     * @return False if the reading period was released while there is a playing period.
     */
    public final boolean updateQueuedPeriods() {
        MediaPeriodHolder front = getFrontPeriod();
        if (front == null) {
            return true;
        }
        int newPeriodIndex = timeline.getIndexOfPeriod(front.uid);
        // Walks one timeline period at a time, comparing each holder's successor with the period
        // the new timeline puts next.
        while (true) {
            newPeriodIndex =
                    timeline.getNextPeriodIndex(newPeriodIndex, period, window, repeatMode, shuffleModeEnabled);
            while (front.next != null && !front.info.isLastInTimelinePeriod) {
                front = front.next;
            }
            // Stops at the first successor that is missing or no longer the expected period;
            // everything after front is dropped.
            if (newPeriodIndex == -1
                    || front.next == null
                    || timeline.getIndexOfPeriod(front.next.uid) != newPeriodIndex) {
                break;
            }
            front = front.next;
        }
        boolean isReadingAndReadBeyondNewTimeline = removeAfter(front);
        // The kept end holder's duration and last flags may change under the new timeline, so its
        // info is rebuilt.
        front.info = getUpdatedMediaPeriodInfo(front.info);
        // False only when the reading holder was dropped while a playing holder remains.
        return !isReadingAndReadBeyondNewTimeline || !hasFrontPeriod();
    }

    /** Returns a copy of {@code info} with its duration and last-period flags recomputed. */
    public MediaPeriodInfo getUpdatedMediaPeriodInfo(MediaPeriodInfo info) {
        // Both calls overwrite the period scratch, so it is fetched again below before durations
        // are read.
        boolean isLastInPeriod = isLastInTimeline(info.id);
        boolean isLastInWindow = isLastInTimelineWindow(info.id, isLastInPeriod);
        timeline.getPeriodByUid(info.id.periodUid, period);
        // Ad: its duration. Content ending at Long.MIN_VALUE: the whole period duration.
        // Otherwise: the next ad group's time.
        long endPositionUs =
                info.id.isAd()
                        ? period.getAdDurationUs(info.id.adGroupIndex, info.id.adIndexInAdGroup)
                        : info.id.endPositionUs == Long.MIN_VALUE
                                ? period.durationUs
                                : info.id.endPositionUs;
        return new MediaPeriodInfo(
                info.id,
                info.startPositionUs,
                info.requestedContentPositionUs,
                endPositionUs,
                isLastInPeriod,
                isLastInWindow);
    }

    /**
     * Resolves the specified timeline period and position to a {@link MediaSource.MediaPeriodId} that
     * should be played, returning an identifier for an ad group if one needs to be played before the
     * specified position, or an identifier for a content media period if not.
     *
     * @param periodUid The uid of the timeline period to play.
     * @param positionUs The next content position in the period to play.
     * @return The resolved media period identifier.
     */
    public MediaSource.MediaPeriodId resolveMediaPeriodIdForAds(Object periodUid, long positionUs) {
        int windowIndex =
                timeline.getPeriod(timeline.getIndexOfPeriod(periodUid), period, true).windowIndex;
        // Try to find the corresponding window sequence number for the media period id.
        long windowSequenceNumber;
        int oldFrontPeriodIndex;
        // The assignment runs only for a non-null uid; -1 means the old front is no longer in the
        // timeline.
        if (oldFrontPeriodUid != null
                && (oldFrontPeriodIndex = timeline.getIndexOfPeriod(oldFrontPeriodUid)) != -1
                && timeline.getPeriod(oldFrontPeriodIndex, period).windowIndex == windowIndex) {
            // Reuse the window sequence number of the old front period if it is in the same window.
            windowSequenceNumber = oldFrontPeriodPositionUs;
        } else {
            // First look for a holder of the same period, then for a holder in the same window.
            MediaPeriodHolder mediaPeriodHolder = getFrontPeriod();
            while (mediaPeriodHolder != null && !mediaPeriodHolder.uid.equals(periodUid)) {
                mediaPeriodHolder = mediaPeriodHolder.next;
            }
            if (mediaPeriodHolder == null) {
                mediaPeriodHolder = getFrontPeriod();
                while (mediaPeriodHolder != null) {
                    int indexOfHolderInTimeline = timeline.getIndexOfPeriod(mediaPeriodHolder.uid);
                    if (indexOfHolderInTimeline != -1
                            && timeline.getPeriod(indexOfHolderInTimeline, period).windowIndex == windowIndex) {
                        break;
                    }
                    mediaPeriodHolder = mediaPeriodHolder.next;
                }
            }
            // Reusing a matching holder's number keeps one sequence number per window across
            // holders.
            if (mediaPeriodHolder != null) {
                windowSequenceNumber = mediaPeriodHolder.info.id.windowSequenceNumber;
            } else {
                // No matching period holder and no reusable window sequence number. Use a new number.
                windowSequenceNumber = nextPeriodId++;
            }
        }
        // The overload refetches the period because the search above overwrote the scratch.
        return resolveMediaPeriodIdForAds(periodUid, positionUs, windowSequenceNumber);
    }

    /**
     * Resolves the specified timeline period and position to a {@link MediaSource.MediaPeriodId},
     * returning an identifier for an ad group if one needs to be played before the specified position,
     * or an identifier for a content media period if not.
     *
     * @param periodUid The uid of the timeline period to play.
     * @param positionUs The next content position in the period to play.
     * @param windowSequenceNumber The sequence number of the window in the buffered sequence of
     *     windows this period is part of.
     * @return The resolved media period identifier.
     */
    public final MediaSource.MediaPeriodId resolveMediaPeriodIdForAds(
            Object periodUid, long positionUs, long windowSequenceNumber) {
        timeline.getPeriod(timeline.getIndexOfPeriod(periodUid), period, true);
        int adGroupIndex = period.getAdGroupIndexForPositionUs(positionUs);
        if (adGroupIndex == -1) {
            int nextAdGroupIndex = period.getAdGroupIndexAfterPositionUs(positionUs);
            // Content runs to the next ad group's time; Long.MIN_VALUE marks content that runs to
            // the period end.
            long endPositionUs =
                    nextAdGroupIndex == -1
                            ? Long.MIN_VALUE
                            : period.getAdGroupTimeUs(nextAdGroupIndex);
            return new MediaSource.MediaPeriodId(
                    periodUid, windowSequenceNumber, endPositionUs);
        } else {
            int adIndexInAdGroup = period.getFirstAdIndexToPlay(adGroupIndex);
            return new MediaSource.MediaPeriodId(
                    periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        }
    }

    /**
     * Calculates media period info for the period following the given holder.
     *
     * @param mediaPeriodHolder The media period holder.
     * @param rendererPositionUs The current playback position in microseconds.
     * @return The following media period's info, or {@code null} if it is not yet possible to get the
     *     next media period info.
     */
    public final MediaPeriodInfo getFollowingMediaPeriodInfo(
            MediaPeriodHolder mediaPeriodHolder, long rendererPositionUs) {
        MediaPeriodInfo mediaPeriodInfo = mediaPeriodHolder.info;
        // Example: offset 10,000,000 + duration 5,000,000 − position 12,000,000 = 3,000,000 µs
        // buffered ahead; the uses below clamp negatives to 0.
        long bufferedDurationUs =
                mediaPeriodHolder.rendererPositionOffsetUs
                        + mediaPeriodInfo.durationUs
                        - rendererPositionUs;
        // Only a period's last piece leads into another timeline period; other pieces continue
        // within the same one.
        if (mediaPeriodInfo.isLastInTimelinePeriod) {
            // Play the next period.
            int currentPeriodIndex = timeline.getIndexOfPeriod(mediaPeriodInfo.id.periodUid);
            int nextPeriodIndex =
                    timeline.getNextPeriodIndex(
                            currentPeriodIndex, period, window, repeatMode, shuffleModeEnabled);
            if (nextPeriodIndex == -1) {
                // There is no next period.
                return null;
            }
            // When the next period does not start a window, it starts at 0 and keeps the current
            // window sequence number.
            long startPositionUs = 0;
            int nextWindowIndex =
                    timeline.getPeriod(nextPeriodIndex, period, /* setIds= */ true).windowIndex;
            Object nextPeriodUid = period.uid;
            long windowSequenceNumber = mediaPeriodInfo.id.windowSequenceNumber;
            if (timeline.getWindow(nextWindowIndex, window).firstPeriodIndex == nextPeriodIndex) {
                // We're starting to buffer a new window: start at its default position and keep the
                // window sequence number of the next holder if it already holds this period.
                Pair<Object, Long> defaultPosition =
                        timeline.getPeriodPosition(
                                window,
                                period,
                                nextWindowIndex,
                                -9223372036854775807L,
                                Math.max(0L, bufferedDurationUs));
                // Null means the default position cannot be resolved yet, so no following info is
                // returned.
                if (defaultPosition == null) {
                    return null;
                }
                nextPeriodUid = defaultPosition.first;
                startPositionUs = defaultPosition.second;
                MediaPeriodHolder nextHolder = mediaPeriodHolder.next;
                // Reusing the next holder's number keeps that holder matching when it already
                // holds this period.
                if (nextHolder != null && nextHolder.uid.equals(nextPeriodUid)) {
                    windowSequenceNumber = nextHolder.info.id.windowSequenceNumber;
                } else {
                    windowSequenceNumber = nextPeriodId++;
                }
            }
            return getMediaPeriodInfoForPeriod(
                    resolveMediaPeriodIdForAds(nextPeriodUid, startPositionUs, windowSequenceNumber),
                    startPositionUs,
                    startPositionUs);
        }

        MediaSource.MediaPeriodId id = mediaPeriodInfo.id;
        // Fills the period scratch for this uid; the content builders below read it without
        // refetching.
        timeline.getPeriodByUid(id.periodUid, period);

        if (id.isAd()) {
            int adGroupIndex = id.adGroupIndex;
            AdPlaybackState.AdGroup[] adGroups = period.adPlaybackState.adGroups;
            int adCountInAdGroup = adGroups[adGroupIndex].count;
            if (adCountInAdGroup == -1) {
                // The ad count of this group is not known yet.
                return null;
            }
            int nextAdIndexToPlay = adGroups[adGroupIndex].getNextAdIndexToPlay(id.adIndexInAdGroup);
            // Example: three ads and getNextAdIndexToPlay giving 1, so 1 < 3 and ad 1 plays if
            // available; an unavailable ad gives null, not content.
            if (nextAdIndexToPlay < adCountInAdGroup) {
                // The next ad in the group should be played.
                return period.isAdAvailable(adGroupIndex, nextAdIndexToPlay)
                        ? getMediaPeriodInfoForAd(
                                id.periodUid, adGroupIndex, nextAdIndexToPlay,
                                mediaPeriodInfo.requestedContentPositionUs, id.windowSequenceNumber)
                        : null;
            }
            // Play content from the ad group position.
            long nextStartPositionUs = mediaPeriodInfo.requestedContentPositionUs;
            if (period.adPlaybackState.adGroupCount == 1 && period.getAdGroupTimeUs(0) == 0L) {
                // The only ad group is at the start: use the default position of the window.
                Pair<Object, Long> contentPeriodPositionUs =
                        timeline.getPeriodPosition(
                                window,
                                period,
                                period.windowIndex,
                                -9223372036854775807L,
                                Math.max(0L, bufferedDurationUs));
                if (contentPeriodPositionUs == null) {
                    return null;
                }
                nextStartPositionUs = contentPeriodPositionUs.second;
            }
            return getMediaPeriodInfoForContent(
                    id.periodUid, nextStartPositionUs, id.windowSequenceNumber);
        }

        // Content that ended at an ad group's time is followed by that group's ad, or by more
        // content if no group is there.
        if (id.endPositionUs != Long.MIN_VALUE) {
            // Play the ad group at the end position if it's available.
            int nextAdGroupIndex = period.getAdGroupIndexForPositionUs(id.endPositionUs);
            if (nextAdGroupIndex == -1) {
                return getMediaPeriodInfoForContent(
                        id.periodUid, id.endPositionUs, id.windowSequenceNumber);
            }
            int adIndexInAdGroup = period.getFirstAdIndexToPlay(nextAdGroupIndex);
            return period.isAdAvailable(nextAdGroupIndex, adIndexInAdGroup)
                    ? getMediaPeriodInfoForAd(
                            id.periodUid, nextAdGroupIndex, adIndexInAdGroup,
                            id.endPositionUs, id.windowSequenceNumber)
                    : null;
        }

        // Check whether a postroll ad group is left to play.
        int adGroupCount = period.adPlaybackState.adGroupCount;
        if (adGroupCount == 0) {
            return null;
        }
        int lastAdGroupIndex = adGroupCount - 1;
        // A group time of Long.MIN_VALUE marks the last group as a postroll; it plays only while
        // ads remain unplayed.
        if (period.getAdGroupTimeUs(lastAdGroupIndex) == Long.MIN_VALUE
                && period.adPlaybackState.adGroups[lastAdGroupIndex].hasUnplayedAds()) {
            int adIndexInAdGroup = period.getFirstAdIndexToPlay(lastAdGroupIndex);
            if (!period.isAdAvailable(lastAdGroupIndex, adIndexInAdGroup)) {
                return null;
            }
            long contentDurationUs = period.durationUs;
            return getMediaPeriodInfoForAd(
                    id.periodUid, lastAdGroupIndex, adIndexInAdGroup,
                    contentDurationUs, id.windowSequenceNumber);
        }
        return null;
    }

    public final MediaPeriodInfo getMediaPeriodInfoForPeriod(
            MediaSource.MediaPeriodId id,
            long requestedContentPositionUs,
            long startPositionUs) {
        timeline.getPeriodByUid(id.periodUid, period);
        if (id.isAd()) {
            if (!period.isAdAvailable(id.adGroupIndex, id.adIndexInAdGroup)) {
                return null;
            }
            return getMediaPeriodInfoForAd(
                    id.periodUid,
                    id.adGroupIndex,
                    id.adIndexInAdGroup,
                    requestedContentPositionUs,
                    id.windowSequenceNumber);
        } else {
            return getMediaPeriodInfoForContent(
                    id.periodUid,
                    startPositionUs,
                    id.windowSequenceNumber);

        }
    }

    public final MediaPeriodInfo getMediaPeriodInfoForAd(
            Object periodUid,
            int adGroupIndex,
            int adIndexInAdGroup,
            long contentPositionUs,
            long windowSequenceNumber) {
        MediaSource.MediaPeriodId id =
                new MediaSource.MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        // These calls overwrite the period scratch; the getPeriodByUid chain below refills it
        // before adPlaybackState is read.
        boolean isLastInPeriod = isLastInTimeline(id);
        boolean isLastInWindow = isLastInTimelineWindow(id, isLastInPeriod);
        long durationUs =
                timeline
                        .getPeriodByUid(id.periodUid, period)
                        .getAdDurationUs(id.adGroupIndex, id.adIndexInAdGroup);

        // The first ad to play in the group starts at the ad resume position.
        long startPositionUs;
        // getNextAdIndexToPlay(-1) gives the group's first ad to play; only that ad starts at
        // adResumePositionUs, later ones at 0.
        if (adIndexInAdGroup == period.adPlaybackState.adGroups[adGroupIndex].getNextAdIndexToPlay(-1))
            startPositionUs = period.adPlaybackState.adResumePositionUs;
        else
            startPositionUs = 0;

        return new MediaPeriodInfo(
                id,
                startPositionUs,
                contentPositionUs,
                durationUs,
                isLastInPeriod,
                isLastInWindow);
    }

    public final MediaPeriodInfo getMediaPeriodInfoForContent(
            Object periodUid,
            long startPositionUs,
            long windowSequenceNumber) {
        long endPositionUs;
        // Reads the period scratch before any refetch, so callers must already have filled it for
        // periodUid.
        int nextAdGroupIndex = period.getAdGroupIndexAfterPositionUs(startPositionUs);
        if (nextAdGroupIndex == -1)
            endPositionUs = Long.MIN_VALUE;
        else
            endPositionUs = period.getAdGroupTimeUs(nextAdGroupIndex);

        MediaSource.MediaPeriodId id =
                new MediaSource.MediaPeriodId(periodUid, windowSequenceNumber, endPositionUs);
        timeline.getPeriodByUid(id.periodUid, period);
        boolean isLastInPeriod = isLastInTimeline(id);
        boolean isLastInWindow = isLastInTimelineWindow(id, isLastInPeriod);
        long durationUs =
                endPositionUs == Long.MIN_VALUE ? period.durationUs : endPositionUs;

        return new MediaPeriodInfo(
                id,
                startPositionUs,
                -9223372036854775807L,
                durationUs,
                isLastInPeriod,
                isLastInWindow);
    }

    public final boolean isLastInTimeline(MediaSource.MediaPeriodId id) {
        Timeline.Period timelinePeriod = timeline.getPeriodByUid(id.periodUid, period);
        int adGroupCount = timelinePeriod.adPlaybackState.adGroupCount;

        // With no ad groups, every id counts as last in its timeline period.
        if (adGroupCount == 0)
            return true;

        int lastAdGroupIndex = adGroupCount - 1;
        boolean isAd = id.isAd();
        if (period.getAdGroupTimeUs(lastAdGroupIndex) != Long.MIN_VALUE) {
            // There's no postroll ad group, so only the final content part is last.
            return !isAd && id.endPositionUs == Long.MIN_VALUE;
        }

        int postrollAdCount = period.adPlaybackState.adGroups[lastAdGroupIndex].count;
        if (postrollAdCount == -1) {
            // The postroll ad count is not known yet.
            return false;
        }
        // Example: a 2-ad postroll; ad index 1 is last, and content is last only once the first ad
        // to play is 2.
        boolean isAfterPostroll =
                isAd
                        && id.adGroupIndex == lastAdGroupIndex
                        && id.adIndexInAdGroup == postrollAdCount - 1;

        return isAfterPostroll
                || (!isAd && period.getFirstAdIndexToPlay(lastAdGroupIndex) == postrollAdCount);
    }

    /**
     * Returns whether the period identified by the given {@code mediaPeriodId} is the last period of
     * the timeline in a window that is not dynamic.
     *
     * @param mediaPeriodId The media period id.
     * @param isLastMediaPeriodInPeriod Whether the specified {@code mediaPeriodId} is the last one in
     *     its timeline period.
     * @return Whether the period is the last one in a non-dynamic window.
     */
    public final boolean isLastInTimelineWindow(
            MediaSource.MediaPeriodId mediaPeriodId, boolean isLastMediaPeriodInPeriod) {
        // A dynamic window can still change, so its final period is never reported as last.
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        int windowIndex =
                timeline.getPeriod(periodIndex, period).windowIndex;
        return !timeline.getWindow(windowIndex, window).isDynamic
                && timeline.getNextPeriodIndex(periodIndex, period, window, repeatMode, shuffleModeEnabled) == -1
                && isLastMediaPeriodInPeriod;
    }

}
