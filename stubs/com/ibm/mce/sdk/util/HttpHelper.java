// Stand-in for the push SDK's missing part: plain HTTP calls to the push server.
package com.ibm.mce.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {

    public static Response get(String url) throws IOException {
        return call(url, "GET", null);
    }

    public static Response postJson(String url, String json) throws IOException {
        return call(url, "POST", json);
    }

    public static Response call(String url, String method, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(json.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            return new Response(code, connection.getResponseMessage(), body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    public static class Response {
        public final int httpResponseCode;
        public final String httpResponseMessage;
        public final String responseMessage;

        public Response(int httpResponseCode, String httpResponseMessage, String responseMessage) {
            this.httpResponseCode = httpResponseCode;
            this.httpResponseMessage = httpResponseMessage;
            this.responseMessage = responseMessage;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public String getHttpResponseMessage() {
            return httpResponseMessage;
        }

        /** The response body. */
        public String getResponseMessage() {
            return responseMessage;
        }

        @Override
        public String toString() {
            return httpResponseCode + " " + httpResponseMessage + ": " + responseMessage;
        }
    }
}
