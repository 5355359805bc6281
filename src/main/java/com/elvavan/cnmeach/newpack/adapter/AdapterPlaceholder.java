/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elvavan.cnmeach.newpack.adapter;

class AdapterPlaceholder {

}
