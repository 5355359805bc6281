/*
 * Declares no members; ImageWorkerParams keeps one as its mParam field.
 */
package com.elvavan.cnmeach.util;

public class ImageParam {

}
