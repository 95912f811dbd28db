/*
 * Serializable image record with a source string and a width and height kept as text, so sizes
 * must be parsed before any arithmetic.
 */
package com.dradatro.shopping.bean;

import java.io.Serializable;

/** 商品图片实体类 */
public class GoodsInfoImagBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String Image;

	private String ImgWidth;

	private String ImgHeight;

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getImgWidth() {
		return ImgWidth;
	}

	public void setImgWidth(String imgWidth) {
		ImgWidth = imgWidth;
	}

	public String getImgHeight() {
		return ImgHeight;
	}

	public void setImgHeight(String imgHeight) {
		ImgHeight = imgHeight;
	}
}
