/*
 * Wraps another RequestBody so that writing it through OkHttp also reports upload progress to a
 * VideoRetrofitCallBack. contentType and contentLength pass straight through to the wrapped body.
 * writeTo sends the wrapped body's bytes through a ForwardingSink, which counts them and calls
 * onProcess after each write.
 */
package com.brarerio.vgmap.vselected.base;

import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * @description : 自定义的封装回调的FileRequestBody
 */
public class FileRequestBody<T> extends RequestBody {

    //实际请求体
    RequestBody requestBody;

    //自定义的回调
    VideoRetrofitCallBack<T> callBack;

    //包装完成的BufferedSink
    BufferedSink bufferedSink = null;

    public FileRequestBody(RequestBody requestBody, VideoRetrofitCallBack<T> callBack) {
        this.requestBody = requestBody;
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is built on each writeTo call, so a repeated write starts counting
        // from zero again.
        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);

        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 通过包装原来的sink对象来实现回调监听
     * @param sink
     * @return
     */
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {

            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度
            long totalLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);

                // The length is read on the first write and kept. If the wrapped body reports 0,
                // it is asked again on every write; a reported -1 is kept and passed on as the
                // total.
                if (totalLength == 0) {
                    //获得contentLength的值，后续不再调用
                    totalLength = contentLength();
                }

                //累计
                bytesWritten += byteCount;
                // Counts are cumulative. For example, writes of 8192 and 1808 bytes on a
                // 10000-byte body report 8192/10000, then 10000/10000.
                callBack.onProcess(bytesWritten, totalLength);
            }
        };
    }
}
