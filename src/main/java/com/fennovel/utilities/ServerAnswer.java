package com.fennovel.utilities;

import android.content.Intent;

import com.fennovel.data.model.ErrorMessage;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.gym.GymListActivity;

import rx.Subscriber;

/**
 * The answer to a screen's request, handled as the screens handle it: done runs when the request
 * ends either way; a 503 (the gym is gone) drops the session and the gym and opens the gym list, a
 * 401 signs out, any other failure shows its message. onNext is the screen's own.
 */
public abstract class ServerAnswer<T> extends Subscriber<T> {
    private final AppActivity activity;
    private final Runnable done;

    public ServerAnswer(AppActivity activity, Runnable done) {
        this.activity = activity;
        this.done = done;
    }

    @Override
    public void onCompleted() {
        done.run();
    }

    @Override
    public void onError(Throwable e) {
        // done runs before the error is handled, so it still runs when the handling below finishes
        // this screen or signs out.
        done.run();
        ErrorMessage errorMessage = Tools.errorMessage(e);
        if (errorMessage.getCode() == 503) {
            // The session and the gym choice are both cleared before the gym list opens. finish()
            // keeps this screen from being returned to.
            activity.settings.logout();
            activity.settings.setGymSelected(false);
            activity.startActivity(new Intent(activity, GymListActivity.class));
            activity.finish();
        } else if (errorMessage.getCode() == 401) {
            Tools.logout(activity);
        } else {
            // The concatenation shows a null message as the text "null" instead of failing.
            activity.snack("" + errorMessage.getMessage());
        }
    }
}
