/*
 * Exercises QuestionLibrary as a plain JVM test, with no Android runner, reading its mQuestions
 * list directly. A round draws 44 questions. The tests require each question to appear exactly
 * once, a 45th draw to throw, and setQuestionNumber(0) to start a new round in a different order.
 */
package com.projects.witness.phonemecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuestionLibraryTest {

    /** Plays one round of 44, checking that each number and clip belongs to the string just read. */
    private static List<Integer> round(QuestionLibrary library) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < 44; i++) {
            String text = library.getQuestionString();
            Question asked = null;
            // Matching on the text finds which entry was drawn, so the number and clip the library
            // reports next can be checked against that entry.
            for (Question question : library.mQuestions) {
                if (question.getmQuestion().equals(text)) {
                    asked = question;
                }
            }
            assertEquals(asked.getmQuestionNumber(), library.getCurrentQuestion());
            assertEquals(asked.getmAudioResourceId(), library.getmAudioResourceId());
            numbers.add(library.getCurrentQuestion());
        }
        return numbers;
    }

    @Test
    public void roundHandsOutEachQuestionOnceThenRunsOut() {
        QuestionLibrary library = new QuestionLibrary();
        Set<Integer> numbers = new HashSet<>(round(library));
        assertEquals(44, numbers.size());
        assertTrue(numbers.contains(1) && numbers.contains(44));
        try {
            library.getQuestionString();
            fail("a 45th question was handed out");
        } catch (IndexOutOfBoundsException expected) {
            // the round is over until setQuestionNumber(0)
        }
    }

    @Test
    public void settingZeroStartsAFreshShuffledRound() {
        QuestionLibrary library = new QuestionLibrary();
        List<Integer> first = round(library);
        library.setQuestionNumber(0);
        List<Integer> second = round(library);
        assertEquals(new HashSet<>(first), new HashSet<>(second));
        // Two shuffles of 44 items are expected to differ; an identical order is possible but
        // vanishingly unlikely.
        assertNotEquals(first, second);
    }
}
