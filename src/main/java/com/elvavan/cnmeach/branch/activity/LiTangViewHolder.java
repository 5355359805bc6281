package com.elvavan.cnmeach.branch.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * Holds the views of one page; every field is public and stays null until the code building the
 * page assigns it.
 */
class LiTangViewHolder {
	final LiTangActivity activity;

	LiTangViewHolder(final LiTangActivity activity) {
		this.activity = activity;
	}
	public ImageView imageA;
	public ImageView imageB;
	public ImageView imageC;
	public ImageView imageD;
	public ImageView imageE;
	public ImageView imageF;
	public ImageView imageG;
	public ProgressBar progressBar;

	public TextView textO;
	public TextView textP;
	public TextView textQ;
	public TextView textR;
	public LinearLayout layoutE;
	public LinearLayout layoutF;
	public LinearLayout layoutG;
	public ListView listView;


	public ImageView imageH;
	public ImageView imageI;
	public ImageView imageJ;
	public ImageView imageK;
	public NetworkedCacheableImageView photoH;
	public NetworkedCacheableImageView photoI;
	public NetworkedCacheableImageView photoJ;
	public NetworkedCacheableImageView photoK;
	public LinearLayout layoutA;
	public LinearLayout layoutB;
	public LinearLayout layoutC;
	public TextView textS;
	public TextView textT;
	public TextView textU;

	public ImageView imageL;
	public TextView textM;
	public TextView textN;
	public NetworkedCacheableImageView photoL;
	public LinearLayout layoutD;

	public ImageView imageX;
	public ImageView imageY;
	public ImageView imageZ;




}
