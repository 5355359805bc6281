/*
 * Declares no methods, so implementing it adds only this type to a class.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

public interface DialogMarker {


}
