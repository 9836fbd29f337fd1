/*
 * Immutable carrier of a uid and a concern flag, set once in the constructor and read back through
 * getters only.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.event;

public class QuestionConcernEvent {

    private String uid;
    private String concernFlg;

    public QuestionConcernEvent(String uid, String concernFlg){
        this.uid = uid;
        this.concernFlg = concernFlg;
    }

    public String getConcernFlg() {
        return concernFlg;
    }

    public String getUid() {
        return uid;
    }
}
