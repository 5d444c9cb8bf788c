package unnamed;

/**
 * Listener of {@link DataSource2} events.
 */
public interface TransferListener {

    /**
     * Called immediately before attempting to open the {@link DataSource2}.
     *
     * @param source The source performing the transfer.
     * @param dataSpec The data to be transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferInitializing(
            DataSource2 source, DataSpec dataSpec, boolean isNetwork);

    /**
     * Called immediately after the {@link DataSource2} has been opened.
     *
     * @param source The source performing the transfer.
     * @param dataSpec The data being transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferStart(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

    /**
     * Called incrementally during a transfer.
     *
     * @param source The source performing the transfer.
     * @param dataSpec The data being transferred.
     * @param isNetwork Whether the data is transferred through a network.
     * @param bytesTransferred The number of bytes transferred since the previous call to this
     *     method (or if this is the first call, since the {@link DataSource2} was opened).
     */
    void onBytesTransferred(
            DataSource2 source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    /**
     * Called immediately after the {@link DataSource2} has been closed.
     *
     * @param source The source performing the transfer.
     * @param dataSpec The data being transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferEnd(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

}
