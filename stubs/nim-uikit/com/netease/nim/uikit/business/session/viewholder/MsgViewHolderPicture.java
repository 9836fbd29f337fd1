package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * Stand-in for the NIM UIKit's picture and video message rows: the picture (or the video's frame)
 * from the attached file.
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {

    public MsgViewHolderPicture(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContent(BaseViewHolder holder, IMMessage message) {
        ImageView picture = holder.getView(R.id.img_content);
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        Glide.with(picture.getContext()).load(new File(attachment.getPath())).into(picture);
    }
}
