/*
 * Drives the special topic screen. start() loads the topic for the view's topic id and district,
 * and also fetches the topic id list, whose first entry seeds mBigId, mBigName and their fallback
 * copies. A district change reloads the topic with a null id and isChange true, which posts
 * ChangeMyDistrictEvent on RxBus. Changing the background runs in two steps: onChangeBg uploads
 * the file, then upLoadBgUrl stores the returned urls. Share and read statistics are sent without
 * callbacks, and every callback returns early once the view is finished.
 */
package com.brarerio.vgmap.activitys.special_topic;

import android.content.Context;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.bean.SpecialTopicBean;
import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.activitys.special_topic.model.SpecialTopicModelImpl;
import com.brarerio.vgmap.activitys.special_topic.sort.change_rank.SpecialOrgSortActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.edit_person.EditPersonInfoModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.event.ChangeMyDistrictEvent;
import com.brarerio.vgmap.event.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialTopicPresenter implements SpecialTopicContract.Presenter {

    private SpecialTopicContract.View mView;

    /**
     * Source codes sent with statistics. onClickShare picks one of the first four from the
     * platform id. READ_SOURCE_MAP is used both for read statistics and as the upload parameter in
     * onChangeBg.
     */
    private static final String SOURCE_WECHAT = "01";
    private static final String SOURCE_QQ = "02";
    private static final String SOURCE_WEIBO = "03";
    private static final String SOURCE_OTHER = "04";
    private static final String READ_SOURCE_MAP = "05";

    /**
     * Copies of the first topic list entry, so setBigId and setBigName can fall back to them when
     * given an empty value.
     */
    private String mStartId;
    private String mStartName;

    /**
     * mAreaId is set only through setDistrict, while mBigId and mBigName are seeded by getStidList
     * and then overwritten by the setters; gotoChangeOrgSort needs all three to be non-empty.
     */
    private String mAreaId;
    private String mBigId;
    private String mBigName;


    /**
     * Registers itself with the view at once, so the view holds its presenter before start is
     * called.
     */
    public SpecialTopicPresenter(SpecialTopicContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // The first load passes isChange false, so no district change event is posted for it.
        getSpecialTopicData(mView.getTopicId(), mView.getDistrict(), false);
        getStidList();
    }

    /**
     * 获取专题数据
     */
    private void getSpecialTopicData(String stid, String area, final boolean isChange) {
        SpecialTopicModelImpl model = new SpecialTopicModelImpl();
        model.getSpecialTopicData(stid, area, new BaseCallback<SpecialTopicBean>() {

            @Override
            public void onSucceed(SpecialTopicBean result) {
                // Every callback in this class checks this first, so no UI call reaches a finished
                // screen.
                if (mView.isViewFinish()) return;

                mView.disMissHud();
                mView.showSpecialTopicData(result);

                // Only reloads caused by a district change broadcast the event; it carries rbistid
                // and rbistname from the response together with the area that was requested.
                if (result.list != null && isChange) {
                    RxBus.getInstance().post(new ChangeMyDistrictEvent(result.list.rbistid, area, result.list.rbistname));
                }
            }

            @Override
            public void onError(String result) {
                if (mView.isViewFinish()) return;

                mView.disMissHud();
                mView.toastMsg(result);
            }
        });
    }


    /**
     * 获取stid列表
     */
    private void getStidList() {
        SpecialTopicModelImpl model = new SpecialTopicModelImpl();
        model.getAllStid(new BaseCallback<TopicsListBean>() {
            @Override
            public void onSucceed(TopicsListBean result) {
                if (mView.isViewFinish()) return;

                if (result.list != null && result.list.size() > 0) {
                    mBigId = result.list.get(0).stid;
                    mBigName = result.list.get(0).rbistname;

                    mStartId = mBigId;
                    mStartName = mBigName;
                }
            }

            @Override
            public void onError(String result) {
                if (mView.isViewFinish()) return;


            }
        });
    }

    @Override
    public String getContentData(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = (JSONObject) array.get(i);
                if (obj != null && obj.has("type") &&
                        TextUtils.equals("01", obj.getString("type"))) {
                    if (obj.has("content")) {
                        String tempContent = obj.getString("content");
                        if (!TextUtils.isEmpty(tempContent)) {
                            builder.append(tempContent);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // On a parse error, whatever was appended before the failing element is still
            // returned; input that is not a JSON array yields "".
            e.printStackTrace();
        }
        return builder.toString();
    }

    @Override
    public void onUpdateStayDistrict(final String saveDistrict) {
        mView.showHud();
        EditPersonInfoModelImpl editPersonInfoModel = new EditPersonInfoModelImpl();
        editPersonInfoModel.editPersonInfo(saveDistrict, LocationModelImpl.getInstance().getCityCode(saveDistrict), LocationModelImpl.getInstance().getProvinceCode(saveDistrict),
                new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean result) {
                        if (mView.isViewFinish()) return;

                        getSpecialTopicData(null, saveDistrict, true);
                    }

                    @Override
                    public void onError(String result) {
                        if (mView.isViewFinish()) return;

                        mView.toastMsg(result);
                        mView.disMissHud();
                    }
                });
    }

    @Override
    public void onChangeDistrict(String district) {
        // Unlike onUpdateStayDistrict, this reloads without saving to the profile and without
        // showing the hud first.
        getSpecialTopicData(null, district, true);
    }

    @Override
    public void gotoChangeOrgSort() {
        // Returns silently until setDistrict, and either getStidList or the setters, have supplied
        // all three values.
        if (TextUtils.isEmpty(mAreaId) || TextUtils.isEmpty(mBigId) || TextUtils.isEmpty(mBigName)) {
            return;
        }

        // The cast requires the view implementation to be a Context, such as an Activity.
        SpecialOrgSortActivity.start((Context) mView, mAreaId, mBigName, mBigId);
    }

    @Override
    public void onChangeBg(String topicImagePath) {
        // File.length() returns 0 for both an empty file and a missing one, so either case shows
        // the invalid image hint and skips the upload.
        if (new File(topicImagePath).length() == 0) {
            mView.toastMsg(MyApplication.getContext().getString(R.string.contain_invalid_image_hint));
            return;
        }

        // The hud stays up across both the upload and the following upLoadBgUrl request; each
        // error path dismisses it.
        mView.showHud();
        List<String> upList = new ArrayList<>();
        upList.add(topicImagePath);
        UploadFileModelImpl model = new UploadFileModelImpl();
        model.upLoadFiles(upList, READ_SOURCE_MAP, "", false, new BaseCallback<UploadImageBean>() {

            @Override
            public void onSucceed(UploadImageBean result) {
                if (mView.isViewFinish()) return;

                upLoadBgUrl(result);
            }

            @Override
            public void onError(String result) {
                if (mView.isViewFinish()) return;

                mView.disMissHud();
                mView.toastMsg(result);
            }
        });
    }

    @Override
    public void onClickShare(int platformId) {
        String source;
        // Platform ids 1 and 5 map to SOURCE_QQ, 2 and 3 to SOURCE_WECHAT, 4 to SOURCE_WEIBO, and
        // any other id to SOURCE_OTHER. For example, id 3 sends "01".
        switch (platformId) {
            case 1:
            case 5:
                source = SOURCE_QQ;
                break;
            case 2:
            case 3:
                source = SOURCE_WECHAT;
                break;
            case 4:
                source = SOURCE_WEIBO;
                break;
            default:
                source = SOURCE_OTHER;
        }

        String area;
        // Topics whose sttype is "01" report the view's district; all others report GpsManager's
        // getSaveDistrictWithDeault() value.
        if (TextUtils.equals(mView.getSttype(), "01")) {
            area = mView.getDistrict();
        } else {
            area = GpsManager.getInstance().getSaveDistrictWithDeault();
        }

        SpecialTopicModelImpl model = new SpecialTopicModelImpl();
        model.censusSpecShare(area, mView.getLname(), source, mView.getSttype());
    }

    @Override
    public void setBigName(String bigName) {
        if (TextUtils.isEmpty(bigName)) {
            mBigName = mStartName;
        } else {
            mBigName = bigName;
        }
    }

    @Override
    public void setBigId(String bigId) {
        if (TextUtils.isEmpty(bigId)) {
            mBigId = mStartId;
        } else {
            mBigId = bigId;
        }
    }

    @Override
    public void setDistrict(String district) {
        mAreaId = district;
    }

    @Override
    public void requestReadOrgList() {
        String area;
        if (TextUtils.equals(mView.getSttype(), "01")) {
            area = mView.getDistrict();
        } else {
            area = GpsManager.getInstance().getSaveDistrictWithDeault();
        }

        SpecialTopicModelImpl model = new SpecialTopicModelImpl();
        model.censusSpecRead(area, mView.getLname(), READ_SOURCE_MAP, mView.getSttype());
    }

    /**
     * 上传专题图url
     */
    private void upLoadBgUrl(final UploadImageBean bean) {
        SpecialTopicModelImpl model = new SpecialTopicModelImpl();
        model.changeSpecialTopicBg(bean.urls, bean.suourls, mView.getTopicId(), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                if (mView.isViewFinish()) return;

                mView.setSpecTopicBackground(bean.urls);
                mView.disMissHud();
                mView.toastMsg("更换成功");
            }

            @Override
            public void onError(String result) {
                if (mView.isViewFinish()) return;

                mView.disMissHud();
            }
        });
    }
}
