/*
 * Checks recruitment text from an edit field before publishing it. Text longer than 15 characters
 * after trimming is rejected with a toast. Text that contains a forbidden keyword shows a toast
 * naming that keyword. Otherwise the untrimmed text is published and the dialog is closed.
 * Keywords come from a bundled resource array first and from the app-wide forbiddenWords list
 * second.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.duimianduixiang.R;

import java.util.List;

class OrganizationKeywordCheckListener implements View.OnClickListener {
    final OrganizationActivity activity;
    final ALEditText2 text;
    final Dialog mDialog;

    OrganizationKeywordCheckListener(OrganizationActivity activity, ALEditText2 text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Length is counted after trimming, so 15 characters surrounded by spaces still pass.
        if (text.getText().toString().trim().length() > 15) {
            ToastUtil.getInstance().showCustomCenterToast("最大长度为15位");
        } else {
            String content = text.getText().toString().trim();
            // The bundled keyword array is checked first, and App.forbiddenWords only if
            // nothing matched. content becomes the matched keyword for the toast.
            String keywords[] = activity.getResources().getStringArray(R.array.keyword_filtering);
            boolean isContansKeywords = false;
            for (int i = 0; i < keywords.length; i++) {
                if (content.contains(keywords[i])) {
                    isContansKeywords = true;
                    content = keywords[i];
                    break;
                }
            }
            if (!isContansKeywords) {
                List<String> list = App.forbiddenWords;
                // The try stops a null forbiddenWords list, or any other failure, from ending the
                // check; the text is then treated as containing no keyword.
                try {
                    for (String keyword : list)
                        if (!TextUtils.isEmpty(keyword))
                            if (content.contains(keyword)) {
                                isContansKeywords = true;
                                content = keyword;
                                break;
                            }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (isContansKeywords) {
                content = String.format(
                        activity.getString(R.string.string_not_user_keyword_for_zhaomu), content);
                ToastUtil.getInstance().showCenterToast(content);
            } else {
                // Publishes the raw text, not content, because content may have been overwritten
                // with a matched keyword.
                activity.publishRecruit(text.getText().toString());
                mDialog.dismiss();
            }
        }
    }
}
