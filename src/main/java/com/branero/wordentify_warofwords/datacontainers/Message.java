/*
 * Builds one flat record that toBytes writes and fromBytes reads field by field in the same fixed
 * order for every type, so the two methods must always change together. Fields a type does not use
 * keep their defaults of 0 or the empty string, and they are still sent. The getters expose fields
 * under names that suit each type; text and value serve both type 0 and type 63.
 */
package com.branero.wordentify_warofwords.datacontainers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One real-time message between the two players. Type 0 carries a puzzle id and its status (51
 * proposal, 50 pick), type 63 a country code and global rank; types 60 (score update), 61 (game
 * over) and 62 (word played) carry the score figures, and 62 also the word.
 */
public class Message {

    int senderId, messageType;

    // puzzle id (type 0) or country code (type 63)
    String text = "";

    // puzzle status (type 0) or global rank (type 63)
    int value;

    int score, wordsPlayed, tilesFlipped, accuracy, timeLeft, bonusPoints;

    /**
     * Defaults to empty because writeUTF cannot write null; callers must not pass a null text or
     * word.
     */
    String word = "";

    int wordScore;

    public Message(int senderId, int messageType, String text, int value) {
        this.senderId = senderId;
        this.messageType = messageType;
        this.text = text;
        this.value = value;
    }

    /**
     * Leaves text and word empty.
     */
    public Message(int senderId, int messageType, int score, int wordsPlayed, int tilesFlipped,
                   int accuracy, int timeLeft, int bonusPoints) {
        this.senderId = senderId;
        this.messageType = messageType;
        this.score = score;
        this.wordsPlayed = wordsPlayed;
        this.tilesFlipped = tilesFlipped;
        this.accuracy = accuracy;
        this.timeLeft = timeLeft;
        this.bonusPoints = bonusPoints;
    }

    public Message(int senderId, int messageType, int score, int wordsPlayed, int tilesFlipped,
                   int accuracy, int timeLeft, int bonusPoints, String word, int wordScore) {
        // Reuses the score constructor and then adds the word fields.
        this(senderId, messageType, score, wordsPlayed, tilesFlipped, accuracy, timeLeft, bonusPoints);
        this.word = word;
        this.wordScore = wordScore;
    }

    /**
     * accuracy and senderId have no getters.
     */
    public int getMessageType() { return messageType; }

    public int getMessageStatus() { return value; }

    public String getPuzzleId() { return text; }

    public String getCountryCode() { return text; }

    public int getGlobalRank() { return value; }

    public int getScore() { return score; }

    public int getWordsPlayed() { return wordsPlayed; }

    public int getTilesFlipped() { return tilesFlipped; }

    public int getTimeLeft() { return timeLeft; }

    public int getBonusPoints() { return bonusPoints; }

    public String getWord() { return word; }

    public int getWordScore() { return wordScore; }

    /**
     * Each int takes 4 big-endian bytes and each string a 2-byte length plus modified UTF-8; with
     * both strings empty, 10 ints and 2 strings make 44 bytes.
     */
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(senderId);
            out.writeInt(messageType);
            out.writeUTF(text);
            out.writeInt(value);
            out.writeInt(score);
            out.writeInt(wordsPlayed);
            out.writeInt(tilesFlipped);
            out.writeInt(accuracy);
            out.writeInt(timeLeft);
            out.writeInt(bonusPoints);
            out.writeUTF(word);
            out.writeInt(wordScore);
        } catch (IOException e) {
            // The catch is there because DataOutputStream declares IOException.
            e.printStackTrace();
        }
        return bytes.toByteArray();
    }

    public static Message fromBytes(byte[] data) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // Java evaluates arguments left to right, so the four reads take senderId, type, text
            // and value in the order they were written.
            Message message = new Message(in.readInt(), in.readInt(), in.readUTF(), in.readInt());
            message.score = in.readInt();
            message.wordsPlayed = in.readInt();
            message.tilesFlipped = in.readInt();
            message.accuracy = in.readInt();
            message.timeLeft = in.readInt();
            message.bonusPoints = in.readInt();
            message.word = in.readUTF();
            message.wordScore = in.readInt();
            return message;
        } catch (IOException e) {
            e.printStackTrace();
            // Short or malformed data returns null, so callers must check for it.
            return null;
        }
    }
}
