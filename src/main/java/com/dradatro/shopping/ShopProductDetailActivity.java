/*
 * Shows one product's detail screen: name, price, struck-through market price, stock count, an
 * image gallery, a collapsible description and a quantity box. onCreate takes the goods bean from
 * saved state or the launching intent, init binds views and listeners, and Load fills them from
 * the first entry of the bean's goods list. Every click handler reads the quantity text in edit,
 * so that text is the shared state between the buttons. The gallery adapter gets its images
 * through the static Info.img_url, which Load sets before attaching it. Buttons save a favorite,
 * add to the cart through dao, start checkout in AccountCenterActivity, or place a call.
 */
package com.dradatro.shopping;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedB56796.R;
import com.dradatro.app.advancedB56796.bean.CollectEntity;
import com.dradatro.app.advancedB56796.bean.LeftAppInfoList;
import com.dradatro.app.advancedB56796.define.view.MyGallery;
import com.dradatro.app.advancedB56796.scrollactivity.lib.SwipeBackLayout;
import com.dradatro.app.advancedB56796.tool.Info;
import com.dradatro.app.advancedB56796.tool.Logg;
import com.dradatro.app.advancedB56796.tool.UtilsTool;
import com.dradatro.shopping.bean.GoodsInfoBean;
import com.dradatro.shopping.bean.GoodsInfoDetailBean;
import com.dradatro.shopping.bean.GoodsInfoImagBean;
import com.dradatro.shopping.bean.ShoppingCarGood;
import com.dradatro.shopping.db.ShoppingCarDBDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Most clicks go through onClick below; only the quantity box and the description toggle have
 * their own listeners.
 */
public class ShopProductDetailActivity extends SectActivity implements OnClickListener {
	/** 商品类型Bean **/
	private GoodsInfoBean bean;
	/** 商品名称 **/
	private TextView	shop_product_detail_tv_name;

	private TextView edit;
	/**
	 * Parity picks the toggle step: an even count means the next click expands the description, an
	 * odd count collapses it.
	 */
	private int contentClicks=0;

	private ImageView img_minus, img_add, img_load;
	/**
	 * Holds the trimmed quantity text read at the start of each onClick.
	 */
	private String num;
	private Button btn_pay, btn_addcar, btn_call, btn_shoucang;
	private TextView tv_price, tv_num, tv_content, tv_pager, tv_xianshi,
			tv_price_discount;
	/**数据库对象**/
	private ShoppingCarDBDao dao;
	/**输入法**/
	private InputMethodManager manager;
	private LinearLayout lin_content_load;
	private WebView web_content;
	private SharedPreferences sp;
	
	private MyGallery gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static Info.mLeftAppInfoList is restored together with the bean, so both come back
		// when the activity is recreated from saved state.
		if(savedInstanceState != null){
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
			
			bean = (GoodsInfoBean) savedInstanceState.getSerializable("bean");
		}else{
			bean = (GoodsInfoBean) getIntent().getSerializableExtra("bean");
		}
		setContentView(R.layout.shop_product_detail_layout);
		shop_product_detail_tv_name = (TextView) findViewById(R.id.shop_product_detail_tv_name);
		// Reads entry 0 without checking size, so an empty goods list throws here before Load's
		// own size check runs.
		shop_product_detail_tv_name.setText(bean.getGoodsInfo_list().get(0).getGoodsName());
		dao = MyApp.getDao(this);
		// 输入法管理
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys must match the ones onCreate reads back.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
		outState.putSerializable("bean", bean);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch down that reaches the activity hides the soft keyboard of the focused window;
		// the token check skips the call when that window has no token.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null) {
				if (this.getCurrentFocus().getWindowToken() != null)
					manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void init() {
		super.init();
		sp = getSharedPreferences("person_info", MODE_PRIVATE);
		// 设置SWIPE
		SwipeBackLayout mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		edit = (TextView) findViewById(R.id.shop_product_detail_et_num);
		/** 图片轮播 **/
		gallery = (MyGallery) findViewById(R.id.gallery);
		int width = Info.widthPixels;
		double rate = 1.6;
		// Gallery height follows the screen width at a 1.6 ratio, e.g. 1080 pixels wide gives 675
		// high.
		int height = (int) (width / rate);
		
		gallery.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		
		edit.clearFocus();
		img_add = (ImageView) findViewById(R.id.shop_product_detail_img_add);
		img_minus = (ImageView) findViewById(R.id.shop_product_detail_img_minus);
		btn_pay = (Button) findViewById(R.id.shop_product_detail_btn_pay);
		btn_addcar = (Button) findViewById(R.id.shop_product_detail_btn_addcar);
		tv_price = (TextView) findViewById(R.id.shop_product_detail_tv_price);
		tv_num = (TextView) findViewById(R.id.shop_product_detail_tv_num);
		tv_content = (TextView) findViewById(R.id.shop_product_detail_tv_content);
		tv_pager = (TextView) findViewById(R.id.shop_product_detail_tv_pager);
		tv_price_discount = (TextView) findViewById(R.id.shop_product_detail_tv_price_discount);
		lin_content_load = (LinearLayout) findViewById(R.id.shop_product_detail_liner_load);
		img_load = (ImageView) findViewById(R.id.shop_product_detail_img_laod);
		web_content = (WebView) findViewById(R.id.shopping_product_detail_web_content);
		btn_shoucang = (Button) findViewById(R.id.shop_product_detail_btn_shoucang);// 收藏
		btn_call = (Button) findViewById(R.id.shop_product_detail_btn_call);// call
		tv_xianshi = (TextView) findViewById(R.id.shop_product_detail_tv_content_text);
		// 收藏
		btn_shoucang.setOnClickListener(this);
		// call
		btn_call.setOnClickListener(this);

		img_add.setOnClickListener(this);
		img_minus.setOnClickListener(this);
		btn_pay.setOnClickListener(this);
		btn_addcar.setOnClickListener(this);
		tv_content.setOnClickListener(this);
		// Quantity changes come from the dialog built by UtilsTool, not from typing, since edit is
		// a TextView.
		edit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UtilsTool.showMyDialog(ShopProductDetailActivity.this, edit).show();
			}
		});
	}

	@Override
	public void Load() {
		super.Load();
		ImageAdapter adapter = new ImageAdapter(this);
		/** 图片集合 **/
		List<GoodsInfoImagBean> list_imgurl = bean.getImgurl_List();
		// Price, stock and description are filled only when the goods list has at least one entry.
		if (bean.getGoodsInfo_list() != null&& bean.getGoodsInfo_list().size()>0) {
			String price_discount=bean.getGoodsInfo_list().get(0).getMarketPrice();
			final String content = bean.getGoodsInfo_list().get(0).getContent();
			final String des_content=bean.getGoodsInfo_list().get(0).getDesc();
			
			
			
			// The expand toggle is attached only when HTML content exists; the plain description
			// is shown first either way.
			if (content != null && content.length() > 0) {
				tv_content.setText(des_content);
				lin_content_load.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						
						
						// First click (0) loads the HTML into the WebView, hides the text and
						// switches the icon; second click (1) reverses this. The HTML is reloaded
						// on every expand.
						switch (contentClicks%2) {
						case 0:
							tv_xianshi.setText("收起");
							web_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
							img_load.setBackgroundResource(R.drawable.index_icon3);
							tv_content.setVisibility(View.GONE);
							web_content.setVisibility(View.VISIBLE);
							break;
						case 1:
							tv_xianshi.setText("显示");
							web_content.setVisibility(View.GONE);
							tv_content.setVisibility(View.VISIBLE);
							img_load.setBackgroundResource(R.drawable.index_icon4);
							tv_content.setText(des_content);
							break;
						}
						contentClicks++;

					}
				});
			}
			tv_price.setText("￥" + bean.getGoodsInfo_list().get(0).getPrice());
			tv_num.setText(bean.getGoodsInfo_list().get(0).getNumber()+ "件");
			// setFlags replaces all paint flags, so the market price keeps only strike-through and
			// anti-aliasing.
			tv_price_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			if (price_discount != null) {
				tv_price_discount.setText(price_discount);
			} else {
				tv_price_discount.setVisibility(View.GONE);
			}
		}

		if (list_imgurl != null && list_imgurl.size() > 0) {
			// Must be set before setAdapter, because ImageAdapter counts and loads from this
			// static list.
			Info.img_url = list_imgurl;
			gallery.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			gallery.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Position is zero-based, so the third of five images shows "3/5".
					tv_pager.setText(position + 1 + "/" + list_imgurl.size());

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

		}

	}

	@Override
	public void onClick(View v) {
		
		// Every button parses the quantity first; empty or non-numeric text shows a toast and
		// stops all of them, the call and favorite buttons included.
		num = edit.getText().toString().trim();
		int amount = 1;
		try {
			amount = Integer.parseInt(num);
		} catch (NumberFormatException e) {
			Toast.makeText(ShopProductDetailActivity.this, "亲！请至少选择一件!", Toast.LENGTH_SHORT).show();
			return;
		}

		switch (v.getId()) {
		case R.id.shop_product_detail_img_add:
			// Only a positive amount is raised: 3 becomes 4, while 0 stays 0.
			if (amount > 0) {
				amount++;
			}
			edit.setText(amount + "");
			break;
		case R.id.shop_product_detail_img_minus:
			// The amount never drops below 1 here: 2 becomes 1, and 1 stays 1.
			if (amount >= 2) {
				amount--;
			}
			edit.setText(amount + "");
			break;
		case R.id.shop_product_detail_btn_shoucang:// 收藏
						// 查询收藏有木有
						CollectEntity collect = dbFindById(bean.getGoodsInfo_list().get(0).getGoodsId(), CollectEntity.class);
						if(collect!=null){
							Toast.makeText(ShopProductDetailActivity.this, "您已收藏过该商品！", Toast.LENGTH_SHORT).show();
						}else{
							dbSave(new CollectEntity(bean.getGoodsInfo_list().get(0).getGoodsId(), 
									bean.getGoodsInfo_list().get(0).getGoodsName(),
									bean.getGoodsInfo_list().get(0).getContent(),"shopping"));
							Toast.makeText(ShopProductDetailActivity.this, "亲!已加入收藏！", Toast.LENGTH_SHORT).show();
						}
			
			break;
		case R.id.shop_product_detail_btn_pay:// 支付
			Double sum = 0.00;
			int payCount=Integer.parseInt(edit.getText().toString());
			int stock=Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber());
			// Checkout proceeds only when the chosen quantity does not exceed the stock number.
			if(payCount<=stock){
			if (!TextUtils
					.isEmpty(edit.getText().toString())
					&& !TextUtils.isEmpty(bean.getGoodsInfo_list().get(0)
							.getPrice())) {
				// Total is quantity times unit price, e.g. 3 × 12.5 gives 37.5, sent as the string
				// "37.5"; with an empty price it stays 0.0.
				sum = Double.parseDouble(edit.getText().toString())* Double.parseDouble(bean.getGoodsInfo_list().get(0).getPrice()) ;
			}
			Intent intent = new Intent(this, AccountCenterActivity.class);
			if (!TextUtils.isEmpty(sum+"")) {
				intent.putExtra("sum", sum+"");
			}

			// Checkout receives a one-item list carrying count, unit price, goods id and name.
			List<ShoppingCarGood> list = new ArrayList<ShoppingCarGood>();
			ShoppingCarGood good = new ShoppingCarGood();
			good.setCount(Integer.parseInt(edit.getText().toString()));
			good.setMoney(bean.getGoodsInfo_list().get(0).getPrice());
			good.setShopping_id(bean.getGoodsInfo_list().get(0).getGoodsId());
			good.setTitle(bean.getGoodsInfo_list().get(0).getGoodsName());
			list.add(good);

			intent.putExtra("list", (Serializable) list);

			startActivity(intent);
			}else{
				Toast.makeText(ShopProductDetailActivity.this,"亲,库存中没有这么多",Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.shop_product_detail_btn_call:// call
			if (!TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getMobile())) {
				// Hands the product's mobile number to sendTel.
				sendTel(bean.getGoodsInfo_list().get(0).getMobile());
			} else {
				Toast.makeText(ShopProductDetailActivity.this, "亲！暂无电话哦！",Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.shop_product_detail_btn_addcar:// 添加购物车
			if (bean != null) {
				String carText=edit.getText().toString();
				int carCount=0;
				if(!TextUtils.isEmpty(carText)){
					carCount=Integer.parseInt(carText);
					// Saves only when the goods id is not in the cart yet and the quantity is
					// within stock; the else branch tells the two failures apart, checking stock
					// first.
					if (!dao.find(bean.getGoodsInfo_list().get(0).getGoodsId())&&carCount<=Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber())) {
						
						String num = edit.getText().toString();
						if (!TextUtils.isEmpty(num)) {
							int count = Integer.parseInt(num);	
							int number = Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber());
							// Stores id, title image, class name, unit price, chosen count, stock
							// number and the "shopping" tag as one cart row.
							dao.save(bean.getGoodsInfo_list().get(0).getGoodsId(), 
									bean.getGoodsInfo_list().get(0).getTitleImg(), 
									bean.getGoodsInfo_list().get(0).getClassName(), 
									bean.getGoodsInfo_list().get(0).getPrice(),count, number, "shopping");
							Toast.makeText(ShopProductDetailActivity.this, "成功加入购物车", Toast.LENGTH_SHORT).show();
						}
						
					} else {
						if(carCount>Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber())){
							Toast.makeText(ShopProductDetailActivity.this,"亲,库存中没有这么多",Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(ShopProductDetailActivity.this,"购物车已存在",Toast.LENGTH_SHORT).show();
						}
						
						
					}
					
				}
				
			}

			break;

		default:
			break;
		}
	}

	/** 加载图片 **/
	public class ImageAdapter extends BaseAdapter {
		private Context context;

		public ImageAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// A null image list gives zero items.
			return Info.img_url==null?0:Info.img_url.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than an image bean.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new view on each call; convertView is not used.
			View view = View.inflate(ShopProductDetailActivity.this, R.layout.product_gallery, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.gallery);
			int h1 = 1;
			int w1 = 1;
			// Target width is the screen width less 40 pixels; the height is scaled to keep the
			// image's aspect ratio.
			int w2 = Info.widthPixels-40;
			
			int h2 =0;
			// If the height fails to parse, the width is not parsed, so both stay 1.
			try {
				h1 = Integer.parseInt(Info.img_url.get(position).getImgHeight());
				w1 = Integer.parseInt(Info.img_url.get(position).getImgWidth());
			} catch (NumberFormatException e) {
				Toast.makeText(context, "图片尺寸没有啊！", Toast.LENGTH_SHORT).show();
			}
			double rate = w2*1.0/w1;
			// An 800×600 image on a 1080 screen gives w2 1040, rate 1.3, h2 780; with both sizes
			// at 1, h2 equals w2, a square.
			h2 = (int)(h1*rate) ;
			Logg.showlog(h2+"-----"+rate+"---------"+w2);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			LayoutParams lp1 = new LayoutParams(w2, h2);
			imageView.setLayoutParams(lp1);
			// Loading by URL is left to UtilsTool.imageload, into the view just sized.
			UtilsTool.imageload(context, imageView, Info.img_url.get(position).getImage());
			return view;
		}

	}

}
