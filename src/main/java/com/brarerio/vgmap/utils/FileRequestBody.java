/*
 * Wraps another RequestBody, passing its content type and length through unchanged, and counts
 * bytes as they are written so an upload can report progress to a RetrofitCallBack.
 */
package com.brarerio.vgmap.utils;

import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class FileRequestBody<T> extends RequestBody {
    BufferedSink bufferedSink = null;
    RequestBody requestBody;
    RetrofitCallBack<T> callBack;
    private boolean mIsSecond;
    public FileRequestBody(RequestBody requestBody, RetrofitCallBack<T> callBack){
        this.requestBody = requestBody;
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return this.requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return this.requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each call builds a fresh counting sink, so counts restart at zero. mIsSecond is set only
        // after the first call finishes, so progress is reported from the second writeTo call on.
        this.bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(this.bufferedSink);
        // Flushing pushes the buffered bytes through the counting sink before writeTo returns.
        bufferedSink.flush();
        mIsSecond = true;
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long totalBytes = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // contentLength may be -1 when the length is unknown; that value is then kept,
                // while 0 is queried again on every write.
                if(totalBytes == 0){
                    //获得contentLength的方法，但是这个方法不保准一定有数值
                    totalBytes = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调上传接口
                if(mIsSecond){
                    callBack.onProgress(bytesWritten, totalBytes);
                }
            }

        };
    }

}
