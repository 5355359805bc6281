/*
 * Empty package-private class declaring no fields or methods.
 */
package com.elvavan.cnmeach.newpack.adapter;

class Placeholder {
}
