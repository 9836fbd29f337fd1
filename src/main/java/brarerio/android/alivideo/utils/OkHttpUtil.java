package brarerio.android.alivideo.utils;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.base.BaseResponseBean;
import brarerio.android.alivideo.constant.Constant;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>description：视频服务接口请求：参数以表单 POST，返回的 JSON 按回调的泛型类型解析。
 * 回调在网络线程中执行</p>
 */
public class OkHttpUtil {

    /**
     * 返回体中的 exception 字段只在本地填写，解析时跳过异常类型的字段
     */
    private static final Gson sGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return Throwable.class.isAssignableFrom(f.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static <T> void requestNet(String url, Map<String, String> params, final BaseCallBack<T> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(serverUrl(url)).post(body.build()).build();
        final Type type = responseType(callBack);
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("requestNet failed: " + call.request().url() + " " + e.getMessage());
                callBack.onFail("网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    LogUtil.e("requestNet " + call.request().url() + " http " + response.code());
                    callBack.onFail("请求失败(" + response.code() + ")");
                    return;
                }
                T bean;
                try {
                    bean = sGson.fromJson(json, type);
                } catch (Exception e) {
                    LogUtil.e("requestNet " + call.request().url() + " parse error " + e.getMessage());
                    callBack.onFail("数据解析失败");
                    return;
                }
                callBack.onSuccess(bean);
            }
        });
    }

    /**
     * 和应用的接口一样，设置里保存了服务器地址（key_ip）时请求发往该地址
     */
    private static String serverUrl(String url) {
        String ip = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("key_ip");
        if (!TextUtils.isEmpty(ip) && url.startsWith(Constant.BASE_URL)) {
            return ip + url.substring(Constant.BASE_URL.length());
        }
        return url;
    }

    /**
     * 回调声明的 BaseCallBack<T> 中的 T；取不到时按 BaseResponseBean 解析
     */
    private static Type responseType(BaseCallBack<?> callBack) {
        for (Type type : callBack.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseCallBack.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return BaseResponseBean.class;
    }
}
