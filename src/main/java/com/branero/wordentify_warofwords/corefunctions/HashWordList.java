/*
 * Stores words in one shared map and answers lookups by upper-casing the query, so words must be
 * added in upper case to be found. For example, after addWord("CAT") containsWord("cat") is true,
 * but after addWord("cat") it is false.
 */
package com.branero.wordentify_warofwords.corefunctions;

import android.content.Context;

import java.util.HashMap;

public class HashWordList {


	private static HashMap<String, String> wordMap;
	public static HashWordList instance = null;
	private HashWordList(){
		wordMap= new HashMap<String, String>();
		
	}
	
	public static HashWordList getInstance(Context curentContrext){
		
		return (HashWordList.instance == null) ? HashWordList.instance = new HashWordList():HashWordList.instance;
		
	}
	
	public int size(){
		return wordMap.size();
	}
	
	public void addWord(String wordIn){
		
		wordMap.put(wordIn, wordIn);
			
	}
	
	public boolean containsWord(String wordIn){
		boolean toReturn = false;
		
		String bigWord = wordIn.toUpperCase();
		
		if(wordMap.containsKey(bigWord)){
			toReturn = true;
		}
		
		return toReturn;
		
	}
	
	
 
}
