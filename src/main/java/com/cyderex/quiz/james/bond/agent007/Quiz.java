/*
 * Runs one quiz round. onCreate builds a new static QuestionBank, shows the first question, styles
 * the progress bar, and starts a chronometer, a clock thread and a tick thread before adding a
 * banner ad. Each question binds the four answer buttons to checkAnswer, which disables them,
 * scores the answer, colors the tapped button and posts two delayed messages to a handler. When
 * showNextQuestion finds no question left, it opens ShowResult with the points and finishes. Every
 * pause finishes the screen, so a round does not survive leaving it.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tapfortap.AdView;

public class Quiz extends Activity {
	/**
	 * Replaced with a new bank on every onCreate, so each entry to this screen starts a fresh
	 * round.
	 */
	public static QuestionBank quizState;
	private boolean backBlocked = false;
	private boolean homeBlocked = false;


	/**
	 * Guards the writes to isVisible in onCreate, onPause and onResume.
	 */
	private Object stateLock = new Object();
	public static boolean isVisible = false;
	public static int leftoverCounter = 0;
	public static int leftoverLimit = 0;
	
	static boolean timerRunning = false;
	static int tickCount = 0;

	private final int idleState = 0;
	private final int activeState = 1;
	Thread clockThread = null;
	/**
	 * feedbackHandler receives the two delayed messages that checkAnswer posts after each answer;
	 * all three handlers are built with this activity.
	 */
	Handler feedbackHandler = new QuizHandler(this);
	Handler clockHandler = new QuizIdleHandler(this);
	
	Thread timerThread = null;
	Handler timerHandler = new QuizTimerHandler(this);


    /**
     * onCreate and onResume both call this, so on a fresh start the first tick thread is stopped
     * and replaced, and tickCount starts again at zero.
     */
    private void startTimer(){
    	tickCount = 0; // reset tick counter
    	try{ if(timerThread != null){timerThread.stop();} }catch(Exception e){};
		
		timerRunning = true;
		
		timerThread = new QuizTickThread(this);
		timerThread.start();
    }
    
	 /**
	  * The listeners are bound again on every call because checkAnswer clears them; each one
	  * passes its button's position, 1 to 4, to be compared with the question's correctIndex.
	  */
	 public final void showNextQuestion() {
		((Button) findViewById(R.id.button_btn1)).setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        		checkAnswer(1);                                  
	        }                           
	    });
	
		((Button) findViewById(R.id.button_btn2)).setOnClickListener(new OnClickListener() {
		    public void onClick(View v) {
		            checkAnswer(2);
		    }                           
		});
	
		((Button) findViewById(R.id.button_btn3)).setOnClickListener(new OnClickListener() {
		    public void onClick(View v) {
		            checkAnswer(3);
		    }                           
		});
	
		((Button) findViewById(R.id.button_btn4)).setOnClickListener(new OnClickListener() {
		    public void onClick(View v) {
		            checkAnswer(4);
		    }                           
		});
		
		
		// The listeners above are bound even when no question is left, just before the screen
		// hands over to ShowResult.
		if (quizState.hasQuestionLeft()) {
			// The chosen index is kept in lastQ, which checkAnswer reads to find the question the
			// user answered.
			int qIndex = quizState.questionToRepeat();
			quizState.lastQ = qIndex;
	        Question q = quizState.getQuestion(qIndex);
	        
	        // reset background of answers ....
	        ((Button) findViewById(R.id.button_btn1)).setBackgroundResource(R.drawable.btn_);
	        ((Button) findViewById(R.id.button_btn2)).setBackgroundResource(R.drawable.btn_);
	        ((Button) findViewById(R.id.button_btn3)).setBackgroundResource(R.drawable.btn_);
	        ((Button) findViewById(R.id.button_btn4)).setBackgroundResource(R.drawable.btn_);
	
			((Button) findViewById(R.id.button_btn1)).setText(q.option1);
			((Button) findViewById(R.id.button_btn2)).setText(q.option2);
			((Button) findViewById(R.id.button_btn3)).setText(q.option3);
			((Button) findViewById(R.id.button_btn4)).setText(q.option4);
			
        ((ImageView) findViewById(R.id.imageView_slika_prasanje)).setBackgroundResource(q.imageResId);
		((TextView) findViewById(R.id.textView_question)).setText(q.text);
		((TextView) findViewById(R.id.textView_points)).setText(""+quizState.points);

		
        ((ProgressBar)findViewById(R.id.progressBar1)).setProgress(quizState.questionsAsked);
		
		// update counters
		quizState.questionsAsked++;
		((TextView) findViewById(R.id.textView_correct)).setText(""+quizState.correctQ);
		((TextView) findViewById(R.id.textView_wrong)).setText(""+quizState.wrongQ) ;


		} else {
			// The points go as a string extra, so 600 becomes "600"; finish ends the round, so
			// pressing back in the results screen does not return to it.
			Intent intent = new Intent(this, ShowResult.class);
			intent.putExtra("points", ""+quizState.points);
	        startActivity(intent);
	        finish();
		}
	}
	
	/**
	 * answer is a button position from 1 to 4; any other value counts as wrong and colors no
	 * button.
	 */
	public final void checkAnswer(int answer) {
		if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("vibrate_on_off", true)) {
			Thread vibrThread = new VibrateThread(this);
			vibrThread.start();
		}

		((Button) findViewById(R.id.button_btn1)).setOnClickListener(null);
		((Button) findViewById(R.id.button_btn2)).setOnClickListener(null);
		((Button) findViewById(R.id.button_btn3)).setOnClickListener(null);
		((Button) findViewById(R.id.button_btn4)).setOnClickListener(null);
		
		// All four listeners are cleared above, so further taps are ignored until showNextQuestion
		// binds them again; the two messages reach feedbackHandler 1.1 s and 1.5 s after the tap.
		if (quizState.hasQuestionLeft()){
			feedbackHandler.sendEmptyMessageDelayed(0, 1100);
			feedbackHandler.sendEmptyMessageDelayed(1, 1500);
			
	        int qIndex = quizState.lastQ;
	        
	        Question question = quizState.getQuestion(qIndex);
	        // A right answer sets the question's state to 1 and a wrong one sets it to 0, and each
	        // also raises its own counter.
	        if (question.correctIndex == answer) {
				quizState.correctQ++;
	        	quizState.setQuestionState(qIndex, 1);

				// Clearing first restarts the scale effect even if the previous one is still
				// running.
				Animation anim = AnimationUtils.loadAnimation(Quiz.this, R.anim.scale);
				((TextView) findViewById(R.id.textView_current_status)).clearAnimation();		
				((TextView) findViewById(R.id.textView_current_status)).startAnimation(anim);
						
				if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("sound_on_off", false)) {
					Thread sndThread = new QuizPlaySoundOneThread(this);
					sndThread.start();
				}
			
				// Each correct answer adds 120 to points, which is shown and passed on as
				// points. Five correct answers add 600.
				quizState.points = quizState.points + 120;
				switch(answer) {
				case 1:
        			((Button) findViewById(R.id.button_btn1)).setBackgroundResource(R.drawable.btn_pressed);
					break;
				case 2:
        			((Button) findViewById(R.id.button_btn2)).setBackgroundResource(R.drawable.btn_pressed);
					break;
				case 3:
        			((Button) findViewById(R.id.button_btn3)).setBackgroundResource(R.drawable.btn_pressed);
        			break;
				case 4:
        			((Button) findViewById(R.id.button_btn4)).setBackgroundResource(R.drawable.btn_pressed);
					break;
				}
			}
	        else {
	        	quizState.wrongQ++;
	        	quizState.setQuestionState(qIndex, 0);
	        	
				if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("sound_on_off", false)) {
					Thread sndThread = new QuizPlaySoundTwoThread(this);
					sndThread.start();
				}
				
				// On a wrong answer only the tapped button turns red; the right answer is not
				// marked.
				switch(answer) {
				case 1:
        			((Button) findViewById(R.id.button_btn1)).setBackgroundResource(R.drawable.btn_pressed_red);
					break;
				case 2:
        			((Button) findViewById(R.id.button_btn2)).setBackgroundResource(R.drawable.btn_pressed_red);
					break;
				case 3:
        			((Button) findViewById(R.id.button_btn3)).setBackgroundResource(R.drawable.btn_pressed_red);
        			break;
				case 4:
        			((Button) findViewById(R.id.button_btn4)).setBackgroundResource(R.drawable.btn_pressed_red);
					break;
				}			
			}			
		}
		else{
			// Reached when no question is left at answer time; the tap then only logs, and the
			// buttons stay without listeners.
			Log.v("vvv", "GRESKAAAAAAAAAAAAAA");
		};
		

	}
	
    public final void stopTimer(){
    	timerRunning = false;
    	
		try{ if(timerThread != null){timerThread.stop();} }catch(Exception e){};
    }


	
	public final void loadAd(){
		// tapfortap ad
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.hidden_container);
		AdView adView = new AdView(this);
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		// Same ratio as the start screen: a 720-pixel-wide screen gives 50 * 2.25 = 112.5, which
		// is cut to 112 pixels.
		int adHeight = (int)(50 * (width / 320.0));
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(width, adHeight);
		adView.setLayoutParams(adParams);
		
		adContainer.addView(adView);
		adView.loadAds();
	}

	/**
	 * Past the tick limit the hidden overlay shows with its tapfortap banner, once.
	 */
	final void onTickLimit(){
		RelativeLayout hidden = (RelativeLayout) findViewById(R.id.hidden);
		// Reveals the overlay only once; no tap handler is attached here, so the null listener set
		// in onCreate stays.
		if(hidden.getVisibility() != View.VISIBLE){
			hidden.setVisibility(View.VISIBLE);
			loadAd();
		}
	}

	final void onTick(){
	}
	
  @Override
  public void onAttachedToWindow() {
      super.onAttachedToWindow();
      if(homeBlocked) getWindow().setType(2004); // TYPE_KEYGUARD, lets the activity receive the home key on old Android
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.main);
      // Set under stateLock, like the updates in onPause and onResume.
      synchronized (stateLock){isVisible = true;}

      quizState = new QuestionBank();

		com.tapfortap.TapForTap.initialize(this, Applicationn.tapForTapId);
		RelativeLayout hidden = (RelativeLayout) findViewById(R.id.hidden);
		hidden.setOnClickListener(null);

		LinearLayout topLayout = (LinearLayout) findViewById(R.id.linearLayout_top);
		topLayout.setOnClickListener(new OnClickListener(){
			public void onClick(View view) {
			}
		});
		
		// The first question is shown before the bar gets its max, so its progress of 0 is set
		// against the default maximum.
		showNextQuestion();
		
		ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressBar1);
        // Eight radii, an x and a y for each corner, give 5-pixel rounded corners; the
        // ClipDrawable with left gravity shows only the left part of the shape, in proportion to
        // progress over max.
        float[] radii = {5, 5, 5, 5, 5, 5, 5, 5};
        ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(radii,null,null));
        shape.getPaint().setColor(Color.parseColor("#055807"));
        ClipDrawable drawable = new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(drawable);

        progressBar.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.progress_horizontal));
        // One step per question: progress is set before questionsAsked is raised, so while the
        // third of ten questions is shown the bar is at 2 of 10.
        progressBar.setMax(quizState.questions.size());
        
        Chronometer timer = (Chronometer) findViewById(R.id.duration);
        // The base is set to now, so the displayed time counts from 00:00 at the start of the
        // round.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();

		// Any earlier clock thread is stopped, with exceptions swallowed, before a new one starts.
		if(clockThread != null){
			try{ clockThread.stop(); clockThread = null; }catch(Exception e){};
		}

		clockThread = new QuizClockThread(this);
		clockThread.start();
		
		
		startTimer();
		
		// Bottom banner with the same unit id as the start screen, created once per round.
		com.google.ads.AdView adView = new com.google.ads.AdView(this, com.google.ads.AdSize.BANNER, Applicationn.adUnitId);
		LinearLayout linearLayoutBottom = (LinearLayout) findViewById(R.id.linearLayout_down);
		linearLayoutBottom.addView(adView);
		adView.loadAd(new com.google.ads.AdRequest());

  }


@Override
public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu, menu);
    return true;
}

@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    if(!Applicationn.rateEnabled) {
    	menu.removeItem(R.id.menu_rate);
    }	
    
    if(!Applicationn.moreEnabled) {
    	menu.removeItem(R.id.menu_more);
    }	
    
    if(!Applicationn.shareEnabled) {
    	menu.removeItem(R.id.menu_share);
    }	
	return super.onPrepareOptionsMenu(menu);

   
}

/* Handles menu item selections */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // Opening settings, share, rate or more from here pauses this screen, and onPause then
    // finishes it, which ends the round.
    switch (item.getItemId()) {

        case R.id.menu_prefs:
        	Intent intent = new Intent(getApplicationContext(), Prefs.class);
        	startActivity(intent);
            break;
        
        case R.id.menu_share:
	        	Applicationn.shareApp(Quiz.this);
	           break;
        case R.id.menu_rate:
    			Applicationn.rateApp(Quiz.this);
               break;
        case R.id.menu_more:
    			Applicationn.openMoreApps(Quiz.this);
            break;
        case R.id.menu_exit:
        	finish();	 

    }
    return true; // return true if you handled the event, false to pass the event along.
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {	
	// With both block flags false, every key falls through to the default handling.
	if (keyCode == KeyEvent.KEYCODE_BACK && backBlocked) {
        return false;
	}else if (keyCode == KeyEvent.KEYCODE_HOME && homeBlocked) {
        return false;
    } 
    
	return super.onKeyDown(keyCode, event);
	
}
@Override
protected void onPause() {
	super.onPause();
	synchronized (stateLock) {
		isVisible = false;
	}
	timerRunning = false;
	stopTimer();
	// Because every pause finishes the screen, leaving it for any reason ends the round; the next
	// entry builds a new QuestionBank.
	finish();
}

@Override
protected void onResume() {
	super.onResume();
	synchronized (stateLock) {
		isVisible = true;
	}
	// startTimer sets timerRunning too, then stops any running tick thread and starts a new one
	// with the count reset.
	timerRunning = true;
	startTimer();
}

}
