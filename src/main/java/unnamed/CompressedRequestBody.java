/*
 * Wraps a request body whose bytes were already written into a buffer. The media type comes from
 * the wrapped body, while the length and the bytes sent come from the buffer.
 */
package unnamed;

import com.gm.dsa.rest.sdk.client.AbstractSDKFactory;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

/**
 * Sends bytes already written to a buffer, so the request carries their exact length.
 */
public class CompressedRequestBody extends RequestBody {
    public final RequestBody body;
    public final Buffer buffer;

    public CompressedRequestBody(AbstractSDKFactory.RequestCompressionInterceptor interceptor, RequestBody body, Buffer buffer) {
        this.body = body;
        this.buffer = buffer;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return buffer.size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // snapshot copies the buffered bytes without consuming them, so every call to writeTo
        // sends the same full content.
        sink.write(buffer.snapshot());
    }
}
