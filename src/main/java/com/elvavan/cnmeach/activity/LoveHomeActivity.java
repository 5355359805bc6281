/*
 * Shows a couple's shared home screen: a header with both names, avatars, day count and message
 * count, a list of their messages, and a footer for loading more. onCreate registers a receiver
 * for the info-result action and then broadcasts a request for the first page. The receiver is
 * built with this activity, and refreshViews renders whatever is held in loveInfo into the header,
 * list and footer. The static needRefresh flag lets onResume request the data again; it is cleared
 * on create, on finish and on release.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.LoveHomeListAdapter;
import com.elvavan.cnmeach.newpack.view.BitmapRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;

import net.dalrira.LoveHomeInfo;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class LoveHomeActivity extends BaseActivity implements OnClickListener {
    private TextView titleView;
    private final String tag = "LoveHomeActivity";
    /**
     * Holds a reference to this activity; it is registered in onCreate and unregistered in finish
     * and onReleaseResources.
     */
    private BroadcastReceiver receiver = new LoveHomeReceiver(this);
    /**
     * Paging window sent with each request here; with these defaults the request carries start "0"
     * and count "30".
     */
    int startIndex = 0;
    int pageSize = 30;
    private ListView listView;
    LoveHomeListAdapter adapter;
    private TextView loveTitleView;
    private NetworkedCacheableImageView groomIcon;
    private NetworkedCacheableImageView brideIcon;
    private TextView daysTextView;
    private TextView msgsTextView;
    private View moreView;
    private Button moreButton;
    RelativeLayout moreLayout;
    LoveHomeInfo loveInfo = new LoveHomeInfo();
    /**
     * Cleared by refreshViews and set again by finish, onReleaseResources and openEditMsg.
     */
    boolean reloadPending = true;
    ArrayList loveMsgs = new ArrayList();
    private TextView noDataView;
    private ImageView leftLineView;
    /**
     * Static, so it is shared by every instance and can be set without a reference to this screen.
     */
    public static boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same tag is later used to release this screen's images and to pass to loadImage.
        App.pushActivity(LoveHomeActivity.this, tag);
        setContentLayout(R.layout.love_home);
        // Registering before sending the request means a result broadcast in reply can already be
        // received.
        registerLoveReceiver();
        sendLoadBroadcast(startIndex, pageSize);
        // This must run before setBackgroundById, because it is what assigns the backgroundDrawable field.
        onStartLoad();
        setBackgroundById(R.id.parents, backgroundDrawable);
        findViewById(R.id.view_back).setOnClickListener(this);
        findViewById(R.id.view_commit).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        String title = getString(R.string.string_title_love_home);
        titleView.setText(title);
        needRefresh = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void registerLoveReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.notifyLoveHomeInfoResult);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the same window only when the flag was raised while the screen was away, then
        // lowers it so later resumes do not repeat the request.
        if (needRefresh) {
            sendLoadBroadcast(startIndex, pageSize);
            needRefresh = false;
        }
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        // The drawable loaded here is the one onPageHidden recycles.
        backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.married_bg);
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        BitmapRecycler.recycle(backgroundDrawable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // On stop the cache is called with false, and on destroy with true, for the same tag.
        App.fromContext((Context) LoveHomeActivity.this).getImageCache().releaseImages(false, tag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the background drawable loaded in onStartLoad.
        onPageHidden();
        App.fromContext((Context) LoveHomeActivity.this).getImageCache().releaseImages(true, tag);
    }

    /**
     * Can run more than once, so views are looked up again on every call.
     */
    final void refreshViews() {
        reloadPending = false;
        showById(R.id.main_content);
        noDataView = (TextView) findViewById(R.id.no_data_image);
        listView = (ListView) findViewById(R.id.listview);
        // moreView is set inside createFooterView, so the footer is added to the list only on the
        // first call.
        if (moreView == null) {
            listView.addFooterView(createFooterView());
        }
        leftLineView = (ImageView) findViewById(R.id.left_line);
        loveMsgs = loveInfo.getMessages();
        // A null or empty message list shows the no-data view and hides both the list and the side
        // line.
        if (loveMsgs != null && loveMsgs.size() > 0) {
            goneView(noDataView);
            showView((View) listView);
            showView(leftLineView);
            adapter = new LoveHomeListAdapter(this, loveMsgs);
            listView.setAdapter(adapter);
            // With messages present, the footer's more layout is shown only while loveInfo reports
            // more pages.
            if (loveInfo.hasMore()) {
                showView(moreLayout);
            } else {
                goneView(moreLayout);
            }
        } else {
            showView(noDataView);
            goneView(listView);
            goneView(leftLineView);
        }

        loveTitleView = (TextView) findViewById(R.id.title_love_home);
        // For example, a groom named "Alexander" (9 characters) is shown as "Alex...", while "Ann"
        // is shown unchanged.
        setWhosLoveText(loveInfo.getGroomName(), loveInfo.getBrideName(), 4);
        groomIcon = (NetworkedCacheableImageView) findViewById(R.id.groom_icon);
        brideIcon = (NetworkedCacheableImageView) findViewById(R.id.bride_icon);
        groomIcon.loadImage(App.getImageUrl(loveInfo.getGroomAvatar()), false, 0.0f, tag);
        brideIcon.loadImage(App.getImageUrl(loveInfo.getBrideAvatar()), false, 0.0f, tag);
        daysTextView = (TextView) findViewById(R.id.days_txt);
        String dayText = String.format(getString(R.string.string_organization_rank_show_result_time_value), loveInfo.getDays());
        daysTextView.setText(dayText);
        msgsTextView = (TextView) findViewById(R.id.msgs_txt);
        String msgText = String.format(getString(R.string.string_how_many_love_msg), loveInfo.getMsgCount());
        msgsTextView.setText(msgText);
    }

    private View createFooterView() {
        // Inflated with no parent because the list adds it as its footer.
        moreView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
        moreButton = (Button) moreView.findViewById(R.id.get_more_btn);
        moreLayout = (RelativeLayout) moreView.findViewById(R.id.more_layout);
        // This is the initial visibility only; refreshViews sets it again when there are messages.
        if (loveInfo.hasMore()) {
            goneView(moreLayout);
        } else {
            showView(moreLayout);
        }
        // The listener is given this activity.
        moreButton.setOnClickListener(new LoadMoreClickListener(this));
        return moreView;
    }

    // Names longer than count are cut to four characters followed by "..."
    private void setWhosLoveText(String groom, String bride, int count) {

        String groomBuf = null;
        String brideBuf = null;
        if (groom.length() > count) {
            groomBuf = groom.substring(0, 4) + "...";
        } else {
            groomBuf = groom;
        }
        if (bride.length() > count) {
            brideBuf = bride.substring(0, 4) + "...";
        } else {
            brideBuf = bride;
        }
        String text = String.format(getResources().getString(R.string.string_whos_love_home), groomBuf, brideBuf);
        loveTitleView.setText(text);
    }

    @Override
    public void finish() {
        super.finish();
        App.removeActivity(this);
        // Marks the data for reloading and drops the static refresh request, so a later instance
        // starts from onCreate's own load.
        reloadPending = true;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        needRefresh = false;
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        App.removeActivity(this);
        reloadPending = true;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        needRefresh = false;
    }

    private void openEditMsg() {
        // Set before opening the edit screen.
        reloadPending = true;
        Intent intent = new Intent(LoveHomeActivity.this, EditLoveMsgActivity.class);
        startActivityWithAnim(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.view_back:
            finish();
            break;
        case R.id.view_commit:
            openEditMsg();
            break;
        default:
            break;
        }
    }

    // Requests a page of love home data; the result arrives through the registered receiver
    void sendLoadBroadcast(int start, int count) {
        // When the network or login check fails, nothing is sent and no loading indicator is
        // shown.
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestLoveHomeInfo);
            // Both values are sent as strings, so start 0 becomes "0".
            intent.putExtra("start", "" + start);
            intent.putExtra("count", "" + count);
            sendBroadcast(intent);
        }
    }
}
