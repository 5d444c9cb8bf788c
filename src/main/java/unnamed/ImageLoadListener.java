/*
 * Adds nothing to ImageLoader.ImageListener's success and error callbacks.
 */
package unnamed;

public interface ImageLoadListener extends ImageLoader.ImageListener {
}
