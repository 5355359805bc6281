/*
 * Empty marker interface that declares no methods.
 */
package com.elvavan.cnmeach.branch.plaza;

public interface AnimCallback {
}
