/*
 * Serializable record of one goods item's details. Every field, including prices, counts and the
 * expiry date, is kept as a string, so callers parse numbers and dates themselves.
 */
package com.dradatro.shopping.bean;

import java.io.Serializable;

/** 商品信息实体类 */
public class GoodsInfoDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as a String, the same type that GroupBuyingDetialParse sends and ShoppingCarDBDao
	 * stores as goods_id.
	 */
	private String GoodsId;

	private String GoodsName;

	private String ClassName;

	private String TitleImg;

	private String Content;

	private String Desc;

	/**
	 * Price and MarketPrice are text, so compare them only after parsing, since string order puts
	 * "10" before "9".
	 */
	private String Price;

	private String MarketPrice;

	private String Number;

	private String Mobile;

	private String ExpireDate;

	private String JoinNum;

	public String getGoodsId() {
		return GoodsId;
	}

	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
	}

	public String getGoodsName() {
		return GoodsName;
	}

	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}

	public String getClassName() {
		return ClassName;
	}

	public void setClassName(String className) {
		ClassName = className;
	}

	public String getTitleImg() {
		return TitleImg;
	}

	public void setTitleImg(String titleImg) {
		TitleImg = titleImg;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getMarketPrice() {
		return MarketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		MarketPrice = marketPrice;
	}

	public String getNumber() {
		return Number;
	}

	public void setNumber(String number) {
		Number = number;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getExpireDate() {
		return ExpireDate;
	}

	public void setExpireDate(String expireDate) {
		ExpireDate = expireDate;
	}

	public String getJoinNum() {
		return JoinNum;
	}

	public void setJoinNum(String joinNum) {
		JoinNum = joinNum;
	}
}
