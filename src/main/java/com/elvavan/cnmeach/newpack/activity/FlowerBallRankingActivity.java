/*
 * Displays four flower-ball ranking boards, each with an info line and up to three user rows
 * showing nickname, a count or gold figure and an avatar. onCreate shows the loading state, binds
 * every view and broadcasts a ranking request without waiting. The reply comes back through
 * onXiuqiuRank, which stores the payload in rankingData and calls bindRankingData to hide loading
 * and fill the rows. Avatars load under the image-cache tag "FlowerBallRankingActivity", which
 * onStop marks inactive and onDestroy marks active again. The back button and the back key both
 * close the activity through closeActivity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.FlowerBallRanking;
import net.dalrira.FlowerBallRankingInfo;
import net.dalrira.NotifyActions;
import net.dalrira.RankUserItem;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

/**
 * Shows four top-three rankings for flower balls, requested by broadcast in onCreate and filled in
 * when onXiuqiuRank delivers the result.
 */
public class FlowerBallRankingActivity extends BaseActivity  implements
        View.OnClickListener{

	/**
	 * Passed to App.pushActivity in onCreate; loadIcon, onStop and onDestroy write the same text
	 * as their own literal rather than reading this field.
	 */
	private final String logTag = "FlowerBallRankingActivity";
    private ImageButton backButton;
    
    private ScrollView dataScrollView;
    private ProgressBar progressBar;
    private TextView noDataText;
    /**
     * Max-throw board: row N shows item N-1 of the section's list, and each row has a clickable
     * layout, a name, a count and an icon, plus one info line for the whole board.
     */
    private LinearLayout maxThrowLayout1, maxThrowLayout2, maxThrowLayout3;
    private TextView maxThrowName1, maxThrowCount1, maxThrowName2, maxThrowCount2, maxThrowName3, maxThrowCount3, maxThrowInfo;
    private NetworkedCacheableImageView maxThrowIcon1, maxThrowIcon2, maxThrowIcon3;
    
    /**
     * Max-worth board: same row layout, but the count views show each user's gold, not a count.
     */
    private LinearLayout maxWorthLayout1, maxWorthLayout2, maxWorthLayout3;
    private TextView maxWorthName1, maxWorthCount1, maxWorthName2, maxWorthCount2, maxWorthName3, maxWorthCount3, maxWorthInfo;
    private NetworkedCacheableImageView maxWorthIcon1, maxWorthIcon2, maxWorthIcon3;
    
    /**
     * Max-get-count board: its count views show each user's count.
     */
    private LinearLayout maxGetCountLayout1, maxGetCountLayout2, maxGetCountLayout3;
    private TextView maxGetCountName1, maxGetCountCount1, maxGetCountName2, maxGetCountCount2, maxGetCountName3, maxGetCountCount3, maxGetCountInfo;
    private NetworkedCacheableImageView maxGetCountIcon1, maxGetCountIcon2, maxGetCountIcon3;
    
    /**
     * Max-get-worth board: like max-worth, its count views show gold.
     */
    private LinearLayout maxGetWorthLayout1, maxGetWorthLayout2, maxGetWorthLayout3;
    private TextView maxGetWorthName1, maxGetWorthCount1, maxGetWorthName2, maxGetWorthCount2, maxGetWorthName3, maxGetWorthCount3, maxGetWorthInfo;
    private NetworkedCacheableImageView maxGetWorthIcon1, maxGetWorthIcon2, maxGetWorthIcon3;
    
    IntentFilter intentFilter = new IntentFilter();
	
	/**
	 * Set only in onXiuqiuRank; it stays null until a reply arrives, and a null reply makes
	 * bindRankingData show the no-data text.
	 */
	private FlowerBallRanking rankingData;
	
    @Override
    protected void onResume() {
    	// Runs before super.onResume() and repeats the call made in initViews, so the back view is
    	// set again each time the activity returns to the foreground.
    	setBackView(findViewById(R.id.view_back));
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
		// Registers the activity with App under logTag before any layout is set.
		App.pushActivity(this, logTag);
        setContentLayout(R.layout.flowerballranking);
        // hideLoading is called only from bindRankingData, so the loading state lasts until a
        // reply is bound.
        showLoading();
        
        // Views are bound before the request goes out, so every view field is set before
        // onXiuqiuRank can write to it.
        initViews();
        
        requestRanking();
    }

    AvatarBitmapProcessor ownerListener = null;
	
    /**
     * Only sends the request; nothing waits on it, and the reply arrives through
     * onXiuqiuRank.
     */
    private void requestRanking(){
    	// The request carries no extras; only the action tells the receiver what to fetch.
    	Intent intent = new Intent(NotifyActions.actionRequestFlowerballRanking);
    	sendBroadcast(intent);
    }

	/**
	 * Looks up every view by id; the rows get no click listeners here, because bindRankingData
	 * attaches them once a user id is known for each row.
	 */
	private void initViews() {
		setBackView(findViewById(R.id.view_back));
		backButton = (ImageButton) findViewById(R.id.view_back);
		
		dataScrollView = (ScrollView)findViewById(R.id.data_sl);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		noDataText = (TextView) findViewById(R.id.no_data_tv);
		
		maxThrowLayout1 = (LinearLayout)findViewById(R.id.maxthrow_ll_1);
		maxThrowLayout2 = (LinearLayout)findViewById(R.id.maxthrow_ll_2);
		maxThrowLayout3 = (LinearLayout)findViewById(R.id.maxthrow_ll_3);
		
		maxThrowName1 = (TextView) findViewById(R.id.maxthrow_name_1);
		maxThrowName2 = (TextView) findViewById(R.id.maxthrow_name_2);
		maxThrowName3 = (TextView) findViewById(R.id.maxthrow_name_3);
		
		maxThrowCount1 = (TextView) findViewById(R.id.maxthrow_count_1);
		maxThrowCount2 = (TextView) findViewById(R.id.maxthrow_count_2);
		maxThrowCount3 = (TextView) findViewById(R.id.maxthrow_count_3);
		
		maxThrowInfo = (TextView) findViewById(R.id.maxthrow_info);
		
		maxThrowIcon1 = (NetworkedCacheableImageView) findViewById(R.id.maxthrow_icon_1);
		maxThrowIcon2 = (NetworkedCacheableImageView) findViewById(R.id.maxthrow_icon_2);
		maxThrowIcon3 = (NetworkedCacheableImageView) findViewById(R.id.maxthrow_icon_3);
		
		maxWorthLayout1 = (LinearLayout)findViewById(R.id.maxworth_ll_1);
		maxWorthLayout2 = (LinearLayout)findViewById(R.id.maxworth_ll_2);
		maxWorthLayout3 = (LinearLayout)findViewById(R.id.maxworth_ll_3);
		
		maxWorthName1 = (TextView) findViewById(R.id.maxworth_name_1);
		maxWorthName2 = (TextView) findViewById(R.id.maxworth_name_2);
		maxWorthName3 = (TextView) findViewById(R.id.maxworth_name_3);
		
		maxWorthCount1 = (TextView) findViewById(R.id.maxworth_count_1);
		maxWorthCount2 = (TextView) findViewById(R.id.maxworth_count_2);
		maxWorthCount3 = (TextView) findViewById(R.id.maxworth_count_3);
		
		maxWorthInfo = (TextView) findViewById(R.id.maxworth_info);
		
		maxWorthIcon1 = (NetworkedCacheableImageView) findViewById(R.id.maxworth_icon_1);
		maxWorthIcon2 = (NetworkedCacheableImageView) findViewById(R.id.maxworth_icon_2);
		maxWorthIcon3 = (NetworkedCacheableImageView) findViewById(R.id.maxworth_icon_3);
		
		maxGetCountLayout1 = (LinearLayout)findViewById(R.id.maxgetcount_ll_1);
		maxGetCountLayout2 = (LinearLayout)findViewById(R.id.maxgetcount_ll_2);
		maxGetCountLayout3 = (LinearLayout)findViewById(R.id.maxgetcount_ll_3);
		
		maxGetCountName1 = (TextView) findViewById(R.id.maxgetcount_name_1);
		maxGetCountName2 = (TextView) findViewById(R.id.maxgetcount_name_2);
		maxGetCountName3 = (TextView) findViewById(R.id.maxgetcount_name_3);
		
		maxGetCountCount1 = (TextView) findViewById(R.id.maxgetcount_count_1);
		maxGetCountCount2 = (TextView) findViewById(R.id.maxgetcount_count_2);
		maxGetCountCount3 = (TextView) findViewById(R.id.maxgetcount_count_3);
		
		maxGetCountInfo = (TextView) findViewById(R.id.maxgetcount_info);
		
		maxGetCountIcon1 = (NetworkedCacheableImageView) findViewById(R.id.maxgetcount_icon_1);
		maxGetCountIcon2 = (NetworkedCacheableImageView) findViewById(R.id.maxgetcount_icon_2);
		maxGetCountIcon3 = (NetworkedCacheableImageView) findViewById(R.id.maxgetcount_icon_3);
		
		maxGetWorthLayout1 = (LinearLayout)findViewById(R.id.maxgetworth_ll_1);
		maxGetWorthLayout2 = (LinearLayout)findViewById(R.id.maxgetworth_ll_2);
		maxGetWorthLayout3 = (LinearLayout)findViewById(R.id.maxgetworth_ll_3);
		
		maxGetWorthName1 = (TextView) findViewById(R.id.maxgetworth_name_1);
		maxGetWorthName2 = (TextView) findViewById(R.id.maxgetworth_name_2);
		maxGetWorthName3 = (TextView) findViewById(R.id.maxgetworth_name_3);
		
		maxGetWorthCount1 = (TextView) findViewById(R.id.maxgetworth_count_1);
		maxGetWorthCount2 = (TextView) findViewById(R.id.maxgetworth_count_2);
		maxGetWorthCount3 = (TextView) findViewById(R.id.maxgetworth_count_3);
		
		maxGetWorthInfo = (TextView) findViewById(R.id.maxgetworth_info);
		
		maxGetWorthIcon1 = (NetworkedCacheableImageView) findViewById(R.id.maxgetworth_icon_1);
		maxGetWorthIcon2 = (NetworkedCacheableImageView) findViewById(R.id.maxgetworth_icon_2);
		maxGetWorthIcon3 = (NetworkedCacheableImageView) findViewById(R.id.maxgetworth_icon_3);
		
		// Back clicks go to onClick, which routes view_back to closeActivity.
		backButton.setOnClickListener(this);
	}

	/**
	 * These four fields are overwritten with the sections of the latest reply every time
	 * bindRankingData runs.
	 */
	private FlowerBallRankingInfo maxThrowData = null;
	private FlowerBallRankingInfo maxWorthData = null;
	private FlowerBallRankingInfo maxGetCountData = null;
	private FlowerBallRankingInfo maxGetWorthData = null;
	
	/**
	 * Handles each board separately: a null section skips that whole board, and a list shorter
	 * than three fills only its first rows. For example, a list of two items fills rows 1 and 2,
	 * while row 3 keeps its previous text and gets no click listener.
	 */
	private void bindRankingData(){
		hideLoading();
		if(rankingData != null){
			dataScrollView.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.GONE);
			
			maxThrowData = rankingData.getMaxThrow();
			maxWorthData = rankingData.getMaxWorth();
			maxGetCountData = rankingData.getMaxGetCount();
			maxGetWorthData = rankingData.getMaxGetWorth();
			
			if(maxThrowData != null){
				// The section's getValue() and getRank() fill the format string's placeholders in
				// that order.
				maxThrowInfo.setText(String.format(getString(R.string.string_flowerball_ranking_maxthrow_info), maxThrowData.getValue(), maxThrowData.getRank()));
				ArrayList<RankUserItem> items = maxThrowData.getItems();
				if(items != null){
					if(items.size() > 0){
						final RankUserItem item = items.get(0);
						maxThrowName1.setText(item.getNickname());
						// Appending "" turns the count into a String before it is passed as the
						// format argument.
						maxThrowCount1.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), item.getCount()+""));
						// Each filled row opens RankUserClickListener with that user's id; a row
						// not filled by this call keeps any listener it had before.
						maxThrowLayout1.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						// The last argument, 0 for this board, becomes 10 inside loadIcon.
						loadIcon(App.getImageUrl(item.getAvatar()), maxThrowIcon1, 0);
					}
					if(items.size() > 1){
						final RankUserItem item = items.get(1);
						maxThrowName2.setText(item.getNickname());
						maxThrowCount2.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), item.getCount()+""));
						maxThrowLayout2.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						loadIcon(App.getImageUrl(item.getAvatar()), maxThrowIcon2, 0);
					}
					if(items.size() > 2){
						final RankUserItem item = items.get(2);
						maxThrowName3.setText(item.getNickname());
						maxThrowCount3.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), item.getCount()+""));
						maxThrowLayout3.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						loadIcon(App.getImageUrl(item.getAvatar()), maxThrowIcon3, 0);
					}
				}
			}
			
			if(maxWorthData != null){
				// Same header pattern as the max-throw board, using this board's own format
				// string.
				maxWorthInfo.setText(String.format(getString(R.string.string_flowerball_ranking_maxworth_info), maxWorthData.getValue(), maxWorthData.getRank()));
				ArrayList<RankUserItem> items = maxWorthData.getItems();
				if(items != null){
					if(items.size() > 0){
						final RankUserItem item = items.get(0);
						maxWorthName1.setText(item.getNickname());
						// This board formats getGold() with the gold string, not getCount().
						maxWorthCount1.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), item.getGold()+""));
						maxWorthLayout1.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						// Passes 1, so loadIcon sends 11 for this board's icons.
						loadIcon(App.getImageUrl(item.getAvatar()), maxWorthIcon1, 1);
					}
					if(items.size() > 1){
						final RankUserItem item = items.get(1);
						maxWorthName2.setText(item.getNickname());
						maxWorthCount2.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), item.getGold()+""));
						maxWorthLayout2.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						loadIcon(App.getImageUrl(item.getAvatar()), maxWorthIcon2, 1);
					}
					if(items.size() > 2){
						final RankUserItem item = items.get(2);
						maxWorthName3.setText(item.getNickname());
						maxWorthCount3.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), item.getGold()+""));
						maxWorthLayout3.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						loadIcon(App.getImageUrl(item.getAvatar()), maxWorthIcon3, 1);
					}
				}
			}
			
			if(maxGetCountData != null){
				// Same header pattern, using the get-count format string.
				maxGetCountInfo.setText(String.format(getString(R.string.string_flowerball_ranking_maxgetcount_info), maxGetCountData.getValue(), maxGetCountData.getRank()));
				ArrayList<RankUserItem> items = maxGetCountData.getItems();
				if(items != null){
					if(items.size() > 0){
						final RankUserItem item = items.get(0);
						maxGetCountName1.setText(item.getNickname());
						maxGetCountCount1.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), item.getCount()+""));
						maxGetCountLayout1.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						// Passes 2, so loadIcon sends 12 for this board's icons.
						loadIcon(App.getImageUrl(item.getAvatar()), maxGetCountIcon1, 2);
					}
					if(items.size() > 1){
						final RankUserItem item = items.get(1);
						maxGetCountName2.setText(item.getNickname());
						maxGetCountCount2.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), item.getCount()+""));
						maxGetCountLayout2.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						loadIcon(App.getImageUrl(item.getAvatar()), maxGetCountIcon2, 2);
					}
					if(items.size() > 2){
						final RankUserItem item = items.get(2);
						maxGetCountName3.setText(item.getNickname());
						maxGetCountCount3.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), item.getCount()+""));
						maxGetCountLayout3.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						loadIcon(App.getImageUrl(item.getAvatar()), maxGetCountIcon3, 2);
					}
				}
			}
			
			if(maxGetWorthData != null){
				// Same header pattern, using the get-worth format string.
				maxGetWorthInfo.setText(String.format(getString(R.string.string_flowerball_ranking_maxgetworth_info), maxGetWorthData.getValue(), maxGetWorthData.getRank()));
				ArrayList<RankUserItem> items = maxGetWorthData.getItems();
				if(items != null){
					if(items.size() > 0){
						final RankUserItem item = items.get(0);
						maxGetWorthName1.setText(item.getNickname());
						maxGetWorthCount1.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), item.getGold()+""));
						maxGetWorthLayout1.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						// Passes 3, so loadIcon sends 13 for this board's icons.
						loadIcon(App.getImageUrl(item.getAvatar()), maxGetWorthIcon1, 3);
					}
					if(items.size() > 1){
						final RankUserItem item = items.get(1);
						maxGetWorthName2.setText(item.getNickname());
						maxGetWorthCount2.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), item.getGold()+""));
						maxGetWorthLayout2.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						loadIcon(App.getImageUrl(item.getAvatar()), maxGetWorthIcon2, 3);
					}
					if(items.size() > 2){
						final RankUserItem item = items.get(2);
						maxGetWorthName3.setText(item.getNickname());
						maxGetWorthCount3.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), item.getGold()+""));
						maxGetWorthLayout3.setOnClickListener(new RankUserClickListener(this, item.getUserId()));
						loadIcon(App.getImageUrl(item.getAvatar()), maxGetWorthIcon3, 3);
					}
				}
			}
		}
		else{
			// With no ranking object at all, the whole scroll area is hidden and only the no-data
			// text shows.
			dataScrollView.setVisibility(View.GONE);
			noDataText.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Each board passes its own offset, so the float sent is 10 + plus: 10, 11, 12 and 13 for the
	 * four boards. The image always loads with false as the second argument and under the
	 * activity's cache tag.
	 */
	private void loadIcon(String url, NetworkedCacheableImageView icon, float plus){
		icon.loadImage(url, false, 0f + 10 + plus, "FlowerBallRankingActivity");
	}
	
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks this activity's cache tag inactive after the activity stops; onDestroy sets it
        // back to true.
        App.fromContext(FlowerBallRankingActivity.this).getImageCache().setTagActive(false, "FlowerBallRankingActivity");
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
        // Sets the tag active again once the activity is destroyed, after super.onDestroy().
        App.fromContext(FlowerBallRankingActivity.this).getImageCache().setTagActive(true, "FlowerBallRankingActivity");
    }

    @Override
    public void onClick(View v) {
    	// Only view_back is handled; clicks from any other view fall through to default and do
    	// nothing.
    	switch(v.getId()){
    	case R.id.view_back:
            closeActivity();
    		break;
    	default:
    		break;
    	}
    }

	@Override
	public void onBackPressed() {
		// Does not call super, so the back key goes through the same closeActivity path as the
		// back button.
		closeActivity();
	}

	/**
	 * Closes the current activity.
	 */
	private void closeActivity() {
		// Closing is only a call to finish(); that override adds nothing beyond calling super.
		finish();
	}
	
	
    @Override
    public void onXiuqiuRank(RequestInfo requestInfo) {
    	// The base handler runs first; the payload is then cast to FlowerBallRanking, and a null
    	// payload leaves rankingData null, which shows the no-data view.
    	super.onXiuqiuRank(requestInfo);
    	rankingData = (FlowerBallRanking) requestInfo.getPayload();
    	
    	// Binding runs on every reply, so a later reply refills the boards over the earlier one.
    	bindRankingData();
    }
    
}
