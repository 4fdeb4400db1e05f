/*
 * Keeps the question list and the score counters in static fields shared across the app. The
 * constructor resets points to 1000 and the other counters, replaces the list, and refills it from
 * the XML resource. Callers read questions by index, set their state, and use questionToRepeat to
 * get a random question in state 2, whose index is also stored in lastQ.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;

/* ============================================================
* Pitanja za kviz, ucitana iz R.xml.mydatabase. Podatke o
* pitanju vraca metodom getQuestion
* ============================================================ */
public final class QuestionBank {


    public static int points = 1000;
    public static int correctQ = 0;
    public static int wrongQ = 0;
    public static int lastQ = -1;
    public static int questionsAsked = 0;

    static ArrayList<Question> questions;
    public QuestionBank(){
        points = 1000;
        correctQ = 0;
        wrongQ = 0;
        lastQ = -1;
        questionsAsked = 0;
        questions = new ArrayList<Question>();

        loadQuestions();
    }

    /**
     * Falls back to 1 when the text is null or not an integer, so a bad attribute becomes 1
     * instead of an error.
     */
    private static int toInt(String text){
        int res = 1;
        try{
            res = Integer.parseInt(text);
        } catch (Exception e){}
        return res;
    }

    /* vraca trazeno pitanje */
    public static Question getQuestion(int which){
        return questions.get(which);
    }
    /* setuje mu flag "state" : 2 nerezolvovano */
    public static void setQuestionState(int which, int state){
        questions.get(which).state = state;
    }
    /* Da li postoji kako takvo nerezolvovano pitanje */
    public static boolean hasQuestionLeft(){
        boolean res = false;
        for(int i=0;i < questions.size();i++){
            if ( questions.get(i).state == 2 ){
                res = true;
                break;
            }
        }
        return res;
    }
    /* vraca broj pitanja koje treba ponoviti ili -1 ako su sva pitanja uspjesno rijesena */
    public static int questionToRepeat(){
        if (hasQuestionLeft()){
            // Scans from a random start to the end, then again from 0; e.g. with 5 questions and
            // start 3, indexes 3 and 4 are checked before 0, 1 and 2.
            int start = new Random().nextInt(questions.size());
            for(int i=start;i < questions.size();i++){
                if ( questions.get(i).state == 2 ){
                    lastQ = i;
                    return i;
                }
            }
            for(int i=0;i < questions.size();i++){
                if ( questions.get(i).state == 2 ){
                    lastQ = i;
                    return i;
                }
            }
            /* nista nije nadjeno i vise nema nerezolvovanih pitanja */
            lastQ = -1;
            return -1;
        }
        else {
            lastQ = -1;
            return -1; }
    }

    private static void loadQuestions() {
        XmlPullParser parser;
        try {
            parser = Applicationn.appContext.getResources().getXml(R.xml.mydatabase);
            // Every event, tag or not, is stepped past with next until END_DOCUMENT.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if(parser.getEventType() == XmlPullParser.START_TAG) {
                    if(parser.getName().equals("question")) {
                        // Attributes are read by position, not by name, so each question element
                        // must list its seven attributes in this order; the sixth goes through
                        // ValueParser and the seventh through toInt.
                        Question question = new Question(
                                parser.getAttributeValue(0),
                                parser.getAttributeValue(1),
                                parser.getAttributeValue(2),
                                parser.getAttributeValue(3),
                                parser.getAttributeValue(4),
                                ValueParser.parse(parser.getAttributeValue(5)),

                                toInt(parser.getAttributeValue(6)) );
                        questions.add(question);
                         }
                }
                parser.next();
            }
        } catch (Throwable e) {
            Log.v("vvv", "GRESKA-----------------------------------------");
        }
    }

}
