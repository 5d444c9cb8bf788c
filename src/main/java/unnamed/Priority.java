package unnamed;

public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;

    // Objects without a priority are treated as NORMAL.
    public static <Y> int comparePriorities(Prioritized self, Y other) {
        // Positive when other ranks above self, so sorting by this puts higher priorities first.
        return (other instanceof Prioritized ? ((Prioritized) other).getPriority() : NORMAL).ordinal() - self.getPriority().ordinal();
    }
}
