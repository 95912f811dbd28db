package com.dradatro.app.advancedB56796.tool;

import com.dradatro.app.advancedB56796.bean.LeftAppInfoList;
import com.dradatro.shopping.bean.GoodsInfoImagBean;

import java.util.List;

/** 全局信息 */
public class Info {

	// 应用配置
	public static LeftAppInfoList mLeftAppInfoList = new LeftAppInfoList();

	// 团购商品id
	public static String goodsid;

	// 屏幕宽度
	public static int widthPixels;

	// 商品图片
	public static List<GoodsInfoImagBean> img_url;

	// 是否团购支付
	public static boolean isGroupBuyingPay;
}
