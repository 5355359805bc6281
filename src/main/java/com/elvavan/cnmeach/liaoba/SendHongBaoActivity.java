/*
 * onCreate attaches one AmountInputWatcher to both number inputs and starts with the send button
 * disabled. The radio group switches moneyType between "gold" and "jindou". A click on send copies
 * count, amount and text into fields, then shows a confirm dialog that quotes the amount and has
 * BalanceCheckCallback on its positive button. onSendHongbao hides the loading view and branches
 * on the server flag: it closes the screen, opens a wallet dialog, opens a VIP upgrade dialog, or
 * shows a toast.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

/**
 * Sends a red packet to a chat bar ("barId" in the intent): a number of packets sharing an amount
 * of gold or jindou, with a short text. AmountInputWatcher enables the send button only for valid
 * counts; the confirm dialog's BalanceCheckCallback checks the balance before the
 * chatbar:redpacket:send packet goes out, and the server's answer arrives in onSendHongbao.
 */
public class SendHongBaoActivity extends TitleBarActivity {

	EditText countInput;
	EditText amountInput;
	private EditText textInput;
	Button sendButton;
	/**
	 * "gold" or "jindou".
	 */
	String moneyType = "gold";
	int count;
	int amount;
	String text;
	String barId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.send_hongbao_layout);
		hideTitleBar();
		barId = getIntent().getStringExtra("barId");
		countInput = (EditText) findViewById(R.id.hongbao_count_input);
		amountInput = (EditText) findViewById(R.id.hongbao_amount_input);
		textInput = (EditText) findViewById(R.id.hongbao_text_input);
		sendButton = (Button) findViewById(R.id.hongbao_send_button);
		AmountInputWatcher watcher = new AmountInputWatcher(this);
		countInput.addTextChangedListener(watcher);
		amountInput.addTextChangedListener(watcher);
		// The button stays disabled until the watcher enables it.
		sendButton.setEnabled(false);
		sendButton.setOnClickListener(this);
		findViewById(R.id.hongbao_back).setOnClickListener(new SendFinishListener(this));
		((RadioGroup) findViewById(R.id.hongbao_type_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than the jindou button means gold.
				moneyType = checkedId == R.id.hongbao_type_jindou ? "jindou" : "gold";
				// Setting the same text again fires the text watchers, so AmountInputWatcher runs
				// again after a type change.
				amountInput.setText(amountInput.getText());
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hongbao_send_button) {
			// Input is parsed with a default of 0, so an empty field is taken as 0.
			count = NumberParser.parseIntOrDefault(countInput.getText().toString(), 0);
			amount = NumberParser.parseIntOrDefault(amountInput.getText().toString(), 0);
			text = textInput.getText().toString();
			CustomDialog dialog = CustomDialog.newInstance(this, false);
			dialog.setTitle(getString(R.string.string_send_hongbao));
			// The message is the label for the money type, a space, and the amount. With amount
			// 100 it ends in " 100".
			dialog.setMessage(getString(moneyType.equals("jindou") ? R.string.liaoba_hongbao_my_red_packet_sliver : R.string.liaoba_hongbao_my_red_packet_gold) + " " + amount);
			// The callback receives both the activity and this dialog.
			dialog.setPositiveListener(new BalanceCheckCallback(this, dialog));
			dialog.onSignal();
		} else {
			super.onClick(v);
		}
	}

	void showLoadingDialog() {
		showLoading();
	}

	/**
	 * The value is passed through unchanged. Unlike the create form's helper, null is not turned
	 * into an empty string.
	 */
	RequestParam buildParam(String name, String value) {
		RequestParam param = new RequestParam(name);
		param.setText(value);
		return param;
	}

	/**
	 * 0 sent; 101 not enough money (wallet); 102 the packet needs a higher VIP level.
	 */
	@Override
	public void onSendHongbao(RequestInfo event) {
		super.onSendHongbao(event);
		hideLoading();
		switch (event.getFlags()) {
		case 0:
			finish();
			break;
		case 101: {
			CustomDialog dialog = CustomDialog.newInstance(this, false);
			dialog.setTitle(getString(R.string.liaoba_hongbao_send_not_money));
			// The amount is formatted into the jindou or gold variant of the message, matching the
			// type chosen when the user clicked send.
			dialog.setMessage(getString(moneyType.equals("jindou") ? R.string.liaoba_hongbao_send_dialog_101_msg_jindou : R.string.liaoba_hongbao_send_dialog_101_msg_gold, "" + amount));
			dialog.setPositiveListener(new OpenWalletCallback(this));
			dialog.onSignal();
			break;
		}
		case 102: {
			CustomDialog dialog = CustomDialog.newInstance(this, false);
			dialog.setMessage(getString(R.string.liaoba_create_not_allowed));
			// The positive button is relabelled to the VIP upgrade text and leads to
			// BuyVipPropCallback.
			dialog.setPositiveText(getString(R.string.button_upgrade_to_vip1));
			dialog.setPositiveListener(new BuyVipPropCallback(this));
			dialog.onSignal();
			break;
		}
		default:
			// Any unlisted flag shows a toast and keeps the form open.
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_buy_fail_dialog_title));
			break;
		}
	}
}
