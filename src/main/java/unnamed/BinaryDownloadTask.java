/*
 * Downloads one file over HTTP on a background thread and saves it under a "downloads" folder
 * inside downloadDir, then posts a DCMBinaryEvent on the main thread. doInBackground fills
 * fileName, contentType and downloadedFile, and onPostExecute reads those fields to build the
 * event. downloadedFile stays null when the request, the name check or the write fails. A file
 * that already exists under the same name is returned without reading the response body.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.gm.dsa.core.sdk.event.DCMBinaryEvent;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;

/**
 * Class to take care of BinaryDownload in background from URL
 */

public class BinaryDownloadTask extends AsyncTask {

    public OkHttpClient httpClient;
    public File downloadDir;
    public File downloadedFile;
    public EventBus eventBus;
    public String fileName;
    public String contentType;

    public BinaryDownloadTask(File downloadDir, EventBus eventBus) {
        this.downloadDir = downloadDir;
        this.eventBus = eventBus;
    }

    @Override
    public Object doInBackground(Object... objects) {
        // The argument must really be a String[] holding url, file name and content type in that
        // order. A bad cast, a short array or an unparsable URL (HttpUrl.parse gives null) throws
        // before the try block, so it is not caught here.
        String url = ((String[])objects)[0];
        fileName = ((String[])objects)[1];
        contentType = ((String[])objects)[2];

        // Build the request url
        HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder();

        // Each task builds its own client with 40-second connect and read timeouts.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .followRedirects(true)
                .build();
        final Request request =
                new Request.Builder().url(urlBuilder.build()).build();

        // Declared outside the try so the outer finally can close the response on every path,
        // including thrown errors.
        Response response = null;
        try {
            response = httpClient.newCall(request).execute();
            // A non-2xx reply is logged and thrown into the outer catch, so no file is created and
            // downloadedFile stays null.
            if (!response.isSuccessful()) {
                Log.e("DCMBinaryTask", "DCM Binary Content Response Failure Code: " + response.code() + " " + response.message());
                throw new IOException("Unexpected code: " + response.toString());
            }
            /* Create the local downloads directory */
            File binaryContentDirectory = new File(downloadDir + "/downloads/");
            if (!binaryContentDirectory.exists()) {
                // The mkdirs result is not checked; if the folder cannot be made, createNewFile
                // throws and the outer catch logs it.
                binaryContentDirectory.mkdirs();
            }
            /*File reference for the file name*/
            File binaryFileReference = new File(binaryContentDirectory, "/" + fileName);
            // Rejects names such as "../x", whose canonical path falls outside the downloads
            // folder.
            if (!isInsideDirectory(binaryContentDirectory, binaryFileReference)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            if (!binaryFileReference.exists()) {
                /*Creating the local file if not exist*/
                binaryFileReference.createNewFile();

                BufferedSource source = null;
                BufferedSink output = null;
                // complete turns true only after writeAll finishes. Only NullPointerException (a
                // null body) is caught here. An IOException from writeAll still runs the finally,
                // which deletes the file, and then reaches the outer catch.
                boolean complete = false;

                try{
                    source = Objects.requireNonNull(response.body()).source();
                    output = ComponentBinder.buffer(ComponentBinder.sink(binaryFileReference));
                    output.writeAll(source);
                    complete = true;
                } catch(NullPointerException e){
                    Log.e("DCMBinaryTask", e.getMessage());
                }finally {
                    try {
                        // The sink is closed before the source so its buffered bytes are flushed.
                        // A failed close marks the download incomplete, and the partial file is
                        // deleted.
                        if(output != null) {
                            output.close();
                        }
                        if(source != null) {
                            source.close();
                        }
                    } catch(IOException e) {
                        complete = false;
                        Log.e("DCMBinaryTask", e.getMessage());
                    }
                    if (!complete) {
                        binaryFileReference.delete();
                    }
                }
                /*Set the reference file to returning object*/
                if (binaryFileReference.exists()) {
                    downloadedFile = binaryFileReference;
                } else {
                    Log.e("DCMBinaryTask", "DCM Binary Content Request: Complete\nUnable to create file: " + fileName);
                }
            }else{
                downloadedFile = binaryFileReference;
            }

        } catch (Exception e) {
            Log.e("DCMBinaryTask", e.toString());
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return null;
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        // The trailing separator keeps a sibling such as ".../downloads2/x" from matching
        // ".../downloads". Example: directory ".../app/downloads" with name "../x" gives
        // ".../app/x", which fails the check.
        String directoryPath = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(directoryPath);
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute((Void) o);
        // Posted even after a failure, with a null file, so subscribers must handle that case.
        eventBus.post(new DCMBinaryEvent(downloadedFile, fileName, contentType));
    }

}
