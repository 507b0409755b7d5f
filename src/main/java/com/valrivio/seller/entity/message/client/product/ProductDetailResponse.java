/*
 * Response payload for a single product's detail view. It bundles the product, its carousel
 * pictures, its store, a CourseVo list, one page of comments with its paging numbers, two URLs, a
 * favorite flag and an equity-product list. Every field is set and read through plain accessors
 * with nothing derived, so the comment paging values are only as consistent as the code that fills
 * them.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.CommentVo;
import com.valrivio.seller.entity.message.vo.CourseVo;
import com.valrivio.seller.entity.message.vo.EquityProductVo;
import com.valrivio.seller.entity.message.vo.ProductPictureVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.StoreVo;

import java.util.List;

public class ProductDetailResponse extends ResponseMessage {

	private static final long serialVersionUID = 1L;

	private ProductVo productVo;

	//商品轮播图片集合
	private List<ProductPictureVo> rotateList;
	private StoreVo storeVo;
	private List<CourseVo> cotDiscountList;

	//商品评论
	private List<CommentVo> commentList;
	/**
	 * Comment total, current page and page size are primitive ints, so any that are never set read
	 * as 0 rather than null, and a consumer cannot tell an unset page size from an explicit zero.
	 */
	private int commentTotalSize;
	private int commentCurrentPage;
	private int CommentPageSize;
	private String productShowPageUrl;

	//买家分享的链接
	private String buyerShareProductUrl;
	/**
	 * 收藏标记
	 */
	private boolean favoriteFlag;
	/**
	 * 当前商品可获得的权益商品
	 */
	private List<EquityProductVo> equityList;

	public String getBuyerShareProductUrl() {
		return buyerShareProductUrl;
	}

	public int getCommentCurrentPage() {
		return commentCurrentPage;
	}

	public List<CommentVo> getCommentList() {
		return commentList;
	}

	public int getCommentPageSize() {
		return CommentPageSize;
	}

	public int getCommentTotalSize() {
		return commentTotalSize;
	}

	public List<CourseVo> getCotDiscountList() {
		return cotDiscountList;
	}

	public List<EquityProductVo> getEquityList() {
		return equityList;
	}

	public String getProductShowPageUrl() {
		return productShowPageUrl;
	}

	public ProductVo getProductVo() {
		return productVo;
	}

	public List<ProductPictureVo> getRotateList() {
		return rotateList;
	}

	public StoreVo getStoreVo() {
		return storeVo;
	}

	/**
	 * Uses the is prefix because the field is a primitive boolean, which reads as false when never
	 * set.
	 */
	public boolean isFavoriteFlag() {
		return favoriteFlag;
	}

	public void setBuyerShareProductUrl(String buyerShareProductUrl) {
		this.buyerShareProductUrl = buyerShareProductUrl;
	}

	public void setCommentCurrentPage(int commentCurrentPage) {
		this.commentCurrentPage = commentCurrentPage;
	}

	public void setCommentList(List<CommentVo> commentList) {
		this.commentList = commentList;
	}

	/**
	 * The field name starts with a capital letter, so the parameter commentPageSize does not
	 * shadow it and the assignment needs no this prefix.
	 */
	public void setCommentPageSize(int commentPageSize) {
		CommentPageSize = commentPageSize;
	}

	public void setCommentTotalSize(int commentTotalSize) {
		this.commentTotalSize = commentTotalSize;
	}

	public void setCotDiscountList(List<CourseVo> cotDiscountList) {
		this.cotDiscountList = cotDiscountList;
	}

	public void setEquityList(List<EquityProductVo> equityList) {
		this.equityList = equityList;
	}

	public void setFavoriteFlag(boolean favoriteFlag) {
		this.favoriteFlag = favoriteFlag;
	}

	public void setProductShowPageUrl(String productShowPageUrl) {
		this.productShowPageUrl = productShowPageUrl;
	}

	public void setProductVo(ProductVo productVo) {
		this.productVo = productVo;
	}

	public void setRotateList(List<ProductPictureVo> rotateList) {
		this.rotateList = rotateList;
	}

	public void setStoreVo(StoreVo storeVo) {
		this.storeVo = storeVo;
	}
}
