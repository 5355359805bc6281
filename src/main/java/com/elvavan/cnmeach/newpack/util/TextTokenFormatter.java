/*
 * Flattens parsed tokens into one upper-case string. Type 2 tokens contribute their label and all
 * others their text, and no tokens yields "".
 */
package com.elvavan.cnmeach.newpack.util;

import java.util.ArrayList;

public class TextTokenFormatter {
	public static String flattenText(String playInfo) {
		ArrayList<TextToken> list = TextParser.getInstance().parse(playInfo); 
		StringBuilder builder = new StringBuilder();
		if(list != null && list.size() > 0){
			for(TextToken token : list){
				if(2 == token.type){
					builder.append(token.label);
				}else{
					builder.append(token.text);
				}
			}
		}
		
		return builder.toString().toUpperCase();
	}

}
