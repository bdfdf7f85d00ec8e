/*
 * Streams the dictionary asset line by line into the shared HashWordList and reports success as
 * the list being non-empty, so a read error after some lines have loaded still returns true.
 */
package com.branero.wordentify_warofwords.fileoperations;

import android.content.Context;

import com.branero.wordentify_warofwords.corefunctions.HashWordList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the dictionary asset, one upper-case word a line, into HashWordList.
 */
public class ReadFile {

    public static boolean loadWordList(Context context) {
        HashWordList wordList = HashWordList.getInstance(context);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("wordlist/wordlist.txt")));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line is added as read, with no trimming or case change.
                wordList.addWord(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wordList.size() > 0;
    }
}
