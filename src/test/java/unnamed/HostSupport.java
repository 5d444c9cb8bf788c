package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's parts that Robolectric leaves out: the platform WebView's behaviour and the renderer (for tests that name
 * these shadows), the print service and cameras (for the launcher), a fresh FileProvider, an installed certificate.
 */
public class HostSupport {
    /** FileProvider keeps each authority's roots in a static cache; a new test's app has a new files folder, so the cache is emptied. */
    public static void freshFileProvider() throws Exception {
        // The field is private, so it is reached by name. getDeclaredField throws
        // NoSuchFieldException if the class has no such field.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * A device the back-end stand-in's certificate (its data/stand-in.crt) is installed on trusts it besides the
     * system's authorities: HTTPS connections made with the default settings do so here.
     */
    public static void trustStandInCertificate() throws Exception {
        java.security.KeyStore trusted = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType());
        // load(null, null) creates an empty keystore. Without it, setCertificateEntry throws
        // KeyStoreException.
        trusted.load(null, null);
        javax.net.ssl.TrustManagerFactory system = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
        // Initialising with a null keystore gives the factory the system's default authorities.
        system.init((java.security.KeyStore) null);
        // The system's issuers are copied in first, so other HTTPS hosts still pass once the
        // default factory is replaced. Entries are keyed by subject name, so two issuers with one
        // name keep only the later one.
        for (java.security.cert.X509Certificate authority : ((javax.net.ssl.X509TrustManager) system.getTrustManagers()[0]).getAcceptedIssuers()) {
            trusted.setCertificateEntry(authority.getSubjectX500Principal().getName(), authority);
        }
        // This path is relative to the directory the tests run from.
        try (java.io.InputStream in = new java.io.FileInputStream("stubs/com/gm/dsa/stub/data/stand-in.crt")) {
            trusted.setCertificateEntry("stand-in", java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        javax.net.ssl.TrustManagerFactory factory = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trusted);
        javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
        context.init(null, factory.getTrustManagers(), null);
        // This only affects HttpsURLConnection instances created after the call. A connection
        // given its own socket factory is not affected.
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /** A browser on the device: another app whose activity opens web links (the push SDK hands a link over only when one can). */
    public static void installBrowser(android.app.Application app) {
        // No app of that package has to exist. The package manager only needs to resolve some
        // activity for a web link.
        android.content.ComponentName browser = new android.content.ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        android.content.IntentFilter links = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        links.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        links.addCategory(android.content.Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("http");
        links.addDataScheme("https");
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, links);
    }

    /** Robolectric's WebView throws on restoreState(null); the platform's returns null (a fragment's first view has no saved state). */
    @Implements(WebView.class)
    public static class PlatformWebView extends ShadowWebView {
        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            // Only the null case differs. A real saved state still goes to Robolectric's
            // implementation.
            return inState == null ? null : super.restoreState(inState);
        }
    }

    /** Stands in for the renderer: a loaded page finishes at once, and its print adapter lays out one page and writes it as a PDF. */
    @Implements(WebView.class)
    public static class RenderingWebView extends PlatformWebView {
        /** The page it shows: the URL loaded, or the text of the data loaded (HTML without its tags, styles and scripts). */
        public String page;

        static String text(String html) {
            // Style and script elements are removed with their contents first, since fromHtml
            // would keep their text. Runs of whitespace then become one space. For example,
            // "<style>p{}</style><p>Hi\n there</p>" gives "Hi there".
            return android.text.Html.fromHtml(html.replaceAll("(?is)<(style|script).*?</\\1>", ""), 0).toString().replaceAll("\\s+", " ").trim();
        }

        @Implementation
        @Override
        protected void loadUrl(String url) {
            page = url;
            // The load callbacks fire before the superclass call, so a client sees the page
            // finished within the load call itself.
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }

        @Implementation
        @Override
        protected void loadData(String data, String mimeType, String encoding) {
            page = text(data);
            performSuccessfulPageLoadClientCallbacks();
            super.loadData(data, mimeType, encoding);
        }

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            page = text(data);
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(final String name) {
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
                    // Whatever attributes it is given, the document is one page. true reports the
                    // layout as changed, so a write follows.
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(name).setPageCount(1).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor file, CancellationSignal signal, WriteResultCallback callback) {
                    try (FileOutputStream out = new FileOutputStream(file.getFileDescriptor())) {
                        // The file holds only a PDF header and an end-of-file marker, with no
                        // pages.
                        out.write("%PDF-1.4\n%%EOF\n".getBytes());
                    } catch (IOException e) {
                        // On failure onWriteFinished is never reached, so the callback hears
                        // exactly one outcome.
                        callback.onWriteFailed(e.toString());
                        return;
                    }
                    callback.onWriteFinished(pages);
                }
            };
        }
    }

    /**
     * Stands in for the device's print service: a print job lays out and writes its document, as the print dialog does
     * before it is printed, and is printed as its title, pages and size.
     */
    @Implements(PrintManager.class)
    public static class PrintServiceStandIn {
        @Implementation
        protected PrintJob print(final String name, final PrintDocumentAdapter adapter, PrintAttributes attributes) throws IOException {
            final File file = File.createTempFile("print", ".pdf");
            final ParcelFileDescriptor out = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
            adapter.onStart();
            // The steps follow the framework's order: onStart, then onLayout, then onWrite from
            // the layout callback, then onFinish after the write. Null attributes are replaced by
            // US Letter at 300 dpi with no margins.
            adapter.onLayout(null, attributes != null ? attributes : new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                    .setResolution(new PrintAttributes.Resolution("standard", "standard", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build(),
                    null, new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(final PrintDocumentInfo info, boolean changed) {
                    // The write starts only from the layout callback. An adapter that never calls
                    // onLayoutFinished is never written and never finished.
                    adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, null, new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            // The printout is this line on standard output. The size is the bytes
                            // the adapter wrote to the temp file.
                            System.out.println("print job: " + name + " (" + info.getPageCount() + " page(s), " + file.length() + " bytes)");
                            adapter.onFinish();
                        }
                    });
                }
            }, null);
            // Callers get null, not a job they can track.
            return null;
        }
    }

    /** Stands in for the device's cameras: a back and a front one, whose shutter hands one plain frame as a JPEG. */
    @Implements(Camera.class)
    public static class CameraStandIn extends ShadowCamera {
        public static void install() {
            // Camera ids are the CAMERA_FACING constants, so the back camera is id 0 and the front
            // camera is id 1.
            for (int id : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                info.facing = id;
                info.orientation = 90;
                addCameraInfo(id, info);
            }
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Each shot is a 640 x 480 frame of a single colour. Only the jpeg callback gets data:
            // raw is never called, and the camera argument is null.
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(70, 110, 160));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            // The shutter fires before the picture is handed over. A null shutter callback is
            // allowed.
            if (shutter != null) shutter.onShutter();
            jpeg.onPictureTaken(bytes.toByteArray(), null);
        }
    }
}
