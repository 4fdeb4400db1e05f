/*
 * Keeps the score list as numbered SharedPreferences keys (top_score_name_N and
 * top_score_points_N, from 0) plus top_score_count. onCreate wires the close and submit buttons,
 * and both onCreate and each submit rebuild the text list from storage through showScores.
 * onResume resets tickCount and starts a fresh TopScoreTickThread, and onPause stops it. running
 * is static, so it is shared by every TopScore instance.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Top-score screen. The list, best first and at most ten long, is kept in the default
 * SharedPreferences. With the show_submit extra "true" a name field and a submit button save the
 * points extra to it first. A tick thread runs while resumed, as on the start screen.
 */
public class TopScore extends Activity {
	static final int MAX_SCORES = 10;

	static boolean running = false;
	int tickCount = 0;
	Thread tickThread = null;
	Handler tickHandler = new TopScoreHandler(this);

	/**
	 * Puts the score in its place: each lower score moves one place down, and one that would fall
	 * below the tenth place is dropped.
	 */
	final void addScore(String name, int points){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = prefs.edit();
		int count = prefs.getInt("top_score_count", 0);
		// Start one past the last stored entry, or at slot 10, which is past the end, when the
		// list is full.
		int i = Math.min(count, MAX_SCORES);
		// Walks upward while the slot above holds fewer points, shifting each of those one place
		// down. Reads see the list as it was before this call, because edits show only after
		// commit. A tie stops the walk, so a new equal score goes below the old one.
		for(; i > 0 && prefs.getInt("top_score_points_" + (i - 1), 0) < points; i--){
			// Slot 10 is never written, so the old tenth score is dropped instead of copied.
			if(i < MAX_SCORES){
				edit.putString("top_score_name_" + i, prefs.getString("top_score_name_" + (i - 1), ""));
				edit.putInt("top_score_points_" + i, prefs.getInt("top_score_points_" + (i - 1), 0));
			}
		}
		// i equal to 10 means the score did not beat the tenth. With 2000 down to 1100 stored,
		// 1050 stops at once with i = 10 and nothing is written. 1500 instead drops 1100, shifts
		// 1400, 1300 and 1200 down, and lands in slot 6, below the old 1500.
		if(i < MAX_SCORES){
			edit.putString("top_score_name_" + i, name);
			edit.putInt("top_score_points_" + i, points);
			edit.putInt("top_score_count", Math.min(count + 1, MAX_SCORES));
		}
		// commit writes synchronously, so a showScores call right after reads the new list.
		edit.commit();
	}

	private void showScores(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		StringBuilder list = new StringBuilder();
		for(int i = 0; i < prefs.getInt("top_score_count", 0); i++){
			list.append(i + 1).append(". ").append(prefs.getString("top_score_name_" + i, ""))
				.append("  ").append(prefs.getInt("top_score_points_" + i, 0)).append('\n');
		}
		((TextView) findViewById(R.id.textView_scores)).setText(list);
	}

  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.top_score);
      findViewById(R.id.button_close).setOnClickListener(new TopScoreFinishListener(this));

      // show_submit comes as a string; anything but "true" shows the list alone.
      if("true".equals(getIntent().getStringExtra("show_submit"))){
    	  findViewById(R.id.button_submit).setOnClickListener(new View.OnClickListener(){
    		  @Override
    		  public void onClick(View view) {
    			  String name = ((EditText) findViewById(R.id.editText_name)).getText().toString();
    			  // The points extra must be a decimal integer string; a missing or other value
    			  // makes parseInt throw NumberFormatException. The name is saved as typed, even
    			  // when it is empty.
    			  addScore(name, Integer.parseInt(getIntent().getStringExtra("points")));
    			  // One result is saved once.
    			  findViewById(R.id.layout_submit).setVisibility(View.GONE);
    			  showScores();
    		  }
    	  });
      }else{
    	  findViewById(R.id.layout_submit).setVisibility(View.GONE);
      }
      showScores();
  }

  final void onTick(){
  }

  /**
   * This screen has no banner to show, so its ticks stop here.
   */
  final void onTickLimit(){
	  running = false;
  }

  @Override
  protected void onPause() {
	  super.onPause();
	  running = false;
	  try{ if(tickThread != null){tickThread.stop();} }catch(Exception e){};
  }

  @Override
  protected void onResume() {
	  super.onResume();
	  tickCount = 0;
	  // Any earlier thread is stopped before running is set, so the flag is already true when the
	  // new thread starts.
	  try{ if(tickThread != null){tickThread.stop();} }catch(Exception e){};
	  running = true;
	  tickThread = new TopScoreTickThread(this);
	  tickThread.start();
  }
}
