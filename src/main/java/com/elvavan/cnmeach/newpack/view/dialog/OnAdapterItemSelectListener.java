/*
 * Callback that receives a DeleteCacheAdapter through onAdapterSelected.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

public interface OnAdapterItemSelectListener {
	public void onAdapterSelected(DeleteCacheAdapter adapter);
}
