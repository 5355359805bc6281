/*
 * Shows the signed-in user's profile header and a list of life entries. onCreate sets the layout,
 * binds the title bar and views, fills nickname, avatar and signature from App.Session, and then
 * broadcasts a request for the entries. onMyZuji takes the reply and rebuilds the row container
 * from it. The view fields are assigned in onPlayStop, so it must run before the header is filled
 * and before any reply is shown. Images loaded here carry the activity tag, so onStop and
 * onDestroy can clear them from the shared image cache.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.MeachlifeItem;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.BroadcastActions;
import net.dalrira.KeyValue;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class MyMeachLife extends TitleBarActivity {
    private NetworkedCacheableImageView avatarView;
    private TextView sigView;
    private LinearLayout lifeContainer;
    private TextView nickView;
    /**
     * Used as the App activity-stack key and as the image-cache group passed to the avatar load
     * and to each MeachlifeItem.
     */
    private final String tag = "MyMeachLife";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, tag);
        setContentLayout(R.layout.meachlife);
        onPlayStop();
        // Needs the views found by onPlayStop; when App.Session is null, the header keeps its
        // layout defaults.
        registerActionReceiver();
        // Sends the request last. The reply arrives in onMyZuji.
        onLoadError();
    }

    private void onLoadError() {
        // When not logged in, nothing is sent and loading is never shown, so the container stays
        // as laid out.
        if (App.checkLogin()) {
            showLoading();
            Intent it = new Intent(BroadcastActions.ACTION_GET_MEACH_LIFE);
            it.putExtra("jid", App.Session.getJid());
            sendBroadcast(it);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.fromContext(this).getImageCache().clear(true, tag);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears this tag's images with false on stop and with true on destroy; the image cache
        // decides what the flag changes.
        App.fromContext(this).getImageCache().clear(false, tag);
    }

    private void onPlayStop() {
        setLeftImageMode(false);
        setTitleBarMode(Side.NON);
        setRightVisible(true);
        this.setCenterTextRes(R.string.string_my_meachlife);
        this.setBackView(findViewById(R.id.view_back));
        nickView=(TextView)findViewById(R.id.nick_tv);
        avatarView=(NetworkedCacheableImageView)findViewById(R.id.avatar_iv);
        sigView=(TextView)findViewById(R.id.sig_tv);
        lifeContainer=(LinearLayout)findViewById(R.id.meachlife_main);
    }

    private void registerActionReceiver() {
        if (App.Session != null) {
            String name = App.Session.getNick();
            // An empty nickname keeps the layout text, while the signature below is set even when
            // it is empty or null.
            if (!StringUtils.isEmpty(name)) {
                nickView.setText(name);
            }
            loadAvatar();

            String signature = App.Session.getSignature();
            sigView.setText(signature);

        }

    }


    private void showLifeItems(ArrayList<KeyValue> values){
        hideLoading();
        lifeContainer.setVisibility(View.VISIBLE);
        // Old rows are removed first, so a repeated reply replaces the list instead of appending
        // to it.
        lifeContainer.removeAllViews();
        // A null or empty result leaves the container visible but empty; the three fixed rows are
        // added only after at least one entry.
        if (values!=null&&values.size()>0) {
            for (KeyValue value : values) {
                addLifeItem(value);
            }
            addDefaultItems();
        }
    }

    private void addLifeItem(KeyValue value){
        MeachlifeItem item = new MeachlifeItem(this, tag);
        item.bind(this,value);
        lifeContainer.addView(item);
    }

    private void addDefaultItems(){
        // Appends two rows set up with showEvaluatePoint and then one footer row, always after the
        // data rows.
        MeachlifeItem evaluate = new MeachlifeItem(this, tag);
        evaluate.showEvaluatePoint(this);
        lifeContainer.addView(evaluate);

        MeachlifeItem point = new MeachlifeItem(this, tag);
        point.showEvaluatePoint(this);
        lifeContainer.addView(point);

        MeachlifeItem footer = new MeachlifeItem(this, tag);
        footer.showFooter(this);
        lifeContainer.addView(footer);
    }


    private void loadAvatar() {
        //先显示默认头像，再加载网络头像
        setDefaultAvatar();
        String url = App.getImageUrl(App.Session.getAvatar());
        avatarView.loadImage(url, false, 200.0F, tag);
    }

    private void setDefaultAvatar() {
        avatarView.setImageResource(R.drawable.flash_183);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This activity handles no view of its own; every click is passed on to TitleBarActivity.
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    public void onMyZuji(RequestInfo resultMessage) {
        super.onMyZuji(resultMessage);
        hideLoading();
        // Unchecked cast of the payload; a null payload reaches showLifeItems and ends in the
        // empty case.
        ArrayList<KeyValue> values = (ArrayList)resultMessage.getPayload();
        showLifeItems(values);
    }
}
