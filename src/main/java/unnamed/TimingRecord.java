/*
 * A mutable holder of five public long fields, without any methods.
 */
package unnamed;

public final class TimingRecord {
    public long first;
    public long second;
    public long third;
    public long fourth;
    public long fifth;
}
