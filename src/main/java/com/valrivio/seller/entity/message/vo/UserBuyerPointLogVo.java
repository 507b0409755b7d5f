/*
 * Records one change to a buyer's points: the user, the kind of change, the points traded, a
 * related id and remark, the time and a point rule id. It is a plain bean with no checks, so any
 * field may be null.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.enums.PointChangeType;

import java.io.Serializable;
import java.util.Date;

public class UserBuyerPointLogVo implements Serializable {

	private static final long serialVersionUID = 4600254118307793094L;
	
	private Long userNo;
    private PointChangeType changeType;
    /**
     * Integer, so null is possible; nothing here constrains its sign.
     */
    private Integer tradePoint;
    private String relationId;//关联ID
    private String remark;//备注
    /**
     * The getter and setter hand over the same Date object, so changing it afterwards changes this
     * record's time.
     */
    private Date createTime;
    private Long pointRuleId;

    public PointChangeType getChangeType() {
        return changeType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Long getPointRuleId() {
        return pointRuleId;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getTradePoint() {
        return tradePoint;
    }

    public Long getUserNo() {
        return userNo;
    }

    public void setChangeType(PointChangeType changeType) {
        this.changeType = changeType;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setPointRuleId(Long pointRuleId) {
        this.pointRuleId = pointRuleId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTradePoint(Integer tradePoint) {
        this.tradePoint = tradePoint;
    }

    public void setUserNo(Long userNo) {
        this.userNo = userNo;
    }
}
