/*
 * Builds one shared OkHttpClient and Retrofit instance and hands out cached API service proxies.
 * The constructor first gets the platform's default X509 trust manager, then a TLS socket factory
 * built from it, then the client with timeouts and interceptors. Retrofit is created on first use
 * with Gson conversion and RxJava2 call adapters. Service interfaces are created once each and
 * kept in a map keyed by class name.
 */
package com.telvimex.market.common.network;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.telvimex.market.common.utils.LogUtils;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetProvider {
    private final String TAG = getClass().getSimpleName();
    /**
     * Value is in milliseconds and applies to both connecting and reading.
     */
    private static final int DEFAULT_TIME_OUT = 30000;  //超时时间 30 s
    private static final String BASE_URL = "https://app.example/api/";

    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    /**
     * Maps an interface's fully qualified name to its Retrofit proxy, so each interface gets one
     * proxy per NetProvider.
     */
    private HashMap<String, Object> mApiMap = new HashMap<>();
    private static NetProvider sInstance;


    private NetProvider() {
        try {
            X509TrustManager trustManager = initX509TrustManager();
            SSLSocketFactory sslSocketFactory = initSSLFactory(trustManager);
            // Application interceptors run in the order they are added. The token header goes on
            // first, then version, device type and device id, and the logging interceptor then
            // prints the request with all of these headers and the full body.
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new HttpInterceptor())
                    .addInterceptor(new TokenRequestInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor(LogUtils::e).setLevel(HttpLoggingInterceptor.Level.BODY))
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .build();
        } catch (NoSuchAlgorithmException e) {
            // If any step of the TLS setup throws, the exception is only logged and mOkHttpClient
            // stays null.
            e.printStackTrace();
            Log.i(TAG, e.getMessage());
        } catch (KeyManagementException e) {
            e.printStackTrace();
            Log.i(TAG, e.getMessage());
        } catch (KeyStoreException e) {
            e.printStackTrace();
            Log.i(TAG, e.getMessage());
        }
    }

    public static NetProvider getInstance() {
        // The null check and the construction both run under the class lock, so concurrent first
        // calls all receive the same instance.
        synchronized (NetProvider.class) {
            if (sInstance == null) {
                synchronized (NetProvider.class) {
                    sInstance = new NetProvider();
                }
            }
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        // Built on the first call and reused afterwards, so every service shares one client, base
        // URL and converter setup.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Returns the cached proxy when one exists. Otherwise Retrofit creates the proxy and it is
     * stored; calling provide(APIService.class) twice returns the same object both times.
     */
    public <T> T provide(Class<T> t) {
        T tmp = null;
        try {
            tmp = (T) mApiMap.get(t.getName());
            if (null != tmp) return tmp;
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        tmp = getRetrofit().create(t);
        mApiMap.put(t.getName(), tmp);
        return tmp;
    }

    public APIService creatApiService() {
        return provide(APIService.class);
    }

    /**
     * No key managers are passed, so no client certificate is offered. Server certificates are
     * checked by the given trust manager, and a new SecureRandom seeds the context.
     */
    private SSLSocketFactory initSSLFactory(X509TrustManager trustManager) throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        TrustManager[] trustManagers = new TrustManager[]{trustManager};
        sslContext.init(null, trustManagers, new SecureRandom());
        return sslContext.getSocketFactory();
    }

    // Uses the platform's default trust store to validate server certificates
    private X509TrustManager initX509TrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory load the system's default certificate store.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // Reached only when the factory yields no X509 trust manager. The constructor catches this
        // exception along with the other setup failures.
        throw new NoSuchAlgorithmException("No default X509TrustManager");
    }
}
