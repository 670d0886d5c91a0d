/*
 * Shows one conversation and sends messages into it. onCreate reads the other user's id, name and
 * mobile from the intent, builds a list that stacks from its bottom, and loads the messages with
 * getMessages; pulling to refresh repeats that load. Typed text goes through send() into
 * send(File) with no image. A picked image goes straight to send(File) from onActivityResult,
 * carrying whatever text is in the box. Both requests share the messages list, which showMessages
 * draws, and the done runnable, which stops both progress views.
 */
package com.fennovel.ui.activities.chat;

import static com.fennovel.api.service.WebService.text;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fxn.pix.Options;
import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Chat;
import com.fennovel.data.response.ChatDetailsResp2;
import com.fennovel.data.response.ChatDetailsResponse;
import com.fennovel.data.response.ChatSendResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.adapters.chat.ChatDetailsAdapter;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ImageUtils;
import com.fennovel.utilities.ServerAnswer;
import com.fennovel.utilities.PermissionUtils;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One conversation with another user (extras user_id, name and, for the call button, mobile):
 * the messages both ways, sending text or an image (the image goes at once, with the text typed
 * so far). A blocked conversation shows its messages with no way to write.
 */
@BindLayout(R.layout.activity_chat_details)
public class ChatDetailsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.comment_et)
    EditText comment_et;
    @BindView(R.id.addCommentLay)
    View addCommentLay;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.call)
    View call;

    /**
     * The adapter holds this same list, so it is changed in place and the adapter notified, never
     * replaced.
     */
    final ArrayList<Chat> messages = new ArrayList<>();
    ChatDetailsAdapter chatDetailsAdapter;
    /**
     * Holds only the latest request; each load or send overwrites it.
     */
    Subscription subscription;
    /** Ends a request's progress, whatever its answer. */
    final Runnable done = () -> {
            swipeRefreshLayout.setRefreshing(false);
            progress.setVisibility(View.GONE);
        };
    String userId;
    String mobile;
    Options optionsImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and clicks; every view field is null until this runs, so it
        // must come before any use of them.
        Spork.bind(this);
        setSupportActionBar(toolbar);
        userId = getIntent().getStringExtra("user_id");
        mobile = getIntent().getStringExtra("mobile");
        title.setText(getIntent().getStringExtra("name"));
        // The call button shows only when a non-empty mobile came with the intent, since call()
        // dials from it.
        call.setVisibility(mobile != null && !mobile.isEmpty() ? View.VISIBLE : View.GONE);
        progress.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacks rows from the bottom, so a short conversation sits next to the input row.
        manager.setStackFromEnd(true);
        recyclerview.setLayoutManager(manager);
        chatDetailsAdapter = new ChatDetailsAdapter(messages, this);
        recyclerview.setAdapter(chatDetailsAdapter);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(this::getMessages);
        // The same options are used to open the picker in attach() and to read its result in
        // onActivityResult.
        optionsImage = ImageUtils.pickerOptions(1);
        getMessages();
    }

    private void getMessages() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().getChatMessage(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this),
                userId, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<ChatDetailsResponse>(ChatDetailsActivity.this, done) {
                    @Override
                    public void onNext(ChatDetailsResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        ChatDetailsResp2 chat = response.getResponse();
                        // An answer with a false status or no body keeps the old messages on
                        // screen and shows the server's description.
                        if (!response.getError().isStatus() || chat == null) {
                            snack(response.getError().getDesc());
                            return;
                        }
                        // Replaces the whole list, so a refresh never doubles messages.
                        messages.clear();
                        if (chat.getMessages() != null && chat.getMessages().getData() != null) {
                            messages.addAll(chat.getMessages().getData());
                        }
                        showMessages();
                        // An is_block of 1 hides the input row and any other value shows it, so a
                        // conversation that is no longer blocked gets its input back on refresh.
                        addCommentLay.setVisibility(chat.getIs_block() == 1 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    private void showMessages() {
        chatDetailsAdapter.notifyDataSetChanged();
        // Exactly one of the list and the empty text is visible.
        recyclerview.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        empty_tv.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        if (!messages.isEmpty()) {
            // Jumps to the newest message, at the last index; for example, 12 messages scroll to
            // position 11.
            recyclerview.scrollToPosition(messages.size() - 1);
        }
    }

    @BindClick(R.id.send)
    private void send() {
        // Blank or spaces-only text is refused here; an image sent from onActivityResult skips
        // this check and may go with empty text.
        if (comment_et.getText().toString().trim().isEmpty()) {
            comment_et.setError(getString(R.string.error_field_required));
            return;
        }
        send(null);
    }

    /**
     * Sends the trimmed text, plus the image when one is given, as one multipart request. With no
     * network nothing is sent and the text stays in the box.
     */
    private void send(File image) {
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        MultipartBody.Part photo = image == null ? null : MultipartBody.Part.createFormData("image", image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image));
        subscription = WebService.getInstance().getRouter().sendChatMessage(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), text("" + settings.getGymSetting().getId()),
                text("" + Tools.getID(this)), text(userId), text(comment_et.getText().toString().trim()), text(language), photo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<ChatSendResponse>(ChatDetailsActivity.this, done) {
                    @Override
                    public void onNext(ChatSendResponse response) {
                        progress.setVisibility(View.GONE);
                        // On success the box is cleared and the message the server returns is
                        // appended, without reloading the list. On failure the text stays for
                        // another try.
                        if (response.getError().isStatus() && response.getResponse() != null) {
                            comment_et.setText("");
                            messages.add(response.getResponse());
                            showMessages();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.attach)
    private void attach() {
        ImageUtils.pick(this, optionsImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker once image permissions are granted, whatever request code came back.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            attach();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK sends; a cancelled pick sends nothing.
        if (1 == requestCode && resultCode == RESULT_OK) {
            send(ImageUtils.picked(this, data, optionsImage, null));
        }
    }

    @BindClick(R.id.call)
    private void call() {
        // Dials with "+2" put before the stored mobile; ACTION_DIAL only opens the dialer, so the
        // user still places the call.
        Tools.call(this, "+2" + mobile);
    }

    @BindClick(R.id.back)
    private void back() {
        onBackPressed();
    }

}
