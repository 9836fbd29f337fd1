/*
 * Runs a question-and-answer publish screen. The draft's title, content, forum or area and media
 * live in one UploadPicTextData. The chosen media are mirrored in three lists that share indices:
 * the adapter rows, the JSON beans that go to the server, and the media beans used for preview.
 * The constructor restores a cached draft, and the activity result handlers add or replace media
 * and rebuild the adapter rows. Most of those paths end in checkCanPush, which recolors the
 * publish button. uploadAskAnswerMethod validates the draft and its local files, and
 * finalUploadToService then posts a local item over RxBus, caches the draft and asks the view to
 * start the publishing service.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsAddLocalEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingStatus;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;
import com.brarerio.vgmap.bean.UploadPicTextData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.internal.utils.MediaTypeUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishAnkAnswerPresenter implements PublishAskAnswerContract.Presenter{
    private PublishAskAnswerContract.View mView;
    private List<IconDialogMultiSelectBean> iconBeans;
    /**
     * mMediaList, mPicVideoList and mAllList hold media items at the same indices; mAllList may
     * also end with one default add row, which has no entry in the other two lists.
     */
    private List<ImageVideoItem> mMediaList = new ArrayList<>();
    private List<ForumsPublishPicJson> mPicVideoList = new ArrayList<>();
    private List<ForumsPublishAdapterData> mAllList = new ArrayList<>();
    /**
     * Set false once a video or link is present, and set back to true in clickItemDel when the
     * last media item is removed.
     */
    private boolean needVideo = true;

    /**
     * Replaced by the cached draft in the constructor when one exists, and serialized by
     * finalUploadToService both for the service and for the draft cache.
     */
    private UploadPicTextData uploadPicTextData = new UploadPicTextData();


    public PublishAnkAnswerPresenter(PublishAskAnswerContract.View view){
        iconBeans = new ArrayList<>();
        mView = view;
        mView.setPresenter(this);
        initDialogBeans();

        //判断是否有草稿
        String cache = ForumsPublishUtils.getACachePublishQuestion();
        if(!TextUtils.isEmpty(cache)){
            // Gson fills the whole draft, including mUploadList, which is then replayed item by
            // item so that all three lists are rebuilt from it.
            uploadPicTextData = new Gson().fromJson(cache,UploadPicTextData.class);
            mView.setContent(uploadPicTextData.content);
            mView.setTitle(uploadPicTextData.title);
            mView.setForumsName(uploadPicTextData.forumsName);

            //本地缓存数据
            for(int i = 0 ;i < uploadPicTextData.mUploadList.size(); i++){
                initLocalAcache(uploadPicTextData.mUploadList.get(i));

            }
        }

        // Checks the rows just restored: a draft holding a video or link gets no add row, while a
        // draft of 2 images gets 2 rows plus the add row, 3 in all.
        if(hasVideo()){
            needVideo = false;
        }else{
            if(mAllList.size()<9){
                addDefaultItem();
            }

        }

        //是否可以发送
        checkCanPush();

    }


    //初始化本地列表
    private void initLocalAcache(ForumsPublishPicJson bean){
        // Keeps the view's item counter in step with each restored item, as the add and delete
        // paths do.
        mView.nowCountIncrease();

        // Maps the stored type code to the adapter row type: "00" gives 1, "01" gives 2, and
        // anything else, such as "02", gives 3.
        int type = 3;
        if(TextUtils.equals(bean.type,"00"))
            type = 1;
        else if(TextUtils.equals(bean.type,"01"))
            type = 2;
        else
            type = 3;



        //瀑布流
        mAllList.add(new ForumsPublishAdapterData(bean.picUrl,bean.picCompressUrl,bean.videoUrl,bean.desc,bean.linkUrl,type,false));
        //json
        mPicVideoList.add(bean);

        //视频列表
        mMediaList.add(CommonUtil.getMediaBean(bean));
    }

    @Override
    public void start() {


    }

    private void initDialogBeans(){
        IconDialogMultiSelectBean imgBean = new IconDialogMultiSelectBean(R.mipmap.pic_ico,"本地图片","");
        IconDialogMultiSelectBean videoBean = new IconDialogMultiSelectBean(R.mipmap.video_ico,"本地视频","视频时长最多为5分钟");
        IconDialogMultiSelectBean linkBean = new IconDialogMultiSelectBean(R.mipmap.link_ico,"视频链接","");

        iconBeans.add(imgBean);
        iconBeans.add(videoBean);
        iconBeans.add(linkBean);
    }

    /**
     * The default row is the add button; hasDefault finds it through its isDefault flag.
     */
    private void addDefaultItem(){
        mAllList.add(new ForumsPublishAdapterData(true));
    }

    @Override
    public void uploadAskAnswerMethod() {
        // Title and content are read fresh from the view, and mUploadList is pointed at
        // mPicVideoList itself, so the draft sees any later change to that list.
        uploadPicTextData.title = mView.getUploadTitle();
        uploadPicTextData.content = mView.getUploadContent();
        uploadPicTextData.mUploadList = mPicVideoList;
        uploadPicTextData.type="02";

        // The checks run in the same order as in checkCanPush and stop at the first failure; a
        // title of 3 characters passes the first check and fails the second.
        if(TextUtils.isEmpty(uploadPicTextData.title)){
            mView.toastMsg("请输入问答标题");
        }else if(uploadPicTextData.title.length()<4){
            mView.toastMsg("问答标题不能少于4个字");
        }else if(TextUtils.isEmpty(uploadPicTextData.content)){
            mView.toastMsg("请输入问题描述");
        }else if(TextUtils.isEmpty(uploadPicTextData.forumsId)&&TextUtils.isEmpty(uploadPicTextData.areaId)){
            mView.toastMsg("请选择论坛");
        }else{
            //检查视频和图片是否存在
            for(int i=0;i<uploadPicTextData.mUploadList.size();i++){
                ForumsPublishPicJson json = uploadPicTextData.mUploadList.get(i);
                // Stops at the first item whose file is gone. The video path is checked before the
                // picture path, because a video item's picUrl holds its cover frame.
                if(!TextUtils.isEmpty(json.videoUrl)&&!CommonUtil.getHasLocalPath(json.videoUrl)){
                    mView.toastMsg("您所选的视频可能丢了，重新选个呗~");
                    mView.notifyAdapterData();
                    return;
                }else if(!TextUtils.isEmpty(json.picUrl)&&!CommonUtil.getHasLocalPath(json.picUrl)){
                    mView.toastMsg("您所选的图片可能丢了，重新选个呗~");
                    mView.notifyAdapterData();
                    return;
                }
            }

            // Drafts made only of videos go through a confirm dialog from the view; every other
            // draft is uploaded here directly.
            if(uploadPicTextData.isAllVideo()){
                //如果全是视频
                mView.showPublishVideoConfirmDialog();
            }else{
                //如果有图片
                finalUploadToService();

            }
        }
    }

    @Override
    public List<ImageVideoItem> getMediaList() {
        // Returns the live field, so callers see and affect the presenter's own list.
        return mMediaList;
    }

    @Override
    public List<ForumsPublishAdapterData> getAdapterList() {
        return mAllList ;
    }

    /**
     * 调整瀑布流内部顺序
     * @param from
     * @param to
     */
    @Override
    public void adapterMoveOperate(int from,int to){

        //交换数据源
        if(!mAllList.get(from).isDefault&&!mAllList.get(to).isDefault){
            //如果都都不是默认（添加）按钮

            ForumsPublishAdapterData fromData = mAllList.remove(from);
            // The same index is removed from all three lists and reinserted at to, so they stay
            // aligned; [A,B,C] moved from 0 to 2 becomes [B,C,A]. The guard above keeps the add
            // row from ever moving.
            ForumsPublishPicJson jsonFrom = mPicVideoList.remove(from);
            ImageVideoItem itemFrom = mMediaList.remove(from);

            mPicVideoList.add(to,jsonFrom);
            mAllList.add(to,fromData);
            mMediaList.add(to,itemFrom);


            mView.notidyAdapterFromAndTo(from,to);

        }

    }

    /**
     * 点击图片操作
     * @param isDefault
     */
    @Override
    public void clickImageOperate(boolean isDefault,int pos){
        // The add row opens the source chooser; any other row opens the media viewer at that
        // position.
        if(isDefault){
            //添加操作
            mView.showUploadDialog();
        }else{
            //点击图片事件
            mView.gotoMediaActivity(pos);
        }

    }

    /**
     * 删除按钮
     * @param pos 位置
     */
    @Override
    public void clickItemDel(int pos) {
        // pos must point at a media row, since the add row has no entry in mPicVideoList or
        // mMediaList. With 9 images and no add row, deleting one leaves 8 rows, and then the add
        // row is appended back.
        mView.nowCountReduce();
        mPicVideoList.remove(pos);
        mAllList.remove(pos);
        mMediaList.remove(pos);

        // needVideo is reset only when no media at all remain.
        if(mMediaList.size()==0)
            needVideo = true;

        if(!hasDefault())
            addDefaultItem();

        mView.removeAdapterPosition(pos);

        //是否可以发送
        checkCanPush();
    }

    /**
     * 选取本地图片后返回
     * @param data 传递的Intent.
     */
    @Override
    public void LocalImagesResultIntent(Intent data){
        // The loop bound is the Matisse result count, and each path is resolved from the Intent by
        // the same index j.
        for(int j = 0; j< Matisse.obtainResult(data).size(); j++){
            String imgPath = MatissePhotoHelper.handleReturnImagePath(data,j);

            File file = new File(imgPath);
            // A zero-length file stops the loop; items appended earlier in the loop stay in
            // mMediaList and mPicVideoList.
            if(file.length()==0){
                mView.toastMsg(MyApplication.getContext().getResources().getString(R.string.contain_invalid_image_hint));
                return;
            }

            //图片纠正
            String fixImgPath = BitmapUtil.getDegreePath(imgPath);

            // The rotation-corrected path is used as both the picture and the compressed picture
            // of the new bean.
            mView.nowCountIncrease();

            //视频列表
            mMediaList.add(CommonUtil.getMediaBean(getPublishPicJsonBean("","",fixImgPath,fixImgPath,"00","")));
            //json
            mPicVideoList.add(getPublishPicJsonBean("","",fixImgPath,fixImgPath,"00",""));

        }

        // uploadType is set to "02" whenever local images come back through this path.
        uploadPicTextData.uploadType = "02";

        // Rows are rebuilt from mPicVideoList, all as type 1. Exactly 9 items give 9 rows and no
        // add row. Above 9, the rows stay cleared and the view is not notified.
        mAllList.clear();
        //删除最后一个添加
        if(mPicVideoList.size()<=9){
            for(int i = 0;i< mPicVideoList.size();i++){
                // The fourth and fifth arguments are passed as desc then linkUrl, the same order
                // used in initLocalAcache.
                mAllList.add(new ForumsPublishAdapterData(mPicVideoList.get(i).picUrl,mPicVideoList.get(i).picCompressUrl,mPicVideoList.get(i).videoUrl,mPicVideoList.get(i).desc,mPicVideoList.get(i).linkUrl,1,false));
            }
            if(mPicVideoList.size()!=9)
                addDefaultItem();

            mView.notifyAdapterData();

        }

        //是否可以发送
        checkCanPush();
    }

    /**
     * 选取本地视频后返回，
     * @param data
     */
    @Override
    public void LocalVideoResultIntent(Intent data,List<String> selectVideoList) {
        // needVideo is cleared before any file is checked.
        needVideo = false;

        for(int j=0;j<selectVideoList.size();j++){
            // The path is read from the Intent by index j, while the loop count comes from
            // selectVideoList.
            String videoPath = MatissePhotoHelper.handleReturnImagePath(data,j);
            File file = new File(videoPath);
            if(file.length()==0){
                mView.toastMsg(MyApplication.getContext().getResources().getString(R.string.contain_invalid_image_hint));
                return;
            }
            String videoFrame = "";
            // A cover frame is required; if it cannot be read, a toast is shown and the remaining
            // videos are skipped.
            try{
                videoFrame = CommonUtil.getFirstFrame(videoPath);
            }catch (Exception e){
                e.printStackTrace();
                mView.toastMsg("视频封面不正确。");
                return;
            }


            //视频列表
            mMediaList.add(CommonUtil.getMediaBean(getPublishPicJsonBean("","",videoFrame,videoFrame,"01",videoPath)));
            //json
            mPicVideoList.add(getPublishPicJsonBean("","",videoFrame,videoFrame,"01",videoPath));

            //视频只能1个，所以直接清除
            mAllList.clear();
            //不能在选了
            mAllList.add(new ForumsPublishAdapterData(videoFrame,videoFrame,videoPath,"","",2,false));

            // Each iteration clears the rows and adds a single type 2 row with no add row. After
            // the loop the grid shows only the last video, while the media lists keep every
            // appended item.
            mView.notifyAdapterData();

            uploadPicTextData.uploadType = "00";
        }



        //是否可以发送
        checkCanPush();
    }

    /**
     * 图片描述返回
     * @param data
     */
    @Override
    public void descIntent(Intent data,int posi) {
        // The new description from "arg_desc" is written into all three lists at posi, which must
        // therefore be a media index.
        String newDesc = data.getStringExtra("arg_desc");

        //更新数据
        mPicVideoList.get(posi).desc = newDesc;
        mMediaList.get(posi).desc = newDesc;
        mAllList.get(posi).desc = newDesc;

        //更新界面
        mView.notifyAdapterItemData(posi);

    }

    /**
     * 从输入链接返回
     * @param data
     */
    @Override
    public void LinkVideoResultIntent(Intent data) {
        //从链接输入返回

        String picPath = data.getStringExtra("image");
        // The picture path is used as both the picture and the compressed picture. The video id
        // becomes linkUrl on the row and both linkUrl and picCompressUrl on the bean, with
        // videoUrl left empty, so getVideoCount does not count links.
        String videoUid= data.getStringExtra("video");

        //更新列表
        ForumsPublishAdapterData publishAdapterData = new ForumsPublishAdapterData(picPath,picPath,"","",videoUid,3,false);

        // The rows are replaced by one type 3 row with no add row, while mMediaList and
        // mPicVideoList are appended to rather than cleared.
        mAllList.clear();
        mAllList.add(publishAdapterData);

        mView.notifyAdapterData();

        mMediaList.add(CommonUtil.getMediaBean(getPublishPicJsonBean("",videoUid,picPath,videoUid,"02","")));

        mPicVideoList.add(getPublishPicJsonBean("",videoUid,picPath,videoUid,"02",""));

        uploadPicTextData.uploadType = "01";

        checkCanPush();

    }

    /**
     * 选择论坛返回
     * @param data
     */
    @Override
    public void ForumsResultIntent(Intent data) {
        String forumsUid = data.getStringExtra("arg_fmid");
        String forumsName = data.getStringExtra("arg_fname");

        // Choosing a forum blanks areaId, so only one of the two ids is ever set by these
        // handlers.
        uploadPicTextData.forumsId = forumsUid;
        uploadPicTextData.areaId = "";
        uploadPicTextData.forumsName = forumsName;

        mView.setForumsName(forumsName);

        checkCanPush();
    }

    /**
     * 选择区域
     * @param data
     */
    @Override
    public void AreaResultIntent(Intent data) {
        String areaUid = data.getStringExtra("arg_district");
        String areaName = data.getStringExtra("arg_areaname");

        // Choosing an area blanks forumsId, and the displayed name is the area name with the forum
        // suffix added.
        uploadPicTextData.areaId = areaUid;
        uploadPicTextData.forumsId = "";
        uploadPicTextData.forumsName = areaName+"论坛";

        mView.setForumsName(areaName+"论坛");

        checkCanPush();
    }

    //是否可以发送
    @Override
    public void checkCanPush(){

        // Reads the view every time and changes no state. Any failing check of the four used by
        // uploadAskAnswerMethod gives one color; passing all of them gives the other.
        if(TextUtils.isEmpty(mView.getUploadTitle()))
            mView.setRightTextColor(Color.parseColor("#91999F"));
        else if(mView.getUploadTitle().length()<4)
            mView.setRightTextColor(Color.parseColor("#91999F"));
        else if(TextUtils.isEmpty(mView.getUploadContent()))
            mView.setRightTextColor(Color.parseColor("#91999F"));
        else if(TextUtils.isEmpty(uploadPicTextData.forumsId)&&TextUtils.isEmpty(uploadPicTextData.areaId))
            mView.setRightTextColor(Color.parseColor("#91999F"));
        else
            mView.setRightTextColor(Color.parseColor("#1aa1fb"));

    }


    @Override
    public void setUploadForumsId(String forumsUid){
        // Sets forumsId without touching areaId, then re-evaluates the publish button.
        uploadPicTextData.forumsId = forumsUid;

        checkCanPush();
    }

    //最后上传到服务器
    @Override
    public void finalUploadToService() {
        // The toast text is picked by the draft's own media predicates.
        if(uploadPicTextData.isAllImage()){
            mView.longTimeToast("已提交，将在图片上传成功后发布");
        }

        if(uploadPicTextData.isAllVideo()||uploadPicTextData.isAllLink()){
            mView.longTimeToast("已提交，将在视频上传成功后发布");
        }


        //乐观更新视频
        RxBus.getInstance().post(new PublishingEvent(true));
        // A global flag is set alongside the RxBus event, so readers that do not subscribe can
        // still see that publishing is in progress.
        PublishingStatus.isPublishing  = true;

        // Builds the local copy of the post from the draft and the current user's profile; noClick
        // marks it as not yet published on the server.
        ForumsContentItem cur = new ForumsContentItem();
        // createTime is the current time formatted with the pattern given.
        cur.createTime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        cur.type = "02";
        cur.userLogo = UserRepository.getInstance().getUser().getUserBean().user.picsurl;
        cur.userName = UserRepository.getInstance().getUser().getUserBean().user.uname;
        cur.createUid = UserRepository.getInstance().getUid();
        cur.signature = UserRepository.getInstance().getUser().getUserBean().user.intro;
        cur.forumsName = uploadPicTextData.forumsName;
        cur.praiseCount = "0";
        cur.commentCount = "0";
        cur.content = uploadPicTextData.content;
        cur.title = uploadPicTextData.title;
        cur.noClick = true;
        cur.vflg = UserRepository.getInstance().getUser().getUserBean().user.vflg;
        cur.lid = UserRepository.getInstance().getUser().getUserBean().user.vlabel;
        cur.vinformations = UserRepository.getInstance().getUser().getUserBean().user.vinformations;
        if(mMediaList.size()!=0){
            // picJson is serialized before the loop below fills width and height, so it carries
            // the values the beans had before that loop. imageList gets the same bean objects
            // after they have been sized.
            cur.picJson = new Gson().toJson(mMediaList);
            for(int n=0;n<mMediaList.size();n++){
                mMediaList.get(n).width = BitmapUtil.getImageWidthHeight(mMediaList.get(n).picUrl)[0];
                mMediaList.get(n).height = BitmapUtil.getImageWidthHeight(mMediaList.get(n).picUrl)[1];
            }
            cur.imageList = mMediaList;
        }
        // The current time in milliseconds as a string.
        cur.uniqueCreateTime = String.valueOf(System.currentTimeMillis());
        // The item is stored in the repository and then broadcast, so lists can show it before the
        // upload finishes.
        ForumsPublishRepository.getInstance().addForumsItem(cur);
        RxBus.getInstance().post(new ForumsAddLocalEvent(cur));

        // The draft is written under the same cache key the constructor reads back.
        ForumsPublishUtils.putACachePublishQuestion(uploadPicTextData);

        //提交视频
        mView.gotoStartPublishService(new Gson().toJson(uploadPicTextData),cur);
    }

    //选择或检查论坛论坛
    @Override
    public void selectForumsOperate() {
        if(uploadPicTextData.noForumsRelete()){
            mView.showChooseForumsDialog();
        }else{
            // Passes whether an area is selected, with the area id when one is set and the forum
            // id otherwise.
            mView.gotoCheckForums(!TextUtils.isEmpty(uploadPicTextData.areaId),TextUtils.isEmpty(uploadPicTextData.areaId)?uploadPicTextData.forumsId:uploadPicTextData.areaId);
        }
    }

    //点击返回
    @Override
    public void clickReturnOperate() {
        // Any title, any content or any media item leads to the confirm dialog instead of closing
        // the screen.
        boolean isEmpty = TextUtils.isEmpty(mView.getUploadTitle())&&TextUtils.isEmpty(mView.getUploadContent())&&mPicVideoList.size()==0;
        if(!isEmpty){
            mView.showCheckDialog();
        }else{
            mView.finishActivity();
        }

    }

    /**
     * 选取本地图片后返回
     */
    @Override
    public void onReultImage(List<String> selectPath) {
        // mAllList is cleared before the files are checked; if a video cover fails and the method
        // returns early, the grid stays empty until it is rebuilt.
        mAllList.clear();

        // Accepts images and videos mixed together. A zero-length file breaks out of the loop but
        // the rows are still rebuilt from what was added, while a failed video cover returns at
        // once.
        for(int i=0;i<selectPath.size();i++){
            String path = selectPath.get(i);

            File file = new File(path);
            if(file.length()==0){
                mView.toastMsg("选择的文件中包含不合法文件，请重新选择");
                break;
            }

            if(MediaTypeUtils.isImage(path)){
                //图片
                String fixImgPath = BitmapUtil.getDegreePath(path);
                mView.nowCountIncrease();
                //视频列表
                mMediaList.add(CommonUtil.getMediaBean(getPublishPicJsonBean("","",fixImgPath,fixImgPath,"00","")));
                mPicVideoList.add(getPublishPicJsonBean("","",fixImgPath,fixImgPath,"00",""));

            }
            if(MediaTypeUtils.isVideo(path)){
                needVideo = false;

                String videoFrame = "";
                try{
                    videoFrame = CommonUtil.getFirstFrame(path);
                }catch (Exception e){
                    e.printStackTrace();
                    mView.toastMsg("视频封面不正确。");
                    return;
                }

                //视频
                mView.nowCountIncrease();


                //视频列表
                mMediaList.add(CommonUtil.getMediaBean(getPublishPicJsonBean("","",videoFrame,videoFrame,"01",path)));
                //json
                mPicVideoList.add(getPublishPicJsonBean("","",videoFrame,videoFrame,"01",path));

            }

        }
        // needVideo ends false after every call, whatever was selected.
        needVideo = false;
        //瀑布流图片
        if(mPicVideoList.size()<=9){
            for(int i = 0;i< mPicVideoList.size();i++){
                // Images are rebuilt as type 1 and videos as type 2, with the same desc/linkUrl
                // argument order as in LocalImagesResultIntent.
                mAllList.add(new ForumsPublishAdapterData(mPicVideoList.get(i).picUrl,mPicVideoList.get(i).picCompressUrl,mPicVideoList.get(i).videoUrl,mPicVideoList.get(i).desc,mPicVideoList.get(i).linkUrl,TextUtils.equals(mPicVideoList.get(i).type,"01")?2:1,false));
            }
            // The add row is appended only below 9 items and only when no video is present; 3
            // images give 4 rows, while 2 images and 1 video give 3 rows.
            if(mPicVideoList.size()!=9){
                if(!hasVideo()){

                    addDefaultItem();
                }

            }


            mView.notifyAdapterData();

        }




        // uploadType is "02" without a video or link and "00" with one, as judged from the rebuilt
        // rows.
        if(!hasVideo()){
            uploadPicTextData.uploadType = "02";
        }else{
            uploadPicTextData.uploadType = "00";
        }

        //是否可以发送
        checkCanPush();


    }

    //类型 00：图片，01：视频，02：视频链接
    private ForumsPublishPicJson getPublishPicJsonBean(String desc,String linkUrl,String picUrl,String picCompressUrl,String type,String video){
        // Argument order is desc, linkUrl, picUrl, picCompressUrl, type, video; every caller
        // passes the same path as both picUrl and picCompressUrl except the link case.
        ForumsPublishPicJson item = new ForumsPublishPicJson();
        item.desc = desc;
        item.linkUrl = linkUrl;
        item.picUrl = picUrl;
        item.picCompressUrl = picCompressUrl;
        item.type = type;
        item.videoUrl = video;
        return item;
    }

    //是否还可以添加
    @Override
    public boolean hasDefault() {
        // Scans for the add row; the list holds at most one, appended by addDefaultItem.
        for(int i=0;i<mAllList.size();i++){
            if(mAllList.get(i).isDefault){
                return true;
            }
        }

        return false;
    }

    //列表是否存在视频
    @Override
    public boolean hasVideo() {
        for(int i=0;i<mAllList.size();i++){
            // A row counts when it has either a video path or a link.
            if(!TextUtils.isEmpty(mAllList.get(i).videoUrl)||!TextUtils.isEmpty(mAllList.get(i).linkUrl)){
                return true;
            }
        }

        return false;
    }
    //视频个数
    @Override
    public int getVideoCount() {
        int count=0;
        // Counts beans in mPicVideoList, not adapter rows, and only those with a non-empty
        // videoUrl; link beans are built with an empty videoUrl and are not counted.
        for(int i=0;i<getPicList().size();i++){
            if(!TextUtils.isEmpty(getPicList().get(i).videoUrl)){
                count++;
            }
        }
        return count;
    }

    //列表
    @Override
    public List<ForumsPublishPicJson> getPicList() {
        return mPicVideoList;
    }

}
