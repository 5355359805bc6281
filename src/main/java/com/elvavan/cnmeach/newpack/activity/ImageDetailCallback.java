/*
 * Empty marker interface; ImageDetailFragment keeps one instance of it in a static field.
 */
package com.elvavan.cnmeach.newpack.activity;

public interface ImageDetailCallback
{
}
