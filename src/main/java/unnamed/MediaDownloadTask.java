/*
 * Downloads a list of media files in the background and posts the resulting files to an EventBus.
 * doInBackground takes an ArrayList of MediaFileDAO as its first parameter, fetches each filePath
 * with OkHttp and stores the body under directory/downloads/ as fileName. onPostExecute then posts
 * a DCMMultipleBinaryEvent carrying downloadedFiles. Each item is handled in its own try block, so
 * a failed URL, bad name or write error is logged and the remaining items still run.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.gm.dsa.core.sdk.event.DCMMultipleBinaryEvent;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;

public class MediaDownloadTask extends AsyncTask {

    public File directory;
    /**
     * Files available after the run, whether downloaded now or already present; filled by
     * doInBackground and read in onPostExecute.
     */
    public ArrayList<File> downloadedFiles;
    public EventBus listener;

    public MediaDownloadTask(File directory, EventBus listener) {
        this.directory = directory;
        this.listener = listener;
        this.downloadedFiles = new ArrayList<>();
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Unchecked cast: the first parameter must be a list of MediaFileDAO, or a
        // ClassCastException escapes before the loop.
        ArrayList<MediaFileDAO> data = (ArrayList<MediaFileDAO>) params[0];
        Request request;
        HttpUrl.Builder urlBuilder;

        // One client serves all items, with 40-second connect and read timeouts, and it follows
        // redirects.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .followRedirects(true)
                .build();

        for (MediaFileDAO mediaResource : data) {
            String contentLocation = mediaResource.filePath;
            String fileName = mediaResource.fileName;

            try {
                // A filePath that HttpUrl cannot parse gives null and a NullPointerException,
                // which is caught below as a failure of this item only.
                urlBuilder = Objects.requireNonNull(HttpUrl.parse(contentLocation)).newBuilder();

                request = new Request.Builder().url(urlBuilder.build()).build();

                Call call = client.newCall(request);
                Response response = call.execute();

                // A status outside the success range throws here, so no file is created for it.
                if (!response.isSuccessful()) {
                    String message = response.code() + " " + response.message();
                    Log.e("DCMMultipleBinaryTask", "DCM Binary Content Response Failure Code: " + message);
                    throw new IOException("Unexpected code: " + response.toString());
                }

                File downloadDirectory = new File(directory + "/downloads/");
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs();
                }

                File downloadedFile = new File(downloadDirectory, "/" + fileName);
                // Names that resolve outside the downloads folder, such as ../x.bin, are rejected
                // before any file is created.
                if (!isInsideDirectory(downloadDirectory, downloadedFile)) {
                    throw new IOException("Invalid file name: " + fileName);
                }

                // An existing file is kept as it is and only listed, so a file of the same name is
                // not downloaded again.
                if (!downloadedFile.exists()) {
                    downloadedFile.createNewFile();
                    BufferedSource source = null;
                    BufferedSink sink = null;
                    // Set only after the whole body is written and flushed; if it is still false
                    // in finally, the partial file is deleted.
                    boolean complete = false;
                    try {
                        source = Objects.requireNonNull(response.body()).source();
                        sink = ComponentBinder.sink(ComponentBinder.outputStream(downloadedFile));
                        sink.writeAll(source);
                        sink.flush();
                        complete = true;
                    } catch (NullPointerException npe) {
                        Log.e("DCMMultipleBinaryTask", npe.getMessage());
                    } finally {
                        try {
                            if (sink != null) {
                                sink.close();
                            }
                            if (source != null) {
                                source.close();
                            }
                        } catch (IOException e) {
                            Log.e("DCMMultipleBinaryTask", e.getMessage());
                        }
                        if (!complete) {
                            downloadedFile.delete();
                        }
                    }

                    // The file is gone if writing failed, in which case it is logged instead of
                    // listed.
                    if (downloadedFile.exists()) {
                        if (!downloadedFiles.contains(downloadedFile)) {
                            downloadedFiles.add(downloadedFile);
                        }
                    } else {
                        Log.e("DCMMultipleBinaryTask", "DCM Binary Content Request: Complete\nUnable to create file: " +
                                fileName);
                    }
                } else {
                    if (!downloadedFiles.contains(downloadedFile)) {
                        downloadedFiles.add(downloadedFile);
                    }
                }
            } catch (Exception exception) {
                Log.e("DCMMultipleBinaryTask", exception.toString());
            }
        }
        return null;
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        // The separator is appended so that a sibling folder such as downloadsOld fails the prefix
        // test; canonical paths resolve .. before the comparison.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        // Runs after doInBackground and posts every collected file at once, even when some items
        // failed.
        listener.post(new DCMMultipleBinaryEvent(this.downloadedFiles));
    }
}
