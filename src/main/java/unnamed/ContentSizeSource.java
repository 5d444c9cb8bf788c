package unnamed;

/** Gives the size of the scrolled content. */
public interface ContentSizeSource {
    /**
     * Reports the size at the moment of the call; nothing here caches it.
     */
    int getContentSize();
}
