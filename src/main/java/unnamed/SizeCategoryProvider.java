package unnamed;

/** Decides the size category of a download (used as its connection count) from its id, url, path and length. */
public interface SizeCategoryProvider {

    /**
     * The name parameter is the download's url, and size is its length.
     */
    int getSizeCategory(int id, String name, String path, long size);
}
