/*
 * Switches the mall screen between its gift page and its props page when the matching tab is
 * clicked. selectPage runs only when the target differs from currentPage, so tapping the tab
 * already shown does nothing; clicks from other views are ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class MallTabClick implements View.OnClickListener {

    final AllMallMainActivity mallActivity;

    MallTabClick(AllMallMainActivity activity) {
        mallActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.props_mall_view:
                if(mallActivity.currentPage != mallActivity.pageGift) {
                    mallActivity.selectPage(mallActivity.pageGift);
                }
                break;
            case R.id.my_props_view:
                if(mallActivity.currentPage != mallActivity.pageProps) {
                    mallActivity.selectPage(mallActivity.pageProps);
                }
                break;
        }
    }
}
