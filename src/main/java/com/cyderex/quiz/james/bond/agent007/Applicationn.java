/*
 * Holds app-wide settings in static fields. onCreate keeps the application context, and loadConfig
 * fills feature flags and store links from string resources. The static rateApp, openMoreApps and
 * shareApp helpers turn those fields into view or share intents. Each helper calls loadConfig
 * again before reading the fields, so all of them depend on onCreate having set appContext first.
 * The four store flags act as one choice: they start with only isSme true, and each store block in
 * loadConfig sets exactly one of them true, so exactly one is true at any time.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class Applicationn extends Application{
  
/**
 * Set once in onCreate; loadConfig reads every resource through it, so a helper called before the
 * application is created finds it null.
 */
public static Context appContext;
/**
 * Ends true only when both the rate resource and the Google Play resource are the string "true";
 * the screens use it to hide the rate button and menu item.
 */
public static boolean rateEnabled = false;
public static boolean moreEnabled = true;
public static boolean shareEnabled = true;
public static boolean isGooglePlay =false;
public static boolean isSme = true;
public static boolean isM24 = false;
public static boolean isDownload = false;
public static boolean isAmazon = false;
public static String adUnitId = "";
public static String tapForTapId = "";
public static String packageName = "";
/**
 * Built when the class loads, while packageName is still empty, so it ends in "id=" until
 * loadConfig rebuilds it.
 */
public static String rateUrl = "https://play.google.com/store/apps/details?id=" +Applicationn.packageName;
public static String gplayMoreUrl = "https://play.google.com/store/apps/developer?id=";
public static String smeShareUrl = "";
public static String smeMoreUrl = "";
public static String m24ShareUrl = "";
public static String m24MoreUrl = "";
public static String appOnlineMoreUrl = "";
public static String appOnlineShareUrl = "";
public static String amazonShareUrl = "";
public static String amazonMoreUrl = "";

public static String shareSubject = "";
public static String reservedUrl = "";
public static String reservedText = "";

		
  @Override
  public void onCreate() {
      super.onCreate();
      appContext = getApplicationContext();
      loadConfig();
  }

 private static void loadConfig(){
	  Context context = appContext;
	  
	  adUnitId = context.getString(R.string.ilija_p_id);
	  packageName = context.getString(R.string.ilija_p_name);
	  tapForTapId = context.getString(R.string.ilija_tft_id);
	  
	  // The comparison is exact and case-sensitive, so a resource value such as "True" or "1"
	  // counts as false.
	  if(context.getString(R.string.ilija_is_rate).equals("true")){
		  rateEnabled = true;
	  }else{
		  rateEnabled = false;
	  }
	  // Narrows the flag: with the rate resource "true" but the Google Play resource anything
	  // else, rateEnabled ends false.
	  if(rateEnabled && context.getString(R.string.ilija_za_gplay).equals("true")){
		  rateEnabled = true;
	  }else{
		  rateEnabled = false;
	  }
	  
	  if(context.getString(R.string.ilija_is_more).equals("true")){
		  moreEnabled = true;
	  }else{
		  moreEnabled = false;
	  }
	  
	  if(context.getString(R.string.ilija_is_share).equals("true")){
		  shareEnabled = true;
	  }else{
		  shareEnabled = false;
	  }
	  
	  // The stores are checked in this order, so when several resources are "true" the last one
	  // wins; for example, Google Play and Amazon both "true" leaves only isAmazon set. When none
	  // is "true", the flags keep whatever they held before.
	  if(context.getString(R.string.ilija_za_gplay).equals("true")){
		  isGooglePlay =true;
		  isSme = false;
		  isM24 = false;
		  isAmazon = false;
	  }
	  
	  if(context.getString(R.string.ilija_za_sme).equals("true")){
		  isGooglePlay =false;
		  isSme = true;
		  isM24 = false;
		  isAmazon = false;
	  }

	  if(context.getString(R.string.ilija_za_m24).equals("true")){
		  isGooglePlay =false;
		  isSme = false;
		  isM24 = true;
		  isAmazon = false;
	  }
	  
	  if(context.getString(R.string.ilija_za_amazon).equals("true")){
		  isGooglePlay =false;
		  isSme = false;
		  isM24 = false;
		  isAmazon = true;
	  }
	  // Rebuilt from the package name read above; shareApp sends it as the share text in the
	  // Google Play case.
	  rateUrl = "https://play.google.com/store/apps/details?id=" +packageName;
	  gplayMoreUrl = context.getString(R.string.ilija_GPLAY_LINK_MORE);
	  // Each store's share link and more link come from the same resource, so both fields hold the
	  // same value.
	  smeShareUrl = context.getString(R.string.ilija_SME_LINK_MORE);
	  smeMoreUrl = context.getString(R.string.ilija_SME_LINK_MORE);
	  m24ShareUrl = context.getString(R.string.ilija_M24_LINK_MORE);
	  m24MoreUrl = context.getString(R.string.ilija_M24_LINK_MORE);
	  appOnlineMoreUrl = context.getString(R.string.ilija_APPONLIN_LINK_MORE);
	  appOnlineShareUrl = context.getString(R.string.ilija_APPONLIN_LINK_MORE);
	  amazonShareUrl = context.getString(R.string.ilija_AMAZON_LINK_MORE);
	  amazonMoreUrl = context.getString(R.string.ilija_AMAZON_LINK_MORE);
	  shareSubject = context.getString(R.string.ilija_NASLOV_NA_SHARE);
  }
   
  /**
   * Does nothing unless the Google Play flag is set.
   */
  public static void rateApp(Context context){
	// Re-reads every resource first, overwriting any value another class wrote into these static
	// fields.
	loadConfig();
	   if(isGooglePlay){
		  Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
		  "market://details?id="+packageName ));
		  context.startActivity(i);
		  Toast.makeText(context, "Please rate my application", Toast.LENGTH_LONG).show();  
	   }
  }
		   
  public static void openMoreApps(Context context){
	  loadConfig();
	  // When more is disabled nothing opens; otherwise exactly one store flag is true, so exactly
	  // one of the view intents below is started.
	  if(moreEnabled){  
		   if(isGooglePlay){
			   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
			   gplayMoreUrl));
			   context.startActivity(i);
		   }else{
			   if(isSme){
				   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
				   smeMoreUrl));
				   context.startActivity(i);
			   }
			   if(isM24){
				   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
				   m24MoreUrl));
				   context.startActivity(i);
			   }
			   if(isAmazon){
				   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
				   amazonMoreUrl));
				   context.startActivity(i);
			   }
		   }
	  }
  }
    
  public static void shareApp(Context context){
	   loadConfig();
	   Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	   sharingIntent.setType("text/plain");
	   // The ifs are independent, but only one store flag is true, so exactly one link becomes the
	   // share text; a later putExtra with the same key would replace an earlier one.
	   if(isGooglePlay){
		   sharingIntent.putExtra(Intent.EXTRA_TEXT, rateUrl);
	   }
	   if(isSme){
		   sharingIntent.putExtra(Intent.EXTRA_TEXT, smeShareUrl);
	   }
	   if(isM24){
		   sharingIntent.putExtra(Intent.EXTRA_TEXT, m24ShareUrl);
	   }
	   if(isAmazon){
		   sharingIntent.putExtra(Intent.EXTRA_TEXT, amazonShareUrl);
	   }
	   // The new-task flag goes on the inner send intent; the chooser that wraps it is started
	   // from the given context.
	   sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	   sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
	   context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
  }
}
