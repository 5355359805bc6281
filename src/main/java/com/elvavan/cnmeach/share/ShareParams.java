/*
 * Serializable set of inputs for ShareUtils.buildShareText. type picks the text builder, and only
 * the fields that builder reads matter. The defaults select type 1, the random text.
 */
package com.elvavan.cnmeach.share;

import com.elvavan.duimianduixiang.R;

import java.io.Serializable;

public class ShareParams implements Serializable {
	public int type = 1;
	public String amount = "";
	public int soundLength = 0;
	public String praiseWord = "";
	public String nickname = "";
	public String gender = "";
	public boolean useDefaultImage = true;
	public String rawText = "";
	public boolean isOwnPage = true;
	public boolean isMale = true;
	public String linkUrl = "";
	public String linkTitle = "";
	public String linkSummary = "";
	public int iconResId = R.drawable.weixin_share_icon;
	public String note = "";
	public int festivalType = 1;
}
