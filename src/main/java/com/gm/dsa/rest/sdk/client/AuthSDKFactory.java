/*
 * Builds the Retrofit service used for authentication. createAuthService stores the config in a
 * static field and then asks createClient for an OkHttp client. That client has timeouts,
 * redirects, certificate pins and a chain of interceptors: host rewrite with a server header,
 * credential headers, gzip decoding, and full body logging in debug mode. The credential
 * interceptor reads the static config at request time, so the field must be set before any request
 * runs. Each later createAuthService call replaces that config for clients built earlier as well.
 */
package com.gm.dsa.rest.sdk.client;

import com.gm.dsa.rest.sdk.SDKConfig;
import com.gm.dsa.rest.sdk.errors.ErrorHandlingAdapter;
import com.gm.dsa.rest.sdk.external.base64.Base64Coder;
import com.gm.dsa.rest.sdk.request.AuthRequest;
import com.gm.dsa.rest.sdk.rest.RemoteAuthService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.HtmlBuilder;

/**
 * SDK factory for creating the remote auth service.
 */
public class AuthSDKFactory {

    /**
     * Kept after createAuthService, so it holds the builder from the most recent call.
     */
    public Retrofit.Builder builder;
    /**
     * Static and overwritten by each createAuthService call; every client's credential interceptor
     * reads it when a request runs.
     */
    public static SDKConfig config;
    /**
     * In seconds, and read only when createClient builds a client, so changes affect only clients
     * built afterwards; the same holds for readTimeout.
     */
    public static int connectTimeout = 60;
    public static int readTimeout = 60;


    /**
     * Sends the credentials as plain headers named Usertype, username and password; it is used
     * only for the user type matched in the credential interceptor.
     */
    public static void addHeaderWithUserDetails(Request.Builder requestBuilder, AuthRequest authRequest) {
        requestBuilder.addHeader("Usertype", authRequest.userType.toString());
        requestBuilder.addHeader("username", authRequest.username);
        requestBuilder.addHeader("password", authRequest.password);
    }

    /**
     * Creates an okhttp3 client initialized with the correct credentials.
     *
     * @param authRequest The sdk request.
     * @param config      The configuration which defines the debug mode
     * @return the fully initialized okHttpClient
     */
    public static OkHttpClient createClient(AuthRequest authRequest, SDKConfig config){
        // Several SHA-256 public-key pins per host. A connection to a listed host fails the TLS
        // handshake unless its certificate chain matches one of that host's pins; hosts not listed
        // are not pinned.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("mobile-api.test.example", "sha256/CtAvedM/Q0bbKzQeyp3iE4Tr6fx47W80APFOx9rI4Yg=")
                .add("mobile-api.test.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=")
                .add("mobile-api.test.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=")
                .add("login-ob.test.example", "sha256/CtAvedM/Q0bbKzQeyp3iE4Tr6fx47W80APFOx9rI4Yg=")
                .add("login-ob.test.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=")
                .add("login-ob.test.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=")
                .add("mobile-api.example", "sha256/30ecCBzF2p84t9pd9tfNdmeMhBcnTX34ls/S0YthDBo=")
                .add("mobile-api.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=")
                .add("mobile-api.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=")
                .add("login.example", "sha256/jyBj36fvd01cnzTpLELGoOp+F+FO1aTG4pMLFfjoiJA=")
                .add("login.example", "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE=")
                .add("login.example", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=")
                .build();
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        httpClient.readTimeout(readTimeout, TimeUnit.SECONDS);
        httpClient.followRedirects(true);
        httpClient.certificatePinner(certificatePinner);
        // Rewrites pre-production hosts outside debug mode and adds the server header
        httpClient.addInterceptor(new Interceptor() {
            // First interceptor. It applies the same ".pp." rewrite as
            // RequestCompressionInterceptor, using the config passed to createClient, and sets the
            // server header from the request, replacing any existing value.
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                String url = originalRequest.url().url().toString();
                HttpUrl newUrl = originalRequest.url();
                if (!url.contains("goMobileIB") && (!config.isDebugMode())) {
                    newUrl = HttpUrl.parse(url.replace(".pp.", "."));
                }
                Request newRequest = originalRequest.newBuilder().url(newUrl)
                        .header("server",authRequest.server)
                        .method(originalRequest.method(), originalRequest.body()).build();
                return chain.proceed(newRequest);

            }
        });
        httpClient.addInterceptor(new Interceptor() {
            // Second interceptor; it receives the request already rewritten by the first one.
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder requestBuilder = originalRequest.newBuilder();
                // A case-insensitive user-type match sends the credentials as separate headers.
                // Otherwise a Basic Authorization header built from username:password is added,
                // unless the GoMobile base URL contains the development host, in which case no
                // credential header is sent.
                if ("GM_Family_First".equalsIgnoreCase(authRequest.userType)) {
                    addHeaderWithUserDetails(requestBuilder, authRequest);
                } else if (!AuthSDKFactory.config.getGoMobileBaseUrl().contains("dev-server.example")) {
                    // No basic authorization header is sent to the development server
                    requestBuilder.addHeader("Authorization", HtmlBuilder.newStringBuilder("Basic ").append(Base64Coder.encodeString(authRequest.username + ":" + authRequest.password)).toString());
                }
                // Null values are skipped because OkHttp's addHeader rejects null values.
                if (null != authRequest.language) requestBuilder.addHeader("language", authRequest.language);
                if (null != authRequest.country) requestBuilder.addHeader("country", authRequest.country);
                Request newRequest = requestBuilder.build();
                return chain.proceed(newRequest);

            }
        });
        // Added after both header interceptors, so the decoded response is what passes back up
        // through them.
        httpClient.interceptors().add(new AbstractSDKFactory.GzipInterceptor(config.isDebugMode()));
        if (config.isDebugMode()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Added last and therefore closest to the network. It logs the final request,
            // credential headers included, and the response before gzip decoding.
            httpClient.addInterceptor(interceptor);
        }
        return httpClient.build();
    }

    /**
     * Creates the remote auth service using the non-GoMobile base url.
     *
     * @param authRequest the authentication request.
     * @param config      platform sdk configurations.
     * @return the remote auth service
     */
    public RemoteAuthService createAuthService(AuthRequest authRequest, SDKConfig config) {
        // Must come before any request through this client, because the credential interceptor
        // reads this static field.
        AuthSDKFactory.config = config;
        OkHttpClient adapterClient = createClient(authRequest, config);
        builder = new Retrofit.Builder();
        // The service uses the non-GoMobile URL, while the credential interceptor checks the
        // GoMobile URL.
        builder.baseUrl(config.getNonGoMobileBaseUrl());
        // Retrofit calls are adapted through the error-handling adapter, and bodies are converted
        // with Gson.
        builder.addCallAdapterFactory(new ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit adapter = builder.client(adapterClient).build();
        return adapter.create(RemoteAuthService.class);
    }

}
