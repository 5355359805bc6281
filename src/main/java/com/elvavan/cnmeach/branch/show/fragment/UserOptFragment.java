/*
 * Shows the show room's red-envelope and protect buttons and, for the host only, the red-envelope
 * balance. The balance string is read from the current show in onCreateView, then parsed and
 * passed to setBalance, which writes the normalized value back to the current show. A red-envelope
 * tap opens a send dialog for the host and defers to the hosting LooveeShowTimeActivity for anyone
 * else; the protect button is made visible only for visitors.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.BaseFragment;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

public class UserOptFragment extends BaseFragment {

	private TextView balanceText;
	private String balance = "0";
	
	public UserOptFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.show_user_opt, container, false);
		activity = (TitleBarActivity) getActivity();
		// Read before initViews because initViews parses it to set the balance label.
		balance = ShowRoomManager.getInstance().getCurrentShow().balance;
		initViews();
		return rootView;
	}

	public void initViews() {
		findView(R.id.send_hongbao).setOnClickListener(this);
		findView(R.id.shouhu).setOnClickListener(this);
		balanceText = (TextView) findView(R.id.hiongbao_value_txt);
		// Hidden first; setBalance shows it only for the host with a positive amount.
		balanceText.setVisibility(View.GONE);
		setBalance(NumberParser.parseIntOrDefault(balance, 0));
		// the protect button is only for visitors, not for the host
		if(ShowRoomManager.getInstance().getCurrentShow() != null){
			if(!ShowRoomManager.getInstance().getCurrentShow().user.getUserId().equals(App.Session.getUserId())) {
				findView(R.id.shouhu).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onReset() {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_hongbao:
			// The else branch casts the activity, so this fragment must be hosted by a
			// LooveeShowTimeActivity.
			if(ShowRoomManager.getInstance().getCurrentShow().user.getUserId().equals(App.Session.getUserId())){
				showHongbaoDialog();
			}else{
				((LooveeShowTimeActivity)activity).onHongbaoClick();
			}
			break;
			case R.id.shouhu:
				ShowRoomManager.getInstance().openEnableProtect(activity);
				break;
		}
	}

	private void showHongbaoDialog() {
		// Gold below 10, or gold that fails to parse and counts as 0, shows a toast instead of the
		// dialog.
		if(NumberParser.parseLongOrDefault(ShowRoomManager.getInstance().getCurrentShow().gold, 0) < 10){
			ToastUtil.getInstance().showCenterToast(getString(R.string.TxtShowSendHongbaoFail));
		}else{
			CustomDialog dlog = CustomDialog.createActionDialog(activity, false);
			dlog.setTitle(getString(R.string.string_show_hongbaoyu));
			dlog.setMessage(String.format(getString(R.string.TxtShowHostHongbaoInfo), ShowRoomManager.getInstance().getCurrentShow().hongbaoCount, ShowRoomManager.getInstance().getCurrentShow().hongbaoAmount));
			dlog.setSecondMessageColor(getResources().getColor(R.color.show_number_color));
			// The second line shows the cached balance string as kept by setBalance.
			dlog.setSecondMessage(String.format(getString(R.string.string_show_hongbaoyu_num), balance));
			dlog.setConfirmText(getString(R.string.string_edit_send_text));
			// Pressing the dialog's center button runs HongbaoSendCallback, which sends the bonus
			// rain.
			dlog.setCenterListener(new HongbaoSendCallback(this));
			dlog.showDialog();
		}
	}

	public void setBalance(int num) {
		if(ShowRoomManager.getInstance().getCurrentShow().user.getUserId().equals(App.Session.getUserId())){
			
			// For the host, num -3 hides the label and stores "0", while num 12 shows it and
			// stores "12"; either value is written back to the current show.
			if(num <= 0){
				balanceText.setVisibility(View.GONE);
				balance = "0";
			}else{
				balanceText.setVisibility(View.VISIBLE);
				balance = num + "";
			}
			ShowRoomManager.getInstance().getCurrentShow().balance = balance;
			balanceText.setText(balance);
		}else{
			// Visitors never see the label, and their balance is left unchanged.
			balanceText.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onDestroy2() {
	}
}
