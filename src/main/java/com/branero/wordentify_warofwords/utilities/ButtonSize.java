/*
 * Makes a group of buttons equally wide by giving each one the widest measured width.
 */
package com.branero.wordentify_warofwords.utilities;

import android.widget.Button;

import java.util.ArrayList;

public class ButtonSize {
	
	public static int getMaxWidth(ArrayList<Button> buttons){
		int maxWidth = 0;
		
		for (Button iterBtn:buttons){
			int currentWidth = iterBtn.getWidth();
			if (maxWidth < currentWidth){
				maxWidth = currentWidth;
			}
		}
		
		// getWidth is 0 before layout, so an empty or not yet measured list falls back to 50
		// pixels.
		if (maxWidth <= 0){
			maxWidth = 50;
		}
		
		return maxWidth;
	}
	
	public static void equalizeWidths(ArrayList<Button> buttons){
		int btnWidth = getMaxWidth(buttons);
		for (int idx = 0; idx < buttons.size(); idx++){
			buttons.get(idx).setWidth(btnWidth);
		}
	}
}
