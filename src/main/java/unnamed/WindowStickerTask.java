/*
 * Runs one window-sticker download on an AsyncTask. doInBackground sends a GET through a
 * certificate-pinned OkHttp client and writes a non-JSON body to a file. onPostExecute then posts
 * the result, on the UI thread, as a WindowStickerEvent. The fields stickerName and stickerFile
 * carry that result from the background step to the UI step. A failed status, a JSON answer or any
 * exception other than a NullPointerException during the copy leaves stickerName empty.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.gm.dsa.core.sdk.event.WindowStickerEvent;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;

/**
 * Downloads the window sticker for one VIN into downloadDir/downloads and reports the file name
 * and the file through the listener. The file is named after the vehicle's title, so a file of that
 * name may hold another vehicle's sticker: it is replaced by this VIN's answer (kept and reported only
 * when it cannot be deleted).
 */
public class WindowStickerTask extends AsyncTask<String, Void, Void> {

    public String stickerName = "";
    public File downloadDir;
    public EventBus listener;
    public File stickerFile;
    public OkHttpClient httpClient;
    /**
     * A request to any host listed here must present a certificate chain matching one of that
     * host's pins, or the call fails and is logged below; hosts that are not listed are not
     * pinned.
     */
    public CertificatePinner certificatePinner = new CertificatePinner.Builder()
            .add("api.staging.example", "sha256/CtAvedM/Q0bbKzQeyp3iE4Tr6fx47W80APFOx9rI4Yg=")
            .add("api.staging.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=")
            .add("api.staging.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=")
            .add("auth.staging.example", "sha256/CtAvedM/Q0bbKzQeyp3iE4Tr6fx47W80APFOx9rI4Yg=")
            .add("auth.staging.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=")
            .add("auth.staging.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=")
            .add("api.example", "sha256/30ecCBzF2p84t9pd9tfNdmeMhBcnTX34ls/S0YthDBo=")
            .add("api.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=")
            .add("api.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=")
            .add("auth.example", "sha256/jyBj36fvd01cnzTpLELGoOp+F+FO1aTG4pMLFfjoiJA=")
            .add("auth.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=")
            .add("auth.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=")
            .build();

    public WindowStickerTask(File mediaDownloadDirectory, EventBus listener) {
        this.downloadDir = mediaDownloadDirectory;
        this.listener = listener;
    }

    @Override
    public Void doInBackground(String... strings) {

        // The caller must pass at least four strings in this order: URL, VIN, cookie, file name;
        // fewer throw ArrayIndexOutOfBoundsException.
        String apiUrl = strings[0];
        String vin = strings[1];
        String cookie = strings[2];
        String stickerFileName = strings[3];

        // Cleared on each run, so the event reports a name only when this run stored or found the
        // file.
        stickerName = "";

        // This runs outside the try below, so a URL that HttpUrl cannot parse throws
        // NullPointerException out of doInBackground instead of being logged.
        HttpUrl.Builder httpBuilder = Objects.requireNonNull(HttpUrl.parse(apiUrl)).newBuilder();
        httpBuilder.addQueryParameter("vin", vin);

        // A new client is built on every run, with 40-second connect and read timeouts, and with
        // redirects followed.
        httpClient = new OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .followRedirects(true)
                .build();

        Request.Builder requestBuilder = new Request.Builder()
                .addHeader("Platform", "Dealer Sales Assistant")
                .addHeader("Service", "DigitalWindowStickerIB")
                .addHeader("Transaction", "getWindowSticker")
                .addHeader("DTAPCategory", "CONTOSOAPP")
                .addHeader("TradingPartnerID", "CONTOSO")
                .addHeader("TransactionVersion", "3.5")
                .addHeader("TransactionType", "REST WebService")
                .addHeader("BAC", "113397")
                .addHeader("Cookie", cookie)
                .url(httpBuilder.build());

        Request request = requestBuilder.build();

        try {
            Response response = httpClient.newCall(request).execute();

            // The thrown IOException only jumps to the outer catch, which logs it again and leaves
            // stickerName empty.
            if (!response.isSuccessful()) {
                Log.e("BinaryTask", String.format("Window Sticker Response Failure Code: %s %s", response.code(), response.message()));
                throw new IOException("Unexpected code: " + response.toString());
            }

            // A missing Content-Type header makes the requireNonNull below throw
            // NullPointerException, which the outer catch logs.
            String contentType = response.headers().get("Content-Type");

            // a JSON answer means no sticker was returned for this VIN
            if (!Objects.requireNonNull(contentType).equalsIgnoreCase("application/json") && !contentType.contains("application/json")) {

                BufferedSource source = null;
                BufferedSink sink = null;

                // The folder is made on demand; if mkdirs fails, createNewFile below throws
                // IOException, which the outer catch logs.
                final File mediaStorageDir = new File(downloadDir + "/downloads/");

                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }

                // File resolves the leading slash against mediaStorageDir, so the file lands
                // directly inside the downloads folder.
                File targetFile = new File(mediaStorageDir, "/" + stickerFileName);

                if (!targetFile.exists() || targetFile.delete()) {
                    // The file exists before the copy starts, so the exists check below passes
                    // even when the copy fails.
                    targetFile.createNewFile();
                    // Only a NullPointerException, such as a missing body, is caught here; an
                    // IOException from writeAll runs the finally block and then reaches the outer
                    // catch before stickerName is set.
                    try {
                        source = Objects.requireNonNull(response.body()).source();
                        sink = ComponentBinder.buffer(ComponentBinder.sink(targetFile));
                        sink.writeAll(source);

                    } catch (NullPointerException bufferExceptionSource) {
                        Log.e("BinaryTask", bufferExceptionSource.getMessage());
                    } finally {
                        // Both streams are closed whether or not the copy succeeded, and a failure
                        // to close is only logged.
                        try {
                            if (sink != null) {
                                sink.close();
                            }
                            if (source != null) {
                                source.close();
                            }
                        } catch (IOException bufferExceptionSource) {
                            Log.e("BinaryTask", bufferExceptionSource.getMessage());
                        }
                    }

                    if (targetFile.exists()) {
                        stickerName = stickerFileName;
                        stickerFile = targetFile;
                    } else {
                        Log.e("BinaryTask", String.format("Window Sticker Request: Complete\nUnable to create file: %s.pdf", vin));
                    }
                } else {
                    stickerName = stickerFileName;
                    stickerFile = targetFile;
                }
            }
        } catch (Exception e) {
            // Any failure in the request, the header checks or file creation ends here and is
            // logged only as text.
            Log.e("BinaryTask", e.toString());
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        // stickerFile stays null when no file was stored or found, so listeners must handle a null
        // file paired with an empty name.
        listener.post(new WindowStickerEvent(stickerName, stickerFile));
    }
}
