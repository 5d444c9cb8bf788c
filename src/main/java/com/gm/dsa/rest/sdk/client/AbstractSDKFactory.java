/*
 * Supplies the OkHttp interceptors and logging helpers that SDK clients share.
 * RequestCompressionInterceptor rewrites ".pp." hosts outside debug mode and, for requests that
 * have a body and no Content-Encoding, swaps in an encoded and compressed body with gzip headers.
 * GzipInterceptor, through AbstractGzipInterceptor, inflates gzip-encoded responses on the way
 * back. Both helpers write to one static logger: the request dump runs only in debug mode, and the
 * response dump only when an interceptor was built with logging enabled.
 */
package com.gm.dsa.rest.sdk.client;

import com.gm.dsa.rest.sdk.SDKConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import unnamed.CompressedRequestBody;
import unnamed.EncodingRequestBody;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import okio.Okio;

/**
 * Shared interceptors and logging helpers for the SDK clients.
 */
public class AbstractSDKFactory {
    /**
     * Static and shared, so reassigning it changes the output of every interceptor at once.
     */
    public static Logger2 logger = LoggerFactory.getLogger("");
    /**
     * Fallback charset for responses whose media type declares none.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Writes a rebuilt copy of the request body into a scratch buffer and logs it as UTF-8; any
     * IOException, including the one thrown below for a null copy body, is logged as an empty body
     * instead of being propagated.
     */
    public static void logginRequestBody(Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            request.body().contentLength();
            if (copy.body() != null) {
                copy.body().writeTo(buffer);
            } else throw new IOException("Empty Body");
            String body = buffer.readUtf8();
            logger.log("Body for below request ==========>");
            logger.log(body);
            logger.log("<==============");
            // Discards anything left in the scratch buffer after reading.
            buffer.skip(buffer.size());
        } catch (final IOException e) {
            logger.log("Empty Request Body");
        }
    }

    /**
     * Buffers the whole body in its source and logs a clone of that buffer, so the bytes stay
     * unread for the caller.
     */
    public static void logginResponse(Response response) throws IOException {
        Charset charset = UTF8;
        ResponseBody body = response.body();
        long contentLength = body.contentLength();
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        MediaType contentType = body.contentType();
        if (contentType != null) {
            // Uses the charset parameter of the media type, or UTF-8 when it has none.
            charset = contentType.charset(UTF8);
        }

        // An unknown length (-1) is still logged; only a body known to be empty is skipped.
        if (contentLength != 0) {
            logger.log("Response after gzip decoding start <==========");
            logger.log(buffer.clone().readString(charset));
            logger.log("<==========");
        }

    }


    /**
     * Concrete subclass with no extra behaviour, so the final decoding logic can be instantiated.
     */
    public static class GzipInterceptor extends AbstractGzipInterceptor {
        public GzipInterceptor(boolean loggingEnabled) {
            super(loggingEnabled);
        }
    }


    /**
     * Response interceptor which decodes gzip encoded response bodies.
     */
    public static abstract class AbstractGzipInterceptor implements Interceptor {
        /**
         * Set by the constructor; when true, every decoded gzip response is logged.
         */
        public boolean loggingEnabled = false;

        public AbstractGzipInterceptor(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
        }

        /**
         * Final, so subclasses cannot change how responses are decoded.
         */
        @Override
        public final Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Response originalResponse = chain.proceed(originalRequest);
            String contentEncoding = originalResponse.headers().get("Content-Encoding");
            // This is a substring check, so "x-gzip" also matches; every other response is
            // returned untouched.
            if (contentEncoding != null && contentEncoding.contains("gzip")) {
                ResponseBody responseBody = originalResponse.body();
                Response.Builder builder = originalResponse.newBuilder();
                MediaType contentType = responseBody.contentType();
                long contentLength = responseBody.contentLength();
                InputStream stream = responseBody.byteStream();
                // Wraps the raw byte stream in a GZIPInputStream, so callers read inflated bytes
                // lazily as they consume the body.
                originalResponse = builder.body(ResponseBody.create(contentType, contentLength,
                        Okio.buffer(Okio.source(new GZIPInputStream(stream))))).build();
                if (loggingEnabled) {
                    // Logging buffers the whole inflated body at this point, before the response
                    // is returned.
                    logginResponse(originalResponse);
                }
            }

            return originalResponse;
        }

    }

    /**
     * Request interceptor which add the compression header for each request.
     */
    public static class RequestCompressionInterceptor implements Interceptor {
        /**
         * Read on every call for the debug flag.
         */
        public SDKConfig config;

        public RequestCompressionInterceptor(SDKConfig config) {
            this.config = config;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            String url = originalRequest.url().url().toString();
            HttpUrl newUrl = originalRequest.url();

            // Requests without a body or already encoded are passed through uncompressed
            if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
                if (!url.contains("goMobileIB") && (!config.isDebugMode())) {
                    newUrl = HttpUrl.parse(url.replace(".pp.", "."));
                }
                // Pass-through keeps the body and headers; only the URL can change.
                Request throughRequest = originalRequest.newBuilder().url(newUrl).build();
                return chain.proceed(throughRequest);
            }

            if (!url.contains("goMobileIB") && (!config.isDebugMode())) {
                newUrl = HttpUrl.parse(url.replace(".pp.", "."));
            }

            // The wrapped body is written into a buffer once, here. That buffer and the wrapper
            // are then handed together to CompressedRequestBody.
            RequestBody encodedBody = new EncodingRequestBody(this, originalRequest.body());
            Buffer buffer = new Buffer();
            encodedBody.writeTo(buffer);
            // header() replaces any existing value, and the original method is kept with the new
            // body.
            Request compressedRequest = originalRequest.newBuilder()
                    .url(newUrl)
                    .header("Content-Encoding", "application/gzip")
                    .header("Accept-Encoding", "application/gzip")
                    .method(originalRequest.method(), new CompressedRequestBody(this, encodedBody, buffer))
                    .build();

            // Logs the original body, not the compressed one sent on the wire.
            if (config.isDebugMode()) {
                logginRequestBody(originalRequest);
            }
            Response response = chain.proceed(compressedRequest);
            return response;
        }

    }
}
