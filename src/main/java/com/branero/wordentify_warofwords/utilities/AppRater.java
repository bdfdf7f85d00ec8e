package com.branero.wordentify_warofwords.utilities;

/**
 * Maps a numeric store index to a store page URL and a display name; both methods share the same
 * index space.
 */
public class AppRater {
  
	/**
	 * Read by the rate-button handler: 0 and 1 pick a dedicated URI scheme there, and other values
	 * go through getStoreUrl.
	 */
	public static int storeIndex = 0;
	
	/**
	 * Index 4 and any value outside 0..18 have no case and return "Unknown".
	 */
	public static String getStoreUrl(int storeVal){
		String storeUrl = "Unknown";
		switch (storeVal){
			case 0: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 1: storeUrl = "http://slideme.org/application/wordentify_warofwords";
			break;
			case 2: storeUrl = "http://www.getjar.mobi/mobile/815666/wordentify_warofwords";
			break;
			case 3: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 5: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 6: storeUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.example.wordentify_warofwords";
			break;
			case 7: storeUrl = "http://www.samsungapps.com/appquery/appDetail.as?appId=com.example.wordentify_warofwords";
			break;
			case 8: storeUrl = "http://www.lgworld.com/applicationId=com.example.wordentify_warofwords";
			break;
			case 9: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 10: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 11: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 12: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 13: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 14: storeUrl = "http://www.androidpit.com/en/android/market/apps/app/com.example.wordentify/Wordentify_waorfwords";
			break;
			case 15: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 16: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 17: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 18: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
		}
		return storeUrl;
	}
	
	/**
	 * Valid indexes are 0..18; anything else yields "Unknown". The same index selects the URL in
	 * getStoreUrl, so new stores must be added to both switches.
	 */
	public static String getStoreName(int storeVal){
		String storeName = "Unknown";
		switch (storeVal){
			case 0: storeName = "Google Play Store";
			break;
			case 1: storeName = "SlideMe";
			break;
			case 2: storeName = "Getjar";
			break;
			case 3: storeName = "Mobile9";
			break;
			case 4: storeName = "1Mobile";
			break;
			case 5: storeName = "Opera App Store";
			break;
			case 6: storeName = "Amazon";
			break;
			case 7: storeName = "Samsung";
			break;
			case 8: storeName = "LG";
			break;
			case 9: storeName = "AppsLib";
			break;
			case 10: storeName = "Mobango";
			break;
			case 11: storeName = "Socio";
			break;
			case 12: storeName = "Yandex";
			break;
			case 13: storeName = "Applandic";
			break;
			case 14: storeName = "Android Pit";
			break;
			case 15: storeName = "Nexva";
			break;
			case 16: storeName = "Aptoide";
			break;
			case 17: storeName = "FileDir";
			break;
			case 18: storeName = "Nokia";
			break;
		}
		return storeName;
	}
}
