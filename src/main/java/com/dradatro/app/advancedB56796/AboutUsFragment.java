/*
 * Shows a company's contact details. Once the host activity is created, it sends one request
 * through NetTool, using a parser built from the app_id string resource. The callback stores the
 * returned AboutUsBean, fills the text views and closes the progress dialog. onCreateView must
 * find the views and create the dialog before onActivityCreated starts the request, because the
 * callback uses both. The shared Info.mLeftAppInfoList goes into the saved state and is read back
 * from it, and onCreateView reads its colours.
 */
package com.dradatro.app.advancedB56796;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.searchapp.bean.AboutUsBean;
import com.dradatro.app.advancedB56796.bean.AppColorBean;
import com.dradatro.app.advancedB56796.bean.BaseEntity;
import com.dradatro.app.advancedB56796.bean.LeftAppInfoList;
import com.dradatro.app.advancedB56796.net.NetTaskResultInterface;
import com.dradatro.app.advancedB56796.net.NetTool;
import com.dradatro.app.advancedB56796.parser.About_usParser;
import com.dradatro.app.advancedB56796.tool.Info;
import com.dradatro.app.advancedB56796.tool.UtilsTool;
import com.dradatro.app.advancedB56796.view.MyProgressDialog;

/**
 * 关于我们
 * 
 */
@SuppressLint("ValidFragment")
public class AboutUsFragment extends MiddleFragment {

	private ParentActivity activity;
	private TextView address;
	private TextView company_mobile;
	private TextView company_qq;
	private TextView intro;
	private TextView name;
	private TextView suozaidi;
	private AboutUsBean bean;
	private TextView mail;
	private TextView internet;
	private TextView pro_guding_tel;
	private int position;
	private MyProgressDialog myProgressDialog = null;
	private LinearLayout liner_com_internet;
	private RelativeLayout rl_company_qq;
	/**
	 * Only an AboutUsBean updates the bean and the views; a null or other result leaves them as
	 * they were. The dialog is closed in every case.
	 */
	public NetTaskResultInterface aboutUsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			if (myBaseEntity != null && myBaseEntity instanceof AboutUsBean) {
				bean = (AboutUsBean) myBaseEntity;
				initData();
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	/**
	 * A public no-argument constructor is what the framework uses when it recreates the fragment;
	 * position then stays 0.
	 */
	public AboutUsFragment() {
	}

	public AboutUsFragment(int position) {
		this.position = position;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails with ClassCastException if the host is not a ParentActivity.
		this.activity = (ParentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			// Restores the shared list under the same "MainBean" key that onSaveInstanceState
			// writes, so the colour lookup in onCreateView has data after recreation.
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
			.getSerializable("MainBean");
		}
	};

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// With attachToRoot true, inflate returns the inherited root, so the findViewById calls
		// below search the whole root.
		View view = inflater.inflate(R.layout.about_us,
				(ViewGroup) root, true);

		// Info.mLeftAppInfoList must be non-null here; its colour strings become RGB values for
		// the header bar and title.
		AppColorBean mAppColorBean = Info.mLeftAppInfoList
				.getColorBean();

		liner.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean
				.getMod_top_bg()));
		tv_title.setTextColor(UtilsTool.change2RGB(mAppColorBean
				.getMod_name()));

		name = (TextView) view.findViewById(R.id.name);
		suozaidi = (TextView) view.findViewById(R.id.suozaidi);
		address = (TextView) view.findViewById(R.id.address);
		company_mobile = (TextView) view.findViewById(R.id.company_mobile);
		intro = (TextView) view.findViewById(R.id.intro);
		mail = (TextView) view.findViewById(R.id.mail);
		internet = (TextView) view.findViewById(R.id.internet);
		company_qq = (TextView) view.findViewById(R.id.company_qq);
		pro_guding_tel = (TextView) view.findViewById(R.id.pro_guding_tel);
		// The dialog is created here, before net(), because NetTool and the callback both use it.
		myProgressDialog = new MyProgressDialog(activity,
				activity.getString(R.string.loading));

		liner_com_internet = (LinearLayout) view.findViewById(R.id.liner_com_internet);
		rl_company_qq = (RelativeLayout) view.findViewById(R.id.ll_company_qq);
		
		tabs.setVisibility(View.GONE);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starting the request here means every view field is already set when the callback fills
		// them.
		net();
	}

	/**
	 * 网络链接
	 */
	private void net() {
		network();
	}

	
	
	// 网络链接
	private void network() {
		About_usParser parser = new About_usParser(activity.getResources().getString(R.string.app_id));
		NetTool.netWork(aboutUsNetTaskResultInterface, parser, myProgressDialog,
				activity);
	}

	private void initData() {
		if (bean == null) {
			Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
		} else {
			name.setText(bean.getName());
			// Joins province and city with a hyphen, for example "A" and "B" give "A-B"; a null
			// part prints as "null".
			suozaidi.setText(bean.getProvince() + "-" + bean.getCity());
			company_mobile.setText(bean.getMobile());
			address.setText(bean.getAddress());
			intro.setText(bean.getDescription());
			mail.setText(bean.getEmail());
			pro_guding_tel.setText(bean.getPhone());
			// A null or empty QQ value hides its whole row instead of showing a blank.
			if (bean.getQQ() != null && !bean.getQQ().equalsIgnoreCase("")) {
				company_qq.setText(bean.getQQ());
			} else {
				rl_company_qq.setVisibility(View.GONE);
			}

			if (bean.getWeb() != null && !bean.getWeb().equalsIgnoreCase("")) {
				internet.setText(bean.getWeb());
			} else {
				liner_com_internet.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void initHeader(Button img_left, Button img_right,
			TextView tv_title) {
		super.initHeader(img_left, img_right, tv_title);
		// INVISIBLE hides the two header buttons but keeps their space, so the title stays in
		// place.
		if(DemoApplication.PackWay.equalsIgnoreCase("Vertical")){
			img_left.setVisibility(View.INVISIBLE);
			img_right.setVisibility(View.INVISIBLE);
		}
		tv_title.setText("关于我们");
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
