/*
 * Callback that receives one SerializableMarker object through onPojoSelected.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import net.dalrira.SerializableMarker;

public interface OnPojoSelectListener {
	public void onPojoSelected(SerializableMarker pojo);
}
