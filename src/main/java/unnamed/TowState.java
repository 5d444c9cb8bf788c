package unnamed;

import com.gm.dsa.rest.sdk.response.TowReverseWithCode;

import java.util.List;

/** The last reverse-tow results, kept for the process so the tow screen can redisplay them. */
public class TowState {
    /**
     * One instance for the whole process. Its fields stay null until they are set.
     */
    public static final TowState current = new TowState();

    public List<TowReverseWithCode> towOptions;
    public String disclaimer;
}
