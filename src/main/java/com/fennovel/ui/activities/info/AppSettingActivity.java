/*
 * Gathers the app's settings on one screen. onCreate shows the current language, country,
 * notification choice and app version, and hides the notification, password and sign-out rows for
 * a guest. Language changes come back through language() and country changes through
 * onActivityResult, and both set status to "true"; status survives the recreate that follows a
 * language change by way of onSaveInstanceState. The notification switch and sign-out call the
 * server, and onBackPressed hands status back to the caller.
 */
package com.fennovel.ui.activities.info;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Country;
import com.fennovel.data.model.Customer;
import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Setting;
import com.fennovel.data.response.CustomerResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.CountryCityActivity;
import com.fennovel.ui.activities.InfoActivity;
import com.fennovel.ui.activities.customer.ChangePasswordActivity;
import com.fennovel.ui.adapters.TermsAdapter;
import com.fennovel.ui.fragments.bottomsheet.LanguageBottomSheetFragment;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.dialog.AlertDialog;
import com.fennovel.utilities.dialog.Animation;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's settings: language (LanguageBottomSheetFragment), country and city
 * (CountryCityActivity), notifications on or off, the own password, the gym's terms, contact,
 * about, the gym's social links and sign out. Returns "update" = "true" when the language or the
 * country changed, so that MainActivity rebuilds itself.
 */
@BindLayout(R.layout.activity_gym_setting)
public class AppSettingActivity extends AppActivity {
    /**
     * Request code of the CountryCityActivity result.
     */
    private static final int COUNTRY = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.languageText)
    TextView languageText;
    @BindView(R.id.countryText)
    TextView countryText;
    @BindView(R.id.enableNotification)
    SwitchCompat enableNotification;
    @BindView(R.id.notification)
    View notification;
    @BindView(R.id.passwordLay)
    View passwordLay;
    @BindView(R.id.SignOutLay)
    View signOutLay;
    @BindView(R.id.appVersion)
    TextView appVersion;
    @BindView(R.id.loading_indicator)
    View loading;

    LanguageBottomSheetFragment languageSheet;
    Subscription subscription;
    /**
     * Kept as a string and saved across recreate, so a language change made before the rebuild is
     * still reported.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.settings));
        loading.setVisibility(View.GONE);
        // After recreate the saved value wins, so status stays "true" once a language was chosen.
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("update", status);
        }
        // The language is named in itself; with language "en" the label reads "English".
        java.util.Locale locale = new java.util.Locale(language);
        languageText.setText(locale.getDisplayLanguage(locale));
        Country country = settings.getCountry();
        // Without a stored country or country name the label asks the user to pick one.
        countryText.setText(country != null && country.getName() != null ? country.getName() : getString(R.string.countrySelect));
        // A guest sees neither the notification switch, the password row nor sign-out.
        boolean login = settings.isCustomerLogin();
        notification.setVisibility(login ? View.VISIBLE : View.GONE);
        passwordLay.setVisibility(login ? View.VISIBLE : View.GONE);
        signOutLay.setVisibility(login ? View.VISIBLE : View.GONE);
        Customer customer = login ? settings.getCustomerInfo(this) : null;
        // A guest, or a customer whose is_notification is not 0, sees the switch on; only 0 turns
        // it off.
        enableNotification.setChecked(customer == null || customer.getIs_notification() != 0);
        // The listener is attached after setChecked, so setting the initial state sends no
        // request; every later toggle sends 1 or 0.
        enableNotification.setOnCheckedChangeListener((button, checked) -> allowNotification(checked ? 1 : 0));
        try {
            // Shows the installed package's versionName; a NameNotFoundException leaves the label
            // empty.
            appVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            appVersion.setText("");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putString("update", status);
    }

    @BindClick(R.id.LanguageLay)
    private void chooseLanguage() {
        // A new sheet each time; the field keeps it so language() can dismiss it.
        languageSheet = new LanguageBottomSheetFragment();
        languageSheet.show(getSupportFragmentManager(), languageSheet.getTag());
    }

    /** Told by LanguageBottomSheetFragment: closed, or a language chosen (already saved). */
    public void language(boolean changed) {
        // The sheet is dismissed in both cases; a null field means none was opened here.
        if (languageSheet != null) {
            languageSheet.dismiss();
        }
        if (changed) {
            status = "true";
            // Built again, the screen applies the language just chosen (AppActivity.onCreate).
            recreate();
        }
    }

    @BindClick(R.id.CountryLay)
    private void chooseCountry() {
        // CountryCityActivity gets type "1" and answers under COUNTRY.
        startActivityForResult(new Intent(this, CountryCityActivity.class).putExtra("type", "1"), COUNTRY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer whose "update" extra is "true" counts; anything else keeps the
        // current country.
        if (COUNTRY == requestCode && resultCode == RESULT_OK && data != null && "true".equals(data.getStringExtra("update"))) {
            Country country = new Country();
            // country_id must be a decimal number string, or Integer.parseInt throws.
            country.setId(Integer.parseInt(data.getStringExtra("country_id")));
            country.setName(data.getStringExtra("name"));
            country.setImage(data.getStringExtra("flag"));
            country.setCurrency_code(data.getStringExtra("currency_code"));
            // The new country is stored in settings before the label changes; the currency is
            // replaced only when the answer carries a currency code.
            settings.setCountry(country);
            if (data.getStringExtra("currency_code") != null) {
                settings.setCurrency(data.getStringExtra("currency_code"));
            }
            countryText.setText(country.getName());
            status = "true";
        }
    }

    /**
     * isNotification is 1 for on and 0 for off; the device id from Tools.getID goes with it.
     */
    private void allowNotification(int isNotification) {
        loading.setVisibility(View.VISIBLE);
        // Runs on a new thread and answers on the main thread; subscription keeps this request so
        // onBackPressed can cancel it.
        subscription = WebService.getInstance().getRouter().allowNotification(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this),
                isNotification, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
                    @Override
                    public void onCompleted() {
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.setVisibility(View.GONE);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 401 ends the session through Tools.logout instead of showing the
                        // message.
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(AppSettingActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CustomerResponse response) {
                        loading.setVisibility(View.GONE);
                        if (response.getError().isStatus() && response.getResponse() != null) {
                            // The returned customer replaces the stored one, so the next visit
                            // reads the new is_notification.
                            settings.setCustomerInfo(AppSettingActivity.this, response.getResponse());
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.passwordLay)
    private void changePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @BindClick(R.id.TermsLay)
    private void terms() {
        // No stored gym or no terms give an empty list instead of a failure.
        Setting gym = settings.getGymSetting();
        // The terms list is built in code and shown in a plain Dialog, with no layout file.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TermsAdapter(gym != null && gym.getTerms() != null ? gym.getTerms() : new java.util.ArrayList<>(), this));
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.terms);
        dialog.setContentView(list);
        dialog.show();
    }

    @BindClick(R.id.ContactUsLay)
    private void contactUs() {
        startActivity(new Intent(this, ContactUsActivity.class));
    }

    @BindClick(R.id.AboutUsLay)
    private void aboutUs() {
        startActivity(new Intent(this, InfoActivity.class));
    }

    private void social(String link) {
        // A null or empty link opens nothing.
        if (link != null && !link.isEmpty()) {
            Tools.openSocial(this, link);
        }
    }

    @BindClick(R.id.facebook_btn)
    private void facebook() {
        social(settings.getGymSetting().getFacebook());
    }

    @BindClick(R.id.instagram_btn)
    private void instagram() {
        social(settings.getGymSetting().getInstagram());
    }

    @BindClick(R.id.youtube_btn)
    private void youtube() {
        social(settings.getGymSetting().getYoutube());
    }

    @BindClick(R.id.whatsapp_btn)
    private void whatsapp() {
        // The stored number is appended to the WhatsApp send address; with no number, null goes to
        // social and nothing opens.
        social(settings.getGymSetting().getWhats() != null ? "http://api.whatsapp.com/send?phone=" + settings.getGymSetting().getWhats() : null);
    }

    @BindClick(R.id.SignOutLay)
    private void signOut() {
        // Nothing is sent until the user confirms with the positive button.
        new AlertDialog.Builder(this)
                .setType(10)
                .setTitle(getString(R.string.SignOut))
                .setMessage(getString(R.string.logoutMessage))
                .setImage(R.drawable.ic_menu_sign_out)
                .setAnimation(Animation.POP)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.yes), () -> {
                    // The loading view stays up; both outcomes below go straight to signedOut.
                    loading.setVisibility(View.VISIBLE);
                    // The server forgets the push token; the session ends here whatever it answers.
                    WebService.getInstance().getRouter().logout(settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this),
                            settings.getCustomerPushNotificationToken())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<TokenResponse>() {
                                // Nothing to do here: onNext and onError already end the session.
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request still signs out locally.
                                    signedOut();
                                }

                                @Override
                                public void onNext(TokenResponse response) {
                                    signedOut();
                                }
                            });
                })
                .build();
    }

    private void signedOut() {
        // The admin and team flags are cleared before Tools.logout runs.
        settings.setAdmin(false);
        settings.setTeam(false);
        Tools.logout(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Cancels the notification request if one is running; the sign-out request is not kept in
        // subscription.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Always RESULT_OK; the caller reads "update" to decide whether to rebuild.
        setResult(RESULT_OK, new Intent().putExtra("update", status));
        finish();
    }
}
