/*
 * List adapter for flower-ball trend entries, each row showing an entry's HTML description in
 * white with clickable links. applyLinkStyle replaces every link span with the inner
 * URLSpanNoUnderline, which draws links in orange without an underline and sends clicks to
 * InnerGotoManager with the adapter's context and handler. setList and bindScrollText only forward
 * to setItems and applyLinkStyle.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;
import com.elvavan.cnmeach.newpack.util.InnerGotoManager;
import net.dalrira.FlowerballTrendsItem;

import java.util.ArrayList;

public class FlowerBallTrendAdapter extends ListAdapterBase {

    private LayoutInflater inflater;
    /**
     * Null until setItems is called; getCount reports 0 then, while getItem or getView would
     * throw.
     */
    private ArrayList trendItems;
    Handler handler;
    Context context;

    public FlowerBallTrendAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(ArrayList items) {
        this.trendItems = items;
        // Keeps the caller's list itself and tells attached views to redraw.
        notifyDataSetChanged();
    }

    public int getCount() {
        return trendItems != null ? trendItems.size() : 0;
    }

    public Object getItem(int position) {
        return trendItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        FlowerBallHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.flowerballtrend_item, null);
            holder = new FlowerBallHolder(this);
            holder.titleText = (TextView) view.findViewById(R.id.time_tv);
            holder.subtitleText = (TextView) view.findViewById(R.id.desc_tv);
            view.setTag(holder);
        } else {
            holder = (FlowerBallHolder) view.getTag();
        }
        FlowerballTrendsItem item = (FlowerballTrendsItem) trendItems.get(position);
        // The movement method is set before applyLinkStyle runs, since it lets the links take
        // clicks and keeps the view's text spannable for the cast there.
        holder.subtitleText.setTextColor(0xFFFFFFFF);
        holder.subtitleText.setText(Html.fromHtml(item.getDesc(),null, null));
        holder.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        this.applyLinkStyle(holder.subtitleText);

        return view;
    }


    /** Same as {@link #setItems(ArrayList)}. */
    public void setList(ArrayList items) {
        setItems(items);
    }

    /** Same as {@link #applyLinkStyle(TextView)}. */
    public void bindScrollText(TextView tv) {
        applyLinkStyle(tv);
    }

    public void applyLinkStyle(TextView tv) {
        // Callers must have set a movement method such as LinkMovementMethod or spannable text
        // first; a plain text view makes this cast throw.
        Spannable spannable = (Spannable) tv.getText();
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // Each URLSpan is swapped for a subclass over the same range; a BackgroundColorSpan
            // adds a transparent background.
            spannable.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            spannable.setSpan(span, start, end, 0);
            spannable.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), start, end, 0);
        }
        // Setting the reworked text again makes the view pick up the new spans.
        tv.setText(spannable);
    }

    /**
     * Inner class so onClick can reach the adapter's context and handler.
     */
    class URLSpanNoUnderline extends URLSpan {
        private String url = null;

        public URLSpanNoUnderline(String url) {
            super(url);
            this.url = url;
        }

        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // The orange colour overrides the link colour set by super.
            ds.setColor(Color.parseColor("#FD8807"));
        }

        @Override
        public void onClick(View widget) {
            // Hands the URL to InnerGotoManager with the adapter's context and handler; the
            // default URLSpan click is not called.
            if (url != null)
                InnerGotoManager.getInstance().handleUrl(context, handler, url, "app", false);
        }


    }
}
