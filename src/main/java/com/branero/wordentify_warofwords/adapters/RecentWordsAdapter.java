/*
 * Supplies the rows of a list of recent words, one centred text row per entry, with a single
 * placeholder row when the list is empty. getCount and getView agree on that placeholder: an empty
 * list still reports one row, and getView fills row 0 with the "No Words yet" text. Entries that
 * begin with "0" are drawn in red with that leading character dropped.
 */
package com.branero.wordentify_warofwords.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branero.wordentify_warofwords.R;

import java.util.ArrayList;

public class RecentWordsAdapter  extends BaseAdapter{

	Context context;
	ArrayList<String> words;
	int selectedIndex=-1;
	
	public RecentWordsAdapter(Context con, ArrayList<String> recentWords, int index) {
		selectedIndex= index;
		context=con;
		words = recentWords;
		
	
	}

	@Override
	public int getCount() {

	// Returning 1 for an empty list keeps one row on screen, so getView can show the placeholder
	// at position 0.
	return (words.size()==0)?1:words.size();
	}

	@Override
	public Object getItem(int position) {
		
		@SuppressWarnings("unused")
		Object toReturn;
		
		if(words.size()>0)
		{
			toReturn=words.get(position);
		}
		else
		{
			toReturn= new String("No Words Yet");
		}
		
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView textView=null;
		
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 convertView =inflater.inflate(R.layout.recent_words_list_item, parent,false);
			 convertView.findViewById(R.id.recentWordText);
			 // the inflated root itself is the text view
			 textView = (TextView) convertView;
			 
			 
		}
		else
		{
			// A recycled row was made by this adapter, so it is the same TextView root and is
			// refilled in place.
			textView= (TextView) convertView;
		}
			if(words != null )
			{	if ( words.size() > 0){
					
				textView.setText(words.get(position));
				String curItem = words.get(position).toString();
				// entries prefixed with "0" are shown in red without the prefix
				if(curItem.startsWith("0")){
				  // Example: "0CAT" is shown as "CAT" in red, while "DOG" stays black; the colour
				  // is set on every bind because a recycled row may still carry the other colour.
				  textView.setText(curItem.substring(1));	
			       textView.setTextColor(Color.RED);
				}
				else{
				textView.setText(words.get(position).toString());
				textView.setTextColor(Color.BLACK);
				}
				textView.setGravity(Gravity.CENTER);
				convertView.setBackgroundColor(Color.WHITE);}
			}
			
			if (words == null || words.size() == 0){
				  textView.setGravity(Gravity.CENTER);
				  convertView.setBackgroundColor(Color.WHITE);
					textView.setTextColor(Color.BLACK);
					textView.setText("No Words yet");	
			}

		return convertView;
	}

}
