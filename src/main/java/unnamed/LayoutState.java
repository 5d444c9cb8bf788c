/*
 * Holds the mutable state of one layout pass: the space still available, the current position, the
 * item and layout direction steps, and the start and end lines. toString reports those six values
 * but leaves out preLayout, infinite and shouldRecycle.
 */
package unnamed;

public class LayoutState {
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public boolean preLayout;
    public boolean infinite = false;
    public boolean shouldRecycle = true;
    public int startLine = 0;
    public int endLine = 0;

    @Override
    public String toString() {
        return ViewHelper.newStringBuilder("LayoutState{mAvailable=").append(this.available).append(", mCurrentPosition=").append(this.currentPosition).append(", mItemDirection=").append(this.itemDirection).append(", mLayoutDirection=").append(this.layoutDirection).append(", mStartLine=").append(this.startLine).append(", mEndLine=").append(this.endLine).append('}').toString();
    }
}
