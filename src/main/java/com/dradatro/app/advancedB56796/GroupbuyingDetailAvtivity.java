/*
 * Shows one group-buy item. Load posts a request for the goods id held in Info.goodsid. Its
 * callback stores the parsed GoodsInfoBean and its image and goods lists in fields that the
 * gallery adapter, the countdown and the click handlers then read. The first goods entry supplies
 * price, market price, joined count, title and expiry. A java.util.Timer redraws the time left
 * once a second and cancels itself when time runs out, while the quantity controls, stock check
 * and pay button build a one-item list handed to AccountCenterActivity.
 */
package com.dradatro.app.advancedB56796;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedB56796.bean.BaseEntity;
import com.dradatro.app.advancedB56796.bean.CollectEntity;
import com.dradatro.app.advancedB56796.bean.LeftAppInfoList;
import com.dradatro.app.advancedB56796.scrollactivity.lib.SwipeBackLayout;
import com.dradatro.app.advancedB56796.tool.Info;
import com.dradatro.app.advancedB56796.tool.Logg;
import com.dradatro.app.advancedB56796.tool.UtilsTool;
import com.dradatro.app.advancedB56796.view.MyProgressDialog;
import com.dradatro.shopping.AccountCenterActivity;
import com.dradatro.shopping.SectActivity;
import com.dradatro.shopping.bean.GoodsInfoBean;
import com.dradatro.shopping.bean.GoodsInfoDetailBean;
import com.dradatro.shopping.bean.GoodsInfoImagBean;
import com.dradatro.shopping.bean.ShoppingCarGood;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.shopping.network.Network;
import com.dradatro.shopping.parser.GroupBuyingDetialParse;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类目名 :团购详情页
 * 
 */

public class GroupbuyingDetailAvtivity extends SectActivity {

	/**
	 * Copies the two shared static Info values into the bundle so that a recreated activity can
	 * put them back in onCreate.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
			outState.putSerializable("MainBean", Info.mLeftAppInfoList);
			outState.putString("goodsId", Info.goodsid);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a recreated activity gets a bundle here; the shared values saved by
		// onSaveInstanceState are restored before the layout is set.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
			Info.goodsid = savedInstanceState.getString("goodsId");
		}
		setContentView(R.layout.group_buying_detail_layout);

	}

	/**
	 * Drives the countdown task; onDestroy cancels it and sets it to null.
	 */
	private Timer timer = new Timer();
	private ImageAdapter adapter;
	/**
	 * Set only in the Load callback and null until the response arrives, so the click handlers
	 * that dereference it depend on that response having come back.
	 */
	private GoodsInfoBean bean;
	private List<GoodsInfoImagBean> img_list;
	private List<GoodsInfoDetailBean> goodsinfo_list;

	private TextView tv_pager;
	private Button btn_shoucang;
	private Button img_left;
	private Button img_right;
	private Gallery mGallery;
	private TextView tv_time;
	private TextView tv_titile;
	private TextView tv_price;
	private TextView tv_marker_price;
	private TextView tv_people_number;
	private TextView tv_discount;
	private Button btn_join_in;
	private TextView tv_num;
	private ImageView img_add;
	private ImageView img_minus;
	private Button btn_pay;
	private String num;
	/**
	 * Milliseconds left until expiry, set by setSpacingTime and lowered by 1000 on each tick; only
	 * the stop test reads it, because the shown text is recomputed from the clock.
	 */
	private long time;
	private MyProgressDialog myProgressDialog;

	/**
	 * Binds the views, tints the top bar with the colour from Info.mLeftAppInfoList and attaches a
	 * still-empty adapter; the pager reads "1/1" until the response fills img_list.
	 */
	public void init() {
		super.init();
		getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		mGallery = (Gallery) findViewById(R.id.gallery);
		tv_pager = (TextView) findViewById(R.id.group_buying_detail_tv_pager);
		btn_shoucang = (Button) findViewById(R.id.shop_product_detail_btn_shoucang);
		img_left = (Button) findViewById(R.id.img_left);
		img_right = (Button) findViewById(R.id.img_right);
		tv_time = (TextView) findViewById(R.id.group_buying_detail_tv_time);
		tv_titile = (TextView) findViewById(R.id.shop_product_detail_tv_titile);
		LinearLayout liner_bg = (LinearLayout) findViewById(R.id.liner);
		LinearLayout liner_time = (LinearLayout) findViewById(R.id.linear_time);
		tv_price = (TextView) findViewById(R.id.group_buying_detail_tv_price);
		tv_marker_price = (TextView) findViewById(R.id.group_buying_detail_tv_marker_price);
		tv_people_number = (TextView) findViewById(R.id.group_buying_detail_tv_people_number);
		tv_discount = (TextView) findViewById(R.id.group_buying_detail_tv_discount);
		tv_num = (TextView) findViewById(R.id.shop_product_detail_tv_num);
		btn_join_in = (Button) findViewById(R.id.group_buying_detail_btn_join_in);
		img_add = (ImageView) findViewById(R.id.shop_product_detail_img_add);
		img_minus = (ImageView) findViewById(R.id.shop_product_detail_img_minus);
		btn_pay = (Button) findViewById(R.id.shop_product_detail_btn_pay);
		liner_bg.setBackgroundColor(UtilsTool.change2RGB(Info.mLeftAppInfoList
				.getColorBean().getMod_top_bg()));

		img_left.setBackgroundResource(R.drawable.icon_64_6);
		img_right.setVisibility(View.INVISIBLE);
		// Alpha 200 out of 255 leaves the time bar background partly see-through.
		liner_time.getBackground().setAlpha(200);
		myProgressDialog = new MyProgressDialog(this,
				getString(R.string.loading));
		adapter = new ImageAdapter(GroupbuyingDetailAvtivity.this);
		mGallery.setAdapter(adapter);
		tv_pager.setText("1/1");
	}

	/**
	 * 功能描述：设置剩余时间
	 */
	@SuppressLint("SimpleDateFormat")
	private void setSpacingTime() {

		// The task first runs one second from now and then every second; a TimerTask can be
		// scheduled only once, so this method must run at most once per activity.
		timer.schedule(task, 1000, 1000);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date d = null;
		try {
			// Expiry comes from the first goods entry and must match "yyyy-MM-dd HH:mm:ss".
			d = dateFormat.parse(goodsinfo_list.get(0).getExpireDate());
		} catch (ParseException e) {
			Toast.makeText(GroupbuyingDetailAvtivity.this, "亲！时间有误啊!",
					Toast.LENGTH_SHORT).show();
		}
		long longDate = d.getTime();
		long currentTime = System.currentTimeMillis();
		// Example: an expiry two hours ahead gives 7200000 ms, so the tick that brings time to 0
		// (the 7200th) stops the countdown.
		time = longDate - currentTime;
	}

	// 定时器，每秒运行一次
	private TimerTask task = new TimerTask() {
		@SuppressLint("SimpleDateFormat")
		public void run() {
			// Timer runs on its own thread, so the view update is posted to the UI thread.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					time = time - 1000;
					Logg.showlog("time " + time);
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String str_time = dateFormat.format(new Date());
					String end_time = GroupbuyingDetailAvtivity.this.goodsinfo_list
							.get(0).getExpireDate();
					// The text is built from the current clock and the expiry string, not from
					// time, so it stays right even if ticks drift.
					String time_spacing = UtilsTool.getTimeSpacing(str_time,
							end_time);
					Logg.showlog(time_spacing);
					tv_time.setText(time_spacing);
					// Once less than one second is left, the finished text replaces the countdown
					// and the timer is cancelled, so no further ticks run.
					if (time < 1000) {
						tv_time.setText("团购时间已到！");
						timer.cancel();
					}

				}
			});
		}
	};

	public void initListener() {
		super.initListener();
		btn_shoucang.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Looks up a saved CollectEntity by goods id. A hit only shows a notice; otherwise
				// an entry tagged "groupbuy" with id, name and content is saved, so each goods id
				// is stored once.
				CollectEntity collect = dbFindById(bean.getGoodsInfo_list().get(0).getGoodsId(), CollectEntity.class);
				if (collect !=null){
					Toast.makeText(GroupbuyingDetailAvtivity.this, "您已收藏过该商品！",
							Toast.LENGTH_SHORT).show();
				}else {
				dbSave(new CollectEntity(bean.getGoodsInfo_list().get(0).getGoodsId(),bean.getGoodsInfo_list().get(0).getGoodsName(),bean.getGoodsInfo_list().get(0).getContent(), "groupbuy"));
				Toast.makeText(GroupbuyingDetailAvtivity.this, "亲!已加入收藏！",
						Toast.LENGTH_SHORT).show();
				}


			}
		});
		img_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				scrollToFinishActivity();

			}
		});
		// Tapping the number opens a dialog from UtilsTool that edits tv_num directly.
		tv_num.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UtilsTool.showMyDialog(GroupbuyingDetailAvtivity.this, tv_num)
						.show();

			}
		});
		mGallery.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Example: selecting the third of five images shows "3/5".
				tv_pager.setText((position + 1) + "/" + img_list.size());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		btn_join_in.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupbuyingDetailAvtivity.this,
						GroupBuyingMoreDetailActivity.class);
				// The first goods entry's content is passed under "web" to the more-detail screen.
				intent.putExtra("web", goodsinfo_list.get(0).getContent());
				startActivity(intent);
			}
		});

		img_add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Quantity text is parsed again on each tap; text that is not a number shows a
				// notice and leaves the field unchanged.
				num = tv_num.getText().toString().trim();
				int count;
				try {
					count = Integer.parseInt(num);
					// Only positive counts go up, so 0 or a negative count stays as it is.
					if (count > 0) {
						count = count + 1;
					}
				} catch (NumberFormatException e) {
					Toast.makeText(GroupbuyingDetailAvtivity.this, "亲！请至少选择一件!",
							Toast.LENGTH_SHORT).show();
					return;
				}
				tv_num.setText("" + count);

			}
		});

		img_minus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				num = tv_num.getText().toString().trim();
				int count;
				try {
					count = Integer.parseInt(num);
					// Counts of 1 or less are left alone, so this button never takes the quantity
					// below 1.
					if (count >= 2) {
						count = count - 1;
					}
				} catch (NumberFormatException e) {
					Toast.makeText(GroupbuyingDetailAvtivity.this, "亲！请至少选择一件!",
							Toast.LENGTH_SHORT).show();
					return;
				}
				tv_num.setText("" + count);

			}
		});
		btn_pay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// First checks that the quantity parses; the stock check then compares it with the
				// first goods entry's number, itself parsed from a string.
				num = tv_num.getText().toString().trim();
				try {
					Integer.parseInt(num);
				} catch (NumberFormatException e) {
					Toast.makeText(GroupbuyingDetailAvtivity.this, "亲！请至少选择一件!",
							Toast.LENGTH_SHORT).show();
					return;
				}
				Double sum = 0d;
				int pay = Integer.parseInt(tv_num.getText().toString());
				if (pay <= Integer.parseInt(bean.getGoodsInfo_list().get(0)
						.getNumber())) {
					if (!TextUtils.isEmpty(tv_num.getText().toString())
							&& !TextUtils.isEmpty(bean.getGoodsInfo_list()
									.get(0).getPrice())) {
						// Total is quantity times unit price; for example, 3 at "12.5" gives 37.5,
						// and with an empty price it stays 0.0.
						sum = Double.parseDouble(tv_num.getText().toString())
								* Double.parseDouble(bean.getGoodsInfo_list()
										.get(0).getPrice());
					}
				} else {
					Toast.makeText(GroupbuyingDetailAvtivity.this, "亲,库存中没有这么多",
							Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(GroupbuyingDetailAvtivity.this,
						AccountCenterActivity.class);
				// The string built from sum is never empty, so "sum" is always put, for example as
				// "37.5".
				if (!TextUtils.isEmpty("" + sum)) {
					intent.putExtra("sum", "" + sum);
				}

				// The account screen receives a single ShoppingCarGood holding count, unit price,
				// id and name.
				List<ShoppingCarGood> list = new ArrayList<ShoppingCarGood>();
				ShoppingCarGood good = new ShoppingCarGood();
				good.setCount(Integer.parseInt(tv_num.getText().toString()));
				good.setMoney(bean.getGoodsInfo_list().get(0).getPrice());
				good.setShopping_id(bean.getGoodsInfo_list().get(0)
						.getGoodsId());
				good.setTitle(bean.getGoodsInfo_list().get(0).getGoodsName());
				list.add(good);
				intent.putExtra("list", (Serializable) list);
				GroupbuyingDetailAvtivity.this.startActivity(intent);
				Info.isGroupBuyingPay = true;
			}
		});

	}

	/**
	 * Shows the progress dialog, then posts the parser for Info.goodsid; the callback always
	 * closes the dialog first and treats a null response as a network failure.
	 */
	public void Load() {
		super.Load();
		GroupBuyingDetialParse parser = new GroupBuyingDetialParse(Info.goodsid);
		myProgressDialog.showProgressDialog();

		Network.httppost(this, parser, new HttpResponse() {

			@SuppressLint("DefaultLocale") @Override
			public void comeback(BaseEntity response) {
				myProgressDialog.closeProgressDialog();
				if (response != null) {
					// The response is cast to GoodsInfoBean, so the parser must return that type.
					bean = (GoodsInfoBean) response;

					img_list = bean.getImgurl_List();
					goodsinfo_list = bean.getGoodsInfo_list();
					// 图片显示
					if (img_list != null && img_list.size() > 0) {
						tv_pager.setText("1/" + img_list.size());
						adapter.notifyDataSetChanged();
					}
					// Countdown starts only after goodsinfo_list is set, because each tick reads
					// its first entry.
					setSpacingTime();
					tv_price.setText("￥"
							+ goodsinfo_list.get(0).getPrice());
					tv_marker_price.setText("￥"
							+ goodsinfo_list.get(0).getMarketPrice());
					// setFlags replaces the paint's existing flags, so anti-aliasing is set again
					// along with the strike-through.
					tv_marker_price.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG
									| Paint.ANTI_ALIAS_FLAG);
					tv_people_number.setText(goodsinfo_list.get(0)
							.getJoinNum());
					tv_titile.setText("今日团购: "
							+ goodsinfo_list.get(0).getGoodsName());
					if (!TextUtils.isEmpty(goodsinfo_list.get(0)
							.getMarketPrice())
							&& !TextUtils.isEmpty(goodsinfo_list.get(0)
									.getPrice())) {
						// Discount is price divided by market price, times ten, with two decimals;
						// for example, 45 over 60 gives 0.75 and shows "7.50". Both strings are
						// checked as non-empty first.
						double discount = Double.parseDouble(goodsinfo_list
								.get(0).getPrice()) / Double
								.parseDouble(goodsinfo_list.get(0)
										.getMarketPrice());
						tv_discount
								.setText(String.format("%.2f",10*
												discount));

					}

				} else {
					Toast.makeText(GroupbuyingDetailAvtivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
				}// end if(response !=null)

			}
		});

	}

	@Override
	protected void initialHeader(Button back, TextView title, Button right,
			Button right_2) {
		super.initialHeader(back, title, right, right_2);
		title.setText("团购详情");
	}

	/**
	 * Makes one gallery view per image. It reads the activity's img_list on every call, so a
	 * notify after Load shows the new data.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context context;

		public ImageAdapter(Context context) {
			this.context = context;

		}

		@Override
		public int getCount() {

			return img_list == null ? 0 : img_list.size();
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call; convertView is not reused.
			View view = View.inflate(GroupbuyingDetailAvtivity.this,
					R.layout.product_gallery, null);

			ImageView imageView = (ImageView) view.findViewById(R.id.gallery);
			int width = Info.widthPixels;
			int height = 0;
			int h=1,w=1;
			
			try {
				// Fixed 280 by 440 ratio: height = 280 × screen width ÷ 440. For example, width
				// 1080 gives a scale of about 2.4545 and a height of 687.
				h=Integer.parseInt("280");
				w=Integer.parseInt("440");
			} catch (NumberFormatException e) {
				Toast.makeText(context, "图片尺寸没有啊！", Toast.LENGTH_SHORT).show();
			}
			
			double scale = width / (w * 1.0);
			height = (int) (h * scale);

			Logg.showlog(height + "-----" + scale + "---------" + width);

			// FIT_XY stretches each image to fill exactly that width and height.
			imageView.setScaleType(ScaleType.FIT_XY);
			LayoutParams lp1 = new LayoutParams(width,
					height);
			imageView.setLayoutParams(lp1);
			// The image for this position is loaded into the view from its getImage value through
			// UtilsTool.
			UtilsTool.imageload(context, imageView, img_list.get(position)
					.getImage());

			return view;
		}

	}

	protected void onResume() {
		super.onResume();
		Log.i("time--------", timer.toString());
	}

	/**
	 * Cancelling stops any pending tick before the activity is torn down; the field is then
	 * nulled.
	 */
	protected void onDestroy() {
		Log.i("onDestroy", "onDestroy");
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

}
