/*
 * Plain four-constant enum with no fields or methods of its own.
 */
package com.elvavan.cnmeach.newpack.activity.side;

public enum Side {
    LEFT, RIGHT, BOTH, NON

}
