package com.elvavan.cnmeach.newpack.view;

import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.MyMeachLife;
import com.elvavan.cnmeach.newpack.model.PlazaGift;

import net.dalrira.KeyValue;

/**
 * One entry of "my meach life": a title (the key) over its text (the value, which may hold
 * links; a link opens its page through the item's handler). The extra entries at the end are
 * plain separators.
 */
public class MeachlifeItem extends LinearLayout {
    final BaseActivity activity;
    private final String tag;
    private final MeachlifeMessageHandler handler;
    private final TextView titleView;
    private final TextView contentView;

    public MeachlifeItem(BaseActivity activity, String tag) {
        super(activity);
        this.activity = activity;
        this.tag = tag;
        this.handler = new MeachlifeMessageHandler(this);
        setOrientation(VERTICAL);
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(activity);
        contentView = new TextView(activity);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        addView(titleView);
        addView(contentView);
    }

    /**
     * Shows the entry; a link in its text opens the linked page.
     */
    public void bind(MyMeachLife activity, KeyValue value) {
        titleView.setText(value.getKey());
        String text = value.getValue();
        if (TextUtils.isEmpty(text)) {
            contentView.setVisibility(View.GONE);
            return;
        }
        Spanned html = Html.fromHtml(text);
        SpannableStringBuilder content = new SpannableStringBuilder(html);
        for (final URLSpan span : content.getSpans(0, content.length(), URLSpan.class)) {
            int start = content.getSpanStart(span);
            int end = content.getSpanEnd(span);
            content.removeSpan(span);
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent data = new Intent();
                    data.putExtra("url", span.getURL());
                    Message message = handler.obtainMessage(100, data);
                    handler.sendMessage(message);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentView.setText(content);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * A separator row between the entries and the end of the list.
     */
    public void showEvaluatePoint(MyMeachLife activity) {
        titleView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        setMinimumHeight((int) getResources().getDisplayMetrics().density);
    }

    /**
     * The empty row closing the list.
     */
    public void showFooter(MyMeachLife activity) {
        titleView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        setMinimumHeight((int) (20 * getResources().getDisplayMetrics().density));
    }

    /**
     * Adds the gift's name under the entry.
     */
    void attachAudio(PlazaGift gift) {
        if (gift != null && !TextUtils.isEmpty(gift.getName())) {
            TextView giftView = new TextView(getContext());
            giftView.setText(gift.getName());
            addView(giftView);
        }
    }
}
