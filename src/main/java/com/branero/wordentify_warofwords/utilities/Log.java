/*
 * Sends info and error messages to the platform log, dropping any whose level is below the last
 * level that passed; level -1 always passes and lowers that floor to -1.
 */
package com.branero.wordentify_warofwords.utilities;

public class Log {
	
	static int minLevel = 0;
	
	public static void logInfo(boolean enabled, String Tag, String text, int level){
		// The floor moves even when enabled is false, because this check comes first; after a
		// level 2 message, level 1 messages are dropped until a -1 message arrives.
		if (level >= minLevel || level == -1){
			minLevel = level;
			if (enabled){
				android.util.Log.i(Tag, text);;
			}
		}
	}
	
	public static void logError(boolean enabled, String Tag, String text, int level){
		if (level >= minLevel || level == -1){
			minLevel = level;
			if (enabled){
				android.util.Log.e(Tag, text);;
			}
		}
	}
	
}
