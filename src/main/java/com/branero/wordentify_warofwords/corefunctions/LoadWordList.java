/*
 * Loads the word list on a background thread and, if loading succeeds, then obtains the puzzle
 * library. When the task ends, a toast is shown on the UI thread whether or not loading succeeded.
 */
package com.branero.wordentify_warofwords.corefunctions;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.branero.wordentify_warofwords.fileoperations.ReadFile;

public class LoadWordList extends AsyncTask<Context, String, Void>{

	Context context;
		@Override
		protected Void doInBackground(Context... params) {



			// The first context passed to execute is required, and it is kept so that
			// onPostExecute can show the toast.
			this.context = params[0];
			
			
			if (ReadFile.loadWordList(context)){
				
				PuzzleLibrary.getInstance(context);
				
			}
			return null;
		}

	@Override
	protected void onPostExecute(Void result) {
			showCompletion(result);
		}

	protected void showCompletion(Void result) {
			Context c = this.context;
			String title = "Ok. Done processing dictionary. Try a new game.";
			Toast.makeText(c, title, Toast.LENGTH_SHORT).show();
		}
}
