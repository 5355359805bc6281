/*
 * Shows a two-tab pager of apprentice lists, one for ungraduated and one for graduated entries,
 * and pages each list in blocks of PAGE_SIZE by sending request broadcasts and taking the replies
 * back as intents. onCreate reads the intent extras, loads the rank drawables, builds both pages,
 * registers the receiver and only then asks for the first page of each list. The two item lists
 * are the shared state: handlePhotoResult appends replies to them, and handleGalleryResult and
 * handleCropResult remove entries by chat id. Each list's footer "more" button is kept only while
 * a full page keeps arriving.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter2;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.MasterApprenticeAdapter;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;
import net.dalrira.Conversation;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class MyApprenticesActivity extends TitleBarActivity {

	/**
	 * Index of the highlighted tab: 0 is the ungraduated page, and any other value counts as the
	 * graduated page in updateTabState.
	 */
	private int selectedTab = 0;

	/**
	 * Rows asked for per request; a request with start 0 asks for rows 0 to 19.
	 */
	private final int PAGE_SIZE = 20;

	private View ungraduateTab;
	private View graduateTab;

	private TextView ungraduateTabText;
	private TextView graduateTabText;
	private ImageView ungraduateTabLine;
	private ImageView graduateTabLine;

	View ungraduatePage;

	private ListView ungraduateList;

	/**
	 * Backing list shared with ungraduateAdapter, so every change must be followed by
	 * notifyDataSetChanged; its size is also the start index of the next request.
	 */
	ArrayList ungraduateItems = new ArrayList();

	private MasterApprenticeAdapter ungraduateAdapter;

	private View ungraduateFooter;

	Button ungraduateMoreButton;

	private View ungraduateNoDataView;

	private TextView ungraduateNoDataTipText;

	View graduatePage;

	private ListView graduateList;

	/**
	 * Backing list shared with graduateAdapter; its size is the start index of the next
	 * graduated-list request.
	 */
	ArrayList graduateItems = new ArrayList();

	private MasterApprenticeAdapter graduateAdapter;

	private View graduateFooter;

	Button graduateMoreButton;

	private View graduateNoDataView;

	private TextView graduateNoDataTipText;

	private ViewPager viewPager;

	/**
	 * Target user's id from the launching intent; null means the current user's own lists, which
	 * picks the title, the empty-list tips and whether requests carry a jid.
	 */
	String jid;
	/**
	 * False switches the screen to the ranking mode: rank drawables are loaded, the tab titles
	 * change and requests send the requestMingshi and requestBole flags instead of a graduate
	 * flag.
	 */
	boolean viewMine = true;

	private BitmapDrawable placeholderDrawable1;
	private BitmapDrawable placeholderDrawable2;
	private BitmapDrawable placeholderDrawable3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        App.pushActivity(this, "MyApprenticesActivity");

		setContentLayout(R.layout.my_apprentices_activity);

		// Both extras are read before any view is built, because the page setup and the title
		// below depend on them.
		jid = getIntent().getStringExtra("jid");

		viewMine = getIntent().getBooleanExtra("viewMyApprentice", true);

		// Must run before onLoadError, since the page setup hands the placeholder drawables to the
		// adapters and they would still be null otherwise.
		onPreInit();
		
		if(jid == null){
			setCenterTextRes(R.string.string_my_apprentice);
		}
		else{
			setCenterTextRes(R.string.string_new_my_apprentice_title);
		}
		
		// Builds the title bar, the tabs and both pager pages.
		onLoadError();

		// The receiver is registered before the first requests go out, so replies that arrive
		// quickly are not lost.
		onPlayStop();

		registerActionReceiver();
	}

	@Override
	public void onPreInit() {
		super.onPreInit();
		// The three rank drawables exist only in ranking mode; in the other mode they stay null
		// and the recycle calls in onReleaseResources get null.
		if (!viewMine) {
			placeholderDrawable1 = BitmapLoader.loadDrawable(R.drawable.underworld_list_no1);
			placeholderDrawable2 = BitmapLoader.loadDrawable(R.drawable.underworld_list_no2);
			placeholderDrawable3 = BitmapLoader.loadDrawable(R.drawable.underworld_list_no3);
		}
	}

	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		ImageRecycler.recycleDrawableLater(placeholderDrawable1);
		ImageRecycler.recycleDrawableLater(placeholderDrawable2);
		ImageRecycler.recycleDrawableLater(placeholderDrawable3);
	}

	@Override
	protected void onResume() {

		// The page listener is attached on every resume, before the superclass call.
		viewPager.setOnPageChangeListener(pageChangeListener);
		
		super.onResume();
	}

	@Override
	public void finish() {
		// unregisterReceiver throws if the receiver is not registered, for example when finish
		// runs a second time, so the exception is printed instead of stopping finish.
		try {
			unregisterReceiver(apprenticeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
        App.fromContext(this).getImageCache().setTagActive(false, "MyApprenticesActivity");
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Drawables are released first, then both adapters are released and cleared so later calls
		// skip them.
		onReleaseResources();
		
		super.onDestroy();
		
		if(ungraduateAdapter != null){
			ungraduateAdapter.release();
			ungraduateAdapter = null;
		}
		
		if(graduateAdapter != null){
			graduateAdapter.release();
			graduateAdapter = null;
		}
		
        App.fromContext(this).getImageCache().setTagActive(true, "MyApprenticesActivity");
	}

	/**
	 * Sets up the whole screen: title bar, tab views, both list pages and the pager adapter, with
	 * page 0 as ungraduated and page 1 as graduated to match selectedTab.
	 */
	private void onLoadError() {

		setLeftImageMode(false);
		setTitleBarMode(Side.NON);

		setRightVisible(true);
		setLeftImage(R.drawable.setting_navi_bar_button);
		// The title bar's left image shares tabClickListener with the two tabs.
		setLeftImageClickListener(tabClickListener);

		ungraduateTab = findViewById(R.id.tab_ungraduate);
		graduateTab = findViewById(R.id.tab_graduate);

		ungraduateTabText = (TextView) findViewById(R.id.tab_ungraduate_text);
		graduateTabText = (TextView) findViewById(R.id.tab_graduate_text);

		ungraduateTabLine = (ImageView) findViewById(R.id.tab_ungraduate_line);
		graduateTabLine = (ImageView) findViewById(R.id.tab_graduate_line);

		viewPager = (ViewPager) findViewById(R.id.view_pager);

		LayoutInflater inflater = LayoutInflater.from(this);

		setupUngraduatePage(inflater);

		setupGraduatePage(inflater);

		ArrayList list = new ArrayList();

		list.add(ungraduatePage);
		list.add(graduatePage);

		ViewPagerAdapter2 pagerAdapter = new ViewPagerAdapter2(list);

		viewPager.setAdapter(pagerAdapter);

		ungraduateTab.setOnClickListener(tabClickListener);
		graduateTab.setOnClickListener(tabClickListener);

		if (!viewMine) {
			showTabTitles();
		}
		
		setSwipeEnabled(false);

	}

	private void setupUngraduatePage(LayoutInflater inflater) {
		// Both pages inflate the same layout, so each page's views must be found through its own
		// root rather than through the activity.
		ungraduatePage = inflater.inflate(R.layout.my_apprentices_page, null);

		ungraduateList = (ListView) ungraduatePage.findViewById(R.id.list_apprentices);

		ungraduateNoDataView = ungraduatePage.findViewById(R.id.view_no_data);
		ungraduateNoDataTipText = (TextView) ungraduatePage.findViewById(R.id.text_no_data_tip);
		
		if(jid == null){
			ungraduateNoDataTipText.setText(R.string.string_no_ungraduate_apprentice_tip);
		}
		else{
			ungraduateNoDataTipText.setText(R.string.string_user_no_ungraduate_apprentice_tip);
		}

		ungraduateFooter = inflater.inflate(R.layout.settings_button_morebg_layout, null);

		ungraduateMoreButton = (Button) ungraduateFooter.findViewById(R.id.get_more_btn);

		// The footer is added before setAdapter; the list then stays hidden until the first reply
		// decides between the list and the no-data view.
		ungraduateList.addFooterView(ungraduateFooter);

		ungraduateAdapter = new MasterApprenticeAdapter(MyApprenticesActivity.this, ungraduateItems, viewMine);
		if (!viewMine) {
			
			ungraduateAdapter.setRankDrawables(placeholderDrawable1, placeholderDrawable2, placeholderDrawable3);
		}
		ungraduateAdapter.setBaseUrl("MyApprenticesActivity");
		ungraduateList.setAdapter(ungraduateAdapter);
		ungraduateList.setVisibility(View.GONE);
		ungraduateList.setOnItemClickListener(ungraduateItemClickListener);

		ungraduateMoreButton.setOnClickListener(new MyApprenticesRefreshClickListener(MyApprenticesActivity.this));

	}

	private void setupGraduatePage(LayoutInflater inflater) {
		graduatePage = inflater.inflate(R.layout.my_apprentices_page, null);

		
		graduateList = (ListView) graduatePage.findViewById(R.id.list_apprentices);

		graduateNoDataView = graduatePage.findViewById(R.id.view_no_data);
		graduateNoDataTipText = (TextView) graduatePage.findViewById(R.id.text_no_data_tip);

		if(jid == null){
			graduateNoDataTipText.setText(R.string.string_no_graduate_apprentice_tip);
		}
		else{
			graduateNoDataTipText.setText(R.string.string_user_no_graduate_apprentice_tip);
		}
		
		graduateFooter = inflater.inflate(R.layout.settings_button_morebg_layout, null);

		graduateMoreButton = (Button) graduateFooter.findViewById(R.id.get_more_btn);

		graduateList.addFooterView(graduateFooter);

		// The graduated adapter also disables the famous flag and hides stats, which the
		// ungraduated adapter leaves at their defaults.
		graduateAdapter = new MasterApprenticeAdapter(MyApprenticesActivity.this, graduateItems, viewMine);
		if (!viewMine) {
			graduateAdapter.setRankDrawables(placeholderDrawable1, placeholderDrawable2, placeholderDrawable3);
		}
		
		graduateAdapter.setFamous(false);
		graduateAdapter.setHideStats(true);
		
		graduateAdapter.setBaseUrl("MyApprenticesActivity");
		graduateList.setAdapter(graduateAdapter);
		graduateList.setVisibility(View.GONE);
		graduateList.setOnItemClickListener(graduateItemClickListener);

		graduateMoreButton.setOnClickListener(new MyApprenticesSyncClickListener(MyApprenticesActivity.this));

	}

	/**
	 * Registers apprenticeReceiver for the list reply and the two result actions that the handle
	 * methods below process.
	 */
	private void onPlayStop() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetMyApprenticeList);
		filter.addAction(NotifyActions.notifyFireApprenticeResult);
		filter.addAction(NotifyActions.notifyApprenticeToGraduateResult);
		registerReceiver(apprenticeReceiver, filter);
	}

	/**
	 * Sends the first page requests for both lists; the two replies may arrive in either order.
	 */
	private void registerActionReceiver() {
		requestUngraduateList();
		requestGraduateList();
	}

	final void requestUngraduateList() {
		// Appending paging: with 20 items already loaded, the request asks for rows 20 to 39.
		int start = ungraduateItems.size();
		Intent intent = new Intent(NotifyActions.actionRequestMyApprenticeList);
		intent.putExtra("start", start);
		intent.putExtra("end", start + PAGE_SIZE - 1);

		if (viewMine) {
			intent.putExtra("graduate", false);
			if(jid != null){
				intent.putExtra("jid", jid);
			}
		} else {
			intent.putExtra("requestMingshi", true);
		}

		sendBroadcast(intent);
		showLoading();
	}

	final void requestGraduateList() {
		int start = graduateItems.size();
		Intent intent = new Intent(NotifyActions.actionRequestMyApprenticeList);
		intent.putExtra("start", start);
		intent.putExtra("end", start + PAGE_SIZE - 1);
		if (viewMine) {
			intent.putExtra("graduate", true);
			if(jid != null){
				intent.putExtra("jid", jid);
			}

		} else {
			intent.putExtra("requestBole", true);
		}

		sendBroadcast(intent);
		showLoading();
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {

			updateTabState(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	private AdapterView.OnItemClickListener ungraduateItemClickListener = new MyApprenticesUngraduateItemClickListener(MyApprenticesActivity.this);

	private AdapterView.OnItemClickListener graduateItemClickListener = new MyApprenticesGraduateItemClickListener(MyApprenticesActivity.this);

	/**
	 * Handles a list reply: the graduate extra chooses the list, a non-empty result is appended,
	 * and the more button is enabled again in both cases.
	 */
	void handlePhotoResult(Intent intent) {
		int start = intent.getIntExtra("start", 0);
		int end = intent.getIntExtra("end", 0);
		boolean graduate = intent.getBooleanExtra("graduate", false);
		ArrayList<Conversation> results = (ArrayList<Conversation>) intent.getSerializableExtra("apprentice_list");

		if (graduate) {

			hideLoading();
			graduateMoreButton.setEnabled(true);

			if (results != null && results.size() > 0) {
				graduateItems.addAll(results);
				graduateAdapter.notifyDataSetChanged();
			}

			// A short page means the end is reached: 20 rows asked for and 7 returned removes the
			// footer, while 20 returned keeps it or adds it back.
			if (((end - start + 1) > (results == null ? 0 : results.size()))) {
				graduateList.removeFooterView(graduateFooter);
			} else {
				if (graduateList.getFooterViewsCount() < 1) {
					graduateList.addFooterView(graduateFooter);
				}
			}

			// With no items at all, the no-data view replaces the list.
			if (graduateItems.size() < 1) {
				graduateList.setVisibility(View.GONE);
				graduateNoDataView.setVisibility(View.VISIBLE);
			} else {
				graduateList.setVisibility(View.VISIBLE);
				graduateNoDataView.setVisibility(View.GONE);
			}

		} else {
			hideLoading();
			ungraduateMoreButton.setEnabled(true);

			// Locked on the list, the same lock used by onGrabSuccess when it removes entries.
			synchronized (ungraduateItems) {
				if (results != null && results.size() > 0) {
					ungraduateItems.addAll(results);
					ungraduateAdapter.notifyDataSetChanged();
				}
			}

			if (((end - start + 1) > (results == null ? 0 : results.size()))) {
				ungraduateList.removeFooterView(ungraduateFooter);
			} else {
				if (ungraduateList.getFooterViewsCount() < 1) {
					ungraduateList.addFooterView(ungraduateFooter);
				}
			}

			if (ungraduateItems.size() < 1) {
				ungraduateList.setVisibility(View.GONE);
				ungraduateNoDataView.setVisibility(View.VISIBLE);
			} else {
				ungraduateList.setVisibility(View.VISIBLE);
				ungraduateNoDataView.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Removes the given chat id from both lists, each of which refetches a page if the removal
	 * left it empty.
	 */
	void handleGalleryResult(Intent intent) {
		String jid = intent.getStringExtra("jid");

		onGrabSuccess(jid);
		removeFromGraduate(jid);
	}

	/**
	 * Acts only on success: the entry leaves the ungraduated list, then the graduated list is
	 * refetched if it is empty, or its footer is restored so more rows can be loaded.
	 */
	void handleCropResult(Intent intent) {
		if (intent.getBooleanExtra("success", false)) {
			String jid = intent.getStringExtra("jid");
			onGrabSuccess(jid);
			if (graduateItems.size() < 1) {
				requestGraduateList();
			} else {
				if (graduateList.getFooterViewsCount() < 1) {
					graduateList.addFooterView(graduateFooter);
					graduateList.invalidate();
				}
			}
		}
	}

	/**
	 * Moves the pager and restyles the tabs directly; when the page changes, the page listener
	 * calls updateTabState again, with the same result.
	 */
	void selectTab(int index) {
		if (viewPager != null) {
			viewPager.setCurrentItem(index);
		}
		updateTabState(index);
	}

	void updateTabState(int index) {
		selectedTab = index;

		// Only the ungraduated branch forces its line visible; neither branch hides a line, they
		// only recolour them.
		if (selectedTab == 0) {
			ungraduateTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			ungraduateTabLine.setVisibility(View.VISIBLE);
			graduateTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			graduateTabLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			ungraduateTabLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
		} else {
			ungraduateTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			graduateTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			graduateTabLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			ungraduateTabLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
		}
	}

	private BroadcastReceiver apprenticeReceiver = new MyApprenticesActionReceiver(this);

	private View.OnClickListener tabClickListener = new MyApprenticesTabClickListener(MyApprenticesActivity.this);

	/**
	 * Removes the first ungraduated entry whose chat id equals jid and returns it, or null for an
	 * empty jid or no match; if that emptied the list, the first page is requested again.
	 */
	private Conversation onGrabSuccess(String jid) {

		Conversation rs = null;

		if (TextUtils.isEmpty(jid)) {
			return rs;
		}

		synchronized (ungraduateItems) {
			for (int i = 0; i < ungraduateItems.size(); i++) {
				Conversation ca = (Conversation) ungraduateItems.get(i);
				if (jid.equals(ca.getChatId())) {
					ungraduateItems.remove(i);
					rs = ca;

					ungraduateAdapter.notifyDataSetChanged();
					break;
				}
			}
		}

		if (rs != null) {
			if (ungraduateItems.size() < 1) {
				requestUngraduateList();
			}
		}

		return rs;
	}

	/**
	 * Same as onGrabSuccess but for the graduated list, refetching from row 0 when it becomes
	 * empty.
	 */
	private Conversation removeFromGraduate(String jid) {

		Conversation rs = null;

		if (TextUtils.isEmpty(jid)) {
			return rs;
		}

		synchronized (graduateItems) {
			for (int i = 0; i < graduateItems.size(); i++) {
				Conversation ca = (Conversation) graduateItems.get(i);
				if (jid.equals(ca.getChatId())) {
					graduateItems.remove(i);
					rs = ca;

					graduateAdapter.notifyDataSetChanged();
					break;
				}
			}
		}

		if (rs != null) {
			if (graduateItems.size() < 1) {
				requestGraduateList();
			}
		}

		return rs;
	}

	/**
	 * Ranking mode only: renames both tabs and sets the title to the first tab's name.
	 */
	private void showTabTitles() {
		ungraduateTabText.setText(R.string.string_mingshi_bang);
		graduateTabText.setText(R.string.string_bole_bang);
		setCenterTextRes(R.string.string_mingshi_bang);
	}

}
