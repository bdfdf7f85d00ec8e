package com.branero.wordentify_warofwords.corefunctions;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * This is a Singleton wrapper that takes care of loading and managing content for the puzzle library
 * @file PuzzleLibrary.java
 */
public class PuzzleLibrary {

    /**
     * Created lazily by getInstance; the Context from the first call is kept and later Contexts
     * are ignored.
     */
    public static PuzzleLibrary instance = null;
    Context context;
    private HashMap<String, Integer> wordToId;
    private HashMap<Integer, String> idToWord;
    /**
     * Highest puzzle id rather than a count: resetPuzzleQueue adds ids 0 through 31999 inclusive,
     * 32000 entries.
     */
    public final int puzzleCount = 31999;
    private ArrayList<Integer> puzzlesToBePlayed;


    /**
     * Constructor:  Private constructor.  Use getInstance for instance handle
     */
    private PuzzleLibrary(Context context){
        this.context = context;
        this.wordToId = new HashMap<String, Integer>();
        this.idToWord = new HashMap<Integer, String>();
        this.puzzlesToBePlayed = new ArrayList<Integer>();
        loadWords();
        loadPuzzleQueue();
    }

    /**
     * getInstance: Returns the singleton instance for PuzzleLibrary
     */
    public static PuzzleLibrary getInstance(Context context){
        if(instance == null){
            instance = new PuzzleLibrary(context);
        }

        return instance;
    }

    /**
     * canSpell: Checks if the word can be spelled from the given letters
     */
    public boolean canSpell(String letters, String word){
        boolean canSpellWord = false;
        char[] tempWord = word.toCharArray();
        char[] tempSearch = letters.toCharArray();
        int matchCounter = 0;

        for(int w=0; w < tempWord.length; w++){
            for(int l=0; l < tempSearch.length; l++){
                if(tempWord[w] == tempSearch[l]){
                    // Overwriting the matched letter in the copy means each letter can be used
                    // only once. Example: letters "ab", word "aa" matches one 'a', so the count is
                    // 1 and the result is false.
                    tempSearch[l] = '1';
                    matchCounter++;
                    break;
                }
            }
        }

        // True only when every character of word found its own letter; an empty word gives 0 == 0
        // and counts as spellable.
        if(matchCounter == word.length()){
            canSpellWord = true;
        }

        return canSpellWord;
    }

    /**
     * loadWords: Loads words from library file
     */
    private void loadWords(){
        String line;
        AssetManager assetManager = context.getAssets();

        try{
            // Lines read as id;word,number. The id maps to the word, but the word maps to the
            // number after the comma, not back to the id. A line missing ';' or ',' throws an
            // unchecked exception that this IOException handler does not catch.
            BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open("wordlist/word_puzzles.txt")));
            while((line = reader.readLine()) != null){
                int comma = line.indexOf(',');
                int semicolon = line.indexOf(';');
                int id = Integer.parseInt(line.substring(0, semicolon));
                String word = line.substring(semicolon + 1, comma);
                idToWord.put(id, word);
                wordToId.put(word, Integer.parseInt(line.substring(comma + 1, line.length())));
            }
            reader.close();
        }catch (IOException ioe){
            ioe.printStackTrace();
        }
    }

    /**
     * loadPuzzleQueue: Loads the list of puzzles to be played
     */
    private void loadPuzzleQueue(){
        try{
            File file = new File(context.getFilesDir(), "puzzles_to_be_played");
            if (file.exists() && file != null) {
                String line = "";
                BufferedReader reader = new BufferedReader(new FileReader(file));
                while ((line = reader.readLine()) != null){
                    // Each line must hold one integer, as written by savePuzzleStats.
                    puzzlesToBePlayed.add(Integer.parseInt(line));
                }
                reader.close();
            }else{
                resetPuzzleQueue();
            }
        } catch (IOException ioe){}
    }

    /**
     * getWord: Returns the word that matches the id for the puzzle
     */
    public String getWord(int id){
        String word = idToWord.get(id);
        if (word == null){
            String troubled = "TROUBLED"; // Fallback when the library is empty
            Log.e("PuzzleLibrary", "Puzzle with " + id + " could not be found.");

            if(idToWord.size() > 0){
                // An unknown id falls back to the word stored under id 0; "TROUBLED" is used only
                // when nothing was loaded.
                word = idToWord.get(0); // Grab first word in library
            }else{
                word = troubled;
            }
        }
        return word;
    }

    /**
     * findWordsFromLetters: Builds every string of the given length from the characters passed in
     * and keeps those that can be spelled from the letters.
     */
    public ArrayList<String> findWordsFromLetters(int minWordLength, String letters){

        // Result unused; the call only makes sure the HashWordList singleton exists.
        HashWordList.getInstance(context);

        final ArrayList<String> words = new ArrayList<String>();
        final StringBuffer inBuffer = new StringBuffer();
        final char[] input = letters.toCharArray();
        final int length = input.length;
        // Acts as an odometer with base length digits, indices[0] least significant.
        int[] indices = new int[minWordLength];

        // Walk through every combination of character indices
        for(int n = 0; n < Math.pow(length, minWordLength); n++){

            for ( int j = 0; j < minWordLength; j++ ) {
                inBuffer.append(input[indices[j]]);
            }

            // Check word
            if(canSpell(letters, inBuffer.toString())){
                words.add(inBuffer.toString());
            }

            inBuffer.setLength(0);

            // Progress through character index
            for(int i = 0; i < minWordLength; i++ ){
                if(indices[i] < length-1){
                    indices[i]++;
                    break;
                }
                indices[i] = 0;
            }
        }
        return words;
    }

    /**
     * savePuzzleStats:  Saves the queue of puzzles to be played
     */
    public void savePuzzleStats(){
        StringBuilder puzzleQueue = new StringBuilder();

        for(int i = 0; i < puzzlesToBePlayed.size(); i++){
            puzzleQueue.append(puzzlesToBePlayed.get(i));
            puzzleQueue.append("\n");
        }

        try{
            File file = new File(context.getFilesDir(), "puzzles_to_be_played");
            file.delete();
            if(file != null){
                BufferedWriter writer = new BufferedWriter(new FileWriter(file));
                writer.write(puzzleQueue.toString());
                writer.close();
            }
        }catch (IOException ioe){
            ioe.printStackTrace();
        }
    }

    /**
     * getPuzzlesToBePlayed: Returns an array list of puzzles to be played
     */
    public ArrayList<Integer> getPuzzlesToBePlayed(){
        // Returns the live list; changes made through it are not saved until savePuzzleStats runs.
        return puzzlesToBePlayed;
    }

    /**
     * removePuzzle: Removes a puzzle from the queue.
     */
    public void removePuzzle(int puzzleId){
        for(int i =0; i < puzzlesToBePlayed.size(); i++){
            // Integer against int unboxes, so ids compare by value. Only the first match is
            // removed; an absent id changes and saves nothing.
            if(puzzlesToBePlayed.get(i) == puzzleId){
                puzzlesToBePlayed.remove(i);
                savePuzzleStats(); // Save current state of the queue
                break;
            }
        }
    }

    /**
     * resetPuzzleQueue: Refills the puzzle queue with every puzzle id in random order and saves it.
     */
    public void resetPuzzleQueue(){
        puzzlesToBePlayed.clear();
        for(int i = 0; i <= puzzleCount; i++ ){
            puzzlesToBePlayed.add(i);
        }
        // Seeded from nanoTime so each reset gives a different order.
        Collections.shuffle(puzzlesToBePlayed, new Random(System.nanoTime()));
        savePuzzleStats();
    }
}
