/*
 * Common base for the fragments. It holds the root view, a handler and the hosting activity
 * references. It supplies visibility and drawer helpers that skip null targets, plus empty hooks
 * that subclasses override for request results, refresh, reset, image cache clearing and teardown.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.view.OnRefreshListener;
import net.calnovan.RequestInfo;

public abstract class BaseFragment extends Fragment implements View.OnClickListener , OnRefreshListener {

    /**
     * Handler() binds to the looper of the thread constructing the fragment, so posted work runs
     * on that thread.
     */
    protected Handler handler = new Handler();
    protected View rootView;
    public TitleBarActivity activity;
    public MainActivity mainActivity;

    /**
     * rootView must be assigned by the subclass first; a null rootView makes this throw.
     */
    public View findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    protected void showView(View view) {
        if(view != null)
            view.setVisibility(View.VISIBLE);
    }

    protected void hideView(View view) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        if(view != null)
            view.setVisibility(View.GONE);
    }

    /**
     * When mainActivity is not set the drawer call is silently dropped.
     */
    public void openDrawer() {
        if(mainActivity != null) {
            mainActivity.openDrawer();
        }
    }

    public void closeDrawer() {
        if(mainActivity != null) {
            mainActivity.closeDrawer();
        }
    }

    /**
     * activity must be set; unlike the drawer calls, this has no null check.
     */
    public void startIntent(Intent intent) {
        activity.startActivityWithAnim(intent);
    }

    public void onRequestInfo(RequestInfo requestInfo) {

    }

    public void clearImageCache() {

    }

    public void onReset() {

    }

    public void onDestroy2() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the framework's onDestroy, so subclasses get a teardown hook without
        // overriding onDestroy themselves.
        onDestroy2();
    }

    @Override
    public void onRefresh() {

    }

}
