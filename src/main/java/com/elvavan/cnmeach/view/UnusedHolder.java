/*
 * Declares an empty package-private class with no declared members.
 */
package com.elvavan.cnmeach.view;

class UnusedHolder {
}
