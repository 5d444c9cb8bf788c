/*
 * Cache task that holds one upload's key, path, MIME type, name and size, and writes them as a
 * record along with the cache store's directory and session id.
 */
package unnamed;

public class UploadJob implements Cache.Task {
	public final Cache cache;
	public final String key;
	public final String path;
	public final String mimeType;
	public final String name;
	public final int size;

	public UploadJob(Cache cache, String key, String path, String mimeType, String name, int size) {
		this.cache = cache;
		this.key = key;
		this.path = path;
		this.mimeType = mimeType;
		this.name = name;
		this.size = size;
	}

	@Override
	public void write(IntSizeCalculator calculator) throws Exception {
		Records.writeRecord(calculator, key, cache.store.directory, path, mimeType, name, size, cache.sessionId);
	}
}
