/*
 * Carries the banner images as a list of ImageUrlBean; each entry's icon is the image URL the
 * tests read back.
 */
package com.example.searchapp.bean;

import java.io.Serializable;
import java.util.List;

/** 广告实体类 */
public class AdBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ImageUrlBean> ImgList;

	public List<ImageUrlBean> getImgList() {
		return ImgList;
	}

	public void setImgList(List<ImageUrlBean> imgList) {
		ImgList = imgList;
	}
}
