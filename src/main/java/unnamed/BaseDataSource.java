package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A base class for {@link DataSource} implementations. */
public abstract class BaseDataSource implements DataSource {

    /**
     * Passed unchanged to every listener callback.
     */
    public final boolean isNetwork;
    public final ArrayList<TransferListener2> listeners;

    /**
     * Tracks the number of entries in listeners; loops use it as their bound.
     */
    public int listenerCount;
    public DataSpec dataSpec;

    /** @param isNetwork Flag passed on to the listeners with each notification. */
    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        listeners = new ArrayList<>(/* initialCapacity= */ 1);
    }

    @Override
    public final void addTransferListener(TransferListener2 transferListener) {
        // Duplicate listeners are ignored, so each one is notified once per event.
        if (!listeners.contains(transferListener)) {
            listeners.add(transferListener);
            listenerCount++;
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return ResponseHeaders.get(this);
    }

    /**
     * Notifies listeners that the transfer is initializing.
     *
     * @param dataSpec The {@link DataSpec}.
     */
    public final void notifyTransferInitializing(DataSpec dataSpec) {
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferInitializing(/* source= */ this, dataSpec, isNetwork);
        }
    }

    /**
     * Stores the data spec and notifies listeners that the transfer has started.
     *
     * @param dataSpec The {@link DataSpec}.
     */
    public final void notifyTransferStart(DataSpec dataSpec) {
        // Kept so that later byte and end notifications report the same spec.
        this.dataSpec = dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferStart(/* source= */ this, dataSpec, isNetwork);
        }
    }

    /**
     * Notifies listeners of transferred data.
     *
     * @param bytesTransferred The number of bytes transferred.
     */
    public final void notifyBytesTransferred(int bytesTransferred) {
        DataSpec dataSpec1 = dataSpec;
        // Byte counts are valid only between notifyTransferStart and notifyTransferEnd; outside
        // that window this check fails.
        Assertions.checkNotNull(dataSpec1);
        for (int i = 0; i < listenerCount; i++) {
            listeners
                    .get(i)
                    .onBytesTransferred(
                            /* source= */ this, dataSpec1, isNetwork, bytesTransferred);
        }
    }

    /**
     * Notifies listeners that the transfer has ended and clears the data spec.
     */
    public final void notifyTransferEnd() {
        DataSpec dataSpec1 = dataSpec;
        Assertions.checkNotNull(dataSpec1);
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferEnd(/* source= */ this, dataSpec1, isNetwork);
        }
        // Cleared so that a stray byte or end notification after the end fails the null check.
        dataSpec = null;
    }
}
