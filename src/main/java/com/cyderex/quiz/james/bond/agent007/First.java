/*
 * Start screen of the quiz. onCreate wires the buttons to the shared rate, more, share and
 * settings actions in Applicationn, opens the quiz screen, and adds a banner ad at the bottom. It
 * also installs a default uncaught-exception handler along with a pending intent for this screen.
 * A random draw, made once and kept in shared preferences, decides whether an extra link button is
 * shown. A tick thread runs while the screen is resumed: startTimer and stopTimer pair with
 * onResume and onPause, and onTickLimit reveals a hidden overlay with a second banner. The tick
 * counter and the resume flag are static, so every instance of this screen shares them.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tapfortap.AdView;

import java.util.Random;

public class First extends Activity {
	/**
	 * Both block flags start false and nothing here sets them, so onKeyDown passes every key
	 * through and onAttachedToWindow leaves the window type alone.
	 */
	private boolean backBlocked = false;
	private boolean homeBlocked = false;
	
	
	/**
	 * Set true by startTimer and onResume, and false by stopTimer and onPause.
	 */
	static boolean isResumed = false;
	static int tickCount = 0;
	Thread timerThread = null;
	/**
	 * Built with this activity, so the handler keeps a reference to it for as long as the handler
	 * lives.
	 */
	Handler timerHandler = new FirstHandler(this);
    public static PendingIntent restartIntent ;

	
    /**
     * Called from onCreate and again from onResume, so on a fresh start the first thread is
     * stopped and replaced at once and the tick count starts again at zero.
     */
    private void startTimer(){
    	tickCount = 0; // reset tick counter
    	// Any exception from stopping the old thread is swallowed, so a new thread is started
    	// whether or not the old one ended.
    	try{ if(timerThread != null){timerThread.stop();} }catch(Exception e){};
		
		isResumed = true;
		timerThread = new FirstTickThread(this);
    	timerThread.start();
    }
    
    /**
     * Clears the resume flag before the stop attempt, so code that checks the flag sees the screen
     * as paused even if stopping fails.
     */
    public final void stopTimer(){
    	isResumed = false;
    	
    	try{ if(timerThread != null){timerThread.stop();} }catch(Exception e){};
    }
	
	public final void loadAd(){
		// tapfortap ad
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.hidden_container);
		AdView adView = new AdView(this);
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		// Keeps the 320 by 50 banner ratio at full screen width: a 1080-pixel-wide screen gives 50
		// * 3.375 = 168.75, which is cut to 168 pixels.
		int adHeight = (int)(50 * (width / 320.0));
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(width, adHeight);
		adView.setLayoutParams(adParams);
		
		// Each call adds another banner to the container; onTickLimit calls this only while the
		// overlay is still hidden, so there is one banner per screen instance.
		adContainer.addView(adView);
		adView.loadAds();
	}

	/**
	 * Runs past the tick limit before the screen's own hook; there is nothing app-wide to do.
	 */
	static void handleTickLimit(){
	}

	/**
	 * Past the tick limit the hidden overlay shows with its tapfortap banner, once; a tap on it
	 * opens the banner's own screen.
	 */
	final void onTickLimit(){
		RelativeLayout hidden = (RelativeLayout) findViewById(R.id.hidden);
		// Nothing here hides the overlay again, so after the first reveal every later call does
		// nothing.
		if(hidden.getVisibility() != View.VISIBLE){
			hidden.setVisibility(View.VISIBLE);
			hidden.setOnClickListener(new FirstOpenTapfListener(this));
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
      setContentView(R.layout.first);


  	    // A copy of the launching intent with its flags, held in a static field before the default
  	    // uncaught-exception handler is installed. Its activity flags stay in the intent; the
  	    // PendingIntent itself takes no flags.
  	    restartIntent = PendingIntent
        .getActivity(Applicationn.appContext, 0, new Intent(getIntent())
                         , 0);
  	  // install the default uncaught exception handler
  	    Thread.setDefaultUncaughtExceptionHandler(new CrashRestartHandler());
      
      
      // Uses the id that loadConfig read; the application's onCreate runs before any activity's,
      // so the field is filled by this point.
      com.tapfortap.TapForTap.initialize(this, Applicationn.tapForTapId);
      RelativeLayout hidden = (RelativeLayout) findViewById(R.id.hidden);
      // The overlay starts with no tap handler; onTickLimit attaches one when it reveals the
      // overlay.
      hidden.setOnClickListener(null);
      
      RelativeLayout upperLayout = (RelativeLayout) findViewById(R.id.relativeLayout_up);
      // An empty listener still makes the layout clickable, so taps on it are consumed there and
      // don't reach views behind it.
      upperLayout.setOnClickListener(new View.OnClickListener(){
      		@Override
      		public void onClick(View view) {
			}      	
      });

      // With readAgain false, the defaults in the prefs resource are written only on the first
      // call ever, so later runs keep the user's choices.
      PreferenceManager.setDefaultValues(this, R.xml.prefs, false);
	  
	  
		TextView startText = (TextView) findViewById(R.id.TextView03);
		startText.setText(getString(R.string.ilija_str_start_app_text) + " " + getString(R.string.ilija_str_app_name));

	  
		
		
        final Button button_start = (Button) findViewById(R.id.button_start);
        button_start.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View view) {
        		  // Stops the tick thread before leaving; finish then removes this screen, so
        		  // pressing back in the quiz does not return here.
        		  try{ if(timerThread != null){timerThread.stop();} }catch(Exception e){};

        		   startActivity(new Intent(First.this, Quiz.class));
        		   finish();
				}      	
        });
        
        final Button button_rate = (Button) findViewById(R.id.button_rate);
        button_rate.setOnClickListener(new View.OnClickListener(){

    		@Override
    		public void onClick(View view) {
				Applicationn.rateApp(First.this);
			}      	
        });
        // The listener is set before this check, so a hidden button keeps its listener but can't
        // be tapped.
        if(!Applicationn.rateEnabled){
        	button_rate.setVisibility(View.GONE);
        }
                
        final Button button_more = (Button) findViewById(R.id.button_more);
        button_more.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View view) {
					Applicationn.openMoreApps(First.this);
				}
        	
        });
        if(!Applicationn.moreEnabled){
        	button_more.setVisibility(View.GONE);
        }
        
        final Button button_prefs = (Button) findViewById(R.id.button_prefs);
        button_prefs.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View view) {
    			// Open the settings screen
    			
    			Intent intent = new Intent(getApplicationContext(), Prefs.class);
    			startActivity(intent);
    			
			}      	
        });
        
        final Button button_share = (Button) findViewById(R.id.button_share);
        button_share.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View view) {
					Applicationn.shareApp(First.this);
				}        	
        });
        if(!Applicationn.shareEnabled){
        	button_share.setVisibility(View.GONE);
        }
        
        final Button button_top_score = (Button) findViewById(R.id.button_top_score);
        button_top_score.setOnClickListener(new FirstOpenTopScoreListener(this));
        

        final Button button_exit = (Button) findViewById(R.id.button_exit);
        button_exit.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View view) {
    			// Finish current activity ...
    			finish();
				
			}      	
        });
        
        final Button button_tapit = (Button) findViewById(R.id.button_tapit);
        button_tapit.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View view) {
    				String url = "";
    				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Applicationn.appContext);
    				// The resource value picks the link. "0" reads one of two stored pages, whose
    				// default is a market link built from a resource id. "1" and "2" read stored
    				// pages with an empty default. Any other value leaves url empty.
    				if(Applicationn.appContext.getString(R.string.ilija_des_multi_vrsta_apla).equals("0")){
    					if(Applicationn.appContext.getString(R.string.ilija_str_tapfortap_vrsta_apla).equals("0")){
    						url = prefs.getString("page_tapfortap_one_with_rate", "market://details?id=" + Applicationn.appContext.getString(R.string.ilija_str_tapfortap_link_2));
    					}else{
    						url = prefs.getString("page_tapfortap_two_with_rate", "market://details?id=" + Applicationn.appContext.getString(R.string.ilija_str_tapfortap_link_1));
    					}
    				}
    
    				// These are separate ifs, but the resource holds a single value, so at most
    				// one of them sets url.
    				if(Applicationn.appContext.getString(R.string.ilija_des_multi_vrsta_apla).equals("1")){
					  url = prefs.getString("page_tapfortap_one_without_rate", "");
    				}
    			  if(Applicationn.appContext.getString(R.string.ilija_des_multi_vrsta_apla).equals("2")){
					  url = prefs.getString("page_tapfortap_two_without_rate", "");
				  }
    			  
    			    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    				startActivity(i);
				
				}      	
        });
        
        // On first run, store a random flag that decides whether the tapit button is shown
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Applicationn.appContext);
       
        boolean showTapit = false;
      
        // On the first run a value is drawn and stored, but showTapit stays false, so the button is
        // hidden on that run. nextInt(100) gives 0..99 and only 71..99 store true, so about 29
        // installs in 100 show it from the next start on.
        if(prefs.contains("bool_alex")){
    	    // Later runs use the stored draw, so the button's visibility stays the same from one
    	    // start to the next.
    	    showTapit = prefs.getBoolean("bool_alex", false);
      }else{
    	    Random random = new Random();
    	    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(Applicationn.appContext).edit();
    	    int roll = random.nextInt(100);
    	    if(roll > 70 ){
    	    	edit.putBoolean("bool_alex", true);
    	    }else{
    	    	edit.putBoolean("bool_alex", false);
    	    }
    	    // commit writes synchronously, so the draw is stored before the visibility is set
    	    // below.
    	    edit.commit();
    	    showTapit = false;
      } 
      if(showTapit){
    	  button_tapit.setVisibility(View.VISIBLE);
      }else{
    	  button_tapit.setVisibility(View.GONE);
      }
      
        // Start timer
        startTimer();
            
        // google ad layout
		com.google.ads.AdView adView = new com.google.ads.AdView(this, com.google.ads.AdSize.BANNER, Applicationn.adUnitId);
		// The bottom banner uses the ad unit id from Applicationn and is created and loaded once
		// per onCreate.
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
    // Runs before the menu is shown; items removed here stay removed from that menu, and the flags
    // are the same ones that hide the buttons in onCreate.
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
    // Every path returns true, including ids not listed, so no selection is passed on to the
    // superclass.
    switch (item.getItemId()) {

        case R.id.menu_prefs:
        	Intent intent = new Intent(getApplicationContext(), Prefs.class);
        	startActivity(intent);
            break;
        
        case R.id.menu_share:
	        	Applicationn.shareApp(First.this);
	           break;
        case R.id.menu_rate:
    			Applicationn.rateApp(First.this);
               break;
        case R.id.menu_more:
    			Applicationn.openMoreApps(First.this);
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
	// stopTimer clears the same flag, so it is false afterwards whatever the stop attempt does.
	isResumed = false;
	stopTimer();
}

@Override
protected void onResume() {
	super.onResume();
	// startTimer then replaces the tick thread and resets the count, so each return to the screen
	// counts from zero.
	isResumed = true;
	
	startTimer();
}

}
