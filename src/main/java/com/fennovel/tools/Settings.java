/*
 * Stores session and preference state in SharedPreferences. Most values go to a private file whose
 * name comes from R.string.sharedpreferences, while language and currency go to the default
 * preferences file. Customer, Country and Setting objects are kept as Gson JSON strings, and
 * flags, counts and tokens are kept as primitives under the key constants below. Most instance
 * methods read the Context held since construction and return a default when it is null, while the
 * customer-info methods use a Context passed on each call. Object writes use commit, which writes
 * synchronously; the rest use apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.fennovel.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.fennovel.R;
import com.fennovel.data.model.Country;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.Setting;

public class Settings {

  private static final String SETTING = "gym_setting";
  private static final String COUNTRY = "country_customer";
  private static final String BADGE = "badge";
  private static final String CHAT = "chat";
  private static final String CUSTOMER_FIRST = "first_time";
  private static final String CUSTOMER_INFO = "customer_complete_info";
  private static final String CUSTOMER_LOGIN = "customer_seen_language_screen";
  private static final String CUSTOMER_ADMIN = "customer_admin";
  private static final String CUSTOMER_TEAM = "customer_team";
  private static final String CUSTOMER_TOKEN = "customer_token";
  private static final String CUSTOMER_PUSH_TOKEN = "customer_push_token";
  private static final String CUSTOMER = "customer";
  private static final String CUSTOMER_LANGUAGE = "language_list";
  private static final String CUSTOMER_CURRENCY = "currency_list";
  private static final String GYM_SELECTED = "gym_selected";
  private static final String REDIRECT = "redirect";
  /**
   * This is the Context that every instance method without a Context parameter reads from. It may
   * be null, in which case most of those methods return a default instead of touching storage.
   */
  private Context context;

  public Settings(Context context) {
    this.context = context;
  }

  /**
   * Uses the Context argument rather than the field, so it works even when the instance was built
   * with a null Context. Gson turns the JSON stored under CUSTOMER back into a Customer.
   */
  public Customer getCustomerInfo(Context context){

    Gson gson = new Gson();
    Customer customer = gson.fromJson(context.getSharedPreferences(context.getString(R.string.sharedpreferences),Context.MODE_PRIVATE).getString(CUSTOMER,""),Customer.class);

    return customer;
  }

  public  void setCustomerInfo(Context context,Customer myCustomer){

    String customer = new Gson().toJson(myCustomer);
    // commit writes before returning, so a read straight afterwards sees the new customer.
    context.getSharedPreferences(context.getString(R.string.sharedpreferences),Context.MODE_PRIVATE).edit().putString(CUSTOMER,customer).commit();

  }

  /**
   * Static, so no Settings instance is needed. Returns 0 when no count has been stored.
   */
  public static int getBadgeCount(Context context){

    return context.getSharedPreferences(context.getString(R.string.sharedpreferences),Context.MODE_PRIVATE).getInt(BADGE,0);
  }

  public static void setBadgeCount(Context context,int setBadge){

    SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putInt(BADGE,setBadge);
    // apply returns at once, but a following getBadgeCount already sees the new value because
    // apply updates the in-memory copy first.
    editor.apply();
  }

  /**
   * Follows the same pattern as the badge count, under the CHAT key, and defaults to 0.
   */
  public static int getChatCount(Context context){

    return context.getSharedPreferences(context.getString(R.string.sharedpreferences),Context.MODE_PRIVATE).getInt(CHAT,0);
  }

  public static void setChatCount(Context context,int setChat){

    SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putInt(CHAT,setChat);
    editor.apply();
  }

  /**
   * Requires the Context given at construction to be non-null. Gson parses the JSON stored under
   * COUNTRY into a Country.
   */
  public Country getCountry(){

    Gson gson = new Gson();
    Country history = gson.fromJson(this.context.getSharedPreferences(context.getString(R.string.sharedpreferences),Context.MODE_PRIVATE).getString(COUNTRY,""),Country.class);


    return history;

  }

  public  void setCountry(Country country){

    String history = new Gson().toJson(country);
    this.context.getSharedPreferences(context.getString(R.string.sharedpreferences),Context.MODE_PRIVATE).edit().putString(COUNTRY,history).commit();

  }

  public boolean isRedirectLogin() {

    if(context == null)
      return false;
    return this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(REDIRECT,false);
  }

  public void setRedirectLogin(boolean logged) {

    if(context == null)
      return;

    SharedPreferences settings = this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putBoolean(REDIRECT,logged);
    editor.apply();
  }

  /**
   * Does the same JSON round trip as getCountry, for the Setting stored under the gym_setting key.
   */
  public Setting getGymSetting(){

    Gson gson = new Gson();
    Setting history = gson.fromJson(this.context.getSharedPreferences(context.getString(R.string.sharedpreferences),Context.MODE_PRIVATE).getString(SETTING,""),Setting.class);

    return history;

  }

  public  void setGymSetting(Setting setting){

    String history = new Gson().toJson(setting);
    this.context.getSharedPreferences(context.getString(R.string.sharedpreferences),Context.MODE_PRIVATE).edit().putString(SETTING,history).commit();

  }

  /**
   * Writes the JSON of a newly constructed Customer instead of removing the key. Later
   * getCustomerInfo calls therefore get a Customer holding whatever defaults its constructor sets.
   */
  public void clearCustomerInfo(Context context){
    if(context == null)
      return;

    Customer myCustomer = new Customer();
    String customer = new Gson().toJson(myCustomer);
    context.getSharedPreferences(context.getString(R.string.sharedpreferences),Context.MODE_PRIVATE).edit().putString(CUSTOMER,customer).commit();

  }

  /**
   * Private; callers get the token through getCustomerTokenBearer. Returns null when no token is
   * stored, including after logout.
   */
  private String getCustomerToken() {

    if(context == null)
      return null;

    return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getString(CUSTOMER_TOKEN,null);
  }

  public void setCustomerToken(String token) {
    if(context == null)
      return;
    SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    // Storing null removes the key in SharedPreferences, which is how logout makes the token
    // disappear.
    editor.putString(CUSTOMER_TOKEN,token);
    editor.apply();
  }

  public String getCustomerPushNotificationToken() {
    if(context == null)
      return null;

    // Defaults to an empty string, unlike the customer token, which defaults to null.
    return context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getString(CUSTOMER_PUSH_TOKEN,"");
  }

  public void setCustomerPushNotificationToken(String token) {
    if(context == null)
      return;
    SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putString(CUSTOMER_PUSH_TOKEN,token);
    editor.apply();
  }

  /**
   * Has three outcomes: null when the Context is null; "bearer " plus the token when one is stored
   * (a token of abc gives "bearer abc"); and an empty string when none is stored.
   */
  public String getCustomerTokenBearer() {
    if(context == null)
      return null;

    String token = getCustomerToken();

    if (token != null) {
      return "bearer " + token;
    }
    return "";
  }

  public boolean isCustomerLogin() {

    if(context == null)
      return false;
    // The flag is stored under the customer_seen_language_screen key, and logout resets it to
    // false.
    return this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_LOGIN,false);
  }

  public void setCustomerLogin(boolean logged) {

    if(context == null)
      return;

    SharedPreferences settings = this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putBoolean(CUSTOMER_LOGIN,logged);
    editor.apply();
  }

  public boolean iGymSelected() {

    if(context == null)
      return false;
    // Returns false both when the flag is unset and when the Context is null.
    return this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(GYM_SELECTED,false);
  }

  public void setGymSelected(boolean selected) {

    if(context == null)
      return;

    SharedPreferences settings = this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putBoolean(GYM_SELECTED,selected);
    editor.apply();
  }
  public boolean isAdmin() {

    if(context == null)
      return false;
    return this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_ADMIN,false);
  }

  public void setAdmin(boolean admin) {

    if(context == null)
      return;

    SharedPreferences settings = this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putBoolean(CUSTOMER_ADMIN,admin);
    editor.apply();
  }

  public boolean isTeam() {

    if(context == null)
      return false;
    return this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_TEAM,false);
  }

  public void setTeam(boolean logged) {

    if(context == null)
      return;

    SharedPreferences settings = this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putBoolean(CUSTOMER_TEAM,logged);
    editor.apply();
  }

  public boolean isFirst() {

    if(context == null)
      return false;
    return this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_FIRST,false);
  }

  public void setFirst(boolean logged) {

    if(context == null)
      return;

    SharedPreferences settings = this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putBoolean(CUSTOMER_FIRST,logged);
    editor.apply();
  }

  public boolean isCustomerCompleteInfo() {

    if(context == null)
      return false;
    // Defaults to true, unlike the other flags, so a customer counts as having complete info until
    // false is stored.
    return this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE).getBoolean(CUSTOMER_INFO,true);
  }

  public void setCustomerCompleteInfo(boolean info) {

    if(context == null)
      return;

    SharedPreferences settings = this.context.getSharedPreferences(context.getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = settings.edit();

    editor.putBoolean(CUSTOMER_INFO,info);
    editor.apply();
  }

  /**
   * Clears the stored customer, removes the token and resets the login flag.
   */
  public void logout(){
    // The admin, team, first-time, gym-selected and redirect flags, the push token, the counts,
    // the stored Country and Setting, and the language and currency all survive logout.
    if(context == null)
      return;
    clearCustomerInfo(context);
    setCustomerToken(null);
    setCustomerLogin(false);

  }

  /**
   * Reads the default preferences file, not the private one, so the language is kept apart from
   * the values in the private file. Falls back to "en".
   */
  public String getLanguage() {
    if(context == null)
      return "en";
    SharedPreferences Lan = PreferenceManager.getDefaultSharedPreferences(context);
    return Lan.getString(CUSTOMER_LANGUAGE,"en");
  }

  public void setLanguage(String lang) {

    if(context == null)
      return;

    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

    SharedPreferences.Editor editor = settings.edit();

    editor.putString(CUSTOMER_LANGUAGE,lang);
    editor.apply();
  }

  public String getCurrency() {
    if(context == null)
      return "EGP";
    SharedPreferences curr = PreferenceManager.getDefaultSharedPreferences(context);
    // A stored "-1" is treated as no choice and mapped to EGP. Any other stored value is returned
    // as is, and EGP is also returned when nothing is stored or the Context is null.
    if(curr.getString(CUSTOMER_CURRENCY,"EGP").equals("-1")) {
      return  "EGP";
    }
    else
    return curr.getString(CUSTOMER_CURRENCY,"EGP");
  }

  /**
   * Writes to the default preferences file that getCurrency reads. Storing "-1" makes getCurrency
   * report EGP.
   */
  public void setCurrency(String curr) {

    if(context == null)
      return;

    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

    SharedPreferences.Editor editor = settings.edit();

    editor.putString(CUSTOMER_CURRENCY,curr);
    editor.apply();
  }
}
