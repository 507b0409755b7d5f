/*
 * Holds one tag with its name, member count, member list, relation number and a selection flag, as
 * a plain bean with no checks.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;
import java.util.List;

public class UserSellerTagVo implements Serializable {

	private static final long serialVersionUID = 5548652461506116362L;
	
	private String tagName; ///标签名称
    /**
     * Kept apart from userList; nothing here keeps it equal to the list's size.
     */
    private Integer userTotal; ///已拥有的会员数
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<UserVo> userList;
    private String tagRelationNo;
    /**
     * Primitive, false until setSelected is called.
     */
    private boolean isSelected;
	
	public String getTagName() {
		return tagName;
	}

	public String getTagRelationNo() {
        return tagRelationNo;
    }

    public List<UserVo> getUserList() {
		return userList;
	}

	public Integer getUserTotal() {
		return userTotal;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setTagRelationNo(String tagRelationNo) {
        this.tagRelationNo = tagRelationNo;
    }

    public void setUserList(List<UserVo> userList) {
		this.userList = userList;
	}

	public void setUserTotal(Integer userTotal) {
		this.userTotal = userTotal;
	}
}
