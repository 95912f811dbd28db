/*
 * Serializable cart line with an id, a title, money as text and an int count.
 * AccountCenterActivity reads a list of these from an intent extra and prints each one.
 */
package com.dradatro.shopping.bean;

import java.io.Serializable;

/** 购物车商品实体类 */
public class ShoppingCarGood implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shopping_id;

	private String title;

	private String money;

	/**
	 * A primitive, so it is 0 until set.
	 */
	private int count;

	public String getShopping_id() {
		return shopping_id;
	}

	public void setShopping_id(String shopping_id) {
		this.shopping_id = shopping_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
