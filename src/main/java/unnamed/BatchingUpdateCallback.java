/*
 * Holds one list change event at a time and merges later inserts, removals or payload changes of
 * the same kind and nearby range into it, passing the combined events to the wrapped callback. An
 * event that cannot merge flushes the held one first, so the original order is kept. onChanged is
 * never held. Callers must call flush after their last update, or the held event is never sent.
 */
package unnamed;

public class BatchingUpdateCallback implements ListChangeCallback
{
    public final ListChangeCallback wrapped;
    // 0 = nothing pending, 1 = insert, 2 = remove, 3 = change
    public int lastEventType = 0;
    public int lastEventPosition = -1;
    public int lastEventCount = -1;
    public Object lastEventPayload = null;

    public BatchingUpdateCallback(ListChangeCallback listUpdateCallback)
    {
        this.wrapped = listUpdateCallback;
    }

    public void flush()
    {
        if (this.lastEventType == 0)
        {
            return;
        }
        switch (this.lastEventType)
        {
            case 1:
                this.wrapped.onInserted(this.lastEventPosition, this.lastEventCount);
                break;
            case 2:
                this.wrapped.onRemoved(this.lastEventPosition, this.lastEventCount);
                break;
            case 3:
                this.wrapped.onChangedPayload(this.lastEventPosition, this.lastEventCount, this.lastEventPayload);
        }

        this.lastEventPayload = null;
        this.lastEventType = 0;
    }

    @Override
    public void onInserted(int i, int j)
    {
        // An insert merges when it lands inside or at either end of the pending range: pending 5
        // with count 3, then an insert at 8 with count 2, becomes 5 with count 5.
        if (this.lastEventType == 1 && i >= this.lastEventPosition && i <= this.lastEventPosition + this.lastEventCount)
        {
            this.lastEventCount = j + this.lastEventCount;
            this.lastEventPosition = Math.min(i, this.lastEventPosition);
            return;
        } else
        {
            flush();
            this.lastEventPosition = i;
            this.lastEventCount = j;
            this.lastEventType = 1;
            return;
        }
    }

    @Override
    public void onRemoved(int i, int j)
    {
        // A removal merges when the pending position lies within the new range: pending 5 with
        // count 3, then a removal at 3 with count 2, becomes 3 with count 5.
        if (this.lastEventType == 2 && this.lastEventPosition >= i && this.lastEventPosition <= i + j)
        {
            this.lastEventCount = j + this.lastEventCount;
            this.lastEventPosition = i;
            return;
        } else
        {
            flush();
            this.lastEventPosition = i;
            this.lastEventCount = j;
            this.lastEventType = 2;
            return;
        }
    }

    @Override
    public void onChanged(int i, int j)
    {
        flush();
        this.wrapped.onChanged(i, j);
    }

    @Override
    public void onChangedPayload(int i, int j, Object obj)
    {
        // Payload changes merge only when the payload is the same object, compared by reference,
        // and the new range overlaps or touches the pending one.
        if (this.lastEventType != 3 || i > this.lastEventPosition + this.lastEventCount || i + j < this.lastEventPosition || this.lastEventPayload != obj)
        {
            flush();
            this.lastEventPosition = i;
            this.lastEventCount = j;
            this.lastEventPayload = obj;
            this.lastEventType = 3;
            return;
        }
        // The result covers both ranges: 4 with count 3 ends at 7 and 6 with count 4 ends at 10,
        // which gives 4 with count 6.
        int k = this.lastEventCount + this.lastEventPosition;
        this.lastEventPosition = Math.min(i, this.lastEventPosition);
        this.lastEventCount = Math.max(k, i + j) - this.lastEventPosition;
    }
}
