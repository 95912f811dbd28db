/*
 * Checkout screen that adds one text row per ShoppingCarGood from the serialized "list" extra and
 * shows the "sum" extra as the total.
 */
package com.dradatro.shopping;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedB56796.R;
import com.dradatro.shopping.bean.ShoppingCarGood;

import java.util.List;

/** 结算中心：显示所买商品及合计 */
public class AccountCenterActivity extends Activity {

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_center);
		LinearLayout liner_list = (LinearLayout) findViewById(R.id.account_center_list);
		TextView tv_sum = (TextView) findViewById(R.id.account_center_sum);
		// Unchecked cast: the extra must be a Serializable List of ShoppingCarGood, such as an
		// ArrayList. A missing extra leaves the list empty.
		List<ShoppingCarGood> list = (List<ShoppingCarGood>) getIntent().getSerializableExtra("list");
		if (list != null) {
			for (ShoppingCarGood good : list) {
				TextView tv = new TextView(this);
				// Title "Tea", count 2 and money "9.9" give the row "Tea  x2  ￥9.9". Money is
				// shown as given, not multiplied by count.
				tv.setText(good.getTitle() + "  x" + good.getCount() + "  ￥" + good.getMoney());
				liner_list.addView(tv);
			}
		}
		// A missing sum extra shows as "null" after the currency sign.
		tv_sum.setText("合计: ￥" + getIntent().getStringExtra("sum"));
	}
}
