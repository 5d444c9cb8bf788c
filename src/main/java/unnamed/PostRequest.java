/*
 * Builds requests that hand all their arguments to BaseRequest with the method fixed to POST.
 */
package unnamed;

/**
 * POST Request
 */
public class PostRequest extends BaseRequest {
    public PostRequest(final BaseKit kit, final String contentType, final String url, final RequestListener listener) {
        super(kit, contentType, url, listener, RequestMethod.POST);
    }
}
