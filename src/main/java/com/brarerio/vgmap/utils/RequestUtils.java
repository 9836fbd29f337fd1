/*
 * Builds one shared OkHttpClient when the class loads and creates Retrofit services on top of it.
 * Each request passes through a body logger, then an interceptor that appends an authId query
 * parameter, then one that sends multipart uploads to the server address stored under key_ip.
 * createService picks the base URL from key_ip when that setting is non-empty, and otherwise uses
 * a fixed default.
 */
package com.brarerio.vgmap.utils;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestUtils {

    private static OkHttpClient httpClient;

    static {
        // BODY level logs the full headers and bodies of requests and responses.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        Interceptor authorizationInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String authId ="";
                if(UserRepository.getInstance()!=null) {
                    authId = UserRepository.getInstance().getAuthId();
                }
                Response response;
                // With no authId, the request goes out unchanged.
                if (TextUtils.isEmpty(authId)) {
                    response = chain.proceed(chain.request());
                } else {
                    Request originRequest = chain.request();
                    String urlString = originRequest.url().toString();
                    // Requests whose URL contains "appAddRegistration" are sent without authId
                    // even when one exists.
                    if (urlString != null && urlString.contains("appAddRegistration")) {
                        response = chain.proceed(chain.request());
                    } else {
                        // For example, ".../list?page=1" with authId "abc" becomes
                        // ".../list?page=1&authId=abc". The method and body are carried over.
                        HttpUrl url = originRequest.url().newBuilder().addQueryParameter("authId", authId).build();
                        Request newReuquest = originRequest.newBuilder()
                                .method(originRequest.method(), originRequest.body())
                                .url(url).build();
                        response = chain.proceed(newReuquest);
                    }
                }
                return response;
            }
        };

        // Uploads (multipart requests) go to the server saved in the settings (key_ip), when there
        // is one, keeping their path and query; other requests keep their address.
        Interceptor uploadInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // HttpUrl.parse returns null for a stored value that is not an http or https URL,
                // and that leaves uploads unchanged.
                HttpUrl ip = HttpUrl.parse(SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("key_ip"));
                if (ip != null && request.body() instanceof MultipartBody) {
                    request = request.newBuilder().url(request.url().newBuilder().scheme(ip.scheme()).host(ip.host()).port(ip.port()).build()).build();
                }
                return chain.proceed(request);
            }
        };

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they were added. The logger therefore records
        // each request before authId is added and before an upload is redirected.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(uploadInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 通过接口
     * 创建Retrofit服务;
     *
     * @param serviceInterface
     * @param <T>
     * @return
     */
    public static <T> T createService(Class<T> serviceInterface) {
        // ip is fixed to a value other than "production_", so the stored key_ip is always
        // consulted.
        String ip = "boss_";
        String target = "https://api.backend.example/";
        if (!TextUtils.equals(ip,"production_")) {
            String sIp = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("key_ip");
            // Retrofit requires the base URL to end in "/". A stored value without it makes
            // build() throw IllegalArgumentException.
            if(!TextUtils.isEmpty(sIp))target=sIp;

        }
        // Each call builds a new Retrofit instance, but all of them share the single client and
        // its interceptors.
        final Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)//注入之前httpclient
                .baseUrl(target)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        return retrofit.create(serviceInterface);

    }

    /**
     * 获取OKhttpClient对象
     * @return
     */
    public static OkHttpClient getOkClient(){
        return httpClient;
    }

}
