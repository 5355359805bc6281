/*
 * Shows a list of countries and regions from a string array, sorted in Chinese collation order,
 * with a SideBar tied to the same list and adapter. onLoadError builds the adapter over the
 * still-empty countryList and wires the list, the side bar and the click listeners; onPlayStop
 * then loads and sorts the array, copies it into countryList and notifies the adapter. onPlayStop
 * needs the adapter, so that order must hold, and a second call would append every entry again.
 * Row clicks go to CountryItemClickListener and the left title image to LeftImageClickListener.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.CountyListAdapter;
import com.elvavan.cnmeach.view.SideBar;
import com.elvavan.duimianduixiang.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class SelectCountryAndNumActivity extends TitleBarActivity {
	private final String pageName = "SelectCountryAndNumActivity";

	private ListView cityList;
	private SideBar sideBar;
	private String[] countries;
	private CountyListAdapter adapter;
	ArrayList countryList = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarMode(Side.NON);
		setContentLayout(R.layout.select_country_and_num_layout);
		setRightVisible(true);
		setLeftImage(R.drawable.setting_navi_bar_button);
		setCenterText(getString(R.string.string_select_country_and_zone));

		onLoadError();
		onPlayStop();
		setSwipeEnabled(true);
	}

	public void onLoadError() {
		cityList = (ListView) findViewById(R.id.city_list);
		sideBar = (SideBar) findViewById(R.id.sideBar);
		adapter = new CountyListAdapter(countryList, this);

		cityList.setAdapter(adapter);

		// The side bar works on the same list and adapter that show the entries.
		sideBar.setListView(cityList, adapter);

		cityList.setOnItemClickListener(new CountryItemClickListener(this));
		
		setLeftImageClickListener(clickListener);
	}

	public void onPlayStop() {
		// Read fresh from resources on each call.
		countries = getResources().getStringArray(R.array.all_contry_and_zone);
		// Sort the entries in Chinese collation order.
		Collator instance = Collator.getInstance(Locale.CHINESE);
		Arrays.sort(countries, instance);
		// The sorted entries are copied into countryList, the list the adapter was built on, and
		// notifyDataSetChanged then redraws it.
		for (int i = 0; i < countries.length; i++) {
			countryList.add(countries[i]);
		}
		adapter.notifyDataSetChanged();
	}
	
	private View.OnClickListener clickListener = new LeftImageClickListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
