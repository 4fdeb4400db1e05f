/*
 * Settings screen built from the prefs resource. It listens for changes in the shared preferences
 * and, on each change, reads the sound and vibration switches into static fields and sets each
 * switch's summary to an on or off string. The listener is registered in onCreate and removed in
 * onDestroy, so the two calls must stay paired. Its options menu matches the other screens and
 * calls the same Applicationn actions.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class Prefs extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Refreshed from the stored values by refreshSummaries; these initial values hold only until
	 * this screen is first created.
	 */
	public static boolean vibrateOn = true;
	public static boolean soundOn = true;
	
	
	private void refreshSummaries(){
		// update summary to reflect the newly set preferences.
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// These defaults, sound off and vibration on, match the ones Quiz uses for the same keys,
		// so before the user changes anything the summaries agree with what the quiz does.
		soundOn= prefs.getBoolean("sound_on_off", false);
		vibrateOn = prefs.getBoolean("vibrate_on_off", true);
		
		if (soundOn){
			getPreferenceScreen().findPreference("sound_on_off").setSummary(getString(R.string.ilija_str_sound_is_on));
		}else{
			getPreferenceScreen().findPreference("sound_on_off").setSummary(getString(R.string.ilija_str_sound_is_off));
		}
		
		if (vibrateOn){
			getPreferenceScreen().findPreference("vibrate_on_off").setSummary(getString(R.string.ilija_str_vibrations_are_on));
		}else{
			getPreferenceScreen().findPreference("vibrate_on_off").setSummary(getString(R.string.ilija_str_vibrations_are_off));
		}
		
	}
	
	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		 
		addPreferencesFromResource(R.xml.prefs);
		// Registered before the first refresh, so the first summaries come from the stored values
		// and every later change reruns the update.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		
		refreshSummaries();
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy, so the shared preferences no longer call back into a
		// destroyed screen.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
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
	      switch (item.getItemId()) {

	          	case R.id.menu_prefs:
	        		// Starts another instance of this same screen on top of the current one.
	        		Intent intent = new Intent(getApplicationContext(), Prefs.class);
	        		 //It will open Preferences screen.
	        		startActivity(intent);
	        	    break;
          
              case R.id.menu_share:
	        			Applicationn.shareApp(Prefs.this);
	        	       break;
	              case R.id.menu_rate:
	        			Applicationn.rateApp(Prefs.this);
	        	       break;
	              case R.id.menu_more:
	        			Applicationn.openMoreApps(Prefs.this);
	        	      break;
	            
	        	  case R.id.menu_exit:
	        		  finish();
	                  break;
	      }
	      
	      return true; // return true if you handled the event, false to pass the event along.
	  }

	  

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// Ignores the key and refreshes both summaries, since there are only two switches to
		// update.
		refreshSummaries();
	}
		
	

}
