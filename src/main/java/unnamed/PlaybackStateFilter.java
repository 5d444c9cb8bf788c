/*
 * Decides whether a playback event passes. It passes only if its state is in a fixed set, its data
 * has no extra, and the hash of its id is not a multiple of the modulus.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class PlaybackStateFilter implements RuleFilter {
    public static final Set<PlaybackEvent.PlaybackState> playbackStates;
    
    static {
        // The states are read through a null cast. This works because static fields resolve by the
        // declared type and never dereference the reference, so no NullPointerException occurs.
        playbackStates = new HashSet<PlaybackEvent.PlaybackState>() {{
        add(((PlaybackEvent.PlaybackState) null).START);
        add(((PlaybackEvent.PlaybackState) null).RESUME);
        add(((PlaybackEvent.PlaybackState) null).PAUSE);
        add(((PlaybackEvent.PlaybackState) null).STOP);
        }};
    }
    
    /**
     * modulus must not be zero, or the remainder in test throws ArithmeticException.
     */
    public final int modulus;
    
    public PlaybackStateFilter(int modulus)
    {
        this.modulus = modulus;
    }
    
    @Override
    public boolean test(PlaybackEvent event) {
        // tracked needs both conditions: a state outside the set, or a non-null extra, rejects the
        // event.
        boolean tracked = (PlaybackStateFilter.playbackStates.contains(event.state))
            && (event.data.extra == null);
        // Evaluated even when the state is not tracked
        boolean keptByModulus = (Math.abs(event.data.id.hashCode() % this.modulus) != 0);
        // Math.abs removes the sign that a negative hash gives the remainder. With modulus 4, an
        // id hash of 10 leaves 2 and can pass, while a hash of -8 leaves 0 and is rejected.
        return tracked && keptByModulus;
    }
}
