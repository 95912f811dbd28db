/*
 * Serializable goods detail entity holding lists of detail and image records, either of which
 * stays null until set. It extends this app's BaseEntity, so it passes the casts in NetTool and
 * the shop Network.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedB56796.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/** 商品详情实体类 */
public class GoodsInfoBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<GoodsInfoDetailBean> GoodsInfo_list;

	private List<GoodsInfoImagBean> Imgurl_List;

	public List<GoodsInfoDetailBean> getGoodsInfo_list() {
		return GoodsInfo_list;
	}

	public void setGoodsInfo_list(List<GoodsInfoDetailBean> goodsInfo_list) {
		GoodsInfo_list = goodsInfo_list;
	}

	public List<GoodsInfoImagBean> getImgurl_List() {
		return Imgurl_List;
	}

	public void setImgurl_List(List<GoodsInfoImagBean> imgurl_List) {
		Imgurl_List = imgurl_List;
	}
}
