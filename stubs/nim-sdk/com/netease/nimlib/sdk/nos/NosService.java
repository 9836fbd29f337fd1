package com.netease.nimlib.sdk.nos;

import android.net.Uri;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;

/**
 * Stand-in for the NIM SDK's file storage (NOS) upload: there is no storage server here, so a
 * readable file is "stored" where it is and its file URI is the address returned; a missing file
 * is refused with 414.
 */
public class NosService {

    public AbortableFuture<String> upload(File file, String mimeType) {
        if (file == null || !file.isFile() || !file.canRead()) {
            return LocalFuture.failed(414);
        }
        return LocalFuture.success(Uri.fromFile(file).toString());
    }
}
