/*
 * Result screen that passes the points string along unchanged: Quiz puts it in the intent, this
 * screen displays it, and it copies it into the intent for TopScore, which parses it only on
 * submit.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Result screen. It shows the points string that Quiz passes, opens TopScore to save them under a
 * name, and leads back to the start screen, which finished when the quiz began.
 */
public class ShowResult extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.result);

      final String points = getIntent().getStringExtra("points");
      ((TextView) findViewById(R.id.textView_result_points)).setText(points);

      findViewById(R.id.button_result_top_score).setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View view) {
    			Intent intent = new Intent(ShowResult.this, TopScore.class);
    			// A string, not a boolean, because TopScore compares this extra with "true".
    			intent.putExtra("show_submit", "true");
    			intent.putExtra("points", points);
    			startActivity(intent);
			}
      });

      findViewById(R.id.button_result_back).setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View view) {
    			startActivity(new Intent(ShowResult.this, First.class));
    			// Finishing removes the result screen, so Back from the new start screen does not
    			// lead here again.
    			finish();
			}
      });
  }
}
