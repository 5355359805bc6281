/*
 * Declares an empty package-private class with nothing inside it.
 */
package com.elvavan.cnmeach.newpack.adapter;

class UnusedStubN
{
}
