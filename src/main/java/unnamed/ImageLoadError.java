package unnamed;

import com.android.volley.VolleyError;

/** A failed image load, carrying Volley's error as its cause. */
public class ImageLoadError extends VolleyError {
    /**
     * The cause is the VolleyError reported by the underlying loader.
     */
    public ImageLoadError(Throwable cause) {
        super(cause);
    }
}
