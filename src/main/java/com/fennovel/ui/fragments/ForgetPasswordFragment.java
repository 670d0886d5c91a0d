/*
 * Shows a bottom sheet that takes an email address, checks it locally, and sends a
 * forgotten-password request for the current gym. The layout is inflated in onCreateView and bound
 * by Spork in onViewCreated, so the bound fields and the keyboard listener exist only after both
 * have run. send is the one entry point, reached from the send button, a click on the email field,
 * and the keyboard's Enter action. It keeps the request's Subscription so onDestroyView can cancel
 * it. Results arrive on the main thread and either hide the progress bar or show an error in a
 * Snackbar.
 */
package com.fennovel.ui.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.tools.Settings;
import com.fennovel.tools.Tools;
import com.fennovel.tools.Validator;
import com.fennovel.ui.activities.registration.LoginActivity;
import com.fennovel.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordFragment extends BottomSheetDialogFragment {


    /**
     * Holds the latest forgot-password request so onDestroyView can cancel it; each send replaces
     * it with the newest request.
     */
    Subscription subscription;
    @BindView(R.id.login_progress)
    ProgressBar login_progress;

    @BindView(R.id.email_sign_in_button)
    EditText email_sign_in_button;

    Settings settings;
    String email;

    View view;

    public ForgetPasswordFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the inflated view, so it happens here rather than in onCreate; without it
        // the @BindView fields stay null and initialization would throw.
        Spork.bind(this);
        initialization();


    }

    private void initialization() {
        if (!isAdded()) return;


        email_sign_in_button.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Android reports IME_NULL when the Enter key triggers the action, so pressing
                // Enter sends; returning true consumes the event.
                if (id == EditorInfo.IME_NULL) {
                    send();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_forgetpassword, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending request so its callbacks cannot touch views after they are destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }


    /**
     * The send button's click handler; also bound to the field, so tapping it sends too.
     */
    @BindClick({R.id.email_sign_in_button, R.id.send})
    private void send() {


        settings = new Settings(getActivity());

        email = email_sign_in_button.getText().toString();

        // Checks run in order, empty before format; either failure puts an error on the field and
        // sends nothing.
        if (email.isEmpty()) {
            email_sign_in_button.setError(getResources().getString(R.string.error_field_required));
        } else if (!Validator.isEmailValid(email)) {
            email_sign_in_button.setError(getResources().getString(R.string.error_invalid_email));
        } else {
            login_progress.setVisibility(View.VISIBLE);
            // The gym id is sent twice, once hashed through Tools.md5 and once as is; the network
            // work runs on a new thread and the callbacks run on the main thread.
            subscription = WebService.getInstance().getRouter().customerForgetPassword(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), email)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TokenResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            login_progress.setVisibility(View.GONE);
                            String message = null;

                            // HTTP errors take their text from the JSON body's "error_message"; a
                            // body that is not JSON falls back to a fixed string, and a read
                            // failure leaves message null.
                            if (e instanceof HttpException) {
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                if (body != null) {
                                    try {
                                        String error = body.string();

                                        JSONObject jsonObject = new JSONObject(error);
                                        message = jsonObject.getString("error_message");


                                    } catch (IOException ex) {

                                    } catch (JSONException ex) {

                                        message = getString(R.string.error_incorrect_password);

                                    }
                                }

                            } else if (e instanceof IOException) {
                                // Network failures show the app's connection status instead of a
                                // Snackbar, so message stays null.
                                AppActivity.showConnectionStatus(false);
                            } else {
                                message = e.getMessage();
                            }

                            // A Snackbar appears only when one of the branches above produced
                            // text.
                            if (message != null)
                                Snackbar.make(getActivity().findViewById(android.R.id.content), message,
                                        Snackbar.LENGTH_LONG).show();

                        }

                        @Override
                        public void onNext(TokenResponse response) {
                            // The cast assumes the host activity is LoginActivity.
                            login_progress.setVisibility(View.GONE);

                            ((LoginActivity) getActivity()).showProgressSocial(false);
                        }
                    });

        }

    }

}
