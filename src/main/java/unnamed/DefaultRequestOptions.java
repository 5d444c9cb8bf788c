/*
 * Request options with every flag false and every name and time null. EMPTY is a shared instance,
 * and because all fields are final, every instance holds these same values.
 */
package unnamed;

public final class DefaultRequestOptions implements ClientApi.Options.Optional {
    public static final DefaultRequestOptions EMPTY = (new DefaultRequestOptions());
    public final String secondaryName;
    public final String primaryName;
    public final Long endTime;
    public final Long startTime;
    public final boolean requested;
    public final boolean forced;
    public final boolean preferred;
    public final boolean enabled;

    public DefaultRequestOptions() {
        this.enabled = false;
        this.requested = false;
        this.primaryName = null;
        this.forced = false;
        this.preferred = false;
        this.secondaryName = null;
        this.startTime = null;
        this.endTime = null;
    }

    /**
     * Returns null for every instance, because the constructor sets no time.
     */
    public final Long getStartTime() {
        return startTime;
    }

    public final Long getEndTime() {
        return endTime;
    }
}
