/*
 * Plain holder for a comment upload with user, post, content, type and commentId, and pictures
 * kept both as a JSON string and as a list.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public class UploadCommentData {

        /**
         * userId : 123456
         * postId : 12312
         * content : 这个好赞
         * type : 01
         * commentId : 234
         */

        public String userId;
        public String postId;
        public String content;
        public String type;
        public String commentId;
        public String picJson;
        public List<ForumsPublishPicJson> picList;
        
    }
