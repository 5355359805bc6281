/*
 * A class with no fields or behavior beyond a public no-argument constructor.
 */
package com.elvavan.cnmeach.newpack.util.file;

public class EmptyHolder {
    public EmptyHolder() {
    }
}
