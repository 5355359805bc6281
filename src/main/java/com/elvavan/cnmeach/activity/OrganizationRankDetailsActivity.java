/*
 * Shows one of four organization leaderboards and pages through it with broadcast round trips.
 * onCreate picks the rank type from the "rank_flag" extra, registers rankReceiver, builds the
 * views and, for the three list-view ranks, broadcasts a request for the window 0 to 19. The kge
 * rank is first requested from onResume instead. Each request method checks network and login,
 * shows loading and broadcasts start and end as strings. showRankType appends a received page
 * (weiwangList, hotList or huoyueList) to an accumulating items list shown in the shared
 * rankListView, while kge rows arrive in onOrgKGeRank and go to kgeItems in kgeListView. Tapping
 * the title opens a popup whose tabs switch ranks.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.OrganizationFlowersAdapter;
import com.elvavan.cnmeach.newpack.adapter.OrganizationRankAdapter;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.duimianduixiang.R;

import net.dalrira.BroadcastActions;
import net.dalrira.OrganizationLevelInfo;
import net.dalrira.OrganizationListResult;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRankInfo;
import net.dalrira.OrganizationRecordPage;
import net.dalrira.RankUserInfo;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

/**
 * Handles taps on the back button, title, info icon, own-rank panel and search button through one
 * onClick switch on view id.
 */
public class OrganizationRankDetailsActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageView backButton;
    ListView rankListView;

    TextView titleText;
    TextView noDataText;
    private ImageButton infoButton;
    FrameLayout searchButton;
    RelativeLayout moreLayout;
    RelativeLayout myRankLayout;

    private NetworkedCacheableImageView myAvatar;

    private TextView myName;
    private ImageView myVipIcon;
    private ImageView myVerifiedIcon;
    private TextView myScore;
    private TextView myRankText;
    private LinearLayout myInfoLayout;

    RelativeLayout threeRankLayout;
    RelativeLayout kgeRankLayout;
    ListView kgeListView;
    RelativeLayout kgeMoreLayout;
    TextView kgeNoDataText;

    private View moreFooterView;
    private Button getMoreButton;
    private View popupView;

    /**
     * finish and releaseActivity remove messages 1 to 4 from this handler; onOrgKGeRank sends 3
     * after a non-empty kge list and 4 after an empty one.
     */
    Handler rankHandler = new RankDetailsUpdateHandler(this);

    private final String tag = "OrganizationRankDetailsActivity";
    
    /**
     * Holds one of the four constants below; onCreate maps any unrecognised flag, including a
     * missing extra (equals(null) is false), to rankHuoyue.
     */
    int rankType = 0;
    private final int rankWeiwang = 1;
    private final int rankHot = 2;
    private final int rankHuoyue = 3;

    /**
     * Each rank keeps a request window whose end stays 19 past its start, both here and wherever
     * loadRankPage, finish or releaseActivity change it.
     */
    int weiwangStart = 0;
    int weiwangEnd = weiwangStart + 19;

    int hotStart = 0;
    int hotEnd = hotStart + 19;

    int huoyueStart = 0;
    int huoyueEnd = huoyueStart + 19;

    private final int kgeRankType = 4;

    int kgeStart = 0;
    int kgeEnd = kgeStart + 19;

    /**
     * Hold the latest received page per rank; the show methods copy it into the matching items
     * list, which is what the adapters display.
     */
    ArrayList weiwangList;
    ArrayList hotList;
    ArrayList huoyueList;

    /**
     * This list object is handed to KgeRankAdapter in initViews, so it is cleared and refilled in
     * place rather than replaced.
     */
    ArrayList kgeItems = new ArrayList();
    /**
     * Starts as an empty object so a tap on my_rank_layout before any reply still has something to
     * read a jid from; onOrgKGeRank replaces it with the reply payload.
     */
    RankUserInfo myRankInfo = new RankUserInfo();

    ArrayList<OrganizationRankInfo> weiwangItems = new ArrayList<OrganizationRankInfo>();
    ArrayList<OrganizationLevelInfo> hotItems = new ArrayList<OrganizationLevelInfo>();
    ArrayList<OrganizationRankInfo> huoyueItems = new ArrayList<OrganizationRankInfo>();

    /**
     * Paging state for the list-view ranks, read right after a page is shown to decide whether the
     * more footer is visible.
     */
    OrganizationRecordPage weiwangState;
    OrganizationListResult hotState;
    OrganizationMemberPage huoyueState;

    OrganizationRankAdapter weiwangAdapter;
    OrganizationFlowersAdapter hotAdapter;
    OrganizationRankAdapter huoyueAdapter;

    private BroadcastReceiver rankReceiver = new OrganizationRankDataReceiver(this);
    /**
     * False makes the next show call copy its page in and attach the adapter to rankListView; true
     * makes it append and notify only. finish and releaseActivity set them back to false.
     */
    private boolean weiwangLoaded;
    private boolean hotLoaded;
    private boolean huoyueLoaded;
    KgeRankAdapter kgeAdapter;
    PopupWindow rankPopup = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered with App before super.onCreate runs.
        App.pushActivity(this, "OrganizationRankDetailsActivity");

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The flag is compared against localized string resources, so the sender must pass the
        // same resource text.
        String rankFlag = intent.getStringExtra("rank_flag");

        if (getString(R.string.string_organization_rank_from_weiwang).equals(
                rankFlag)) {

            rankType = rankWeiwang;

        } else if (getString(R.string.string_organization_rank_from_hot)
                .equals(rankFlag)) {

            rankType = rankHot;

        } else if (getString(R.string.string_organization_rank_from_kge)
                .equals(rankFlag)) {
            rankType = kgeRankType;
        } else {

            rankType = rankHuoyue;
        }

        // Registered before restoreRankPage sends the first request, so a reply broadcast has a
        // receiver in place.
        registerRankReceiver();
        setContentLayout(R.layout.organization_rank_details_activity);

        initViews();
        // Only the weiwang, hot and huoyue types get a request here; kge falls through to the
        // default case.
        restoreRankPage(rankType);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // For kge every resume clears the rows and re-requests from 0 to kgeEnd, so all pages
        // loaded so far come back in one request: after a second page kgeEnd is 20 + 19 = 39 and a
        // resume asks for 0 to 39. Because onResume follows onCreate, this is also the first kge
        // request.
        if (rankType == kgeRankType && App.checkNetAndLogin()) {
            if (kgeItems != null) {
                kgeItems.clear();
            }
            requestKgeRange(0, kgeEnd);
        }
    }

    private void initViews() {
        backButton = (ImageView) this.findViewById(R.id.view_back);
        rankListView = (ListView) this.findViewById(R.id.listview);
        // Each list gets a footer of its own: moreLayout is rankListView's, kgeMoreLayout the kge
        // list's.
        moreLayout = createMoreFooter(rankListView);
        goneView(moreLayout);
        titleText = (TextView) this.findViewById(R.id.title);
        noDataText = (TextView)findViewById(R.id.no_data_image);
        infoButton = (ImageButton) this.findViewById(R.id.info_icon);
        backButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        searchButton = (FrameLayout) this.findViewById(R.id.org_search_button);
        searchButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        // The three adapters are created empty; each is attached to rankListView only by the first
        // show call that has a page.
        weiwangAdapter = new OrganizationRankAdapter(this);
        hotAdapter = new OrganizationFlowersAdapter(this);
        huoyueAdapter = new OrganizationRankAdapter(this);

        threeRankLayout = (RelativeLayout) findViewById(R.id.three_rank_layout);
        kgeRankLayout = (RelativeLayout) findViewById(R.id.kge_rank_layout);

        myRankLayout = (RelativeLayout) findViewById(R.id.my_rank_layout);
        myAvatar = (NetworkedCacheableImageView) findViewById(R.id.my_avater);
        myName = (TextView) findViewById(R.id.my_name);
        myVerifiedIcon = (ImageView) findViewById(R.id.my_vauthed);
        myVipIcon = (ImageView) findViewById(R.id.my_vip);
        myInfoLayout = (LinearLayout) findViewById(R.id.ll_l);
        myScore = (TextView) findViewById(R.id.my_score);
        myRankText = (TextView) findViewById(R.id.my_rank_txt);
        myRankLayout.setOnClickListener(this);

        kgeListView = (ListView) findViewById(R.id.kge_listview);
        kgeNoDataText = (TextView)findViewById(R.id.kge_no_data_image);
        kgeMoreLayout = createMoreFooter(kgeListView);
        kgeAdapter = new KgeRankAdapter(this, kgeItems);
        kgeListView.setAdapter(kgeAdapter);
        // The kge list's item taps go to RankMemberClickListener; rankListView's listener is set
        // separately in showRankType.
        kgeListView.setOnItemClickListener(new RankMemberClickListener(this ));
    }

    /**
     * Dispatches to the show method for the three list ranks; kgeRankType or any other value
     * changes no list but still replaces rankListView's item click listener with one carrying the
     * given type.
     */
    void showRankType(int rankType) {

        switch (rankType) {
        case rankWeiwang:
            showWeiwangRank();
            break;

        case rankHot:
            showHotRank();
            break;

        case rankHuoyue:
            showHuoyueRank();
            break;

        default:
            break;
        }

        rankListView.setOnItemClickListener(new RankListItemClickListener(
                this, rankType));
    }

    /**
     * The title is set first on every call; a null weiwangList returns before the footer is
     * touched, leaving its visibility as it was.
     */
    private void showWeiwangRank() {
        titleText.setText("");
        titleText.setText(R.string.string_organization_weiwang);

        if (!weiwangLoaded) {

            weiwangLoaded = true;

            if (weiwangList != null) {

                weiwangItems.addAll(weiwangList);
                weiwangAdapter.setItems(weiwangItems);
                rankListView.setAdapter(weiwangAdapter);

            } else {
                return;
            }

        } else {

            if (weiwangList != null) {

                weiwangItems.addAll(weiwangList);
                weiwangAdapter.notifyDataSetChanged();

            } else {
                return;
            }
        }

        // Footer visibility uses a different getter per rank: getFinished here, getHasNext for hot
        // and getHasMore for huoyue; weiwangState is read only after a non-null page and must be
        // set by then.
        if (weiwangState.getFinished()) {
            showView(moreLayout);
        } else {
            goneView(moreLayout);
        }
    }

    private void showHotRank() {
        titleText.setText("");
        titleText.setText(R.string.string_organization_hot);
        if (!hotLoaded) {
            hotLoaded = true;

            if (hotList != null) {
                hotItems.addAll(hotList);
                // The hot adapter takes its rows through setFlowers, unlike the other two, which
                // use setItems.
                hotAdapter.setFlowers(hotItems);
                rankListView.setAdapter(hotAdapter);
            } else {
                return;
            }

        } else {

            if (hotList != null) {

                hotItems.addAll(hotList);
                hotAdapter.notifyDataSetChanged();

            } else {
                return;
            }
        }

        if (hotState.getHasNext()) {
            showView(moreLayout);
        } else {
            goneView(moreLayout);
        }
    }

    private void showHuoyueRank() {
        titleText.setText("");
        titleText.setText(R.string.string_organization_huoyue);

        if (!huoyueLoaded) {
            huoyueLoaded = true;

            if (huoyueList != null) {
                huoyueItems.addAll(huoyueList);
                huoyueAdapter.setItems(huoyueItems);
                rankListView.setAdapter(huoyueAdapter);

            } else {
                return;
            }

        } else {

            if (huoyueList != null) {
                huoyueItems.addAll(huoyueList);
                huoyueAdapter.notifyDataSetChanged();

            } else {
                return;
            }
        }
        if (huoyueState.getHasMore()) {
            showView(moreLayout);
        } else {
            goneView(moreLayout);
        }

    }

    /**
     * Each call inflates a new footer, adds it to listView, rebinds getMoreButton to it and
     * returns its more layout.
     */
    private RelativeLayout createMoreFooter(ListView listView) {
        moreFooterView = App.layoutInflater.inflate(
                R.layout.settings_button_morebg_layout, null);
        getMoreButton = (Button) moreFooterView
                .findViewById(R.id.get_more_btn);
        RelativeLayout footerMoreLayout = (RelativeLayout) moreFooterView
                .findViewById(R.id.more_layout);
        footerMoreLayout.setVisibility(View.GONE);
        listView.addFooterView(moreFooterView);
        getMoreButton.setOnClickListener(new RankRefreshClickListener(this));
        return footerMoreLayout;
    }

    /**
     * Requests the next window starting at the count already held: with 20 weiwang items,
     * weiwangStart becomes 20 and weiwangEnd 39. Unknown types send nothing.
     */
    void loadRankPage(int rankType) {

        switch (rankType) {
        case rankWeiwang:
            weiwangStart = weiwangItems.size();
            weiwangEnd = weiwangStart + 19;
            requestWeiwangRange(weiwangStart, weiwangEnd);
            break;

        case rankHot:
            hotStart = hotItems.size();
            hotEnd = hotStart + 19;
            requestHotRange(hotStart, hotEnd);
            break;

        case rankHuoyue:
            huoyueStart = huoyueItems.size();
            huoyueEnd = huoyueStart + 19;
            requestHuoyueRange(huoyueStart, huoyueEnd);
            break;
            
        case kgeRankType:
            kgeStart = kgeItems.size();
            kgeEnd = kgeStart + 19;
            requestKgeRange(kgeStart, kgeEnd);
            break;

        default:
            break;
        }
    }

    /**
     * Re-requests the current window without moving it, so on a fresh start the window 0 to 19 is
     * fetched; the kge type sends nothing.
     */
    private void restoreRankPage(int rankType) {

        switch (rankType) {
        case rankWeiwang:
            requestWeiwangRange(weiwangStart, weiwangEnd);
            break;

        case rankHot:
            requestHotRange(hotStart, hotEnd);
            break;

        case rankHuoyue:
            requestHuoyueRange(huoyueStart, huoyueEnd);
            break;

        default:
            break;
        }
    }

    /**
     * Listens for the reply actions of all four ranks, whichever one is shown.
     */
    private void registerRankReceiver() {
        IntentFilter inf = new IntentFilter();
        inf.addAction(BroadcastActions.notifyGetOrganizationWeiWangRank);
        inf.addAction(BroadcastActions.notifyGetOrganizationHotRank);
        inf.addAction(BroadcastActions.notifyGetOrganizationActiveRank);
        inf.addAction(BroadcastActions.notifyKGeRankDetailsResult);
        registerReceiver(rankReceiver, inf);
    }

    /**
     * When App.checkNetAndLogin fails, nothing is sent and no loading indicator appears.
     */
    void requestWeiwangRange(int start, int end) {
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(BroadcastActions.actionRequestGetOrganizationWeiWangRank);
            // Both bounds travel as string extras under "start" and "end".
            intent.putExtra("start", "" + start);
            intent.putExtra("end", "" + end);
            this.sendBroadcast(intent);
        }
    }

    /**
     * Same round trip as requestWeiwangRange, using the hot-rank request action.
     */
    void requestHotRange(int start, int end) {

        if (App.checkNetAndLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(BroadcastActions.actionRequestGetOrganizationHotRank);
            intent.putExtra("start", "" + start);
            intent.putExtra("end", "" + end);
            this.sendBroadcast(intent);
        }
    }

    /**
     * Same round trip as requestWeiwangRange, using the active-rank request action.
     */
    void requestHuoyueRange(int start, int end) {

        if (App.checkNetAndLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(BroadcastActions.actionRequestGetOrganizationActiveRank);
            intent.putExtra("start", "" + start);
            intent.putExtra("end", "" + end);
            this.sendBroadcast(intent);
        }
    }

    /**
     * Clears pending handler messages, unregisters the receiver and resets windows to 0 to 19 and
     * the loaded flags; any exception is logged and super.finish still runs.
     */
    @Override
    public void finish() {
        try {
            rankHandler.removeMessages(1);
            rankHandler.removeMessages(2);
            rankHandler.removeMessages(3);
            rankHandler.removeMessages(4);
            
            // If both finish and releaseActivity run, the second unregisterReceiver throws
            // IllegalArgumentException, which the catch below logs.
            if (rankReceiver != null) {
                unregisterReceiver(rankReceiver);
            }
            weiwangStart = 0;
            weiwangEnd = 19;

            hotStart = 0;
            hotEnd = 19;

            huoyueStart = 0;
            huoyueEnd = 19;

            App.removeActivity(this);
            
            weiwangLoaded = false;
            hotLoaded = false;
            huoyueLoaded = false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.finish();
    }

    /**
     * Runs the same cleanup as finish, then super.releaseActivity.
     */
    @Override
    public void releaseActivity() {
        
        try {
            rankHandler.removeMessages(1);
            rankHandler.removeMessages(2);
            rankHandler.removeMessages(3);
            rankHandler.removeMessages(4);
            
            if (rankReceiver != null) {
                unregisterReceiver(rankReceiver);
            }
            weiwangStart = 0;
            weiwangEnd = 19;

            hotStart = 0;
            hotEnd = 19;

            huoyueStart = 0;
            huoyueEnd = 19;

            App.removeActivity(this);
            
            weiwangLoaded = false;
            hotLoaded = false;
            huoyueLoaded = false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.releaseActivity();   
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.view_back:

            this.finish();
            break;

        case R.id.title:

            this.showRankPopup();
            break;

        case R.id.info_icon:

            // The help page depends on the rank shown: the three list ranks open a named URL
            // variant, kge opens App.debugConfig.kgeRankHelpUrl.
            switch (rankType) {

            case rankWeiwang:
                WebViewLauncher.getInstance().openUrlVariant(this, "banghuiweiwangbang");
                break;

            case rankHot:
                WebViewLauncher.getInstance().openUrlVariant(this, "banghuirebang");
                break;

            case rankHuoyue:
                WebViewLauncher.getInstance().openUrlVariant(this, "banghuihuoyuebang");
                break;

            case kgeRankType:
                WebViewLauncher.getInstance().openUrl(this, App.debugConfig.kgeRankHelpUrl);
                break;
                
            default:
                break;
            }

            break;

        // Opens KgeHomeActivity for the jid held in myRankInfo.
        case R.id.my_rank_layout:

            Intent it = new Intent();
            it.setClass(this, KgeHomeActivity.class);
            it.putExtra("jid", myRankInfo.getJid());
            startActivityWithAnim(it);
            break;

        case R.id.org_search_button:

            Intent intent = new Intent();
            intent.setClass(this, FindOrgByAccountActivity.class);
            startActivityWithAnim(intent);
            break;

        default:
            break;
        }

    }

    /**
     * Inflates a new popup view on each call; popupView must be assigned before bindPopupItems
     * runs, since that method looks up the tabs in it.
     */
    private void showRankPopup() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.org_rank_select_popup, null);
        rankPopup = PopupHelper.createViewPopup(this, popupView);
        rankPopup.showAtLocation(popupView, Gravity.TOP, 0, App.dpToPx(this, 60.0f));
        rankPopup.showAsDropDown(titleText);
        bindPopupItems();
    }

    /**
     * Binds the four rank tabs, each to its own listener; the tab with id select_rank_meili gets
     * HotTabClickListener.
     */
    private void bindPopupItems() {
        FrameLayout weiwang = (FrameLayout) popupView.findViewById(R.id.select_rank_weiwang);
        FrameLayout meili = (FrameLayout) popupView.findViewById(R.id.select_rank_meili);
        FrameLayout huoyue = (FrameLayout) popupView.findViewById(R.id.select_rank_huoyue);
        FrameLayout kge = (FrameLayout) popupView.findViewById(R.id.select_rank_kge);
        
        weiwang.setOnClickListener(new WeiWangTabClickListener(this));
        meili.setOnClickListener(new HotTabClickListener(this));
        huoyue.setOnClickListener(new ActiveTabClickListener(this));
        kge.setOnClickListener(new KgeTabClickListener(this));
    }

    /**
     * Same round trip as the other request methods, with the kge request action; onOrgKGeRank
     * handles the reply.
     */
    final void requestKgeRange(int start, int end) {
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(BroadcastActions.actionRequestKGeRankDetails);
            intent.putExtra("start", "" + start);
            intent.putExtra("end", "" + end);
            this.sendBroadcast(intent);
        }
    }

    /**
     * Sets the kge title, then either hides the own-rank panel when the user is not ranked or
     * fills and shows it.
     */
    void bindMyRank(RankUserInfo myRank) {

        titleText.setText("");
        titleText.setText(getString(R.string.string_org_kge_title));

        if (myRank.isNotRanked()) {
            
            goneView(myRankLayout);
            
        } else {

        // The background is cleared before the avatar loads, with a size argument of 100 and this
        // activity's tag.
        myAvatar.setBackgroundResource(0);
        myAvatar.loadImage(App.getImageUrl(myRank.getAvatar()),
                false, 100.0F, tag);

        // VIP level 2 or above paints the name red, levels below white; highlightIfFlagString runs
        // afterwards with the name style.
        if (myRank.getVipLevel() >= 2) {

            myName.setTextColor(Color.RED);

        } else {

            myName.setTextColor(Color.WHITE);
        }

        UiHelper.highlightIfFlagString(myRank.getNameStyle(),
                myName);

        myName.setText(myRank.getNick());

        // The score is formatted into the string_total_score resource.
        String scoreStr = getString(R.string.string_total_score,
                myRank.getScore());

        myScore.setText("");
        myScore.setText(scoreStr);

        myRankText.setText("");

        // "-1" means the user is outside the listed ranks
        if ("-1".equals(myRank.getRank())) {
            myRankText.setText(getString(R.string.string_hundrend_add));
        } else {

            myRankText.setText(myRank.getRank());

        }

        // The verified icon follows getVauthed and the VIP icon follows the VIP level.
        UiHelper.setVisibleIfTrue(myRank.getVauthed(), myVerifiedIcon);
        UiHelper.setVipIcon(myRank.getVipLevel(), myVipIcon, false);

        showView(myRankLayout);
        
    }
    }

    /**
     * Loading is hidden whatever the reply holds; only flag 0 is processed further.
     */
    @Override
    public void onOrgKGeRank(RequestInfo packet) {
        super.onOrgKGeRank(packet);
        hideLoading();
        
        if (packet.getFlags() == 0) {
            
            myRankInfo = (RankUserInfo) packet.getPayload();
            
            if (myRankInfo != null) {
                
                // A null or empty page adds no rows, but the footer is still updated from hasMore
                // below.
                ArrayList items = myRankInfo.getItems();
                
                if (items != null && items.size() > 0) {
                    
                    kgeItems.addAll(items);
                    kgeAdapter.notifyDataSetChanged();
                }
                
                if (myRankInfo.hasMore()) {
                    
                    showView(kgeMoreLayout);
                    
                } else {
                    
                    goneView(kgeMoreLayout);
                    
                }
                
                // bindMyRank runs only when kgeItems holds rows, so an empty ranking leaves the
                // own-rank panel as it was.
                if (kgeItems != null && kgeItems.size() > 0) {
                    
                    rankHandler.sendEmptyMessage(3);
                    bindMyRank(myRankInfo);
                
                }   else  {
                    
                    rankHandler.sendEmptyMessage(4);
                }
            }

        }
    }
}
