package com.valsaza.funnymath_lite.complementos;

import java.util.HashMap;

/**
 * Makes the map that the screens keep for text to speech.
 */
public class MyHashMap {
	
	public static HashMap<String, Integer> CreateHashMap() {
		return new HashMap<String, Integer>();
	}
}
