/*
 * Parses strings into numbers and falls back to a given default instead of throwing. Every method
 * catches any exception, so null, malformed or out-of-range input yields the default.
 */
package com.elvavan.cnmeach.newpack.util;

public final class NumberParser {
	public static int parseIntOrDefault(String num, int defaultValue){
		int value = defaultValue;
		try{
			// Integer.parseInt does not trim spaces, so " 5" gives the default.
			value = Integer.parseInt(num);
		}catch(Exception e){
			
		}
		
		return value;
	}
	
	public static long parseLongOrDefault(String num, int defaultValue){
		// Widens the int default to long, so parseLongOrDefault("x", 5) returns 5L.
		long value = defaultValue + 0L;
		try{
			value = Long.parseLong(num);
		}catch(Exception e){
			
		}
		
		return value;
	}
	
	public static long parseLongOrDefault(String num, long defaultValue){
		long value = defaultValue;
		try{
			value = Long.parseLong(num);
		}catch(Exception e){
			
		}
		
		return value;
	}
	
	public static double parseDoubleOrDefault(String num, double defaultValue){
		double value = defaultValue;
		try{
			value = Double.parseDouble(num);
		}catch(Exception e){
			
		}
		
		return value;
	}
	
	public static float parseFloatOrDefault(String num, float defaultValue){
		float value = defaultValue;
		try{
			value = Float.parseFloat(num);
		}catch(Exception e){
			
		}
		
		return value;
	}
}
