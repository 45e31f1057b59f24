/*
 * Holds the 44 quiz questions and, for each question, three drawable choices and the 1-based index
 * of the correct one. getQuestionString walks the question list in shuffled order. As a side
 * effect it records the returned question's audio resource and original number. Callers then pass
 * that number to getChoice1/2/3 and getCorrectAnswer. Those lookups are keyed by the original
 * number, not the shuffled position, so shuffling never puts a question out of step with its
 * choices. getCurrentQuestion and getmAudioResourceId only give meaningful values after
 * getQuestionString has been called.
 */
package com.projects.witness.phonemecat;

import java.util.ArrayList;
import java.util.Collections;

public class QuestionLibrary {
    /**
     * Position in mQuestions of the next question to return, from 0 to 44. When it is 0, the next
     * getQuestionString call reshuffles. At 44, a further call throws IndexOutOfBoundsException
     * unless setQuestionNumber resets it first.
     */
    private int questionNumber = 0;
    /**
     * Audio resource of the question most recently returned; 0 before the first getQuestionString
     * call.
     */
    private int mAudioResourceId;
    /**
     * Original 1-based number of the question most recently returned. It stays 0 before the first
     * call, and passing 0 to the choice getters would index row -1 and throw.
     */
    private int currentQuestion = 0;

    /**
     * The list is shuffled in place, so its order changes each time a quiz starts.
     */
    final ArrayList<Question> mQuestions = new ArrayList<Question>();
    /**
     * Row i holds the three drawable choices for question number i+1.
     */
    private int[][] mChoices;
    /**
     * Entry i is 1, 2 or 3 and selects which column of mChoices row i is correct for question
     * number i+1.
     */
    private int[] mCorrectAnswers;

    /**
     * Questions are numbered 1 to 44 in the same order as the rows of mChoices and entries of
     * mCorrectAnswers. Inserting or reordering one list without the others would pair questions
     * with the wrong choices and answers. Each question text is HTML in which a font tag colors
     * the letters that carry the phoneme.
     */
    public QuestionLibrary() {

        //List of questions
        mQuestions.add(new Question(1, "n<font color=#cc0029>ee</font>d", R.raw.phoneme_ii_question));
        mQuestions.add(new Question(2, "wh<font color=#cc0029>e</font>n", R.raw.phoneme_e_question));
        mQuestions.add(new Question(3, "h<font color=#cc0029>a</font>ve", R.raw.phoneme_ae_question));
        mQuestions.add(new Question(4, "<font color=#cc0029>i</font>nn", R.raw.phoneme_i_question));
        mQuestions.add(new Question(5, "<font color=#cc0029>a</font>bout", R.raw.phoneme_ee_question));
        mQuestions.add(new Question(6, "<font color=#cc0029>u</font>p", R.raw.phoneme_vv_question));
        mQuestions.add(new Question(7, "g<font color=#cc0029>oo</font>d", R.raw.phoneme_u_question));
        mQuestions.add(new Question(8, "h<font color=#cc0029>er</font>", R.raw.phoneme_33_question));
        mQuestions.add(new Question(9, "<font color=#cc0029>a</font>fter", R.raw.phoneme_aa_question));
        mQuestions.add(new Question(10, "n<font color=#cc0029>ew</font>", R.raw.phoneme_uu_question));
        mQuestions.add(new Question(11, "y<font color=#cc0029>our</font>", R.raw.phoneme_ccc_question));
        mQuestions.add(new Question(12, "fr<font color=#cc0029>o</font>m", R.raw.phoneme_a_question));
        mQuestions.add(new Question(13, "r<font color=#cc0029>ea</font>lly", R.raw.phoneme_iee_question));
        mQuestions.add(new Question(14, "p<font color=#cc0029>oor</font>", R.raw.phoneme_uee_question));
        mQuestions.add(new Question(15, "th<font color=#cc0029>ere</font>", R.raw.phoneme_eee_question));
        mQuestions.add(new Question(16, "gr<font color=#cc0029>e</font>at", R.raw.phoneme_ei_question));
        mQuestions.add(new Question(17, "b<font color=#cc0029>oy</font>", R.raw.phoneme_cci_question));
        mQuestions.add(new Question(18, "t<font color=#cc0029>i</font>me", R.raw.phoneme_ai_question));
        mQuestions.add(new Question(19, "kn<font color=#cc0029>ow</font>", R.raw.phoneme_eeu_question));
        mQuestions.add(new Question(20, "gr<font color=#cc0029>ou</font>nd", R.raw.phoneme_au_question));
        mQuestions.add(new Question(21, "<font color=#cc0029>p</font>lace", R.raw.phoneme_p_question));
        mQuestions.add(new Question(22, "<font color=#cc0029>f</font>or", R.raw.phoneme_f_question));
        mQuestions.add(new Question(23, "<font color=#cc0029>m</font>ust", R.raw.phoneme_m_question));
        mQuestions.add(new Question(24, "<font color=#cc0029>b</font>egin", R.raw.phoneme_b_question));
        mQuestions.add(new Question(25, "e<font color=#cc0029>v</font>ery", R.raw.phoneme_v_question));
        mQuestions.add(new Question(26, "<font color=#cc0029>kn</font>ot", R.raw.phoneme_n_question));
        mQuestions.add(new Question(27, "<font color=#cc0029>t</font>ake", R.raw.phoneme_t_question));
        mQuestions.add(new Question(28, "<font color=#cc0029>th</font>ink", R.raw.phoneme_theta_question));
        mQuestions.add(new Question(29, "thi<font color=#cc0029>ng</font>", R.raw.phoneme_nn_question));
        mQuestions.add(new Question(30, "<font color=#cc0029>d</font>ay", R.raw.phoneme_d_question));
        mQuestions.add(new Question(31, "<font color=#cc0029>th</font>is", R.raw.phoneme_dd_question));
        mQuestions.add(new Question(32, "<font color=#cc0029>h</font>ave", R.raw.phoneme_h_question));
        mQuestions.add(new Question(33, "<font color=#cc0029>ch</font>ange", R.raw.phoneme_ttt_question));
        mQuestions.add(new Question(34, "<font color=#cc0029>s</font>ell", R.raw.phoneme_s_question));
        mQuestions.add(new Question(35, "<font color=#cc0029>l</font>ook", R.raw.phoneme_l_question));
        mQuestions.add(new Question(36, "a<font color=#cc0029>ge</font>", R.raw.phoneme_dzz_question));
        mQuestions.add(new Question(37, "hi<font color=#cc0029>s</font>", R.raw.phoneme_z_question));
        mQuestions.add(new Question(38, "g<font color=#cc0029>r</font>eat", R.raw.phoneme_r_question));
        mQuestions.add(new Question(39, "<font color=#cc0029>c</font>an", R.raw.phoneme_k_question));
        mQuestions.add(new Question(40, "<font color=#cc0029>sh</font>ould", R.raw.phoneme_tt_question));
        mQuestions.add(new Question(41, "q<font color=#cc0029>ui</font>ck", R.raw.phoneme_w_question));
        mQuestions.add(new Question(42, "<font color=#cc0029>g</font>ive", R.raw.phoneme_g_question));
        mQuestions.add(new Question(43, "u<font color=#cc0029>s</font>ually", R.raw.phoneme_zz_question));
        mQuestions.add(new Question(44, "<font color=#cc0029>u</font>se", R.raw.phoneme_j_question));

        // There are 44 rows of three entries each, one row per question number.
        mChoices = new int[][]{
                {R.drawable.i_phoneme, R.drawable.phoneme_2, R.drawable.phoneme_4_five},
                {R.drawable.phoneme_4, R.drawable.phoneme_3, R.drawable.phoneme_2},
                {R.drawable.phoneme_3, R.drawable.phoneme_2, R.drawable.phoneme_8},
                {R.drawable.i_phoneme, R.drawable.phoneme_4_five, R.drawable.phoneme_2},
                {R.drawable.phoneme_2, R.drawable.phoneme_5, R.drawable.phoneme_4},
                {R.drawable.phoneme_4_five, R.drawable.phoneme_5, R.drawable.phoneme_11},
                {R.drawable.phoneme_6, R.drawable.phoneme_9, R.drawable.phoneme_10},
                {R.drawable.phoneme_3, R.drawable.phoneme_5, R.drawable.phoneme_7},
                {R.drawable.phoneme_10, R.drawable.phoneme_8, R.drawable.phoneme_11},
                {R.drawable.phoneme_6, R.drawable.phoneme_9, R.drawable.phoneme_8},
                {R.drawable.phoneme_4, R.drawable.phoneme_6, R.drawable.phoneme_10},
                {R.drawable.phoneme_11, R.drawable.phoneme_7, R.drawable.phoneme_8},
                {R.drawable.phoneme_15, R.drawable.phoneme_12, R.drawable.phoneme_17},
                {R.drawable.phoneme_13, R.drawable.phoneme_17, R.drawable.phoneme_16},
                {R.drawable.phoneme_18, R.drawable.phoneme_15, R.drawable.phoneme_14},
                {R.drawable.phoneme_15, R.drawable.phoneme_12, R.drawable.phoneme_14},
                {R.drawable.phoneme_13, R.drawable.phoneme_18, R.drawable.phoneme_16},
                {R.drawable.phoneme_14, R.drawable.phoneme_17, R.drawable.phoneme_19},
                {R.drawable.phoneme_18, R.drawable.phoneme_19, R.drawable.phoneme_13},
                {R.drawable.phoneme_14, R.drawable.phoneme_18, R.drawable.phoneme_19},
                {R.drawable.phoneme_20, R.drawable.phoneme_27, R.drawable.phoneme_39},
                {R.drawable.phoneme_28, R.drawable.phoneme_39, R.drawable.phoneme_21},
                {R.drawable.phoneme_27, R.drawable.phoneme_35, R.drawable.phoneme_22},
                {R.drawable.phoneme_23, R.drawable.phoneme_24, R.drawable.phoneme_29},
                {R.drawable.phoneme_33, R.drawable.phoneme_24, R.drawable.phoneme_36},
                {R.drawable.phoneme_25, R.drawable.phoneme_28, R.drawable.phoneme_40},
                {R.drawable.phoneme_32, R.drawable.phoneme_27, R.drawable.phoneme_26},
                {R.drawable.phoneme_33, R.drawable.phoneme_27, R.drawable.phoneme_36},
                {R.drawable.phoneme_25, R.drawable.phoneme_28, R.drawable.phoneme_42},
                {R.drawable.phoneme_30, R.drawable.phoneme_27, R.drawable.phoneme_29},
                {R.drawable.phoneme_30, R.drawable.phoneme_29, R.drawable.phoneme_35},
                {R.drawable.phoneme_31, R.drawable.phoneme_24, R.drawable.phoneme_38},
                {R.drawable.phoneme_26, R.drawable.phoneme_34, R.drawable.phoneme_32},
                {R.drawable.phoneme_42, R.drawable.phoneme_33, R.drawable.phoneme_36},
                {R.drawable.phoneme_34, R.drawable.phoneme_39, R.drawable.phoneme_43},
                {R.drawable.phoneme_43, R.drawable.phoneme_42, R.drawable.phoneme_35},
                {R.drawable.phoneme_36, R.drawable.phoneme_24, R.drawable.phoneme_42},
                {R.drawable.phoneme_37, R.drawable.phoneme_30, R.drawable.phoneme_40},
                {R.drawable.phoneme_41, R.drawable.phoneme_38, R.drawable.phoneme_20},
                {R.drawable.phoneme_20, R.drawable.phoneme_39, R.drawable.phoneme_32},
                {R.drawable.phoneme_30, R.drawable.phoneme_43, R.drawable.phoneme_40},
                {R.drawable.phoneme_43, R.drawable.phoneme_41, R.drawable.phoneme_27},
                {R.drawable.phoneme_36, R.drawable.phoneme_33, R.drawable.phoneme_42},
                {R.drawable.phoneme_42, R.drawable.phoneme_43, R.drawable.phoneme_41}
        };


        // There are 44 values. For example, entry 0 is 1, so question 1's answer is column 0 of
        // row 0 (i_phoneme). Entry 1 is 3, so question 2's answer is column 2 of row 1
        // (phoneme_2).
        mCorrectAnswers = new int[]{1, 3, 1, 2, 3, 2, 1, 3, 2, 2, 3, 1, 2, 1, 3, 1, 3, 2,
                1, 3, 1, 3, 3, 1, 2, 1, 3, 2, 2, 3, 1, 1, 3, 2, 1, 3, 1, 1, 2, 2, 3, 2,
                3, 2};

    }

    /**
     * The shuffle only reorders list positions; each Question keeps its own number, so its lookups
     * still work.
     */
    private void beginQuiz() {
        Collections.shuffle(mQuestions);
    }

    /**
     * Returns the HTML text of the question at the current position, records its audio resource
     * and original number, then advances the position. For example, on a fresh library the first
     * call sees position 0 and shuffles. If position 0 now holds question 17, the call returns
     * that question's text, sets currentQuestion to 17 and moves the position to 1.
     */
    public String getQuestionString() {

        // Reshuffling whenever the position is 0 means that setQuestionNumber(0) restarts the quiz
        // in a new order.
        if (questionNumber == 0) {
            beginQuiz();
        }
        String answer = mQuestions.get(questionNumber).getmQuestion();
        mAudioResourceId = mQuestions.get(questionNumber).getmAudioResourceId();
        currentQuestion = mQuestions.get(questionNumber).getmQuestionNumber();
        questionNumber++;
        return answer;
    }

    /**
     * The value is not checked. 0 causes a reshuffle on the next call, and any value outside 0 to
     * 43 makes the next getQuestionString throw.
     */
    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    /**
     * Returns the original number, not the shuffled position, so it can be passed straight to
     * getChoice1/2/3 and getCorrectAnswer.
     */
    public int getCurrentQuestion() {
        return currentQuestion;
    }

    public int getmAudioResourceId() {
        return mAudioResourceId;
    }

    /**
     * Question numbers are 1-based, so one is subtracted to reach the row; valid input is 1 to 44.
     * getChoice2 and getChoice3 read columns 1 and 2 of the same row.
     */
    public int getChoice1(int pQuestionNumber) {
        return mChoices[pQuestionNumber-1][0];
    }

    public int getChoice2(int pQuestionNumber) {
        return mChoices[pQuestionNumber-1][1];
    }

    public int getChoice3(int pQuestionNumber) {
        return mChoices[pQuestionNumber-1][2];
    }

    /**
     * The result names which of getChoice1, getChoice2 or getChoice3 is correct. For example,
     * getCorrectAnswer(2) returns 3, so getChoice3(2), phoneme_2, is the correct choice.
     */
    public int getCorrectAnswer(int pQuestionNumber) {
        return mCorrectAnswers[pQuestionNumber-1];
    }

}
