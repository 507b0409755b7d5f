/*
 * A patient as listed by a seller: number, remark name, mobile and notes, recipe contact, avatar,
 * nickname, pinyin fields, tags, and list-state values for position, selection, expansion and sort
 * letter. Data fields are read through getters only. The seller-editable remarks, the tags and the
 * list-state fields also have setters.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户(患者)
 */
public class UserVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userNo;
    private String remarkName;
    private String remarkMobile;
    private String remarkOther;
    private String recipeUserMobile;
    private String recipeUserName;
    private String avator;
    /**
     * searchPosition is an Integer and may be null, while realPosition is a primitive int that
     * defaults to 0. The class never sets either one from the other.
     */
    private Integer searchPosition;
    private String pinYinAllName;
    private String pinYinNameFirstLetter;
    private String mobile;
    private String nickName;
    /**
     * isExpand and selected are primitive booleans, so every new instance starts collapsed and
     * unselected.
     */
    private boolean isExpand; //列表中是否展开
    private List<UserSellerTagVo> tags;
    private boolean selected; //是否选中
    private int realPosition;
    /**
     * sortLetter has no setter and is separate from pinYinNameFirstLetter; nothing here derives
     * one from the other or from the name.
     */
    private String sortLetter;

    public String getAvator() {
        return avator;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPinYinAllName() {
        return pinYinAllName;
    }

    public String getPinYinNameFirstLetter() {
        return pinYinNameFirstLetter;
    }

    public int getRealPosition() {
        return realPosition;
    }

    public String getRecipeUserMobile() {
        return recipeUserMobile;
    }

    public String getRecipeUserName() {
        return recipeUserName;
    }

    public String getRemarkMobile() {
        return remarkMobile;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getRemarkOther() {
        return remarkOther;
    }

    public Integer getSearchPosition() {
        return searchPosition;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public List<UserSellerTagVo> getTags() {
        return tags;
    }

    public Long getUserNo() {
        return userNo;
    }

    public void setUserNo(Long userNo) {
        this.userNo = userNo;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setRemarkMobile(String remarkMobile) {
        this.remarkMobile = remarkMobile;
    }

    public void setRemarkOther(String remarkOther) {
        this.remarkOther = remarkOther;
    }

    public void setRealPosition(int realPosition) {
        this.realPosition = realPosition;
    }

    public void setSearchPosition(Integer searchPosition) {
        this.searchPosition = searchPosition;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getTags.
     */
    public void setTags(List<UserSellerTagVo> tags) {
        this.tags = tags;
    }

    public boolean isExpand() {
        return isExpand;
    }
}
