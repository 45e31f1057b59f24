/*
 * An immutable quiz question: its 1-based number, an HTML word with the target letters marked, and
 * the raw audio resource that plays the phoneme.
 */
package com.projects.witness.phonemecat;

public class Question {

    private int mQuestionNumber;
    private String mQuestion;
    private int mAudioResourceId;

    public Question(int questionNumber, String question, int audioResourceId) {
        this.mQuestionNumber = questionNumber;
        this.mQuestion = question;
        this.mAudioResourceId = audioResourceId;
    }

    public int getmQuestionNumber() {
        return mQuestionNumber;
    }

    public String getmQuestion() {
        return mQuestion;
    }

    public int getmAudioResourceId() {
        return mAudioResourceId;
    }
}
