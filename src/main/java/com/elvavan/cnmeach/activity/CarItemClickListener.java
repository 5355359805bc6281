/*
 * Opens a web page when an item in NewPersonInfo's car list is tapped. It hides the loading
 * indicator and starts WebViewActivity with an ApiResult that carries the current car URL.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import net.dalrira.ApiResult;
import net.dalrira.AppConfig;

class CarItemClickListener implements AdapterView.OnItemClickListener {	

	final NewPersonInfo owner;
	
	CarItemClickListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;	
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		owner.hideLoading();		
		ApiResult config = new ApiResult();
		config.setPayload((String) null);
		// The URL goes in the error-message field with a null payload, and the whole ApiResult is
		// passed under the extra key "config".
		config.setErrorMessage(AppConfig.icarCurrentUrl);
		Intent intent = new Intent();
		intent.setClass(owner, WebViewActivity.class);
		intent.putExtra("config", config);
		owner.startActivityWithAnim(intent);
	}

}
