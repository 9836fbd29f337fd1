/*
 * Drives the poster cover editing screen. setPostInfoBean reads the poster's edit flags, text
 * sizes, default pictures and aspect list and pushes them to the view. getLastSaveInfo then loads
 * the last saved choice and builds adapterList, the row list the view's adapter reads: a header
 * (type 10), the default-picture row at index 1 (type 12), a second header, then picture rows
 * (type 11), six rows at most. Selecting, uploading and deleting rows save the chosen row and a
 * JSON of finished rows through EditPosterModelImpl, and onUserClickSaveEdit does the final save.
 * setPostInfoBean must run before the load result arrives, because defaultSize gates row building
 * and the partial saves read postInfoBean.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.bean.EditPicJsonBean;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.bean.PosterMuchBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.DefaultImageData;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.bean.PosterDetailBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;
import com.brarerio.vgmap.domain.edit_poster.EditPosterModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The view reads adapterList and scaleArray by reference through the getters, so changes made here
 * show up in the adapter once a notify call is made.
 */
public class EditPosterPicCoverPresenter implements EditPosterPicCoverContract.Presenter {
    private EditPosterPicCoverContract.View mView;
    /**
     * Index 0 and 2 are headers, index 1 holds mDefaultList and later entries are picture rows;
     * code indexes 1 directly, so those first three rows must exist before any selection or save.
     */
    private List<PosterMuchBean.InfoBean> adapterList = new ArrayList<>();
    private PosterDetailBean postInfoBean;
    private AddNoticePosterInforData mAddData = new AddNoticePosterInforData();
    /**
     * Number of default pictures parsed from defautpic and the slot count of every blank picture
     * row; it stays 0 until setPostInfoBean finds defautpic, and while it is 0 getLastSaveInfo
     * builds no rows.
     */
    private int defaultSize = 0;
    private List<DefaultImageData.ListBean> mDefaultList = new ArrayList<>();
    /**
     * One aspect value per default picture, padded with "1"; null until setPostInfoBean assigns
     * it.
     */
    private String[] scaleArray;
    private static final int MAX_LINE = 6;

    public EditPosterPicCoverPresenter(EditPosterPicCoverContract.View view) {
        // Registers itself with the view so the view can call the presenter.
        this.mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void start() {
    }

    /**
     * 开始执行加载数据操作
     */
    @Override
    public void getLastSaveInfo(int rbiid, int id) {
        mView.showHud("正在加载");
        EditPosterModelImpl data = new EditPosterModelImpl();
        data.getLastSaveInfo(rbiid, id, new BaseCallback<NoticePostInfoBean>() {
            @Override
            public void onSucceed(NoticePostInfoBean data) {
                // Drops the result if the screen is already finishing, so a closed view is never
                // updated.
                if (mView.isViewFinish()) return;
                mView.setLastInfo(data);

                // Without default pictures no rows are built, but the hud below is still
                // dismissed.
                if(defaultSize > 0){

                    // Fixed layout: header, default row, header; the default row must land at
                    // index 1 because selection and save code use that index.
                    adapterList.add(new PosterMuchBean.InfoBean(10,"默认图片"));
                    adapterList.add(new PosterMuchBean.InfoBean(12,mDefaultList));
                    adapterList.add(new PosterMuchBean.InfoBean(10,"自定义图片"));
                    if(data.fesposdiy != null){
                        String picJson = data.fesposdiy.picjson;
                        // picjson is the list written by getUploadPicJson, one entry per finished
                        // picture row with full and thumbnail paths; an empty or null string makes
                        // Gson return null, which falls to the picurl branch.
                        List<EditPicJsonBean> jsonList = new Gson().fromJson(picJson, new TypeToken<List<EditPicJsonBean>>(){}.getType());

                        if(jsonList != null){

                            if(jsonList.size() > 0){
                                for (int i = 0; i < jsonList.size(); i++) {
                                    // An entry without a full path becomes a blank row; otherwise
                                    // addRealItem marks its row chosen when its path equals the
                                    // saved picurl.
                                    if(TextUtils.isEmpty(jsonList.get(i).picUrl)){
                                        addDefaultItem();
                                    }else{
                                        addRealItem(jsonList.get(i).picUrl,jsonList.get(i).picUrls, data.fesposdiy.picurl);
                                    }
                                }

                                // Leaves one blank row for a new upload while under the cap of
                                // six: with two saved rows 3 + 2 = 5, so one blank row makes six;
                                // with three saved rows nothing is added.
                                int size = 6 - adapterList.size();
                                if(size > 0 ){
                                    addDefaultItem();
                                }

                                // An empty saved picurl means the default picture was in use, so
                                // the default row is chosen.
                                if(TextUtils.isEmpty(data.fesposdiy.picurl)){
                                    adapterList.get(1).isChooed = true;
                                }
                            }else{
                                addDefaultItem();
                            }

                        }else{
                            //为空时，判断picurl
                            if(TextUtils.isEmpty(data.fesposdiy.picurl)){
                                addDefaultItem();
                                adapterList.get(1).isChooed = true;
                            }else{
                                // picurl is non-empty here and is passed as both url and bigurl,
                                // so this single row is marked chosen.
                                addRealItem(data.fesposdiy.picurl,data.fesposdiy.picsurl, data.fesposdiy.picurl);
                                int size = 6 - adapterList.size();
                                if(size > 0 ){
                                    addDefaultItem();
                                }

                                if(!checkHasChoosed()){
                                    adapterList.get(1).isChooed = true;
                                }
                            }
                        }

                    }else{
                        // Nothing custom was saved: one blank row, and the default picture is
                        // chosen.
                        addDefaultItem();
                        adapterList.get(1).isChooed = true;
                    }
                    // One refresh after all rows are added.
                    mView.adapterNotifyChange();
                }
                mView.disMissHud();
            }

            @Override
            public void onError(String errorMsg) {
                if (mView.isViewFinish()) return;
                mView.toastMsg(errorMsg);
                mView.disMissHud();
            }
        });
    }

    /**
     * Returns true at the first chosen row; an empty list gives false.
     */
    private boolean checkHasChoosed() {
        boolean choosed = false;

        for (int i = 0; i < adapterList.size(); i++) {
            if(adapterList.get(i).isChooed) {
                choosed = true;
                break;
            }
        }

        return choosed;
    }

    /**
     * Builds a picture row from comma-separated full paths and thumbnails paired by index, e.g.
     * url "a,b" and urls "ta,tb" give entries (a, ta) and (b, tb); urls needs at least as many
     * entries as url. The row is chosen when url equals bigurl.
     */
    private void addRealItem(String url, String urls, String bigurl) {

        // When one string is null the other serves for both, so both null is the only way to reach
        // the error below.
        if(url == null ){
            url = urls;
        }

        if(urls == null){
            urls = url;
        }

        if(url == null && urls == null){
            mView.toastMsg("数据错误");
            return;
        }

        List<String> urlList = Arrays.asList(url.split(","));
        List<String> urlsList = Arrays.asList(urls.split(","));
        List<DefaultImageData.ListBean> list = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            list.add(new DefaultImageData.ListBean(urlList.get(i),urlsList.get(i),false, true));
        }
        adapterList.add(new PosterMuchBean.InfoBean(11,url.equals(bigurl), list));
    }


    @Override
    public void onUserClickSaveEdit() {
        // Saves mAddData, the object the view reaches through getUploadData, after saveResult has
        // set its picture fields.
        saveResult(mAddData);
    }


    @Override
    public void setShowOrNot(PosterDetailBean data) {
        // Each can-edit flag maps to VISIBLE or GONE for its field group.
        int title = data.titleCanEdit ? View.VISIBLE : View.GONE;
        int time = data.timeCanEdit ? View.VISIBLE : View.GONE;
        int child = data.contentCanEdit ? View.VISIBLE : View.GONE;
        int secTitle = data.sectitleCanEdit ? View.VISIBLE : View.GONE;
        int image = data.picCanEdit ? View.VISIBLE : View.GONE;

        mView.setViewShowOrHide(title,time,child,secTitle,image);
    }

    @Override
    public void setPostInfoBean(PosterDetailBean bean) {

        postInfoBean = bean;
        // Copies the can-edit flags into mAddData so saveResult knows whether the picture must be
        // checked.
        setShowOrNot(postInfoBean);
        mAddData.contentCanEdit = postInfoBean.contentCanEdit;
        mAddData.titleCanEdit = postInfoBean.titleCanEdit;
        mAddData.sectitleCanEdit = postInfoBean.sectitleCanEdit;
        mAddData.timeCanEdit = postInfoBean.timeCanEdit;
        mAddData.picCanEdit = postInfoBean.picCanEdit;
        // defautpic is comma-separated and each path serves as both full and thumbnail path; an
        // empty value leaves the previous list and defaultSize unchanged.
        if(!TextUtils.isEmpty(postInfoBean.defautpic)){
            List<String> defaultList = Arrays.asList(postInfoBean.defautpic.split(","));
            mDefaultList.clear();
            for (int i = 0; i < defaultList.size(); i++) {
                mDefaultList.add(new DefaultImageData.ListBean(defaultList.get(i), defaultList.get(i),false,false));
            }
            defaultSize = mDefaultList.size();
        }

        String titlesize = postInfoBean.titlesize;
        // An empty or "0" title size falls back to 9; any other value must be a valid integer,
        // since Integer.valueOf throws NumberFormatException otherwise.
        if(!TextUtils.isEmpty(titlesize)){
            if(!TextUtils.equals(titlesize, "0")){
                mView.titleSetting(Integer.valueOf(titlesize));
            }else{
                mView.titleSetting(9);
            }
        }else{
            mView.titleSetting(9);
        }

        String sectitlesize = postInfoBean.sectitlesize;
        // Same rule for the subtitle size, also defaulting to 9.
        if(!TextUtils.isEmpty(sectitlesize)){
            if(!TextUtils.equals(sectitlesize, "0")){
                mView.sectitleSetting(Integer.valueOf(sectitlesize));
            }else{
                mView.sectitleSetting(9);
            }
        }else{
            mView.sectitleSetting(9);
        }


        String contsize = postInfoBean.contsize;
        // Content length uses 150 as its fallback for empty or "0".
        if(!TextUtils.isEmpty(contsize)){
            if(TextUtils.equals(contsize, "0")){
                mView.contentSetting(150);
            }else{
                mView.contentSetting(Integer.valueOf(contsize));
            }
        }else{
            mView.contentSetting(150);
        }


        mView.timeSetting(getDefaultTime());


        // Without pictype each default picture gets "1"; with pictype the list is padded with "1"
        // up to defaultSize, e.g. pictype "2" and three defaults give {"2","1","1"}. A longer
        // pictype is kept whole, and an empty pictype with defaultSize 0 leaves scaleArray as it
        // was.
        if(TextUtils.isEmpty(postInfoBean.pictype)){

            if(defaultSize > 0){
                scaleArray = new String[defaultSize];
                for (int i = 0; i < scaleArray.length; i++) {
                    scaleArray[i] = "1";
                }
            }
        }else{
            scaleArray = postInfoBean.pictype.split(",");
            if(scaleArray.length < defaultSize){
                int xcc = defaultSize - scaleArray.length;
                List<String> tmplist = new ArrayList<>(Arrays.asList(scaleArray));
                for (int i = 0; i < xcc; i++) {
                    tmplist.add("1");
                }
                String[] tmpArray = new String[tmplist.size()];
                scaleArray = tmplist.toArray(tmpArray);
            }
        }
    }

    @Override
    public String getDefaultTime() {

        // Returns "" until setPostInfoBean has run, or when createtime is empty.
        if(postInfoBean == null) return "";

        String createtime = postInfoBean.createtime;
        if(TextUtils.isEmpty(createtime)) return "";


        // Values longer than 10 characters are cut, e.g. a 19-character value keeps its first 10.
        return createtime.length()> 10 ? createtime.substring(0,10): createtime;
    }


    @Override
    public AddNoticePosterInforData getUploadData() {
        return mAddData;
    }

    @Override
    public List<PosterMuchBean.InfoBean> getAdapterList() {
        return adapterList;
    }

    @Override
    public String[] getScaleArray() {
        return scaleArray;
    }
    /**
     * 上传单行
     */
    @Override
    public void uploadSingleLine(List<DefaultImageData.ListBean> list, int position) {

        // A new list holding the same entry objects, so the path updates below also change the
        // caller's entries.
        List<DefaultImageData.ListBean> copyList = new ArrayList<>(list);

        List<String> images = new ArrayList<>();
        // Entries not starting with "http" are local files that still need uploading.
        for (int i = 0; i < list.size(); i++) {
            String bean = list.get(i).defaulPath;
            if(!bean.startsWith("http")){
                images.add(bean);
            }
        }
        if(images.size() > 0){
            mView.showHud("正在上传");
            UploadFileModelImpl modelImpl = new UploadFileModelImpl();
            modelImpl.upLoadFiles(images, "01", "12", true, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean data) {
                    // urls and suourls come back comma-separated in upload order, one pair per
                    // local entry. Example: entries [remote, local1, local2] with urls "U1,U2"
                    // give entry 1 U1 and entry 2 U2, and the remote entry keeps its path.
                    List<String> urlList= Arrays.asList(data.urls.split(","));
                    List<String> thImages = Arrays.asList(data.suourls.split(","));
                    int thCount = 0;
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {
                        String bean = list.get(i).defaulPath;
                        if(!bean.startsWith("http")){
                            copyList.get(i).defaulPath = urlList.get(count);
                            copyList.get(i).defaultPaths = thImages.get(thCount);
                            thCount++;
                            count++;
                        }

                    }
                    // The row takes the updated list, then its paths and the JSON of all finished
                    // rows are saved; saveWithPicutl dismisses the hud.
                    adapterList.get(position).list = copyList;
                    mView.adapterNotifyItem(position);
                    //save
                    saveWithPicutl(getSingleItemPicurl(copyList,true),getSingleItemPicurl(copyList,false),getUploadPicJson());
                }

                @Override
                public void onError(String errorMsg) {
                    if(mView.isViewFinish()) return;
                    mView.disMissHud();
                    mView.toastMsg(errorMsg);
                }
            });
        }else{
            // Nothing local to upload, so the row is saved as it is.
            mView.showHud("正在切换");
            //save
            saveWithPicutl(getSingleItemPicurl(list,true),getSingleItemPicurl(list,false),getUploadPicJson());
        }

    }

    /**
     * Serializes each picture row that has no default entry as an EditPicJsonBean of its joined
     * full and thumbnail paths, the picjson getLastSaveInfo parses back; returns "" when no row
     * qualifies.
     */
    private String getUploadPicJson() {

        List<EditPicJsonBean> jsonList = new ArrayList<>();
        for (int i = 0; i < adapterList.size(); i++) {
            PosterMuchBean.InfoBean bean = adapterList.get(i);
            if(bean.type == 11){
                if(!checkItemWithDefault(i)){
                    jsonList.add(new EditPicJsonBean(getSingleItemPicurl(bean.list,true), getSingleItemPicurl(bean.list,false)));
                }
            }
        }

        String picjson = "";
        if(jsonList.size() > 0){
            picjson = new Gson().toJson(jsonList);
        }

        return picjson;
    }

    /**
     * 判断是否还未达到最大行数
     */
    @Override
    public boolean checMaxSize() {
        // True while fewer than six rows exist; with the three fixed rows that allows three
        // picture rows.
        int size = 6 - adapterList.size();
        if(size> 0) return true;
        return false;
    }

    /**
     * 添加一个空的图片选择item
     */
    @Override
    public void addDefaultItem() {
        // One blank slot per default picture; while defaultSize is 0 the row has no entries.
        List<DefaultImageData.ListBean> list = new ArrayList<>();
        for (int i = 0; i < defaultSize; i++) {
            list.add(new DefaultImageData.ListBean("","",true));
        }
        adapterList.add(new PosterMuchBean.InfoBean(11, list));
    }

    @Override
    public void uploadDefaultPicUrl() {
        // Empty picurl and picsurl are how the default choice is stored, matching what
        // getLastSaveInfo checks; the current picjson is kept. Needs postInfoBean set, and
        // dismisses the hud on either result.
        AddNoticePosterInforData data = new AddNoticePosterInforData();
        data.rbiid = postInfoBean.mrbiid;
        data.fpid = postInfoBean.id;
        data.picurl = "";
        data.picsurl = "";
        data.picJson = getUploadPicJson();
        EditPosterModelImpl editPosterModel = new EditPosterModelImpl();
        editPosterModel.saveEditPost(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
            }

            @Override
            public void onError(String errorMsg) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg(errorMsg);
            }
        });
    }


    /**
     * 判断是否有一行图片全部为默认图
     */
    @Override
    public boolean checkListHasAllDefault() {

        // True when at least one picture row consists wholly of default entries.
        boolean hasAllDefault = false;
        for (int i = 0; i < adapterList.size(); i++) {
            if(adapterList.get(i).type == 11 && checkItemWithAllDefault(i)){
                hasAllDefault = true;
                break;
            }
        }

        return hasAllDefault;
    }


    /**
     * 是否为全部为默认
     */
    @Override
    public boolean checkItemWithAllDefault(int position){

        // Counts isDefault entries against the row size; an empty row counts as all default, since
        // 0 equals 0.
        boolean setted = false;
        List<DefaultImageData.ListBean> list = adapterList.get(position).list;
        int count = list.size();
        int selectedCount = 0;

        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isDefault){
                selectedCount++;
            }
        }
        if(selectedCount == count) setted = true;


        return setted;
    }


    /**
     * 判断一行中是否含有默认图
     */
    private boolean checkItemWithDefault(int position){

        // True if any entry in the row is still a default; such rows are left out of picjson and
        // block the final save.
        boolean setted = false;
        List<DefaultImageData.ListBean> list = adapterList.get(position).list;

        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isDefault){
                setted = true;
                break;
            }
        }
        return setted;
    }

    /**
     * 设置一行被选中
     */
    @Override
    public void setItemChoosed(int position) {

        // Clears every row first so only one row is chosen at a time.
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).isChooed = false;
        }
        adapterList.get(position).isChooed = true;

        mView.adapterNotifyChange();
    }

    /**
     * 将一行图片路径拼接为字符串，isPicurl 为 false 时取 defaultPaths
     */
    public String getSingleItemPicurl(List<DefaultImageData.ListBean> list, boolean isPicurl){
        // Collects both path lists in row order and joins the requested one with
        // CommonUtil.listToString.
        List<String> uploadList = new ArrayList<>();
        List<String> uploadSmList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            uploadList.add(list.get(i).defaulPath);
            uploadSmList.add(list.get(i).defaultPaths);
        }
        return isPicurl ? CommonUtil.listToString(uploadList) : CommonUtil.listToString(uploadSmList);
    }

    @Override
    public void deleteOperate() {
        // Finds the chosen row; if none, the default row becomes chosen and the default state is
        // saved, otherwise the chosen row is uploaded as needed and saved.
        int position = -1;
        for (int i = 0; i < adapterList.size(); i++) {
            if(adapterList.get(i).isChooed){
                position = i;
                break;
            }
        }
        if(position == -1){
            adapterList.get(1).isChooed = true;
            mView.adapterNotifyChange();
            uploadDefaultPicUrl();
        }else{
            mView.adapterNotifyChange();
            uploadSingleLine(adapterList.get(position).list, position);
        }

    }

    /**
     * 保存结果
     */
    private void saveResult(AddNoticePosterInforData data) {

        // Picture checks run only when pictures are editable; otherwise mAddData is saved as it
        // is.
        if(data.picCanEdit){
            // With no chosen row the search leaves position at 0, the first header row.
            int position = 0;
            for (int i = 0; i < adapterList.size(); i++) {
                if(adapterList.get(i).isChooed){
                    position = i;
                    break;
                }
            }

            // A chosen row with any default entry is incomplete: the toast asks for defaultSize
            // pictures, e.g. three, and nothing is saved.
            if(checkItemWithDefault(position)){
                if(defaultSize == 1){
                    mView.toastMsg("请上传图片");
                }else{
                    mView.toastMsg("请上传"+defaultSize+"张图片");
                }
                return;
            }else{
                if(position == 1){
                    //默认图
                    data.picsurl = "";
                    data.picurl = "";
                }else{
                    data.picurl = getSingleItemPicurl(adapterList.get(position).list,true);
                    data.picsurl = getSingleItemPicurl(adapterList.get(position).list,false);
                }
                data.picJson = getUploadPicJson();
                finalSavePoster(data);
            }
        }else{
            finalSavePoster(data);
        }
    }


    /**
     * Partial save during editing: builds a fresh request with the poster ids from postInfoBean,
     * leaves mAddData untouched, and only closes the hud or shows the error, keeping the screen
     * open.
     */
    private void saveWithPicutl(String picurl, String picsurl, String picJson) {
        AddNoticePosterInforData data = new AddNoticePosterInforData();
        data.rbiid = postInfoBean.mrbiid;
        data.fpid = postInfoBean.id;
        data.picurl = picurl;
        data.picsurl = picsurl;
        data.picJson = picJson;
        EditPosterModelImpl editPosterModel = new EditPosterModelImpl();
        editPosterModel.saveEditPost(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
            }

            @Override
            public void onError(String errorMsg) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg(errorMsg);
            }
        });
    }


    /**
     * Final save: shows its own hud and on success toasts and finishes the activity; on error the
     * screen stays open with the message.
     */
    private void finalSavePoster(AddNoticePosterInforData data) {
        mView.showHud("正在保存");
        EditPosterModelImpl editPosterModel = new EditPosterModelImpl();
        editPosterModel.saveEditPost(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg("保存成功!");
                mView.finishActivity();
            }

            @Override
            public void onError(String errorMsg) {

                if(mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg(errorMsg);
            }
        });
    }


}
