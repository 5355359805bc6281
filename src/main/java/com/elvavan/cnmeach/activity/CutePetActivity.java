/*
 * Shows a pet profile fetched from the server, plus buttons that open an external game. onCreate
 * marks the screen as visited, finds the views, wires the buttons and, when the network is up,
 * requests the profile. onGrabSuccess parses the JSON reply into petInfo and sends message 1 to
 * dataHandler. bindPetData fills the texts, up to four tags, an image gallery and one pager page
 * per item, then starts auto-scroll. Auto-scroll posts autoScrollTask on scrollHandler after 3000
 * ms.
 */
package com.elvavan.cnmeach.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.view.PageIndicator;
import com.elvavan.duimianduixiang.R;
import net.dalrira.CutePetInfo;
import net.dalrira.TokenInfo;
import net.calnovan.NetRequestUtil;
import net.calnovan.PetCallback;

import java.util.ArrayList;
import java.util.List;

public class CutePetActivity extends TitleBarActivity implements PetCallback {
   private LinearLayout galleryLayout;
   private Button centerButton;
   private Button bottomButton;
   private ImageView petImage;
   private TextView petNameView;
   private TextView petDescView;
   private TextView gameTipsView;
   private TextView gameDescView;
   private TextView tagView1;
   private TextView tagView2;
   private TextView tagView3;
   private TextView tagView4;
   private LayoutInflater inflater;
   private CutePetPagerAdapter pagerAdapter;
   ViewPager viewPager;
   PageIndicator pageIndicator;
   List pageViews;
   private Handler dataHandler;
   Handler scrollHandler;
   private final int scrollIntervalMs;
   /**
    * Reset to 0 by every startAutoScroll call.
    */
   int currentPage;
   private Runnable autoScrollTask;
   private CutePetInfo petInfo;
   /**
    * Parsed from the profile's items JSON. Its size sets how many pager pages are inflated.
    */
   List petItems;
   private ViewPager.OnPageChangeListener pageChangeListener;

   /**
    * Handlers, the scroll task and both listeners are built here, before onCreate, each holding
    * this activity.
    */
   public CutePetActivity() {
      this.scrollIntervalMs = 3000;
      this.currentPage = 0;
      this.petItems = new ArrayList();
      this.pageViews = new ArrayList();
      this.dataHandler = new PetDataHandler(this);
      this.scrollHandler = new Handler();
      this.autoScrollTask = new AutoScrollTask(this);
      this.pageChangeListener = new CutePetPageListener(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      App.pushActivity(this, this.getClass().getSimpleName());
      this.setContentLayout(R.layout.activity_cute_pet);
      this.setCenterTextRes(R.string.cute_pet_title);
      this.setLeftImageMode(false);
      this.setRightVisible(true);
      this.setLeftImageClickListener(this);
      // onPlayStop must run before registerActionReceiver, which sets listeners on the buttons and
      // pager that onPlayStop looks up.
      this.onLoadError();
      this.onPlayStop();
      this.registerActionReceiver();
      this.setSwipeEnabled(false);
      // With no network at start no request is made, and the views keep their layout defaults.
      if(App.checkNetwork()) {
         this.startGameSdk();
      }

   }

   private void onLoadError() {
      // Stores the isclickgame flag and broadcasts CLICK_CUTEPET_ACTION to any registered
      // receiver. commit writes synchronously.
      App.preferences.edit().putBoolean("isclickgame", true).commit();
      this.sendBroadcast(new Intent("com.elvavan.cnmeach.CLICK_CUTEPET_ACTION"));
   }

   private void onPlayStop() {
      this.inflater = LayoutInflater.from(this);
      this.viewPager = (ViewPager)this.findViewById(R.id.cute_pet_viewpager);
      this.petImage = (ImageView)this.findViewById(R.id.iv_cute_pet);
      this.petNameView = (TextView)this.findViewById(R.id.tv_cute_pet_name);
      this.petDescView = (TextView)this.findViewById(R.id.tv_cute_pet_desc);
      this.gameTipsView = (TextView)this.findViewById(R.id.tv_game_tips);
      this.gameDescView = (TextView)this.findViewById(R.id.tv_game_desc);
      this.centerButton = (Button)this.findViewById(R.id.btn_center);
      this.bottomButton = (Button)this.findViewById(R.id.btn_bottom_center);
      this.galleryLayout = (LinearLayout)this.findViewById(R.id.id_gallery);
      this.tagView1 = (TextView)this.findViewById(R.id.tv_tag_1);
      this.tagView2 = (TextView)this.findViewById(R.id.tv_tag_2);
      this.tagView3 = (TextView)this.findViewById(R.id.tv_tag_3);
      this.tagView4 = (TextView)this.findViewById(R.id.tv_tag_4);
      this.pageIndicator = (PageIndicator)this.findViewById(R.id.cpageindicator);
      this.pageIndicator.setIndicatorDrawable(this.getResources().getDrawable(R.drawable.faxian2_ads_point_selector));
   }

   private void registerActionReceiver() {
      this.centerButton.setOnClickListener(this);
      this.bottomButton.setOnClickListener(this);
      this.viewPager.setOnTouchListener(new CutePetTouchListener(this));
   }

   final void bindPetData() {
      // Does nothing while petInfo is null, so it must run after a reply has been parsed.
      if(this.petInfo != null) {
         this.petItems = JSON.parseArray(this.petInfo.getItemsJson(), TokenInfo.class);
         this.refreshPages();
         this.petNameView.setText(this.petInfo.getName());
         this.petDescView.setText(this.petInfo.getDescription());
         this.gameTipsView.setText(this.petInfo.getGameTips());
         this.gameDescView.setText(this.petInfo.getGameDescription());
         String tags = this.petInfo.getTags();
         String imgs;
         String[] imgList;
         int imgListSize;
         // A comma-separated string fills the tag views in order: "cute,small" shows "cute" in the
         // first and "small" in the second. Tags past the fourth are dropped. A string with no
         // comma goes whole into the first view.
         if(tags.contains(",")) {
            imgs = tags;
            imgList = imgs.split(",");

            for(imgListSize = 0; imgListSize < imgList.length; ++imgListSize) {
               if(imgListSize == 0) {
                  this.tagView1.setVisibility(View.VISIBLE);
                  this.tagView1.setText(imgList[imgListSize]);
               }

               if(imgListSize == 1) {
                  this.tagView2.setVisibility(View.VISIBLE);
                  this.tagView2.setText(imgList[imgListSize]);
               }

               if(imgListSize == 2) {
                  this.tagView3.setVisibility(View.VISIBLE);
                  this.tagView3.setText(imgList[imgListSize]);
               }

               if(imgListSize == 3) {
                  this.tagView4.setVisibility(View.VISIBLE);
                  this.tagView4.setText(imgList[imgListSize]);
               }
            }
         } else {
            this.tagView1.setVisibility(View.VISIBLE);
            this.tagView1.setText(tags);
         }

         // Each image URL becomes a cached image view appended to the gallery. Every view gets a
         // 20 px left margin, and the last one also gets a 20 px right margin.
         JSONArray imgs1 = JSON.parseArray(this.petInfo.getImagesJson());

         for(imgListSize = 0; imgListSize < imgs1.size(); ++imgListSize) {
            String imageUrl = imgs1.get(imgListSize).toString();
            NetworkedCacheableImageView imageView = new NetworkedCacheableImageView(this);
            imageView.loadImage(imageUrl, false, 1.0F, "");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if(imgListSize == imgs1.size() - 1) {
               layoutParams.setMargins(20, 0, 20, 0);
            } else {
               layoutParams.setMargins(20, 0, 0, 0);
            }

            imageView.setLayoutParams(layoutParams);
            this.galleryLayout.addView(imageView);
            // Each click listener carries its own image's URL.
            imageView.setOnClickListener(new ImageClickListener(this, imageUrl));
         }

      }
   }

   /**
    * Values 0 and 2 stop auto-scroll, and 1 and 3 restart it. Any other value leaves it unchanged.
    */
   void onPageChanged(int position) {
      switch(position) {
         case 0:
         case 2:
            this.stopAutoScroll();
            break;
         case 1:
         case 3:
            this.startAutoScroll();
      }

   }

   public void startAutoScroll() {
      // Removing first keeps at most one pending task, so repeated calls do not make scrolling
      // faster.
      this.scrollHandler.removeCallbacks(this.autoScrollTask);
      this.scrollHandler.postDelayed(this.autoScrollTask, 3000L);
      this.currentPage = 0;
   }

   public void stopAutoScroll() {
      this.scrollHandler.removeCallbacks(this.autoScrollTask);
   }

   private void startGameSdk() {
      NetRequestUtil.requestCutePetInfo(this, App.Session.getUserId());
   }

   @Override
   public void onGrabSuccess(String uri) {
      // A null or empty reply is ignored. The view updates are passed on to dataHandler as message
      // 1.
      if(!TextUtils.isEmpty(uri)) {
         this.petInfo = JSON.parseObject(uri, CutePetInfo.class);
         this.dataHandler.sendEmptyMessage(1);
      }

   }

   private void refreshPages() {
      // A missing or empty item list leaves the pager untouched.
      if(this.petItems != null && !this.petItems.isEmpty()) {
         // The list is cleared in place, so an adapter built earlier over this same list sees the
         // new pages.
         this.pageViews.clear();

         View view;
         for(int i = 0; i < this.petItems.size(); ++i) {
            view = this.inflater.inflate(R.layout.viewpager_item, null);
            this.pageViews.add(view);
         }

         // The adapter is created once and reused on later refreshes.
         if(this.pagerAdapter == null) {
            this.pagerAdapter = new CutePetPagerAdapter(this, this.pageViews);
         }

         this.viewPager.setAdapter(this.pagerAdapter);
         this.pageIndicator.setPageCount(this.pageViews.size());
         this.viewPager.setOnPageChangeListener(this.pageChangeListener);
         if(this.pageViews != null && this.pageViews.size() > 0) {
            this.startAutoScroll();
         } else {
            this.stopAutoScroll();
         }

         // Installs CutePetPageSelectListener in place of the pageChangeListener set just above.
         this.setPageChangeListener();
      }
   }

   private void setPageChangeListener() {
      this.viewPager.setOnPageChangeListener(new CutePetPageSelectListener(this));
   }

   @Override
   public void onClick(View v) {
      super.onClick(v);
      switch(v.getId()) {
         case R.id.btn_center:
            this.launchGameOrMarket();
            break;
         case R.id.btn_bottom_center:
            this.launchGameOrMarket();
      }

   }

   /**
    * When the install check passes, starts the game's launcher activity with the pet's openid as
    * an extra. Otherwise it opens the game's store details page through a market URI. Only the
    * launch path reads petInfo.
    */
   private void launchGameOrMarket() {
      if(com.elvavan.cnmeach.util.app.AppInstallUtil.isAppInstalled(this, "")) {
         Intent intent = new Intent(Intent.ACTION_MAIN);
         intent.addCategory(Intent.CATEGORY_LAUNCHER);
         ComponentName cn = new ComponentName("", "com.qiyun.game.app.MainActivity");
         intent.setComponent(cn);
         intent.putExtra("openid", this.petInfo.getOpenId());
         this.startActivity(intent);
      } else {
         Uri uri = Uri.parse("market://details?id=com.qiyun.game.app");
         this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      }

   }
}
