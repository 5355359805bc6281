/*
 * Shows the user's bag of props and its capacity, and sends the bag requests: props list, effect,
 * delete, cell price and cell purchase. Each request goes out through PacketSender after
 * showLoading. Its reply returns through the TitleBarActivity callbacks overridden here, which
 * hide loading and then either show a toast for an error flag or update the list and capacity. The
 * props list is fetched on every onStart and again after a successful delete or use, and each list
 * or expansion result starts a CallbackTask with the current page number. A receiver for
 * ACTION_PACKAGE_CHANGED is registered in onCreate and unregistered in onDestroy.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.PackageAdapter;
import com.elvavan.cnmeach.newpack.context.CallbackTask;
import com.elvavan.cnmeach.newpack.context.TaskCallback;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.dialog.PackageDialog;
import com.elvavan.cnmeach.newpack.view.dialog.RechargePromptDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.BagItem;
import net.dalrira.BroadcastActions;
import net.dalrira.PagingInfo;
import net.dalrira.RankInfo;
import net.dalrira.ShopItem;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift and popup callbacks have empty bodies; the activity's work is driven by the reply
 * callbacks.
 */
public class MyPackageActivity extends TitleBarActivity implements OnGiftSelectedListener, PopupDismissCallback{

	private TextView capacityView;
	private AutoBgButton rechargeButton;
	private ListView listView;
	
	private PagingInfo capacityInfo;
	/**
	 * The adapter is given this same list instance, so replies clear and refill it in place rather
	 * than replacing it.
	 */
	List items = new ArrayList();
	PackageAdapter bagAdapter;
	PackageDialog packageDialog;
	/**
	 * Records the last count passed to buyCells.
	 */
	private int buyCount = 1;
	
	/**
	 * Package-visible and not assigned in this class; while it is null, flag -2 of an expansion
	 * reply shows no dialog.
	 */
	RankInfo pendingExchange;
	/**
	 * Must be set before showUpgradeDialog, which returns without a dialog if it is null or has an
	 * empty item id.
	 */
	BagItem selectedProp;
	private RelativeLayout rootLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing null still runs the override below, which builds the whole layout; it must come
		// before onLoadError, which uses rechargeButton.
		setBackView(null);
		onLoadError();
        // Registered here and unregistered in onDestroy, so the receiver stays registered for the
        // life of the activity.
        onRegisterListeners();
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		// Fetches the bag again each time the activity becomes visible, including the first start.
		registerActionReceiver();
	}

	@Override
	public void setBackView(View v) {
		super.setBackView(v);
		// Any further call of setBackView repeats this setup: it inflates the layout again and
		// creates a new dialog and adapter.
		App.pushActivity(this, this.getClass().getSimpleName());
		this.setContentLayout(R.layout.my_package_layout);
		this.setCenterTextRes(R.string.string_package);
		this.setLeftImageMode(false);
		
		listView = (ListView)findViewById(R.id.listview);
		capacityView = (TextView)findViewById(R.id.tv_capacity_value);
		rechargeButton = (AutoBgButton)findViewById(R.id.btn_recharge);
		rootLayout = (RelativeLayout)findViewById(R.id.parent);
		packageDialog = new PackageDialog(MyPackageActivity.this);
		// Must follow the findViewById calls, because it attaches the adapter to listView.
		onPlayStop();
	}
	
	private void onLoadError() {
		rechargeButton.setOnClickListener(this);
	}
	
	
	private void onPlayStop() {
		// packageHandler is a field initializer, so it already exists when onCreate reaches this
		// line.
		bagAdapter = new PackageAdapter(MyPackageActivity.this, items,
				packageHandler);
		listView.setAdapter(bagAdapter);
	}
	
	
	/**
	 * Also called after a successful delete or use, to refresh the list. Its reply arrives in
	 * onGetPackageList.
	 */
	final void registerActionReceiver(){
		// Sends the props request with an empty parameter list; when not logged in, nothing is
		// sent and loading is not shown.
		if (App.checkLogin()) {
			showLoading();
			ArrayList queries = new ArrayList();
			PacketSender.send(PacketSender.buildQuery(queries,
					NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:bag:props:request"),
					"jabber:iq:moblove:bag:props:request"));
		}
	}
	
	/**
	 * Sends a set query with four fields: the effect type from xiaoguo, the cell from getItemId,
	 * and getSubtitle and getUrl as props and propstype. A null prop or a logged-out session sends
	 * nothing.
	 */
	void effectProp(BagItem pi, String xiaoguo) {
		if (pi != null) {
			if (App.checkLogin()) {
				showLoading();
				ArrayList queries = new ArrayList();
				RequestParam request = new RequestParam("type");
				request.setValue(xiaoguo);
				queries.add(request);

				request = new RequestParam("cell");
				request.setValue(pi.getItemId());
				queries.add(request);


				request = new RequestParam("props");
				request.setValue(pi.getSubtitle());
				queries.add(request);

				request = new RequestParam("propstype");
				request.setValue(pi.getUrl());
				queries.add(request);
				PacketSender.send(PacketSender.buildSetQuery(queries,
						NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:bag:effective"),
						"jabber:iq:moblove:bag:effective"));
			}
		}
	}

	
	void requestCellExpansion(int pageno) {
		// A new CallbackTask is created for each call and given the page number; its result goes
		// to expandCallback.
		CallbackTask task = new CallbackTask(expandCallback);
		task.execute(pageno);
	}
	
	
	private TaskCallback expandCallback = new PackageListLoader(this);
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The recharge button only asks for the cell price; the price dialog opens when that
			// reply arrives.
			case R.id.btn_recharge:
				requestCellPrice();
				break;
		}
	}
	
	final void showUpgradeDialog() {
		if (selectedProp == null || TextUtils.isEmpty(selectedProp.getItemId())) {
			return;
		}
		String rateStr = null;
		String rateArray[] = getResources().getStringArray(R.array.success_rate);
		// Levels 1 to 10 pick rateArray[level-1], so quantity 3 uses rateArray[2]; any other
		// quantity leaves rateStr null.
		switch (selectedProp.getQuantity()) {
			case 1:
				rateStr = rateArray[0];
				break;
			case 2:
				rateStr = rateArray[1];
				break;
			
			case 3:
				rateStr = rateArray[2];
				break;
			case 4:
				rateStr = rateArray[3];
				break;
			case 5:
				rateStr = rateArray[4];
				break;
			case 6:
				rateStr = rateArray[5];
				break;
			
			case 7:
				rateStr = rateArray[6];
				break;

			case 8:
				rateStr = rateArray[7];
				break;

			case 9:
				rateStr = rateArray[8];
				break;
			case 10:
				rateStr = rateArray[9];
				break;

		}
		// The checks run in order: level 11 or more is blocked for every prop, and the two named
		// subtitles are blocked from level 5.
		if(selectedProp.getQuantity() >= 11){
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_highest_hint));
		}else if((selectedProp.getSubtitle().equals("PRESENCE_SHENZHU")
				|| selectedProp.getSubtitle().equals("PRESENCE_FEIMA"))&&selectedProp.getQuantity() >= 5){
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_max_level_hint));
		} else {
			// getEndTime supplies the price amount and getSource picks the currency: "gold" goes
			// to the gold dialog, anything else to the cash dialog, each with its unit label
			// appended.
			String num = selectedProp.getEndTime();
			if("gold".equals(selectedProp.getSource())){
				showCarUpgradeGoldDialog(rateStr, num + getString(R.string.gold));
			} else {
				showCarUpgradeCashDialog(rateStr, num + getString(R.string.string_yuanbao));
			}
		}
	}
	
	private void showCarUpgradeGoldDialog(String rateStr, String buyNum) {
		
		// buyNum already has the unit label appended, and this whole string is what gets parsed,
		// with 0 as the fallback.
		long needAmout = ScoreCalculator
				.getPrimaryShortfall(NumberParser.parseLongOrDefault(buyNum, 0));
		
		// A result of zero or more leads to the upgrade confirmation; a negative result is
		// formatted into the not-enough hint.
		if (needAmout >= 0) {
			if (App.checkLogin()) {
				// The format arguments are current level, next level, success rate and price text,
				// for example 3, 4, rateArray[2] and the amount with its label.
				String mes = String.format(getResources().getString(
						R.string.string_upgrade_car_hint), selectedProp
						.getQuantity(), selectedProp.getQuantity() + 1,
						rateStr, buyNum);

				CustomDialog dialog = new CustomDialog(this, false, false,
						getResources().getString(R.string.string_reminder),
						mes, null);
				dialog.setRightText(getString(R.string.dialog_cancel));
				dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dialog.setLeftClickListener(new PackageUpgradeClickListener(this, dialog));
				dialog.setRightClickListener(new GoldUpgradeCancelListener(this, dialog));
				dialog.show();
			}
		} else {
			String dialog = String.format(getResources()
					.getString(
							R.string.string_duimian_f1_upgrade_not_gold_hint),
					needAmout);
			// App.canRecharge picks the dialog: a plain confirm/cancel dialog when false, a dialog
			// with a recharge button when true.
			if (!App.canRecharge) {
				CustomDialog dia = new CustomDialog(this, false, false,
						getResources().getString(R.string.string_reminder),
						dialog, null);
				dia.setRightText(getString(R.string.dialog_cancel));
				dia.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dia.setLeftClickListener(new GoldShortConfirmListener(this, dia));
				dia.setRightClickListener(new GoldShortCancelListener(this, dia));
				dia.show();
			} else {

				RechargePromptDialog diadlog = RechargePromptDialog.create(MyPackageActivity.this, false);

				
				diadlog.setMessage(dialog);
				diadlog.setTitle(getString(R.string.string_reminder));
				diadlog.setButtonText(getString(R.string.string_recharge));
				diadlog.setOnButtonClickListener(new GoldRechargeListener(this, diadlog));
				diadlog.showDialog();
				
			}
		}
	}

	private void showCarUpgradeCashDialog(String rateStr, String buyNum) {
		// Follows the same flow as the gold dialog, but checks with getCombinedShortfall and uses
		// the jindou hint and the cash listeners.
		long needAmout = ScoreCalculator
				.getCombinedShortfall(NumberParser.parseLongOrDefault(buyNum, 0));
		if (needAmout >= 0) {
			if (App.checkLogin()) {
				String dialog_str = String.format(getResources().getString(
						R.string.string_upgrade_car_hint), selectedProp
						.getQuantity(), selectedProp.getQuantity() + 1,
						rateStr, buyNum);

				CustomDialog dialog = new CustomDialog(this, false, false,
						getResources().getString(R.string.string_reminder),
						dialog_str, null);
				dialog.setRightText(getString(R.string.dialog_cancel));
				dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dialog.setLeftClickListener(new PackageUpgradeConfirmClickListener(this, dialog));
				dialog.setRightClickListener(new CashUpgradeCancelListener(this, dialog));
				dialog.show();
			}
		} else {
			String dialog = String.format(getResources()
					.getString(R.string.string_duimian_f1_upgrade_not_jindou_hint), needAmout);
			if (!App.canRecharge) {
				CustomDialog dia = new CustomDialog(this, false, false,
						getResources().getString(R.string.string_reminder),
						dialog, null);
				dia.setRightText(getString(R.string.dialog_cancel));
				dia.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dia.setLeftClickListener(new CashShortConfirmListener(this, dia));
				dia.setRightClickListener(new CashShortCancelListener(this, dia));
				dia.show();

			} else {

				
				RechargePromptDialog diadlog = RechargePromptDialog.create(MyPackageActivity.this, false);
				
				diadlog.setMessage(dialog);
				diadlog.setTitle(getString(R.string.string_reminder));
				diadlog.setButtonText(getString(R.string.string_recharge));
				diadlog.setOnButtonClickListener(new CashRechargeListener(this, diadlog));
				diadlog.showDialog();
			}
		}
	}



	@Override
	public void onPopupDismiss() {
	}



	@Override
	public void onGiftSelected(ShopItem si, boolean sendible, boolean isInFriend) {
	}
	
	
	private void showExchangeNoMoneyDialog(RankInfo rc) {
		// A null rc shows nothing.
		if (rc != null) {
			String gold = App.Session.getGold();
			if (gold != null && gold.length() > 0) {
				NumberParser.parseIntOrDefault(gold, 0);
			}
			// For pay type "gold", the amount is getPrimaryShortfall(count) when the primary score
			// is above 0, otherwise the raw count. Any other pay type follows the same rule with
			// the combined score, and exchange_gold_title is appended in every case.
			String dialog = String
					.format(
							getResources()
									.getString(
											R.string.string_expansion_fail_nomoney_tips),
							"gold"
									.equals(rc.getPayType()) ? (ScoreCalculator
									.getPrimaryScore() > 0 ? ScoreCalculator
									.getPrimaryShortfall(rc.getCount())
									+ getString(R.string.exchange_gold_title)
									: rc.getCount()
											+ getString(R.string.exchange_gold_title))
									: (ScoreCalculator.getCombinedScore() > 0 ? ScoreCalculator
											.getCombinedShortfall(rc.getCount())
											+ getString(R.string.exchange_gold_title)
											: rc.getCount()
													+ getString(R.string.exchange_gold_title)));
			CustomDialog confirmDialog = new CustomDialog(this, false, false,
					getString(R.string.string_no_money_alert), dialog, null);

			confirmDialog.setRightText(getString(R.string.dialog_cancel));
			confirmDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			confirmDialog.setLeftClickListener(new ExpansionNoMoneyConfirmListener(this, confirmDialog));
			confirmDialog.setRightClickListener(new ExpansionNoMoneyCancelListener(this, confirmDialog));
			confirmDialog.show();

		}
	}
	
	
	void deleteProp(BagItem prop) {
		if (prop != null) {
			if (App.checkLogin()) {
				showLoading();
				ArrayList queries = new ArrayList();
				// Deletes one unit per request: props_num is fixed at "1", with the cell and props
				// ids sent as attributes.
				RequestParam request = new RequestParam("item");
				request.addAttribute("cell_id", prop.getItemId());
				request.addAttribute("props_id", prop.getPropsId());
				request.addAttribute("props_num", "1");
				queries.add(request);
				PacketSender.send(PacketSender.buildQuery(queries,
						NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:bag:bagdelete"),
						"jabber:iq:moblove:bag:bagdelete"));
			}
		}
	}
	
	void buyCells(int num) {
		if (App.checkLogin()) {
			showLoading();
			ArrayList queries = new ArrayList();
			RequestParam request = new RequestParam("buynum");
			// The count is sent as text and stored in buyCount before the request goes out.
			request.setValue("" + num);
			buyCount = num;
			queries.add(request);
			PacketSender.send(PacketSender.buildQuery(queries,
					NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:bag:addcells"),
					"jabber:iq:moblove:bag:addcells"));
		}
	}
	
	
	/**
	 * Passed to the adapter and to the price dialog as their message target.
	 */
	private Handler packageHandler = new PackageMessageHandler(this);
	
	
	/**
	 * The reply arrives in onGetPackagePrice, which opens the price dialog.
	 */
	private void requestCellPrice() {
		if (App.checkLogin()) {
			showLoading();
			ArrayList queries = new ArrayList();
			PacketSender.send(PacketSender.buildQuery(queries,
					NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:bag:cellprice"),
					"jabber:iq:moblove:bag:cellprice"));
		}
	}
	
	

	/**
	 * Receives ACTION_PACKAGE_CHANGED once onRegisterListeners has registered it.
	 */
	private BroadcastReceiver propReceiver = new PackageChangedReceiver(this);
	
	@Override
	public void onGetPackageList(RequestInfo resultMessage) {
		super.onGetPackageList(resultMessage);
		hideLoading();
		// Only flag 0 is handled; any other flag just hides loading.
		switch (resultMessage.getFlags()) {
			case 0:
				PagingInfo payload2 = (PagingInfo) resultMessage
						.getPayload();
				// Kept so onExpansionPackage can update the capacity in place.
				capacityInfo = payload2;
				if (payload2 != null) {
					setTextViewText(capacityView, getString(
							R.string.string_package_capacity, payload2
									.getPageSize(), payload2.getPageNo()));
					items.clear();
					// Refilled in place so the adapter, which holds this list, sees the new items.
					items.addAll(payload2.getList());
					// Nothing is refreshed when the payload is null.
					requestCellExpansion(payload2.getPageNo());
				}
				break;
		}
	}
	
	@Override
	public void onGetPackagePrice(RequestInfo resultMessage) {
		super.onGetPackagePrice(resultMessage);
		hideLoading();
		if (resultMessage.getFlags() == 0) {
			// The reply's sequence number is passed to the dialog as a flag, together with the
			// price list.
			int flag = resultMessage.getSequence();
			List purchase = (List) resultMessage
					.getPayload();
			// A null or empty price list opens no dialog.
			if (purchase != null && !purchase.isEmpty()) {
				packageDialog.showPrices(flag, purchase, packageHandler);
			}
		} else if (resultMessage.getFlags() == -1) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_expansion_beyone_max_num));
		}
	}
	
	
	@Override
	public void onExpansionPackage(RequestInfo resultMessage) {
		super.onExpansionPackage(resultMessage);
		hideLoading();
		PagingInfo pi;
		switch (resultMessage.getFlags()) {
			case 0:
				pi = (PagingInfo) resultMessage
						.getPayload();
				// Updated only when a props result has already set capacityInfo.
				if (capacityInfo != null) {
					capacityInfo.setPageNo(pi.getPageNo());
					capacityInfo.setPageSize(pi.getPageSize());
				}
				// The text comes from the reply itself, and the task is then started again with
				// the new page number, as after a list reply.
				setTextViewText(capacityView, getString(
						R.string.string_package_capacity, pi
								.getPageSize(), pi.getPageNo()));
				requestCellExpansion(pi.getPageNo());
				break;
			case -1:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_expansion_beyone_max_num));
				break;
			case -2:
				showExchangeNoMoneyDialog(pendingExchange);
				break;
			case -3:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_expansion_fail));
				break;
			case -4:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_no_allow_buy_too));
				break;
		
		}
	}
	
	@Override
	public void onDeletePackageProps(RequestInfo resultMessage) {
		super.onDeletePackageProps(resultMessage);
		switch (resultMessage.getFlags()) {
			// Success keeps the loading indicator because the refresh request shows it again; only
			// the error flags hide it here.
			case 0:
				registerActionReceiver();
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_operate_success));
				break;
			case -1:
				hideLoading();
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_the_props_no_alive));
				break;
			case -2:
				hideLoading();
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_the_props_noenough_data));
				break;
		}
	}
	
	

	
	@Override
	public void onUsePackageProps(RequestInfo ri) {
		super.onUsePackageProps(ri);
		// Hidden first for every flag; on success the refresh shows it again.
		hideLoading();
		switch (ri.getFlags()) {
		// A flag not listed here shows nothing beyond the hidden indicator.
		case 0:
			registerActionReceiver();
			break;
		case -1:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_use_package_good_error1));
			break;
		case -2:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_the_props_no_alive));
			break;
		case -3:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_use_package_good_error3));
			break;
		case -4:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_use_package_good_error4));
			break;
		case 101:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_could_not_upgade));
			break;
		case 999:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_recharg_erro_msg19));
			break;
		case 103:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_car_upgrage_fail));
			break;
		case 104:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_lv_is_max_hint));
			break;
		case 102:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_open_show_photo_error_101));
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
		// the catch lets onDestroy finish.
		try {
			unregisterReceiver(propReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		// Pairs with the unregisterReceiver call in onDestroy.
		IntentFilter filter = new IntentFilter(BroadcastActions.ACTION_PACKAGE_CHANGED);
		registerReceiver(propReceiver, filter);
	}
}
