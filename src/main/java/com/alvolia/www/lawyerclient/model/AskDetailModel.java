/*
 * Holds one question together with its answer list, and acts as a row in a multi-type list through
 * MultiItemEntity. There itemType tells whether the object stands for a TOP_ITEM or a REPLY_ITEM
 * row. The server fields are plain values with getters and setters and no checks.
 */
package com.alvolia.www.lawyerclient.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 问题详情包含回答列表
 */
public class AskDetailModel implements MultiItemEntity {
    public static final int TOP_ITEM = 1;
    public static final int REPLY_ITEM = 2;
    /**
     * answer_count : 0
     * content : test
     * id : 1548777722921
     * law_case_flag : {}
     * law_case_title : string
     * ref_users : {}
     */

    private long id;
    /**
     * Not among the listed server fields and defaults to 0, which is neither TOP_ITEM (1) nor
     * REPLY_ITEM (2), so it names no row type until setItemType is called.
     */
    private int itemType;
    private int answer_count;
    private String content;
    private CaseTypeModel law_case_flag;
    private String law_case_title;
    private long create_time;
    private Member ref_users;
    /**
     * Null until setAnswersList runs; the setter stores the list reference exactly as given.
     */
    private List<LayAnswerModel> answersList;


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * A long is needed: the sample id 1548777722921 in the field list is larger than the int
     * maximum 2147483647.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CaseTypeModel getLaw_case_flag() {
        return law_case_flag;
    }

    public void setLaw_case_flag(CaseTypeModel law_case_flag) {
        this.law_case_flag = law_case_flag;
    }


    public Member getRef_users() {
        return ref_users;
    }

    public void setRef_users(Member ref_users) {
        this.ref_users = ref_users;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getLaw_case_title() {
        return law_case_title;
    }

    public void setLaw_case_title(String law_case_title) {
        this.law_case_title = law_case_title;
    }

    public List<LayAnswerModel> getAnswersList() {
        return answersList;
    }

    public void setAnswersList(List<LayAnswerModel> answersList) {
        this.answersList = answersList;
    }
}
