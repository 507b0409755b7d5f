/*
 * Serializable coupon record. It holds a coupon type, an obtain type, a name, a memo, money,
 * condition money, an each count, a start and end time, and a store id. Alongside these are three
 * ids (couponId, id and userCouponId) and two Bool flags (isObtain and used). Every field starts
 * as null, and every accessor is a plain get or set. Nothing in the class ties startTime to
 * endTime or money to conditionMoney, so any such rule must be enforced by whoever fills the
 * object.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.CouponType;
import com.valrivio.seller.entity.enums.ObtainType;

import java.io.Serializable;
import java.util.Date;

public class CouponVo implements Serializable {
    private static final long serialVersionUID = 8431753349355973539L;

    private Integer conditionMoney;

    /**
     * couponId, id and userCouponId are three independent Longs. Setting one never fills the
     * others, so callers must set each id they rely on.
     */
    private Long couponId;

    private CouponType couponType;

    private Integer eachCount;

    /**
     * Date is mutable, and the getter returns the stored object itself. A caller that changes the
     * returned Date also changes this coupon's end time, and the same holds for startTime.
     */
    private Date endTime;

    private Long id;

    private Bool isObtain;

    private String memo;

    private Integer money;

    private String name;

    private ObtainType obtainType;

    private Date startTime;

    private Long storeId;

    /**
     * The flag uses the project's Bool enum rather than a primitive boolean, so it can also be
     * null when it was never set.
     */
    private Bool used;

    private Long userCouponId;

    public Integer getConditionMoney() {
        return conditionMoney;
    }

    public Long getCouponId() {
        return couponId;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public Integer getEachCount() {
        return eachCount;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Bool getIsObtain() {
        return isObtain;
    }

    public String getMemo() {
        return memo;
    }

    public Integer getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public ObtainType getObtainType() {
        return obtainType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Long getStoreId() {
        return storeId;
    }

    public Bool getUsed() {
        return used;
    }

    public Long getUserCouponId() {
        return userCouponId;
    }

    public void setConditionMoney(Integer conditionMoney) {
        this.conditionMoney = conditionMoney;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setCouponType(CouponType couponType) {
        this.couponType = couponType;
    }

    public void setEachCount(Integer eachCount) {
        this.eachCount = eachCount;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsObtain(Bool isObtain) {
        this.isObtain = isObtain;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObtainType(ObtainType obtainType) {
        this.obtainType = obtainType;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setUsed(Bool used) {
        this.used = used;
    }

    public void setUserCouponId(Long userCouponId) {
        this.userCouponId = userCouponId;
    }
}
