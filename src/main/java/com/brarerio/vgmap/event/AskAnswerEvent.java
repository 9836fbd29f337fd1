/*
 * Hands a ForumsPostDetailBean to receivers; the public field is set only by the constructor.
 */
package com.brarerio.vgmap.event;

import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class AskAnswerEvent {
    public ForumsPostDetailBean answerListBean;

    public AskAnswerEvent(ForumsPostDetailBean answerListBean){
        this.answerListBean = answerListBean;
    }
}
