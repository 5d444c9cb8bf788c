/*
 * Reads one track of a ky0 owner through the gw0 calls. prepareRead must run first to put either a
 * sample queue index or a negative state into readState. Every read, skip and readiness check then
 * goes through that queue in owner.q.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

/**
 * A {@link gw0} that reads one track of its {@link ky0} owner.
 */
public final class TrackSampleStream implements gw0 {

    public final ky0 owner;
    public final int trackIndex;

    // -1 before prepareRead, -2 when the track has no sample queue, -3 when it is always ready without samples
    public int readState;

    public TrackSampleStream(ky0 owner, int trackIndex) {
        this.owner = owner;
        this.trackIndex = trackIndex;
        readState = -1;
    }

    public void prepareRead() {
        fn0.a(readState == -1);
        // G maps the track to a queue index; -1 means there is none, and the result of F.a on the
        // track's group then chooses always-ready (-3) or no-queue (-2).
        int trackGroupIndex = owner.G[trackIndex];
        if (trackGroupIndex == -1) {
            boolean b = owner.F.a(owner.E.a(trackIndex)) != -1;
            readState = b ? -3 : -2;
        } else {
            // J records which queues a stream has claimed; a second stream for an already claimed
            // queue gets -2, and later throws ly0 from a().
            if (!owner.J[trackGroupIndex]) {
                owner.J[trackGroupIndex] = true;
                readState = trackGroupIndex;
            } else {
                readState = -2;
            }
        }
    }

    @Override
    public boolean b() {
        return readState == -3 || isReadable()
                && (owner.P || !owner.j() && owner.q[readState].h());
    }

    @Override
    public void a() throws IOException {
        if (readState == -2) {
            throw new ly0(owner.E.a(trackIndex)
                    .a(0).h);
        }
        owner.l();
    }

    @Override
    public int a(do0 formatHolder, dq0 buffer, boolean formatRequired) {
        int result = -3;
        if (isReadable() && !owner.j()) {
            if (!owner.k.isEmpty()) {
                int discardToIndex = 0;
                // Walks from the front and stops at the first chunk whose uid j is still the
                // current uid of a claimed queue, never passing the last chunk: with uids 7, 8, 9
                // and a claimed queue at 8, discardToIndex ends at 1.
                while (discardToIndex < owner.k.size() - 1) {
                    int chunkUid = owner.k.get(discardToIndex).j;
                    boolean canDiscard = true;
                    for (int i = 0; i < owner.q.length; i++) {
                        if (owner.J[i] && owner.q[i].i() == chunkUid) {
                            canDiscard = false;
                            break;
                        }
                    }
                    if (!canDiscard) {
                        break;
                    }
                    discardToIndex++;
                }
                d31.a(owner.k, 0, discardToIndex);
                ow0 currentChunk = owner.k.get(0);
                Format trackFormat = currentChunk.c;
                // owner.i.a runs only when the front chunk's format differs from the last one kept
                // in owner.C.
                if (!trackFormat.equals(owner.C)) {
                    owner.i.a(owner.b, trackFormat, currentChunk.d, currentChunk.e, currentChunk.f);
                }
                owner.C = trackFormat;
            }
            result = owner.q[readState].a(formatHolder, buffer, formatRequired, owner.P, owner.L);
            // For the queue at owner.x, a -5 result gets the format of the chunk whose uid matches
            // the queue's i(), or owner.B when no chunk matches.
            if (result == -5 && readState == owner.x) {
                int chunkUid = owner.q[readState].i();
                int chunkIndex = 0;
                while (chunkIndex < owner.k.size() && owner.k.get(chunkIndex).j != chunkUid) {
                    chunkIndex++;
                }
                Format format = chunkIndex < owner.k.size() ? owner.k.get(chunkIndex).c : owner.B;
                formatHolder.a = formatHolder.a.a(format);
            }
        }

        return result;
    }

    @Override
    public int d(long positionUs) {
        int skipCount = 0;
        if (isReadable() && !owner.j()) {
            fw0 sampleQueue = owner.q[readState];
            // When owner.P is set and the position is past the queue's d(), the count from the
            // queue's a() is returned; otherwise the result of c.a is returned, with -1 turned
            // into 0.
            if (owner.P && positionUs > sampleQueue.d()) {
                skipCount = sampleQueue.a();
            } else {
                skipCount = sampleQueue.c.a(positionUs, true, true);
                if (skipCount == -1) {
                    skipCount = 0;
                }
            }
        }

        return skipCount;
    }

    public final boolean isReadable() {
        return readState != -3 && readState != -1
                && readState != -2;
    }
}
