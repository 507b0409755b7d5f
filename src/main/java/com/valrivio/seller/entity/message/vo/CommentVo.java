/*
 * Serializable record of one comment. It holds the text, a creation date kept as a String, a
 * product code, the commenter's phone, and three Integer scores for logistics, product and
 * service. All fields start as null. The accessors pass values in and out without parsing or range
 * checks, so the date format and score ranges are whatever the producer supplies.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

public class CommentVo implements Serializable  {

    private static final long serialVersionUID = 1L;
    private String comment;
    /**
     * The date is held as text, so ordering by this field compares characters, not points in time.
     */
    private String createDate;
    /**
     * The three scores are boxed Integers, so a missing score stays null instead of 0. Code that
     * sums or averages scores must skip the nulls.
     */
    private Integer logisticsScore;
    private String productCode;
    private Integer productScore;
    private Integer serviceScore;
    private String userPhone;

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Integer getLogisticsScore() {
        return logisticsScore;
    }

    public String getProductCode() {
        return productCode;
    }

    public Integer getProductScore() {
        return productScore;
    }

    public Integer getServiceScore() {
        return serviceScore;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setLogisticsScore(Integer logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductScore(Integer productScore) {
        this.productScore = productScore;
    }

    public void setServiceScore(Integer serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
