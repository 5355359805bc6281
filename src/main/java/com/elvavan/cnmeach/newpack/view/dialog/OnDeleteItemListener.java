/*
 * Callback that receives one CacheInfo entry through onItemSelected.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import net.dalrira.CacheInfo;

public interface OnDeleteItemListener {
	public void onItemSelected(CacheInfo info);
}
