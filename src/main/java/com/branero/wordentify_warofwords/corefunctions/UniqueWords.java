/*
 * Keeps a persistent set of distinct words in the app's private file "unique_words", one word per
 * line. The constructor loads the file once, addWord changes only memory, and saveUniqueWords
 * rewrites the whole file, so callers must save to keep new words.
 */
package com.branero.wordentify_warofwords.corefunctions;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class UniqueWords {
    static UniqueWords instance = null;
    Context context;
    /**
     * Each key maps to itself, so the map acts as a set and adding a duplicate leaves the count
     * unchanged.
     */
    HashMap<String, String> uniqueWords;

    private UniqueWords(Context context){
        this.context = context;
        this.uniqueWords = new HashMap<String, String>();
        loadUniqueWords();
    }

    /**
     * The Context from the first call is kept; later arguments are ignored.
     */
    public static UniqueWords getInstance(Context context){
        if(instance == null){
            instance = new UniqueWords(context);
        }
        return instance;
    }

    private void loadUniqueWords(){
        try{
            File file = new File(context.getFilesDir(), "unique_words");
            if(file.exists()){
                BufferedReader reader;
                if (file != null) {
                    String line = "";
                    reader = new BufferedReader(new FileReader(file));
                    while ((line = reader.readLine()) != null) {
                        uniqueWords.put(line, line);
                    }
                    reader.close();
                }
            }else{
                // A missing file is created empty and the set stays empty.
                file.createNewFile();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int getWordCount(){
        return uniqueWords.size();
    }

    public void addWord(String word){
        uniqueWords.put(word, word);
    }

    public void saveUniqueWords(){
        try{
            BufferedWriter writer;
            File file = new File(context.getFilesDir(), "unique_words");
            // Deletes and fully rewrites the file in HashMap iteration order, which is
            // unspecified.
            file.delete();
            if(file != null){
                writer = new BufferedWriter(new FileWriter(file));
                Iterator<String> words = uniqueWords.keySet().iterator();
                while(words.hasNext()){
                    writer.write(words.next());
                    writer.write("\n");
                }
                writer.close();
            }
        }catch (IOException ioe){
            ioe.printStackTrace();
        }
    }

    public void clearWords(){
        // Clearing saves at once, leaving an empty file.
        uniqueWords.clear();
        saveUniqueWords();
    }
}
