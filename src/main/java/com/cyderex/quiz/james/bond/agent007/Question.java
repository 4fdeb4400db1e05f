/*
 * Plain data holder for one question: the constructor copies its seven arguments into public
 * fields, and other code reads them and writes state once the question is answered.
 */
package com.cyderex.quiz.james.bond.agent007;

/**
 * One question of the quiz: its text, four answers, the drawable id of its image and the number
 * (1 to 4) of the right answer. state is 2 until the question is answered, then 1 for a right answer
 * and 0 for a wrong one.
 */
public final class Question {
    public String text;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public int imageResId;
    public int correctIndex;
    /**
     * The constructor never sets this, so every new question starts as unanswered.
     */
    public int state = 2;

    public Question(String text, String option1, String option2, String option3, String option4,
            int imageResId, int correctIndex) {
        this.text = text;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.imageResId = imageResId;
        this.correctIndex = correctIndex;
    }
}
