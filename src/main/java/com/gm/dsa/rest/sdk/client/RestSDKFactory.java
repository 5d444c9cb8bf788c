/*
 * Builds Retrofit service proxies for several REST back ends, each backed by a newly created
 * OkHttp client. Every public create method picks three things and then asks Retrofit for the
 * requested interface: a base URL from SDKConfig, a response converter (Gson, SimpleXML or
 * ToStringConverterFactory), and the ErrorHandlingAdapter call adapter. createClient supplies the
 * common client setup: certificate pins, timeouts, request interceptors and, in debug mode, body
 * logging that is also appended to rotating files through addLogToFile. Only clients for the
 * go-mobile and test-environment base URLs get a disk cache. Its responses are forced to stay
 * fresh for two days, and a failed connectivity check makes requests ask the cache first.
 */
package com.gm.dsa.rest.sdk.client;

import com.gm.dsa.rest.sdk.SDKConfig;
import com.gm.dsa.rest.sdk.convertor.ToStringConverterFactory;
import com.gm.dsa.rest.sdk.errors.ErrorHandlingAdapter;
import com.gm.dsa.rest.sdk.rest.RemoteImageUrlService;
import com.gm.dsa.rest.sdk.rest.RemoteModelService;
import com.gm.dsa.rest.sdk.rest.RemoteNonGoMobileService;
import com.gm.dsa.rest.sdk.rest.RemotePropertiesService;
import com.gm.dsa.rest.sdk.rest.RemoteSpecsService;
import com.gm.dsa.rest.sdk.rest.RemoteTowService;
import com.gm.dsa.rest.sdk.rest.RemoteTurboService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.GsonConfig;

public class RestSDKFactory {
    /**
     * Used only by addLogToFile to report a failed write.
     */
    public static Logger2 logger = LoggerFactory.getLogger("");
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit given to each Cache built in
     * addCacheToClient; static and mutable, so a change affects only clients built afterwards.
     */
    public static int cacheSize = 10 * 1024 * 1024;
    /**
     * Read and connect timeouts in seconds, read by createClient each time it builds a client.
     */
    public static int readTimeout = 60;
    public static int connectTimeout = 60;

    //offline cache period
    public final int maxAgeTime = 2 * 24 * 60 * 60;
    /**
     * Paired with maxAgeTime (2 * 24 * 60 * 60 = 172,800 seconds, two days) in both the rewritten
     * response header and the offline request CacheControl; zero allows no extra staleness beyond
     * max-age.
     */
    public final int maxStaleTime = 0;

    /**
     * File names resolved against LOG_DIR_PATH by addLogToFile; the zip is deleted there whenever
     * it exists and is non-empty.
     */
    public static String LOG_FILE_ZIP = "dsa_client_log.gzip";
    public static String LOG_FILE1_NAME = "dsa_client_log_1.log";
    public static String LOG_FILE2_NAME = "dsa_client_log_2.log";
    /**
     * Size in bytes at which addLogToFile stops writing to the first file and moves to the second.
     */
    public static long  MAX_LOG_FILE_SIZE = 2000000L; //2 MB
    /**
     * Every log path in addLogToFile is built from this directory, so it must be set before debug
     * logging writes anything.
     */
    public static String LOG_DIR_PATH = "";

    /**
     * Returns a copy of the client with a disk cache in config.getCacheFile(),
     * CacheRewriteInterceptor as a network interceptor and the offline interceptor as an
     * application interceptor. newBuilder keeps the interceptors already added by createClient, so
     * the offline one runs after them.
     */
    private OkHttpClient addCacheToClient(OkHttpClient okHttpClient, final SDKConfig config) {
        try {
            //create a cache directory. This can be changed to a Context.getExternalCacheDir() if that's available
            File cacheDir = new File(config.getCacheFile().toURI());
            //create a cache object
            Cache cache = new Cache(cacheDir, cacheSize);
            // An IOException from initializing the cache directory lands in the catch below; any
            // exception in this block is swallowed and the original, uncached client is returned.
            cache.initialize();
            //create a new OkClientBuilder and add a cache
            okHttpClient = okHttpClient.newBuilder()
                    .cache(cache)
                    .addNetworkInterceptor(new CacheRewriteInterceptor())
                    .addInterceptor(provideOfflineCacheInterceptor())
                    .build();
        } catch (Exception e) {

        }
        // Either the cached copy or, after a failure, the client exactly as passed in.
        return okHttpClient;
    }

    /**
     * Appends a newline followed by content to one of two rotating log files. The file is reopened
     * and closed on every call, and createClient's debug logger calls it once per logged line.
     */
    public static void addLogToFile(String content){
            //create log file
            File logDir = new File(LOG_DIR_PATH);
            // Creates only the last directory level; the result is ignored, so an existing
            // directory is fine.
            logDir.mkdir();
            //delete zip file if exist
            File gzipFile = new File(LOG_DIR_PATH + RestSDKFactory.LOG_FILE_ZIP);
            if(gzipFile != null && gzipFile.exists() && gzipFile.length() > 0)
                gzipFile.delete();
            File file;
            //create the first log file
            String filename = logDir.getAbsolutePath()  + "/" + RestSDKFactory.LOG_FILE1_NAME;
            File file1 = new File(filename);
            //create the second log file

            String filename2 = logDir.getAbsolutePath()  + "/" + RestSDKFactory.LOG_FILE2_NAME;
            File file2 = new File(filename2);

            // While file1 is under MAX_LOG_FILE_SIZE it receives the write. Once file1 reaches the
            // limit, writes go to file2 until file2 also reaches it; then file1 is deleted and
            // started over. Example: file1 at 2,000,100 bytes and file2 at 500 bytes sends the
            // write to file2. If both are at or above 2,000,000 bytes, file1 is emptied and
            // written.
            if(file1 != null && file1.exists() && file1.length() >= MAX_LOG_FILE_SIZE) {
                if(file2 != null && file2.exists() && file2.length() >= MAX_LOG_FILE_SIZE){
                    // both files are full: start the first one over
                    file1.delete();
                    file = file1;
                } else{
                    // filename must follow the chosen file because the FileWriter below opens by
                    // path string, not by the File object.
                    filename = filename2;
                    file = file2;
                }
            }else{
                file = file1;
            }

            FileWriter fw = null;

            try {
                if (file != null && !file.exists()) {
                    file.createNewFile();
                }
                // Append mode keeps earlier content; only the file1 deletion above ever shortens a
                // log.
                fw = new FileWriter(filename, true);
                BufferedWriter bw = new BufferedWriter(fw);
                bw.newLine();
                bw.write(content);
                bw.close();
            } catch (IOException e) {
                // The failed content is dropped after this message; nothing is rethrown to the
                // HTTP logger.
                logger.log("Error writing to file");
            }
    }

    /**
     * JSON RemoteTurboService against config.getAkamaiUrl(), with no disk cache.
     */
    public RemoteTurboService createAkamaiService(SDKConfig config) {
        return buildAkamaiRetrofit(config).create(RemoteTurboService.class);
    }


    /**
     * Same recipe as the other JSON builders: base URL, then the error-handling call adapter, then
     * Gson from a GsonConfig with enabled set, then a fresh client from createClient with
     * redirects followed.
     */
    private Retrofit buildAkamaiRetrofit(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getAkamaiUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        GsonConfig gsonConfig = new GsonConfig();
        gsonConfig.enabled = true;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConfig.build()));
        return retrofitBuilder.client(createClient(true, config)).build();
    }
    /**
     * JSON RemoteTurboService against config.getYoutubeServiceUrl(), uncached.
     */
    public RemoteTurboService createYoutubeService(SDKConfig config) {
        return buildYouTubeRetrofit(config).create(RemoteTurboService.class);
    }

    private Retrofit buildYouTubeRetrofit(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getYoutubeServiceUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        GsonConfig gsonConfig = new GsonConfig();
        gsonConfig.enabled = true;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConfig.build()));
        return retrofitBuilder.client(createClient(true, config)).build();
    }
    /**
     * Same properties interface as createPropertiesService, but against a separate base URL and
     * without the cache.
     */
    public RemotePropertiesService createBrightcoveVideoService(SDKConfig config) {
        return buildBrightcoveVideoService(config).create(RemotePropertiesService.class);
    }

    private Retrofit buildBrightcoveVideoService(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getBrightcoveServiceUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        GsonConfig gsonConfig = new GsonConfig();
        gsonConfig.enabled = true;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConfig.build()));
        return retrofitBuilder.client(createClient(true, config)).build();
    }

    /**
     * JSON builder for config.getNonGoMobileBaseUrl(); no disk cache.
     */
    private Retrofit buildNonGoMobileRetrofit(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getNonGoMobileBaseUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        GsonConfig gsonConfig = new GsonConfig();
        gsonConfig.enabled = true;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConfig.build()));
        return retrofitBuilder.client(createClient(true, config)).build();
    }

    /**
     * Configured identically to buildNonGoMobileRetrofit; it serves as the separate entry point
     * used by createNonGoMobileVLSService.
     */
    private Retrofit buildNonGoMobileVLSRetrofit(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getNonGoMobileBaseUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        GsonConfig gsonConfig = new GsonConfig();
        gsonConfig.enabled = true;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConfig.build()));
        return retrofitBuilder.client(createClient(true, config)).build();
    }

    /**
     * Same non-go-mobile base URL, but response bodies are parsed as XML by SimpleXML instead of
     * Gson.
     */
    private Retrofit buildNonGoMobileXMLRetrofit(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getNonGoMobileBaseUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        retrofitBuilder.addConverterFactory(SimpleXmlConverterFactory.create());
        return retrofitBuilder.client(createClient(true, config)).build();
    }

    /**
     * One of the two builders that wrap the client in addCacheToClient, so responses from the
     * go-mobile base URL pass through the disk cache and its header rewriting.
     */
    private Retrofit buildRetrofit(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getGoMobileBaseUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        GsonConfig gsonConfig = new GsonConfig();
        gsonConfig.enabled = true;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConfig.build()));
        return retrofitBuilder.client(addCacheToClient(createClient(true, config), config)).build();
    }

    /**
     * Same base URL and converter as buildRetrofit, but the client has no cache, so every call
     * goes to the network.
     */
    private Retrofit buildRetrofitNoCache(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getGoMobileBaseUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        GsonConfig gsonConfig = new GsonConfig();
        gsonConfig.enabled = true;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConfig.build()));
        return retrofitBuilder.client(createClient(true, config)).build();
    }
    /**
     * Cached like buildRetrofit, but against config.getTestEnvironmentBaseUrl().
     */
    private Retrofit buildRetrofitTestEnvironment(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getTestEnvironmentBaseUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        GsonConfig gsonConfig = new GsonConfig();
        gsonConfig.enabled = true;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConfig.build()));
        return retrofitBuilder.client(addCacheToClient(createClient(true, config), config)).build();
    }

    /**
     * Builds a new client on every call. The pinner maps each listed host to its accepted SHA-256
     * public-key pins, and a TLS connection to a listed host fails unless the server's certificate
     * chain matches one of that host's pins. Hosts not listed are not pinned.
     */
    public static OkHttpClient createClient(boolean followRedirects, final SDKConfig config) {
        //certificates set for lower environments
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("mobileapi.tst.example", "sha256/CtAvedM/Q0bbKzQeyp3iE4Tr6fx47W80APFOx9rI4Yg=") //go mobile certificate
                .add("mobileapi.tst.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=") //go mobile certificate 1
                .add("mobileapi.tst.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=") //go mobile certificate 2
                .add("portal.tst.example", "sha256/CtAvedM/Q0bbKzQeyp3iE4Tr6fx47W80APFOx9rI4Yg=") //brightcove certificate
                .add("portal.tst.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=") //brightcove certificate 1
                .add("portal.tst.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=") //brightcove certificate 2
                //certificates set for production
                .add("mobileapi.example", "sha256/30ecCBzF2p84t9pd9tfNdmeMhBcnTX34ls/S0YthDBo=") //go mobile certificate
                .add("mobileapi.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=") //go mobile certificate 1
                .add("mobileapi.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=") //go mobile certificate 2
                .add("portal.example", "sha256/jyBj36fvd01cnzTpLELGoOp+F+FO1aTG4pMLFfjoiJA=") //brightcove certificate
                .add("portal.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=") //brightcove certificate 1
                .add("portal.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=") //brightcove certificate 2
                .build();

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Every builder in this class passes true.
        httpClientBuilder.followRedirects(followRedirects);
        httpClientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        httpClientBuilder.certificatePinner(certificatePinner);


        // Create interceptor that rebuilds the request with its original method and body
        Interceptor filteringInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // Copies the method and body into a new request. Application interceptors run in
                // the order they are added, so this one runs first and the interceptors added
                // below see its output.
                Request.Builder builder = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body());

                Request newRequest = builder.build();

                return chain.proceed(newRequest);
            }
        };

        httpClientBuilder.addInterceptor(filteringInterceptor);

        // These two run in this order after the rebuilding interceptor; the gzip interceptor
        // receives the debug flag.
        httpClientBuilder.addInterceptor(new AbstractSDKFactory.RequestCompressionInterceptor(config));
        httpClientBuilder.addInterceptor(new AbstractSDKFactory.GzipInterceptor(config.isDebugMode()));

        // Logging is added only in debug mode and is the last interceptor added here.
        if (config.isDebugMode()) {
            HttpLoggingInterceptor.Logger logging = new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Each line goes both to the platform log and to addLogToFile, so file writes
                    // happen on the calling thread for every header and body line.
                    Platform.get().log(Platform.INFO, message, null);
                    addLogToFile(message);
                }
            };

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(logging);
            // BODY level logs request and response lines, headers and bodies.
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(logInterceptor);
        }

        return httpClientBuilder.build();
    }

    /**
     * check internet access
     */
    private boolean isInternetAvailable() {

        // Resolves a host name by DNS and returns false when the lookup throws, for example with
        // no network. The offline interceptor calls it on every request of a cached client, so
        // each request may wait on this lookup.
        try {
            InetAddress ipAddr = InetAddress.getByName("google.com");
            return !ipAddr.equals("");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * interceptor to handle HTTP rewrite response header
     */
    public class CacheRewriteInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Runs as a network interceptor, so it only sees responses fetched from the server,
            // and what it returns is what the cache stores.
            Response originalResponse = chain.proceed(chain.request());
            String cacheControl = originalResponse.header("Cache-Control");

            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
                    cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {

                return  originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + maxAgeTime + ", max-stale=" + maxStaleTime)
                        .build();

            } else {
                return originalResponse;
            }
        }
    }


    /**
     * Application interceptor installed only by addCacheToClient. It builds a request CacheControl
     * of max-age=172800 and max-stale=0.
     */
    private Interceptor provideOfflineCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(maxAgeTime, TimeUnit.SECONDS)
                        .maxStale(maxStaleTime, TimeUnit.SECONDS)
                        .build();


                if (!isInternetAvailable()) {
                    request = request.newBuilder()
                            .removeHeader("Pragma")
                            .cacheControl(cacheControl)
                            .build();
                }
                return chain.proceed(request);
            }
        };
    }
    /**
     * Same setup as buildRetrofitNoCache: go-mobile base URL, Gson, no cache.
     */
    private Retrofit buildVLSRetrofit(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getGoMobileBaseUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        GsonConfig gsonConfig = new GsonConfig();
        gsonConfig.enabled = true;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConfig.build()));
        return retrofitBuilder.client(createClient(true, config)).build();
    }

    /**
     * The converter is ToStringConverterFactory instead of Gson; still uncached.
     */
    private Retrofit buildStringVLSRetrofit(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getGoMobileBaseUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        retrofitBuilder.addConverterFactory(new ToStringConverterFactory());
        return retrofitBuilder.client(createClient(true, config)).build();
    }

    /**
     * Go-mobile base URL with SimpleXML parsing; uncached.
     */
    private Retrofit buildXMLRetrofit(SDKConfig config) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(config.getGoMobileBaseUrl());
        retrofitBuilder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        retrofitBuilder.addConverterFactory(SimpleXmlConverterFactory.create());
        return retrofitBuilder.client(createClient(true, config)).build();
    }

    /**
     * The model, image URL, properties, tow, specs and turbo services all go through buildRetrofit
     * and so share the cached client setup.
     */
    public RemoteModelService createModelService(SDKConfig config) {
        return buildRetrofit(config).create(RemoteModelService.class);
    }

    /**
     * Uncached JSON model service for the non-go-mobile base URL.
     */
    public RemoteModelService  createNonGoMobileModelService(SDKConfig config) {
        return buildNonGoMobileRetrofit(config).create(RemoteModelService.class);
    }

    public RemoteNonGoMobileService createNonGoMobileService(SDKConfig config) {
        return buildNonGoMobileRetrofit(config).create(RemoteNonGoMobileService.class);
    }

    /**
     * Uses the XML builder for the same non-go-mobile interface.
     */
    public RemoteNonGoMobileService  createNonGoMobileXMLService(SDKConfig config) {
        return buildNonGoMobileXMLRetrofit(config).create(RemoteNonGoMobileService.class);
    }

    public RemoteNonGoMobileService  createNonGoMobileVLSService(SDKConfig config) {
        return buildNonGoMobileVLSRetrofit(config).create(RemoteNonGoMobileService.class);
    }

    public RemoteImageUrlService createImageUrlService(SDKConfig config) {
        return buildRetrofit(config).create(RemoteImageUrlService.class);
    }

    public RemotePropertiesService createPropertiesService(SDKConfig config) {
        return buildRetrofit(config).create(RemotePropertiesService.class);
    }

    /**
     * Same interface as createModelService, but every call reaches the network.
     */
    public RemoteModelService createNonCachedModelService(SDKConfig config) {
        return buildRetrofitNoCache(config).create(RemoteModelService.class);
    }

    public RemoteTowService createTowService(SDKConfig config) {
        return buildRetrofit(config).create(RemoteTowService.class);
    }

    public RemoteTurboService createXMLTurboService(SDKConfig config) {
        return buildXMLRetrofit(config).create(RemoteTurboService.class);
    }

    /**
     * Responses come through ToStringConverterFactory rather than Gson.
     */
    public RemoteTurboService createStringVLSService(SDKConfig config) {
        return buildStringVLSRetrofit(config).create(RemoteTurboService.class);
    }

    public RemoteTurboService createVLSService(SDKConfig config) {
        return buildVLSRetrofit(config).create(RemoteTurboService.class);
    }

    /**
     * Turbo interface without the disk cache, unlike createTurboService.
     */
    public RemoteTurboService createTurboLocateService(SDKConfig config) {
        return buildRetrofitNoCache(config).create(RemoteTurboService.class);
    }

    public RemoteSpecsService createSpecsService(SDKConfig config) { return buildRetrofit(config).create(RemoteSpecsService.class); }

    public RemoteTurboService createTurboService(SDKConfig config) {
        return buildRetrofit(config).create(RemoteTurboService.class);
    }

    /**
     * Turbo interface on the test-environment base URL, with the disk cache attached.
     */
    public RemoteTurboService createTestEnvironmentService(SDKConfig config) {
        return buildRetrofitTestEnvironment(config).create(RemoteTurboService.class);
    }


}
