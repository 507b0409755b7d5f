/*
 * Serializable holder of four used/total counter pairs, for group pushes of articles,
 * doctor-advice articles, products and ad banners. All eight fields are primitive ints, so each
 * starts at 0 and can never be null. The setters accept any int, including negatives or a used
 * count above its total, and nothing links a used count to its total. A caller that wants the
 * remaining allowance must compute it. For example, totalByProductNum 10 minus areadyByProductNum
 * 7 leaves 3.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

public class GroupPushLimit implements Serializable {

    private static final long serialVersionUID = -7935945834205861442L;
    //群发文章的已使用的最大数量
    private int areadyByArticleNum;

    //群发文章总数量
    private int totalByArticleNum;

    //群发文章问医生的已使用的最大数量
    private int areadyByDoctorAdvicerNum;

    //群发文章问医生的总数量
    private int totalByDoctorAdviceNum;

    //群发商品已使用的最大数量
    private int areadyByProductNum;

    //群发商品的总数量
    private int totalByProductNum;

    //群发广告设置已经使用的最大数量
    private int areadyByAdbannerNum;

    //群发广告的总数量
    private int totalByAdbannerNum;

    /**
     * Pairs with getTotalByAdbannerNum. The remaining banner pushes are that total minus this
     * value.
     */
    public int getAreadyByAdbannerNum() {
        return areadyByAdbannerNum;
    }

    public int getAreadyByArticleNum() {
        return areadyByArticleNum;
    }

    /**
     * Pairs with getTotalByDoctorAdviceNum. The two names differ: this one ends in Advicer and the
     * other in Advice, so a search or rename must cover both spellings.
     */
    public int getAreadyByDoctorAdvicerNum() {
        return areadyByDoctorAdvicerNum;
    }

    public int getAreadyByProductNum() {
        return areadyByProductNum;
    }

    public int getTotalByAdbannerNum() {
        return totalByAdbannerNum;
    }

    public int getTotalByArticleNum() {
        return totalByArticleNum;
    }

    public int getTotalByDoctorAdviceNum() {
        return totalByDoctorAdviceNum;
    }

    public int getTotalByProductNum() {
        return totalByProductNum;
    }

    /**
     * Stores the value as given, with no comparison against totalByAdbannerNum. The other seven
     * setters behave the same way.
     */
    public void setAreadyByAdbannerNum(int areadyByAdbannerNum) {
        this.areadyByAdbannerNum = areadyByAdbannerNum;
    }

    public void setAreadyByArticleNum(int areadyByArticleNum) {
        this.areadyByArticleNum = areadyByArticleNum;
    }

    public void setAreadyByDoctorAdvicerNum(int areadyByDoctorAdvicerNum) {
        this.areadyByDoctorAdvicerNum = areadyByDoctorAdvicerNum;
    }

    public void setAreadyByProductNum(int areadyByProductNum) {
        this.areadyByProductNum = areadyByProductNum;
    }

    public void setTotalByAdbannerNum(int totalByAdbannerNum) {
        this.totalByAdbannerNum = totalByAdbannerNum;
    }

    public void setTotalByArticleNum(int totalByArticleNum) {
        this.totalByArticleNum = totalByArticleNum;
    }

    public void setTotalByDoctorAdviceNum(int totalByDoctorAdviceNum) {
        this.totalByDoctorAdviceNum = totalByDoctorAdviceNum;
    }

    public void setTotalByProductNum(int totalByProductNum) {
        this.totalByProductNum = totalByProductNum;
    }
}
