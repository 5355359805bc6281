/*
 * Receives tags that Html.fromHtml does not handle itself and only logs them: on an opening tag it
 * prints the tag name and the XMLReader property of that name to standard output, leaving output
 * unchanged.
 */
package com.elvavan.cnmeach.newpack.util.alutils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

class ContentTagHandler implements Html.TagHandler{
	final HandleCopyContentUtils utils;
	 ContentTagHandler (HandleCopyContentUtils utils) {
	  this.utils = utils;
	 }
	@Override
	public void handleTag(boolean opening, String tag, Editable output,
			XMLReader xmlReader) {
		if (opening) {
			System.out.println("xx " + tag);
			
			try {
				System.out.println("yyy " + xmlReader.getProperty(tag));
			} catch (SAXNotRecognizedException e1) {
				e1.printStackTrace();
			} catch (SAXNotSupportedException e1) {
				e1.printStackTrace();
			}
		}
	}

}
