/*
 * Declares nothing of its own; all behaviour comes from BaseSegmentHolder.
 */
package unnamed;

public class SegmentHolder extends BaseSegmentHolder {}
