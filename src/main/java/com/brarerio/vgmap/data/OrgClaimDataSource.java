/*
 * Submits an organisation claim. upLoadFiles first uploads the attached images, writes the
 * returned URLs into the claim data and then calls orgClaim, which posts every claim field in one
 * Retrofit request. orgClaim can also be called directly when didurl is already set, and the
 * caller's callback is reached only through orgClaim.
 */
package com.brarerio.vgmap.data;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.OrgClaimApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class OrgClaimDataSource {

    // 真正的请求在这
    private OrgClaimApi service = RequestUtils.createService(OrgClaimApi.class);

    public OrgClaimDataSource() {

    }

    /**
     * @param info     提交的基本信息
     * @param callback 回调
     */
    public void orgClaim(@NonNull final ClaimInfoData info,
                         final Callback callback) {

        // The fields are positional, so their order must match the parameters of
        // OrgClaimApi.orgClaim; the last argument is always "01".
        service.orgClaim(
                info.rbiid,
                info.name,
                info.position,
                info.phone,
                info.verificationcode,
                info.didurl,
                info.postype,
                info.peoplephone,
                info.peoplename,
                info.knowsource,
                info.sourcetype,
                "01")
                .enqueue(callback);
    }

    /**
     * 将自己手机上的图片地址上传至服务器
     *
     * @param info     提交信息
     * @param callback 回调
     */
    public void upLoadFiles(@NonNull final ClaimInfoData info,
                            final Callback callback) {
        // info.files must be non-null. Null entries are skipped, so a list with no usable file
        // still starts an upload, with an empty path list.
        List<String> localMedias = new ArrayList<>();

        // 上传手机上的图片
        for (File file : info.files) {
            // the files were read back from JSON, which holds only their path: that path is sent
            if (file != null) {
                localMedias.add(file.getPath());
            }
        }

        new UploadFileModelImpl().upLoadFiles(localMedias, "01", "31", true,
                new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean bean) {
                        // The uploaded URLs replace didurl before the claim is posted, so the
                        // request carries server addresses rather than local paths.
                        info.didurl = bean.urls;
                        orgClaim(info, callback);
                    }

                    @Override
                    public void onError(String error) {
                        // On upload failure only a toast appears: no claim is sent and the
                        // caller's callback is never called.
                        ToastUtil.toastCenter(MyApplication.getContext(), error);
                    }
                }
        );
    }
}
