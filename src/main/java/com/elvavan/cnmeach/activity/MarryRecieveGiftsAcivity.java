/*
 * Shows the gifts tied to a marriage in a list. onCreate registers a broadcast receiver for the
 * gift-list and gift-picture actions and builds the adapter over the gifts list. When network and
 * login pass, it also broadcasts a request carrying the jid and marryId extras; replies go to the
 * receiver object created with this activity. The icons and backgrounds loaded in onStartLoad are
 * passed to the adapter, so onStartLoad must run before onLoadError; onPageHidden, which onDestroy
 * calls, hands them to ImageRecycler.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ReceiveGiftsAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class MarryRecieveGiftsAcivity extends TitleBarActivity implements PopupDismissCallback {

    ListView listView;
    String logTag = "RecieveGiftsAcivity";

    /**
     * The list the adapter is constructed with in onLoadError.
     */
    ArrayList  gifts = new ArrayList();

    ReceiveGiftsAdapter giftAdapter;
    private AvatarBitmapProcessor giftFilter = null;

    /**
     * Set in onCreate when the intent carries no jid extra.
     */
    boolean noJid;
    boolean hasGifts;
    private String jid;
    private String marryId;


    {
        // Defaults from the instance initializer; onCreate later overwrites jid and marryId with
        // the intent extras, which may be null.
        giftAdapter = null;
        noJid = false;
        jid = "";
        marryId = "";

    }

    private BitmapDrawable limitIcon;
    private BitmapDrawable hotIcon;
    private BitmapDrawable celebrityIcon;
    private BitmapDrawable listBackground;
    private BitmapDrawable listBackground2;



    private AdapterView.OnItemClickListener itemClickListener = new MarryGiftItemClickListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarMode(Side.NON);
        setRightVisible(true);
        setLeftImageMode(false);
        setCenterTextRes(R.string.setting_navi_bar_gift);

        App.pushActivity(this, logTag);
        setContentLayout(R.layout.recieve_gifts);

        // Listens for the list result and for the picture success, picture failure and detail
        // actions; finish unregisters the receiver.
        IntentFilter filter = new IntentFilter(
                NotifyActions.getUserGiftList);
        filter.addAction(NotifyActions.downloadGiftPictureSuccess);
        filter.addAction(NotifyActions.downloadGiftPictureFail);
        filter.addAction(NotifyActions.getReceiveGiftDetailInfo);
        registerReceiver(refreshReceiver, filter);

        jid = getIntent().getStringExtra("jid");
        if (jid == null) {
            noJid = true;

        }

        marryId = getIntent().getStringExtra("marryId");

        // onStartLoad loads the drawables that onLoadError hands to the adapter, so these two
        // calls must stay in this order.
        onStartLoad();
        onLoadError();

        if (App.checkNetAndLogin()) {
            Intent getUserGiftList = new Intent(
                    NotifyActions.actionRequestMarryGiftList);
            // jid may be null here when noJid was set; it is still put into the request.
            getUserGiftList.putExtra("jid", jid);
            getUserGiftList.putExtra("marryId", marryId);
            sendBroadcast(getUserGiftList);
            showLoading();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Releases the images cached under logTag when the screen stops; onDestroy makes the same
        // call with true.
        App.fromContext((Context) this).getImageCache().releaseImages(false, logTag);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example on a second finish, so the error is caught and logged.
        try {
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        onPageHidden();

        // The null check skips the release when no adapter exists; clearing the field means the
        // adapter is released once.
        if (this.giftAdapter != null) {
            this.giftAdapter.release();
            this.giftAdapter = null;
        }

        App.fromContext((Context) this).getImageCache().releaseImages(true, logTag);
    }

    @Override
    public void onStartLoad() {

        super.onStartLoad();
        limitIcon = BitmapLoader.loadDrawable(R.drawable.gift_icon_limit_for_item);
        hotIcon = BitmapLoader.loadDrawable(R.drawable.gift_icon_hot_for_item);
        celebrityIcon = BitmapLoader
                .loadDrawable(R.drawable.gift_icon_celebrity_for_item);


        listBackground = BitmapLoader.loadDrawable(R.drawable.new_store_listbg);
        listBackground2 = BitmapLoader.loadDrawable(R.drawable.new_store_listbg2);

    }

    @Override
    public void onPageHidden() {

        super.onPageHidden();

        ImageRecycler.recycleDrawableLater(limitIcon);
        ImageRecycler.recycleDrawableLater(hotIcon);
        ImageRecycler.recycleDrawableLater(celebrityIcon);


        ImageRecycler.recycleDrawableLater(listBackground);
        ImageRecycler.recycleDrawableLater(listBackground2);


    }

    private void onLoadError() {

        listView = (ListView) findViewById(R.id.gridview);
        // The adapter gets this activity as its popup-dismiss callback and the drawables from
        // onStartLoad; giftFilter is still null at this point.
        giftAdapter = new ReceiveGiftsAdapter(MarryRecieveGiftsAcivity.this, gifts,this);

        giftAdapter.setDrawables(limitIcon, hotIcon, celebrityIcon,

                listBackground, listBackground2);
        giftAdapter.setLogTag(logTag);

        // The adapter's label is the jid extra, which may be null.
        giftAdapter.setLabel(jid);
        giftAdapter.setBitmapProcessor(giftFilter);

        giftAdapter.setShowCounter(false);

        listView.setAdapter(giftAdapter);
        setScrollListener(listView);

        hideViewById(R.id.radio_titles);

    }

    /**
     * Field initializers run at construction, before onCreate, so this receiver exists when
     * onCreate registers it.
     */
    private BroadcastReceiver refreshReceiver = new GiftBroadcastReceiver(this);

    @Override
    public void onPopupDismiss() {

    }

}
