/*
 * Detail screen for one app passed in the "name" extra. onCreate reads the AppBean before setting
 * the layout. init uses it to fill the title, name and icon, and Load sends its name through
 * ProductDetailParser, then fills the description and company fields from the reply.
 */
package com.example.searchapp;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.searchapp.base.SectActivity;
import com.example.searchapp.bean.AppBean;
import com.example.searchapp.bean.AppInfoBean;
import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.bean.CompanyBean;
import com.example.searchapp.bean.ResultDetailBean;
import com.example.searchapp.intefaceback.HttpResponse;
import com.example.searchapp.network.Network;
import com.example.searchapp.network.ProductDetailParser;
import com.example.searchapp.tool.UtilsTool;
import com.dradatro.app.advancedB56796.R;

/** 应用详情: 应用及其公司信息 */
public class ResoultDetailActivity extends SectActivity {

	private AppBean appBean;

	private ImageView img_icon;

	private TextView tv_name;

	private TextView tv_description;

	private TextView tv_company;

	private TextView tv_address;

	private TextView tv_phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives null, and a differently typed one throws ClassCastException; init
		// and Load both dereference appBean.
		appBean = (AppBean) getIntent().getSerializableExtra("name");
		setContentView(R.layout.resoult_detail);
	}

	@Override
	public void init() {
		btn_back = (Button) findViewById(R.id.img_left);
		tv_title = (TextView) findViewById(R.id.tv_title);
		btn_right = (Button) findViewById(R.id.img_right);
		initialHeader(btn_back, tv_title, btn_right);
		img_icon = (ImageView) findViewById(R.id.resoult_detail_icon);
		tv_name = (TextView) findViewById(R.id.resoult_detail_name);
		tv_description = (TextView) findViewById(R.id.resoult_detail_description);
		tv_company = (TextView) findViewById(R.id.resoult_detail_company);
		tv_address = (TextView) findViewById(R.id.resoult_detail_address);
		tv_phone = (TextView) findViewById(R.id.resoult_detail_phone);
		tv_title.setText(appBean.getName());
		tv_name.setText(appBean.getName());
		UtilsTool.imageload(this, img_icon, appBean.getIcon());
	}

	@Override
	public void Load() {
		Network.httppost(this, new ProductDetailParser(appBean.getName()),
				new HttpResponse() {
					@Override
					public void comeback(BaseEntity result) {
						// On a null result only a toast is shown, and the detail fields keep
						// whatever the layout set.
						if (result == null) {
							Toast.makeText(ResoultDetailActivity.this, "网络连接失败",
									Toast.LENGTH_SHORT).show();
							return;
						}
						ResultDetailBean bean = (ResultDetailBean) result;
						AppInfoBean info = bean.getAppInfo();
						// AppInfo and Company are each optional: a missing part leaves its fields
						// untouched while the other is still shown.
						if (info != null) {
							tv_description.setText(info.getDescription());
						}
						CompanyBean company = bean.getCompany();
						if (company != null) {
							tv_company.setText(company.getName());
							tv_address.setText(company.getAddress());
							tv_phone.setText(company.getPhone());
						}
					}
				});
	}
}
