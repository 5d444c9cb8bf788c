/*
 * Wraps a request body and writes it through a GzipSink, keeping the wrapped body's content type.
 */
package unnamed;

import com.gm.dsa.rest.sdk.client.AbstractSDKFactory;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Gzip-compresses the body it wraps as it is written.
 */
public class EncodingRequestBody extends RequestBody {
    public final RequestBody body;

    public EncodingRequestBody(AbstractSDKFactory.RequestCompressionInterceptor interceptor, RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // The value -1 tells OkHttp that the length is unknown, because the compressed size is
        // only known after writing.
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
        body.writeTo(gzipSink);
        // Closing the gzip sink writes the gzip trailer and also closes the given sink.
        gzipSink.close();
    }
}
