/*
 * Abstract callback that carries a public int code beside its abstract onResult(int) method.
 */
package com.elvavan.cnmeach.callback;

public abstract class SmileyCallback {

    public int code;

    abstract public void onResult(int result);
}
