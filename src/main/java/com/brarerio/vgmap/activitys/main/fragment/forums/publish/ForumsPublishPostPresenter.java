/*
 * Runs a forum-post editor whose body is the ordered list mList of items: an optional forum
 * selector, a title, and text and image/video content blocks that the view's adapter draws. The
 * list is seeded either by start or by setPostPublishData, and media picks are spliced into it
 * around the focused edit position. makeUpPublishData checks the items in list order and gathers
 * them into postPublishData. onPublishPost then either opens the cover picker or caches the data,
 * adds a local placeholder post, starts PublishService and closes the screen. The view is cast to
 * Activity and Context throughout, so it must be an Activity.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ToastHelper;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.AllForumsActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsAddLocalEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingStatus;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.FocusEditInfo;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.SelectForumsItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.TitleItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.service.PublishService;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.set_post_cover.SetPostCoverActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.internal.utils.MediaTypeUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ForumsPublishPostPresenter implements ForumsPublishPostContract.Presenter {
    /**
     * Set once in the constructor; several methods cast it to Activity to hide the keyboard,
     * finish the screen or start other activities.
     */
    private ForumsPublishPostContract.View mView;
    /**
     * The same list instance is handed out by getList, so every insert or remove here must be
     * followed by notifyAdapterDataChange to keep the adapter in step.
     */
    private final List<PostPublishItem> mList = new ArrayList<>();

    /**
     * Replaced wholesale by setPostPublishData; otherwise it is filled field by field during
     * editing and publishing.
     */
    private PostPublishData postPublishData =  new PostPublishData();

    /**
     * Only read by start, so setForumsIdAndName must be called before start to skip the forum
     * selector.
     */
    private String forumsId;
    private String forumsName;

    /**
     * Registers this presenter with the view straight away, so the view can call back before start
     * runs.
     */
    public ForumsPublishPostPresenter(ForumsPublishPostContract.View view){
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

        // With no preset forum, a selector goes first and the title lands at index 1, which is why
        // focus is set to 1 here and to 0 in the other branch.
        if(TextUtils.isEmpty(forumsId) && TextUtils.isEmpty(forumsName)) {
            mList.add(new SelectForumsItem());
            mView.setAdapterFocusPosition(1);

        }else{
            postPublishData.forumsId = forumsId;
            postPublishData.forumsName = forumsName;

            mView.setAdapterFocusPosition(0);
        }
        // The title and an initial content item always follow, so after start the list holds
        // either two or three items.
        mList.add(new TitleItem());
        mList.add(new ContentItem("00", true));


        mView.notifyAdapterDataChange(-99, true);
        // publishType is also forced to 2 in setPostPublishData, so both entry points agree on it.
        postPublishData.publishType = 2;

        // The initial post type uses the same code that this class gives to text ContentItems.
        postPublishData.postType = "00";
    }

    @Override
    public List<PostPublishItem> getList() {
        return mList;
    }

    @Override
    public void setForumsIdAndName(String forumsId, String forumsName) {
        this.forumsId = forumsId;
        this.forumsName = forumsName;
    }

    @Override
    public void setPostPublishData(PostPublishData postPublishData) {
        // The passed object becomes the live publish data, so later edits and validation write
        // into the caller's instance.
        this.postPublishData = postPublishData;
        this.postPublishData.publishType = 2;

        // The items are appended to whatever mList already holds; ForumsPublishUtils decides how
        // the saved data maps back to adapter items.
        mList.addAll(ForumsPublishUtils.getPostAdapterList(postPublishData));
        mView.notifyAdapterDataChange(-99, false);
    }

    /***********************处理图片视频数据的地方*********************************************/
    @Override
    public void onReultImage(List<String> imagePathList, FocusEditInfo focusEditInfo) {
        // The items are collected first and inserted in one call, so a bad file part-way through
        // leaves the post unchanged.
        List<ContentItem> insertList = new ArrayList<>();

        for(int i = 0; i < imagePathList.size() ; i++){
            String path = imagePathList.get(i);

            //判断文件是否存在
            File file = new File(path);
            // File.length() is also 0 for a path that does not exist, so missing and empty files
            // both abort the whole batch.
            if(file.length()==0){
                mView.toastMsg("选择的文件中包含不合法文件，请重新选择");
                return;
            }

            // A path that is neither an image nor a video adds nothing and is skipped without a
            // message.
            if(MediaTypeUtils.isImage(path)){
                ContentItem item = new ContentItem("01",ForumsUtils.getImageItem(path));
                insertList.add(item);
            }
            if(MediaTypeUtils.isVideo(path)){
                String firstFrame;
                try {
                    // A video needs a first-frame image; if extraction throws, the whole pick is
                    // rejected rather than inserting a video without a frame.
                    firstFrame = CommonUtil.getFirstFrame(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.toastMsg("视频封面不正确。");
                    return;
                }
                ContentItem item = new ContentItem("01",ForumsUtils.getVideoItem(firstFrame,path));
                insertList.add(item);
            }
        }
        insertImageVideoItem(insertList, focusEditInfo);

    }

    @Override
    public void onResultTakeImage(String path, FocusEditInfo focusEditInfo) {
        ArrayList<ContentItem> insertList = new ArrayList<>();


        //判断文件是否存在
        File file = new File(path);
        // The same zero-length check as for picked files, covering a capture that was never
        // written.
        if(file.length()==0){
            mView.toastMsg("选择的文件中包含不合法文件，请重新选择");
            return;
        }
        // The item is built from the path that BitmapUtil.getDegreePath returns, not from the raw
        // capture path.
        String picPath = BitmapUtil.getDegreePath(path);
        addImageItem(insertList, picPath, focusEditInfo);

    }

    /**
     * Wraps a single image as a one-item insert so camera captures go through the same splice
     * logic as gallery picks.
     */
    private void addImageItem(List<ContentItem> insertList, String picPath, FocusEditInfo focusEditInfo) {
        ContentItem item = new ContentItem("01",ForumsUtils.getImageItem(picPath));
        insertList.add(item);
        insertImageVideoItem(insertList, focusEditInfo);
    }

    @Override
    public void insertImageVideoItem(List<ContentItem> list, FocusEditInfo focusEditInfo) {

        // Below two items there is no title-plus-content layout to splice into, so the call does
        // nothing.
        if(mList.size()>=2){
            // The loop keeps the last TitleItem index; this is 0 when there is no selector and 1
            // when there is one.
            int titleItemPosition = 0;
            // Focus positions here are mList indices, so the branches below index mList directly
            // with them.
            int focusPosition = focusEditInfo.etFocusPosition;

            for(int i = 0; i < mList.size(); i++){
                if(mList.get(i) instanceof TitleItem){
                    titleItemPosition = i;
                }
            }

            //插入位置为标题位置或者标题下的第一行
            if(focusPosition <= titleItemPosition + 1) {
                ((ContentItem) mList.get(mList.size() - 1)).isHasHint = false;
            }

            //当插入的位置处于最上面两行时，即包括标题在内
            //先将要插入的视频或图片插入到列表中
            if(focusPosition <= titleItemPosition){
                // Focus is on the title or on the selector above it, which leaves no text to
                // split, so the media go to the end of the list; appending does not shift
                // focusPosition.
                mList.addAll(ForumsPublishUtils.makeUpInsertList(list, 3));
            }

            // The focused text is cut to the part before the cursor, dropping one trailing
            // newline, before anything is inserted after it. For example, before "a\n" becomes
            // "a".
            if(focusEditInfo.isNeedCut && mList.get(focusPosition) instanceof ContentItem && ((ContentItem)mList.get(focusPosition)).isTextContent()) {
                focusEditInfo.focusEditBeforeText = focusEditInfo.focusEditBeforeText.endsWith("\n")
                    ? focusEditInfo.focusEditBeforeText.substring(0,focusEditInfo.focusEditBeforeText.length() - 1)
                    : focusEditInfo.focusEditBeforeText;
                ((ContentItem)mList.get(focusPosition)).content = focusEditInfo.focusEditBeforeText;
            }

            //当选择的位置为文本位置时
            //裁剪文本并插入新的视频或图片
            if(mList.get(focusPosition) instanceof ContentItem && ((ContentItem)mList.get(focusPosition)).isTextContent()){
                // In the cut case a new text item holding the text after the cursor is placed
                // right after the media. Example: with [Title, Text("ab")], focus 1, before "a\n"
                // and after "\nb", the list becomes [Title, Text("a"), media..., Text("b")].
                if(focusEditInfo.isNeedCut) {
                    List<PostPublishItem> itemList = new ArrayList<>();
                    itemList.addAll(ForumsPublishUtils.makeUpInsertList(list, 4));
                    focusEditInfo.focusEditAfterText = focusEditInfo.focusEditAfterText.startsWith("\n")
                    ? focusEditInfo.focusEditAfterText.substring(1,focusEditInfo.focusEditAfterText.length())
                    : focusEditInfo.focusEditAfterText;
                    // The same "00" code that start gives its text item, so the split-off
                    // remainder is treated as text again.
                    ContentItem contentItem = new ContentItem("00");
                    contentItem.content = focusEditInfo.focusEditAfterText;
                    itemList.add(contentItem);
                    mList.addAll(focusPosition + 1, itemList);
                }else{
                    mList.addAll(focusPosition + 1, ForumsPublishUtils.makeUpInsertList(list, 3));
                }
            }
            //当选择的位置为图片或视频位置时
            //直接插入新的图片或视频
            if(mList.get(focusPosition) instanceof ContentItem && ((ContentItem)mList.get(focusPosition)).isImageVideo()){
                // A focused media block simply gets the new media placed right after it, with no
                // text split.
                mList.addAll(focusPosition + 1, ForumsPublishUtils.makeUpInsertList(list, 2));
            }

            // Focus moves to the last item whichever branch ran, and the keyboard is hidden
            // through the Activity cast.
            mView.setAdapterFocusPosition(mList.size() - 1);
            mView.notifyAdapterDataChange(-99, false);
            KeyboardUtils.hideInputForce((Activity)mView);

        }

    }


    @Override
    public void makeUpPublishData() {
        // These fields are reset because this can run more than once, for example after a failed
        // check.
        postPublishData.content = null;
        postPublishData.isHasImage = false;
        postPublishData.isHasVideo = false;

        List<ContentItem> postItemList = new ArrayList<>();
        // Only the first non-empty text block becomes the summary content; later ones are kept
        // only in postItemList.
        boolean isFirstTextLine = true;
        int imageCount = 0; // 图片和视频数量

        // Items are checked in display order, so the first failure (forum, then title, then
        // missing files) stops the run, and fields already written to postPublishData stay set.
        for(PostPublishItem item : mList) {
            // The casts in this loop tie the view types together: 4 is the forum selector, 5 the
            // title, 6 text and 7 image/video.
            if (item.viewType == 4) {
                SelectForumsItem selectForumsItem = (SelectForumsItem) item;
                // A forum counts as chosen if either a forum id or an area id is set.
                if(TextUtils.isEmpty(selectForumsItem.forumsId) && TextUtils.isEmpty(selectForumsItem.areaId)){
                    mView.toastMsg("请选择一个论坛");
                    mView.recyclerScrollToTop();
                    return;
                }
                postPublishData.forumsId = selectForumsItem.forumsId;
                postPublishData.areaId = selectForumsItem.areaId;
                postPublishData.forumsName = selectForumsItem.forumsName;
            }
            if (item.viewType == 5) {
                TitleItem titleItem = (TitleItem) item;
                if(TextUtils.isEmpty(titleItem.title)){
                    mView.toastMsg("标题还空着哎~补上吧~");
                    return;
                }
                postPublishData.title = titleItem.title;
            }
            if (item.viewType == 6) {
                ContentItem textItem = (ContentItem) item;
                // Empty text blocks are left out of the published list, so blank lines between
                // media are not sent.
                if(!TextUtils.isEmpty(textItem.content)) {
                    postItemList.add(textItem);
                    if(isFirstTextLine) {
                        postPublishData.content = textItem.content;
                        isFirstTextLine = false;
                    }
                }
            }
            if (item.viewType == 7) {
                ContentItem imageVideoItem = (ContentItem) item;
                // For a video, the video file and its image file must both still exist on disk.
                if (imageVideoItem.picInfo.isVideo()) {
                    postPublishData.isHasVideo = true;

                    File file = new File(imageVideoItem.picInfo.localVideoPath);
                    if(!file.exists()){
                        mView.toastMsg("您所选的视频可能丢了，重新选个呗~");
                        return;
                    }
                }
                File file = new File(imageVideoItem.picInfo.localImagePath);
                if(!file.exists()){
                    mView.toastMsg("您所选的图片可能丢了，重新选个呗~");
                    return;
                }else{
                    // This flag is set for videos as well, because their image file passes the
                    // same check.
                    postPublishData.isHasImage = true;
                    postItemList.add(imageVideoItem);

                    // Counts videos too, so getPostType receives the total number of media blocks.
                    imageCount++;
                }
            }
        }

        // A post must have either some text or at least one media block.
        if(TextUtils.isEmpty(postPublishData.content) && !postPublishData.isHasImage && !postPublishData.isHasVideo){
            mView.toastMsg("写点什么再发布吧~");
            return;
        }

        postPublishData.postType = ForumsPublishUtils.getPostType(imageCount);
        postPublishData.list = postItemList;

        // Posts with video wait for the user to confirm in a dialog before publishing; all others
        // publish immediately.
        if(postPublishData.isHasVideo){
            mView.showPublishVideoConfirmDialog();
        }else {
            onPublishPost();
        }
    }

    @Override
    public void onPublishPost() {
        // Since isHasImage is true for any media, only text-only posts without a chosen cover are
        // sent to SetPostCoverActivity, and publishing stops here.
        if(!postPublishData.isHasVideo && !postPublishData.isHasImage && TextUtils.isEmpty(postPublishData.picJson)){
            SetPostCoverActivity.start((Context) mView,postPublishData);
            return;
        }
        // The data is cached before any event or upload begins.
        ForumsPublishUtils.putACachePublishPostData(postPublishData);

        if(postPublishData.isHasVideo){
            ToastHelper.showToastLong(MyApplication.getContext(), "已提交，将在视频上传成功后发布");
        }
        if(!postPublishData.isHasVideo && postPublishData.isHasImage){
            ToastHelper.showToastLong(MyApplication.getContext(), "已提交，将在图片上传成功后发布");
        }

        // Listeners are told publishing has begun, and the static flag records the same state for
        // code that reads it directly.
        RxBus.getInstance().post(new PublishingEvent(true));

        PublishingStatus.isPublishing = true;

        //生成一个临时的帖子缓存到本地
        ForumsContentItem forumsContentItem = new ForumsContentItem();
        forumsContentItem.commentCount = "0";
        forumsContentItem.praiseCount = "0";
        forumsContentItem.postType = postPublishData.postType;
        forumsContentItem.postContentJson = ForumsPublishUtils.makeUpPostContentJson(postPublishData.list);
        forumsContentItem.forumsName = postPublishData.forumsName;
        forumsContentItem.userLogo = UserRepository.getInstance().getUser().getUserBean().user.picsurl;
        forumsContentItem.userName = UserRepository.getInstance().getUser().getUserBean().user.uname;
        forumsContentItem.signature = UserRepository.getInstance().getUser().getUserBean().user.intro;
        forumsContentItem.createUid = UserRepository.getInstance().getUid();
        forumsContentItem.type = "00";
        forumsContentItem.createTime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        // The placeholder is marked as not clickable.
        forumsContentItem.noClick = true;
        forumsContentItem.title = postPublishData.title;
        forumsContentItem.content = postPublishData.content;
        forumsContentItem.imageList = new ArrayList<>();
        forumsContentItem.vflg = UserRepository.getInstance().getUser().getUserBean().user.vflg;
        forumsContentItem.lid = UserRepository.getInstance().getUser().getUserBean().user.vlabel;
        forumsContentItem.vinformations = UserRepository.getInstance().getUser().getUserBean().user.vinformations;

        //设置封面图片
        if(!TextUtils.isEmpty(postPublishData.picJson)){
            // The cover comes from the JSON stored by setPicJson; a null parse result just leaves
            // coverPicurl unset.
            ImageVideoItem imageVideoItem = new Gson().fromJson(postPublishData.picJson,ImageVideoItem.class);
            if(imageVideoItem != null){
                forumsContentItem.coverPicurl = imageVideoItem.picUrl;
            }
        }

        if(postPublishData.list != null){
            for(int i =0; i < postPublishData.list.size(); i++){
                ContentItem item = postPublishData.list.get(i);
                if(item.picInfo != null){
                    ImageVideoItem imageVideoItem = new ImageVideoItem();
                    // Dimensions are read from picUrl, while both displayed URLs point at the
                    // local image file.
                    imageVideoItem.width = BitmapUtil.getImageWidthHeight(item.picInfo.picUrl)[0];
                    imageVideoItem.height = BitmapUtil.getImageWidthHeight(item.picInfo.picUrl)[1];
                    imageVideoItem.picUrl = item.picInfo.localImagePath;
                    imageVideoItem.picCompressUrl = item.picInfo.localImagePath;
                    imageVideoItem.type = item.picInfo.type;
                    forumsContentItem.imageList.add(imageVideoItem);
                }
            }
        }

        // Millisecond creation time is stored as a separate key alongside the formatted
        // createTime.
        forumsContentItem.uniqueCreateTime = String.valueOf(System.currentTimeMillis());
        ForumsPublishRepository.getInstance().addForumsItem(forumsContentItem);

        RxBus.getInstance().post(new ForumsAddLocalEvent(forumsContentItem));

        // The service gets JSON copies of both the publish data and the placeholder, so later
        // changes to these objects do not reach it.
        PublishService.start((Context) mView,new Gson().toJson(postPublishData), new Gson().toJson(forumsContentItem));//启动服务,服务上传文件

        KeyboardUtils.hideInputForce((Activity)mView);
        ((Activity)mView).finish();
    }

    @Override
    public void onClickDeleteImageVideo(int focusPosition) {

        // The media block needs an item on both sides, so index 0 and the last index are ignored.
        if(focusPosition < 1|| focusPosition > mList.size() - 2){
            return;
        }

        // At least one neighbour must be a text block; otherwise nothing is deleted.
        if(mList.get(focusPosition - 1).viewType != 6
                && mList.get(focusPosition + 1).viewType != 6){
            return;
        }

        // If the text above is empty, it goes along with the media. The higher index is removed
        // first so the lower one stays valid. Example: [Title, Text(""), Media, Text("x")] with
        // focus 2 becomes [Title, Text("x")].
        if(TextUtils.isEmpty(((ContentItem)mList.get(focusPosition - 1)).content)){
            mView.setAdapterFocusPosition(focusPosition - 1);
            mList.remove(focusPosition);
            mList.remove(focusPosition - 1);
            mView.notifyAdapterDataChange(-99,false);
        }else if(TextUtils.isEmpty(((ContentItem)mList.get(focusPosition + 1)).content)){
            mView.setAdapterFocusPosition(focusPosition - 1);
            mList.remove(focusPosition + 1);
            mList.remove(focusPosition);
            mView.notifyAdapterDataChange(-99,false);
        }else{
            mView.setAdapterFocusPosition(focusPosition - 1);
            mList.remove(focusPosition);
            mView.notifyAdapterDataChange(-99,false);
        }

    }

    @Override
    public void onClickEditBack(int etPosition) {

        // The item at etPosition is only removed when the item above it is a text block.
        if(mList.size()<2 || mList.get(etPosition - 1).viewType != 6){
            return;
        }

        mList.remove(etPosition);
        mView.notifyAdapterDataChange(-99,false);
        KeyboardUtils.hideInputForce((Activity)mView);

    }

    @Override
    public void onClickSelectForums() {
        // Acts on the first SelectForumsItem found; without one, nothing happens.
        for(int i = 0; i < getList().size(); i++){
            if(getList().get(i) instanceof SelectForumsItem){
                SelectForumsItem item = (SelectForumsItem) getList().get(i);

                // With nothing chosen yet, the chooser dialog is shown instead of the full forum
                // list.
                if(TextUtils.isEmpty(item.forumsId) && TextUtils.isEmpty(item.areaId)) {
                    mView.showChooseForumsDialog();
                    return;
                }

                String selectForumsId;
                boolean isAreaSelect = false;
                // An area id takes priority over a forum id when both are set.
                if(!TextUtils.isEmpty(item.areaId)){
                    isAreaSelect = true;
                    selectForumsId = item.areaId;
                }else{
                    selectForumsId = item.forumsId;
                }
                AllForumsActivity.start((Context) mView,isAreaSelect, 7,selectForumsId);
                break;
            }
        }
    }

    @Override
    public void setPicJson(String json) {
        // Stores the cover JSON that onPublishPost checks before deciding whether a cover is still
        // needed, and that it parses for the placeholder's cover.
        postPublishData.picJson = json;
    }
}
