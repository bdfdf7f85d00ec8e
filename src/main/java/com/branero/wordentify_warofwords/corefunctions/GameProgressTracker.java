/*
 * Keeps lifetime game statistics overall and for three game modes, and stores them as a plain text
 * file in the app's private files directory. These cover games played, won, lost and tied, win
 * streaks, points, play time and biggest win margins. A single instance comes from getInstance,
 * which reads the file while it is being built. The record and add methods then change only the
 * in-memory counters, and nothing reaches disk until save is called. Mode codes work the same way
 * in every method: 1 selects the beat-the-clock fields, 2 punch-for-punch, 3 last-man-standing,
 * and 0 or any other value only the overall fields. Result codes are 1 for a win, 2 for a loss and
 * anything else for a tie.
 */
package com.branero.wordentify_warofwords.corefunctions;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class GameProgressTracker {

/**
 * Obtained at construction so that resetStats can also clear the puzzle queue.
 */
private PuzzleLibrary puzzleLibrary;
private Context context;

private static GameProgressTracker instance = null;

private GameProgressTracker(Context con){
	
	context =con;
	puzzleLibrary = PuzzleLibrary.getInstance(con);
	
	// Loading runs inside the constructor, so the saved stats are already in memory when
	// getInstance returns.
	initialize();
	}

/**
 * The first call builds the tracker and loads saved stats through the given context; later calls
 * return that same instance and ignore their argument.
 */
public static GameProgressTracker getInstance(Context con){
	
	if (GameProgressTracker.instance==null){
	GameProgressTracker.instance= new GameProgressTracker(con);}
	
	
	
	return GameProgressTracker.instance;
	
}


private void initialize(){
	
	loadProgress();
	
	
}

	/**
	 * Overall counters, changed by every recorded game whatever its mode; they start at 0 and stay
	 * 0 for any key missing from the saved file.
	 */
	int totalGamesPlayed,totalGamesWon,totalGamesLost,totalGamesTied,totalWinStreak,
	totalPoints,biggestWinMargin;
	long totalTime,longestBattle;
	
	/**
	 * Counters for mode 1, touched only when a method receives that mode code.
	 */
	int beatTheClockPlayed,beatTheClockGamesWon,beatTheClockGamesLost,beatTheClockGamesTied,
	beatTheClockWinStreak,beatTheClockTotalPoints,beatTheClockBiggestWinMargin;
	long beatTheClockTotalTime;
	
	/**
	 * Counters for mode 3, touched only when a method receives that mode code.
	 */
	int lastManStandingPlayed,lastManStandingGamesWon,lastManStandingGamesLost,lastManStandingGamesTied,
	lastManStandingWinStreak,lastManStandingTotalPoints,lastManStandingBiggestWinMargin;
	long lastManStandingTotalTime;
	
	/**
	 * Counters for mode 2, touched only when a method receives that mode code.
	 */
	int punchForPunchPlayed,punchForPunchGamesWon,punchForPunchGamesLost,punchForPunchGamesTied,
	punchForPunchWinStreak,punchForPunchTotalPoints,punchForPunchBiggestWinMargin;
	long punchForPunchTotalTime;
	
	/**
	 * Current streaks count wins in a row and drop to 0 on a loss or tie; each WinStreak field
	 * keeps the highest value its current streak has reached.
	 */
	int currentStreak,beatTheClockCurrentStreak,lastManStandingCurrentStreak,punchForPunchCurrentStreak;
	private int reserved;
	
	private void saveProgress(){
		
		
	// Each line is a key followed directly by its value, with no separator, and ends in a newline,
	// e.g. "TOTAL_POINTS120"; loadProgress reads it back by key prefix, so a key added here must
	// also be parsed there.
	String toWrite = 
			"TOTAL_GAMES_PLAYED"+totalGamesPlayed+"\n"+
			"TOTAL_GAMES_WON"+totalGamesWon+"\n"+
			"TOTAL_GAMES_LOST"+totalGamesLost+"\n"+
			"TOTAL_GAMES_TIED"+totalGamesTied+"\n"+
			"TOTAL_WIN_STREAK"+this.totalWinStreak+"\n"+
			"CURRENT_STREAK"+currentStreak+"\n"+
			"TOTAL_POINTS"+this.totalPoints+"\n"+
			"TOTAL_TIME"+this.totalTime+"\n"+
			"LONGEST_BATTLE"+longestBattle+"\n"+
			"BIGGEST_WIN_MARGIN"+this.biggestWinMargin+"\n"+
			
			"TOTAL_BEAT_THE_CLOCK_PLAYED"+beatTheClockPlayed+"\n"+
			"BEAT_THE_CLOCK_GAMES_WON"+beatTheClockGamesWon+"\n"+
			"BEAT_THE_CLOCK_GAMES_LOST"+beatTheClockGamesLost+"\n"+
			"BEAT_THE_CLOCK_GAMES_TIED"+beatTheClockGamesTied+"\n"+
			"BEAT_THE_CLOCK_WIN_STREAK"+beatTheClockWinStreak+"\n"+
			"BEAT_THE_CLOCK_CURRENT_STREAK"+beatTheClockCurrentStreak+"\n"+
			"BEAT_THE_CLOCK_TOTAL_POINTS"+beatTheClockTotalPoints+"\n"+
			"BEAT_THE_CLOCK_TOTAL_TIME"+beatTheClockTotalTime+"\n"+
			"BEAT_THE_CLOCK_BIGGEST_WIN_MARGIN"+beatTheClockBiggestWinMargin+"\n"+
			
			"LAST_MAN_STANDING_PLAYED"+lastManStandingPlayed+"\n"+
			"LAST_MAN_STANDING_GAMES_WON"+lastManStandingGamesWon+"\n"+
			"LAST_MAN_STANDING_GAMES_LOST"+lastManStandingGamesLost+"\n"+
			"LAST_MAN_STANDING_GAMES_TIED"+lastManStandingGamesTied+"\n"+
			"LAST_MAN_STANDING_WIN_STREAK"+lastManStandingWinStreak+"\n"+
			"LAST_MAN_STANDING_CURRENT_STREAK"+lastManStandingCurrentStreak+"\n"+
			"LAST_MAN_STANDING_TOTAL_POINTS"+lastManStandingTotalPoints+"\n"+
			"LAST_MAN_STANDING_TOTAL_TIME"+lastManStandingTotalTime+"\n"+
			"LAST_MAN_STANDING_BIGGEST_WIN_MARGIN"+lastManStandingBiggestWinMargin+"\n"+
			
			"PUNCH_FOR_PUNCH_PLAYED"+punchForPunchPlayed+"\n"+
			"PUNCH_FOR_PUNCH_GAMES_WON"+punchForPunchGamesWon+"\n"+
			"PUNCH_FOR_PUNCH_GAMES_LOST"+punchForPunchGamesLost+"\n"+
			"PUNCH_FOR_PUNCH_GAMES_TIED"+punchForPunchGamesTied+"\n"+
			"PUNCH_FOR_PUNCH_WIN_STREAK"+punchForPunchWinStreak+"\n"+
			"PUNCH_FOR_PUNCH_CURRENT_STREAK"+punchForPunchCurrentStreak+"\n"+
			"PUNCH_FOR_PUNCH_TOTAL_POINTS"+punchForPunchTotalPoints+"\n"+
			"PUNCH_FOR_PUNCH_TOTAL_TIME"+punchForPunchTotalTime+"\n"+
			"PUNCH_FOR_PUNCH_BIGGEST_WIN_MARGIN"+punchForPunchBiggestWinMargin+"\n";

		



	try {
		File Folder = context.getFilesDir();

		File File = new File(Folder, "game_data_war_of_words");
		// The previous file is removed and the whole snapshot is written again, so no lines from
		// an earlier save remain.
		File.delete();
		if (File != null) {


			BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(
					File));

			bufferedWriter.write(toWrite);	
			bufferedWriter.close();	


		} 
	} catch (Exception extron) {
		// A failed write is only printed; the in-memory stats are untouched, so a later save call
		// writes them again.
		extron.printStackTrace();

	}
	}
	
	private void loadProgress(){
		
		try{
			BufferedReader bufRead;
			
			File Folder = context.getFilesDir();

			File File = new File(Folder, "game_data_war_of_words");

			
			// A missing file means a first run: an empty file is created and every stat keeps its
			// default of 0.
			if( File.exists()){

				
				if (File != null) {

					bufRead = new BufferedReader(new FileReader(File));
					String readLine = "";
					// Each line is tested against every key, and the value is the text after the
					// key; e.g. "TOTAL_POINTS120" sets totalPoints to 120. Line order does not
					// matter and unknown lines are ignored. A new key must not begin with an
					// existing key, or its lines would also match the shorter one.
					while ((readLine = bufRead.readLine()) != null) {
						
						if (readLine.startsWith("TOTAL_GAMES_PLAYED")){
							totalGamesPlayed=Integer.parseInt(readLine.substring("TOTAL_GAMES_PLAYED".length()));
						}
						if (readLine.startsWith("TOTAL_GAMES_WON")){
							totalGamesWon=Integer.parseInt(readLine.substring("TOTAL_GAMES_WON".length()));
						}
						if (readLine.startsWith("TOTAL_GAMES_LOST")){
							totalGamesLost=Integer.parseInt(readLine.substring("TOTAL_GAMES_LOST".length()));
						}
						if (readLine.startsWith("TOTAL_GAMES_TIED")){
							totalGamesTied=Integer.parseInt(readLine.substring("TOTAL_GAMES_TIED".length()));
						}
						if (readLine.startsWith("TOTAL_WIN_STREAK")){
							this.totalWinStreak=Integer.parseInt(readLine.substring("TOTAL_WIN_STREAK".length()));
						}
						if (readLine.startsWith("CURRENT_STREAK")){
							currentStreak=Integer.parseInt(readLine.substring("CURRENT_STREAK".length()));
						}
						if (readLine.startsWith("TOTAL_POINTS")){
							totalPoints=Integer.parseInt(readLine.substring("TOTAL_POINTS".length()));
						}
						if (readLine.startsWith("TOTAL_TIME")){
							totalTime=Long.parseLong(readLine.substring("TOTAL_TIME".length()));
						}
						if (readLine.startsWith("LONGEST_BATTLE")){
							longestBattle=Long.parseLong(readLine.substring("LONGEST_BATTLE".length()));
						}
						if (readLine.startsWith("BIGGEST_WIN_MARGIN")){
							biggestWinMargin=Integer.parseInt(readLine.substring("BIGGEST_WIN_MARGIN".length()));
						}
						if (readLine.startsWith("TOTAL_BEAT_THE_CLOCK_PLAYED")){
							beatTheClockPlayed=Integer.parseInt(readLine.substring("TOTAL_BEAT_THE_CLOCK_PLAYED".length()));
						}
						if (readLine.startsWith("BEAT_THE_CLOCK_GAMES_WON")){
							beatTheClockGamesWon=Integer.parseInt(readLine.substring("BEAT_THE_CLOCK_GAMES_WON".length()));
						}
						if (readLine.startsWith("BEAT_THE_CLOCK_GAMES_LOST")){
							beatTheClockGamesLost=Integer.parseInt(readLine.substring("BEAT_THE_CLOCK_GAMES_LOST".length()));
						}
						if (readLine.startsWith("BEAT_THE_CLOCK_GAMES_TIED")){
							beatTheClockGamesTied=Integer.parseInt(readLine.substring("BEAT_THE_CLOCK_GAMES_TIED".length()));
						}
						if (readLine.startsWith("BEAT_THE_CLOCK_WIN_STREAK")){
							beatTheClockWinStreak=Integer.parseInt(readLine.substring("BEAT_THE_CLOCK_WIN_STREAK".length()));
						}
						if (readLine.startsWith("BEAT_THE_CLOCK_CURRENT_STREAK")){
							beatTheClockCurrentStreak=Integer.parseInt(readLine.substring("BEAT_THE_CLOCK_CURRENT_STREAK".length()));
						}
						if (readLine.startsWith("BEAT_THE_CLOCK_TOTAL_POINTS")){
							beatTheClockTotalPoints=Integer.parseInt(readLine.substring("BEAT_THE_CLOCK_TOTAL_POINTS".length()));
						}
						if (readLine.startsWith("BEAT_THE_CLOCK_TOTAL_TIME")){
							beatTheClockTotalTime=Long.parseLong(readLine.substring("BEAT_THE_CLOCK_TOTAL_TIME".length()));
						}
						if (readLine.startsWith("BEAT_THE_CLOCK_BIGGEST_WIN_MARGIN")){
							beatTheClockBiggestWinMargin=Integer.parseInt(readLine.substring("BEAT_THE_CLOCK_BIGGEST_WIN_MARGIN".length()));
						}
						if (readLine.startsWith("LAST_MAN_STANDING_PLAYED")){
							lastManStandingPlayed=Integer.parseInt(readLine.substring("LAST_MAN_STANDING_PLAYED".length()));
						}
						if (readLine.startsWith("LAST_MAN_STANDING_GAMES_WON")){
							lastManStandingGamesWon=Integer.parseInt(readLine.substring("LAST_MAN_STANDING_GAMES_WON".length()));
						}
						if (readLine.startsWith("LAST_MAN_STANDING_GAMES_LOST")){
							lastManStandingGamesLost=Integer.parseInt(readLine.substring("LAST_MAN_STANDING_GAMES_LOST".length()));
						}
						if (readLine.startsWith("LAST_MAN_STANDING_GAMES_TIED")){
							lastManStandingGamesTied=Integer.parseInt(readLine.substring("LAST_MAN_STANDING_GAMES_TIED".length()));
						}
						if (readLine.startsWith("LAST_MAN_STANDING_WIN_STREAK")){
							lastManStandingWinStreak=Integer.parseInt(readLine.substring("LAST_MAN_STANDING_WIN_STREAK".length()));
						}
						if (readLine.startsWith("LAST_MAN_STANDING_CURRENT_STREAK")){
							lastManStandingCurrentStreak=Integer.parseInt(readLine.substring("LAST_MAN_STANDING_CURRENT_STREAK".length()));
						}
						if (readLine.startsWith("LAST_MAN_STANDING_TOTAL_POINTS")){
							lastManStandingTotalPoints=Integer.parseInt(readLine.substring("LAST_MAN_STANDING_TOTAL_POINTS".length()));
						}
						if (readLine.startsWith("LAST_MAN_STANDING_TOTAL_TIME")){
							lastManStandingTotalTime=Long.parseLong(readLine.substring("LAST_MAN_STANDING_TOTAL_TIME".length()));
						}
						if (readLine.startsWith("LAST_MAN_STANDING_BIGGEST_WIN_MARGIN")){
							lastManStandingBiggestWinMargin=Integer.parseInt(readLine.substring("LAST_MAN_STANDING_BIGGEST_WIN_MARGIN".length()));
						}							
						if (readLine.startsWith("PUNCH_FOR_PUNCH_PLAYED")){
							punchForPunchPlayed=Integer.parseInt(readLine.substring("PUNCH_FOR_PUNCH_PLAYED".length()));
						}
						if (readLine.startsWith("PUNCH_FOR_PUNCH_GAMES_WON")){
							punchForPunchGamesWon=Integer.parseInt(readLine.substring("PUNCH_FOR_PUNCH_GAMES_WON".length()));
						}
						if (readLine.startsWith("PUNCH_FOR_PUNCH_GAMES_LOST")){
							punchForPunchGamesLost=Integer.parseInt(readLine.substring("PUNCH_FOR_PUNCH_GAMES_LOST".length()));
						}
						if (readLine.startsWith("PUNCH_FOR_PUNCH_GAMES_TIED")){
							punchForPunchGamesTied=Integer.parseInt(readLine.substring("PUNCH_FOR_PUNCH_GAMES_TIED".length()));
						}
						if (readLine.startsWith("PUNCH_FOR_PUNCH_WIN_STREAK")){
							punchForPunchWinStreak=Integer.parseInt(readLine.substring("PUNCH_FOR_PUNCH_WIN_STREAK".length()));
						}
						if (readLine.startsWith("PUNCH_FOR_PUNCH_CURRENT_STREAK")){
							punchForPunchCurrentStreak=Integer.parseInt(readLine.substring("PUNCH_FOR_PUNCH_CURRENT_STREAK".length()));
						}
						if (readLine.startsWith("PUNCH_FOR_PUNCH_TOTAL_POINTS")){
							punchForPunchTotalPoints=Integer.parseInt(readLine.substring("PUNCH_FOR_PUNCH_TOTAL_POINTS".length()));
						}
						if (readLine.startsWith("PUNCH_FOR_PUNCH_TOTAL_TIME")){
							punchForPunchTotalTime=Long.parseLong(readLine.substring("PUNCH_FOR_PUNCH_TOTAL_TIME".length()));
						}
						if (readLine.startsWith("PUNCH_FOR_PUNCH_BIGGEST_WIN_MARGIN")){
							punchForPunchBiggestWinMargin=Integer.parseInt(readLine.substring("PUNCH_FOR_PUNCH_BIGGEST_WIN_MARGIN".length()));
						}
						
	

					}
					bufRead.close();

				}
			} else {File.createNewFile();
			onFreshStart();
			

			}
		}catch (Exception e) {
			// Any exception, a malformed number included, stops reading at that line; fields
			// parsed before it keep their new values and the rest keep what they held.
			Log.e("GameProgressTracker", "IOExeption Encounterd while reading saved game :"+e.getStackTrace().toString());
		}
	}
	

	
/**
 * addPoints adds to the overall total on every call, so the overall figure also holds points added
 * under mode 0 or unknown codes, which no mode total holds.
 */
public int getTotalPoints(int gameMode){
		
		int toReturn = totalPoints;
		
		
		switch(gameMode){
		
		
		case 1:
			toReturn = beatTheClockTotalPoints;
			
			break;
		case 2:
			toReturn = punchForPunchTotalPoints;
			
			break;
		case 3:
			toReturn = lastManStandingTotalPoints;
			
			break;
			
			default:		
			toReturn = totalPoints;		
			break;
			
		}
		
		
		
		
		return toReturn;
		
		
	}


	/**
	 * Clears every counter and the puzzle queue in memory only; the saved file keeps the old
	 * values until save is called.
	 */
	public void resetStats(){
			
			
			totalGamesPlayed=0;
			totalGamesWon=0;
			totalGamesLost=0;
			totalGamesTied=0;
			totalWinStreak=0;
			totalPoints=0;
			biggestWinMargin=0;
			totalTime=0;
			longestBattle=0;
			
			beatTheClockPlayed=0;
			beatTheClockGamesWon=0;
			beatTheClockGamesLost=0;
			beatTheClockGamesTied=0;
			beatTheClockWinStreak=0;
			beatTheClockTotalPoints=0;
			beatTheClockBiggestWinMargin=0;
			beatTheClockTotalTime=0;
			
			lastManStandingPlayed=0;
			lastManStandingGamesWon=0;
			lastManStandingGamesLost=0;
			lastManStandingGamesTied=0;
			lastManStandingWinStreak=0;
			lastManStandingTotalPoints=0;
			lastManStandingBiggestWinMargin=0;
			lastManStandingTotalTime=0;
			
			punchForPunchPlayed=0;
			punchForPunchGamesWon=0;
			punchForPunchGamesLost=0;
			punchForPunchGamesTied=0;
			punchForPunchWinStreak=0;
			punchForPunchTotalPoints=0;
			punchForPunchBiggestWinMargin=0;
			punchForPunchTotalTime=0;
			currentStreak=0;
			beatTheClockCurrentStreak=0;
			lastManStandingCurrentStreak=0;
			punchForPunchCurrentStreak=0;
			reserved=0;
		
			puzzleLibrary.resetPuzzleQueue();
		
		}


	/**
	 * Example: addPoints(1, 50) raises totalPoints and beatTheClockTotalPoints by 50 each, while
	 * addPoints(0, 50) raises only totalPoints.
	 */
	public void addPoints(int gameMode, int inputNumberOfPoints) {
		
		
		totalPoints+=inputNumberOfPoints;
		
		switch(gameMode){
			
			
			case 1:
				beatTheClockTotalPoints+=inputNumberOfPoints;
				
				break;
			case 2:
				punchForPunchTotalPoints+=inputNumberOfPoints;
				
				break;
			case 3:
				lastManStandingTotalPoints+=inputNumberOfPoints;
				
				break;
				
			
				
			
			
		}
		
		
	}


	public void addTime(int gameMode , long timeToAdd) {
		

		
// longestBattle keeps the largest single time passed in, across all modes; e.g. calls with 90 and
// then 60 leave it at 90 while totalTime grows by 150.
if (longestBattle <timeToAdd){ longestBattle = timeToAdd;}
		

		totalTime+=timeToAdd;
		
		switch(gameMode){
			
			
			case 1:
				beatTheClockTotalTime+=timeToAdd;
				
				break;
			case 2:
				punchForPunchTotalTime+=timeToAdd;
				
				break;
			case 3:
				lastManStandingTotalTime+=timeToAdd;
				
				break;
				
			
				
			
			
		}
		
		
	}


	/**
	 * There is no default branch, but the starting value already gives the overall margin for any
	 * code other than 1 to 3.
	 */
	public int getBiggestWinMargin(int gameMode) {
		
		int toReturn =biggestWinMargin;
		
		switch(gameMode){
		
		
		case 1:
			toReturn =beatTheClockBiggestWinMargin;
			
			break;
		case 2:
			toReturn =punchForPunchBiggestWinMargin;
			
			break;
		case 3:
			toReturn =lastManStandingBiggestWinMargin;
			
			break;
			
			
		
		
		
	}
		
		
		
		return toReturn;
	}


	/**
	 * The only path that writes stats to disk; callers must call it after recording results,
	 * points or time for them to survive a restart.
	 */
	public void save() {
		saveProgress();
	}


	/**
	 * Keeps maxima only, so a margin no larger than the stored one changes nothing. Example: with
	 * overall 5 and mode 3 at 3, an 8 in mode 3 sets both to 8, while a 4 leaves overall at 5 and
	 * raises mode 3 to 4.
	 */
	public void recordWinMargin(int gameMode, int differenceBetweenPlayers){
		
		if (this.biggestWinMargin < differenceBetweenPlayers){
			this.biggestWinMargin = differenceBetweenPlayers;
		}
		
		
		switch(gameMode){
		
		
		case 1:
			if (beatTheClockBiggestWinMargin< differenceBetweenPlayers){
				beatTheClockBiggestWinMargin= differenceBetweenPlayers;
			}
			
			break;
		case 2:
			if (punchForPunchBiggestWinMargin< differenceBetweenPlayers){
				punchForPunchBiggestWinMargin= differenceBetweenPlayers;
			}
			
			break;
		case 3:
			if (lastManStandingBiggestWinMargin< differenceBetweenPlayers){
				lastManStandingBiggestWinMargin= differenceBetweenPlayers;
			}
			
			break;
			
			
		
		
		
	}
		
	
		
	}


	public long getTotalTime(int gameMode) {

		long toReturn = this.totalTime;
		
		switch(gameMode){
		
		case 0:
			toReturn = this.totalTime;
			break;
		case 1:
			toReturn = beatTheClockTotalTime;
			
			break;
		case 2:
			toReturn = punchForPunchTotalTime;
			
			break;
		case 3:
			toReturn = lastManStandingTotalTime;
			
			break;
			
		
			default: toReturn = this.totalTime;
		
			
			
		}
		
		
		return toReturn;
	
	}


	/**
	 * Called by loadProgress right after the empty save file is created on a first run.
	 */
	public void onFreshStart() {
	



		
		
	}


/**
 * Each call counts one game in the overall totals, but a mode's own played count rises only for
 * modes 1 to 3. Example: a mode 2 win with punchForPunchCurrentStreak and punchForPunchWinStreak
 * both at 3 makes both 4, and currentStreak rises as well.
 */
public void recordGameResult(int gameMode, int resultCode){
		

		totalGamesPlayed++;
		if(resultCode==1){
			
			// The overall streak counts wins in a row across all modes, so a loss in one mode ends
			// it even while another mode's own streak is unbroken.
			currentStreak++;
			
			if(currentStreak > totalWinStreak){
				totalWinStreak = currentStreak;
			}
			
			totalGamesWon++;

			switch(gameMode){
			
			case 0:;
				break;
			
			
			case 1: 
				beatTheClockCurrentStreak++;
				beatTheClockPlayed++;
				beatTheClockGamesWon++;
				

				if (beatTheClockCurrentStreak > beatTheClockWinStreak){
					beatTheClockWinStreak = beatTheClockCurrentStreak;
				}
				break;
			case 2: punchForPunchCurrentStreak ++;
				punchForPunchPlayed++;
				punchForPunchGamesWon++;

				if(punchForPunchCurrentStreak > punchForPunchWinStreak){
				punchForPunchWinStreak = punchForPunchCurrentStreak;
				} 
				break;
			case 3:
				lastManStandingCurrentStreak++;
				lastManStandingPlayed++;
				lastManStandingGamesWon++;

			
			
				if(lastManStandingCurrentStreak > lastManStandingWinStreak){
					lastManStandingWinStreak= lastManStandingCurrentStreak;
				}
				
				
				break;
				
			}
		} else {
			
			// A result code other than 1 ends the overall streak and the selected mode's streak;
			// code 2 counts as a loss and any other value, 0 or 3 included, as a tie.
			currentStreak = 0;
			
			if (resultCode ==2){
				totalGamesLost++;
			} else {
				totalGamesTied++;
			}
			
			switch(gameMode){
	
			case 0:;
				break;
			
			case 1: 
				beatTheClockCurrentStreak=0;
				beatTheClockPlayed++;
				if (resultCode ==2){
					beatTheClockGamesLost++;
				} else {
					beatTheClockGamesTied++;
				}
				break;
			case 2: punchForPunchCurrentStreak =0;
				punchForPunchPlayed++;
				if (resultCode ==2){
					punchForPunchGamesLost++;
				} else {
					punchForPunchGamesTied++;
				}
				break;
			case 3:
				lastManStandingCurrentStreak =0;
				lastManStandingPlayed++;
				if (resultCode ==2){
					lastManStandingGamesLost++;
				} else {
					lastManStandingGamesTied++;
				}
				break;
			
			}
		}

		
	}


/**
 * Uses the same code meanings as recordGameResult; e.g. getResultCount(3, 2) returns
 * lastManStandingGamesLost, and a result code of 7 returns a tie count.
 */
public int getResultCount(int gameMode, int resultCode){
	
	
	int toReturn = totalGamesWon;
	
	switch(gameMode){
	
	
	case 1:
		
		toReturn = (resultCode==1)? beatTheClockGamesWon:(resultCode==2)? beatTheClockGamesLost:beatTheClockGamesTied;
		
		break;
	case 2:
		toReturn = (resultCode==1)? punchForPunchGamesWon:(resultCode==2)? punchForPunchGamesLost:punchForPunchGamesTied;
		
		break;
	case 3:
		toReturn = (resultCode==1)? lastManStandingGamesWon:(resultCode==2)? lastManStandingGamesLost:lastManStandingGamesTied;
		
		break;
		
	
	default:
		toReturn = (resultCode==1)? totalGamesWon:(resultCode==2)? totalGamesLost:totalGamesTied;
		
			
		break;
		
		
		
		
		
		
	}
	
	
	
	
	return toReturn;
	
	}





	
 


}
