/*
 * Shows one level of a country, province and city picker as a vertical list of RegionItemView
 * rows, built from the bundled citys.xml asset. onCreate sets up the title bar. onLoadError then
 * reads the "level" extra and fills the list for that level from the parsed XML. After that,
 * onPlayStop adds one row per entry. Each row gets a RegionItemClickListener holding its position,
 * province model and name. closeRegionActivities saves the profile, broadcasts a set-region
 * request and finishes every stacked activity whose pageTag equals this class's tag, so all open
 * picker levels close together.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.view.RegionItemView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ItemListHolder;
import net.dalrira.ListResponse;
import net.dalrira.NotifyActions;
import net.dalrira.UserPrefs;
import net.calnovan.XmlReader;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SelectRegionActivity extends TitleBarActivity implements
		View.OnClickListener {
	
	
	LinearLayout regionList;
	/**
	 * Passed to App.pushActivity and compared with pageTag in closeRegionActivities to find the
	 * picker screens.
	 */
	private final String tag = "SelectRegionActivity";
	private final int LEVEL_COUNTRY = 0;
	private final int LEVEL_PROVINCE = 1;
	private final int LEVEL_CITY = 2;
	/**
	 * Matches the LEVEL_ constants: 0 lists countries, 1 provinces, 2 cities; any other value adds
	 * no rows.
	 */
	int level = 0;
	private ArrayList cities = new ArrayList<String>();
	private ArrayList provinces= new ArrayList<ListResponse>();
	ArrayList countries;
	ItemListHolder selectedCountry;
	ListResponse selectedProvince;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		onInitViews();
		onLoadError();
		onPlayStop();
	}
	
	@Override
	public void onInitViews() {
		super.onInitViews();
		setTitleBarMode(Side.NON);
		setCenterText(getResources().getString(
				R.string.title_select_region));
		setContentLayout(R.layout.select_region);
		setRightVisible(true);
		setLeftImageMode(false);
		regionList = (LinearLayout)findViewById(R.id.region_list);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
	}

	private void onLoadError() {
		// Defaults to 1, so an intent without "level" opens the province list.
		level = getIntent().getIntExtra("level", 1);
		selectedCountry = (ItemListHolder) getIntent().getSerializableExtra("region");
		selectedProvince = (ListResponse) getIntent().getSerializableExtra("province");
		try {
			countries  = readCitiesXml();
			// The "region" extra read above is replaced by the first parsed country whenever
			// parsing returns normally.
			selectedCountry = (ItemListHolder) countries.get(0);
		}catch (IOException e) {
			e.printStackTrace();
		}
		
		switch (level) {
		case LEVEL_COUNTRY:
			try {
				countries  = readCitiesXml();
			}catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case LEVEL_PROVINCE:
			if (selectedCountry != null) {
				// Province models come straight from the parsed country, each holding its city
				// list and success flag.
				provinces= selectedCountry.getItems();
			}
			break;
		case LEVEL_CITY:
			if (selectedCountry != null && selectedProvince != null) {
				cities = selectedProvince.getList();
			}
			break;
		default:
			break;
		}
	}
	
	private void onPlayStop() {
		switch (level) {
		case LEVEL_COUNTRY:
			registerActionReceiver();
			break;
		case LEVEL_PROVINCE:
			addProvinceItems();
			break;
		case LEVEL_CITY:
			addCityItems();
			break;
		default:
			break;
		}
	}
	
	private void registerActionReceiver() {
		
		// Country rows pass a null name and model; addRegionItem reads the title from countries by
		// position instead.
		for (int i = 0; i < countries.size(); ++i) {
			addRegionItem(level, i, null,null);
		}
	}
	 
	 private void addProvinceItems() {
		for (int i = 0; i < provinces.size(); ++i) {
			addRegionItem(level, i, ((ListResponse)provinces.get(i)).getMessage(), (ListResponse)provinces.get(i));
		}
	 }
	
	private void addCityItems() {
		for (int i= 0; i < cities.size(); ++i) {
			addRegionItem(level, i,(String)cities.get(i),null);
		}
	}
	
	private void addRegionItem(int level, int position, String name, ListResponse model) {
		RegionItemView item = new RegionItemView(this);
		item.setGravity(Gravity.CENTER);
		int count = 0;
		switch (level) {
		case LEVEL_COUNTRY:
			ItemListHolder itemModel = (ItemListHolder)countries.get(position);
			item.nameText.setText(itemModel.getTitle());
			count = countries.size();
			break;
		case LEVEL_PROVINCE:
			// isSuccess is true only when the parser stored at least one city for the province, so
			// provinces with no cities get no arrow.
			if (!model.isSuccess()) {
				item.arrowView.setVisibility(View.INVISIBLE);
			}
			count = provinces.size();
			item.nameText.setText(name);
			break;
		case LEVEL_CITY:
			count = cities.size();
			item.arrowView.setVisibility(View.INVISIBLE);
			item.nameText.setText(name);
			break;
		}
		// Example with count 3: position 0 gets the top background, 1 the center one and 2 the
		// bottom one; a single row gets the alone background.
		if (count > 1) {
			if (position == 0) {
				item.setBackgroundResource(R.drawable.setting_bg_1up_selector);
			} else if (position == count - 1) {
				item.setBackgroundResource(R.drawable.setting_bg_3down_selector);
			} else {
				item.setBackgroundResource(R.drawable.setting_bg_2center_selector);
			}
		} else {
			item.setBackgroundResource(R.drawable.setting_bg_4alone_selector);
		}
		regionList.addView(item);
		item.setOnClickListener(new RegionItemClickListener(this, position, model, name));
	}

	final void closeRegionActivities() {
		UserPrefs.saveProfile(App.Session);
		sendBroadcast(new Intent(NotifyActions.actionRequestSetMyRegion));
		// to close all region selection activities
		ArrayList list = new ArrayList();
		list.addAll(App.activityStack);
		for (int i = 0; i < list.size(); ++i) {
			BaseActivity activity = (BaseActivity)list.get(i);
			if (activity != null && activity.pageTag.equals(tag)) {
				activity.finish();
			}
		}
	}
	
	/**
	 * Expects countrys containing country elements with a name attribute, which hold province
	 * elements with a name attribute, which hold city text elements. If the asset cannot be
	 * opened, the error is printed and an empty list is returned.
	 */
	private ArrayList readCitiesXml() throws IOException {
		ArrayList countries = new ArrayList();
		InputStream assetsStream = null;
		try {
			assetsStream = this.getAssets().open("citys.xml");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		if (assetsStream != null) {
			XmlReader parser = new XmlReader(assetsStream);
			do {
				parser.nextToken();
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					String tagName = parser.getName();
					if (tagName.equals("country")) {
						ItemListHolder country = new ItemListHolder();
						country.setTitle(parser.getAttribute("name"));
						ArrayList provinces = new ArrayList();
						int type;
						do {
							parser.nextToken();
							String eType = parser.getName();
							// Tokens with no name, such as text or whitespace, are skipped;
							// continue in a do-while(true) just reads the next token.
							if (eType == null) {
								continue;
							}
							type = parser.getEventType();
							if (type == XmlPullParser.START_TAG && eType.equals("province")) {
								ListResponse province = new ListResponse();
								province.setMessage(parser.getAttribute("name"));
								ArrayList cities = new ArrayList();
								do {
									parser.nextToken();
									String elementText = parser.getName();
									if (elementText == null) {
										continue;
									}
									int eventType = parser.getEventType();
									if (eventType == XmlPullParser.START_TAG && elementText.equals("city")) {
										String text = readElementText(parser);
										if (text != null) {
											province.setSuccess(true);
											cities.add(text);
										}
									} else {
										// Any non-city tag named province, meaning the province
										// end tag here, stores the gathered cities and ends this
										// province.
										if (elementText.equals("province")) {
											province.setList(cities);
											provinces.add(province);
											break;
										}
									}
								} while (true);
							} else if (type == XmlPullParser.END_TAG && eType.equals("country")){
								country.setItems(provinces);
								countries.add(country);
								break;
							}
						} while (true);
					}
				}
			} while (parser.getEventType() != XmlPullParser.END_TAG || !parser
					.getName().equals("countrys"));
		}
		return countries;

	}
     /**
      * Remembers the current start tag's name and appends every TEXT token until a token with that
      * same name (the end tag) appears; for <city>A</city> it returns "A", and an empty element
      * gives "".
      */
     private String readElementText(XmlReader parser) throws IOException {
    						String eType = parser.getName();
    						StringBuffer sBuffer = new StringBuffer("");
    						int eventType = parser.nextToken();
    						
    						while(!eType.equals(parser.getName())) {
    							if (eventType == XmlPullParser.TEXT) {
    								sBuffer.append(parser.getText());
    							}
    							eventType = parser.nextToken();	
    						}
    						return sBuffer.toString();
     }

	@Override
	public void onBackPressed() {
		// At the city level, back does not finish this screen; it starts a new picker with only
		// level 1, which lists the provinces of the first parsed country.
		if (level == LEVEL_CITY) {
			Intent intent = new Intent();
			intent.setClass(this, SelectRegionActivity.class);
			intent.putExtra("level", LEVEL_PROVINCE);
			startActivityWithAnim(intent);
		} else {
			super.onBackPressed();
		}
	}

}
