package com.projects.witness.phonemecat;

/**
 * An {@link Example} object contains information related to a single phoneme, such as examples of usage.
 */

public class Example {

    /**
     * Constant value that represents no image.
     */
    private static final int NO_IMAGE_PROVIDED = -1;

    /**
     * strings represent English and phonetic script spellings of three example words to illustrate phonemes.
     */
    private String mNormalExampleOne;
    /**
     * ExampleAdapter renders the phonetic strings with Html.fromHtml, so they may carry HTML
     * markup, while the normal spellings are shown as plain text.
     */
    private String mPhoneticExampleOne;
    private String mNormalExampleTwo;
    private String mPhoneticExampleTwo;
    private String mNormalExampleThree;
    private String mPhoneticExampleThree;

    /**
     * The constructor always overwrites this default, so NO_IMAGE_PROVIDED is held only when a
     * caller passes it as the image ID.
     */
    private int mImageResourceId = NO_IMAGE_PROVIDED;
    /**
     * This is the sound of the phoneme itself, kept apart from the example audio below.
     */
    private int mPhonemeAudioResourceId;
    private int mAudioResourceId;

    /**
     * Fields are assigned only here and have no setters, so an Example does not change after
     * construction.
     */
    public Example(String normalExampleOne, String phoneticExampleOne, String normalExampleTwo, String phoneticExampleTwo,
                   String normalExampleThree, String phoneticExampleThree, int imageResourceId, int phonemeAudioResourceId,
                   int audioResourceId) {
        mNormalExampleOne = normalExampleOne;
        mPhoneticExampleOne = phoneticExampleOne;
        mNormalExampleTwo = normalExampleTwo;
        mPhoneticExampleTwo = phoneticExampleTwo;
        mNormalExampleThree = normalExampleThree;
        mPhoneticExampleThree = phoneticExampleThree;
        mImageResourceId = imageResourceId;
        mPhonemeAudioResourceId = phonemeAudioResourceId;

        mAudioResourceId = audioResourceId;
    }

    /**
     * Get the first example word in English spelling.
     */
    public String getmNormalExampleOne() {
        return mNormalExampleOne;
    }


    /**
     * Get the first example word in phonetic script spelling.
     */
    public String getmPhoneticExampleOne() {
        return mPhoneticExampleOne;
    }


    /**
     * Get the second example word in English spelling.
     */
    public String getmNormalExampleTwo() {
        return mNormalExampleTwo;
    }


    /**
     * Get the second example word in phonetic script spelling.
     */
    public String getmPhoneticExampleTwo() {
        return mPhoneticExampleTwo;
    }

    /**
     * Get the third example word in English spelling.
     */
    public String getmNormalExampleThree() {
        return mNormalExampleThree;
    }


    /**
     * Get the third example word in phonetic script spelling.
     */
    public String getmPhoneticExampleThree() {
        return mPhoneticExampleThree;
    }

    /**
     * Get the example image resource ID.
     */
    public int getImageResourceId() {
        return mImageResourceId;
    }

    /**
     * Get the audio resource ID of the phoneme.
     */
    public int getPhonemeAudioResourceId(){return mPhonemeAudioResourceId;}

    /**
     * Get the audio resource ID of the example.
     */
    public int getAudioResourceId(){
        return mAudioResourceId;
    }
}
