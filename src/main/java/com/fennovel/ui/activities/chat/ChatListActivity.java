/*
 * Lists the user's conversations a page at a time and opens one on tap. Each onResume reloads from
 * offset 0, so coming back from a conversation shows its new last message. The scroll listener
 * asks for the next page at offset chats.size() while the more flag says the last page was full,
 * and pull to refresh starts over at 0. getChats either replaces the shared list (offset 0) or
 * appends to it. other() picks which side of a conversation to show and to open.
 */
package com.fennovel.ui.activities.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennovel.R;
import com.fennovel.api.service.WebService;
import com.fennovel.data.model.Chat;
import com.fennovel.data.model.Customer;
import com.fennovel.data.response.ChatResponse;
import com.fennovel.tools.Tools;
import com.fennovel.ui.activities.users.UsersProfileActivity;
import com.fennovel.ui.adapters.EndlessRecyclerOnScrollListener;
import com.fennovel.ui.adapters.chat.ChatAdapter;
import com.fennovel.ui.interfaces.OnChatClickListener;
import com.fennovel.utilities.AppActivity;
import com.fennovel.utilities.ServerAnswer;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's conversations, newest first, the last message of each; a row opens the conversation
 * (ChatDetailsActivity), and staff open the other person's profile from the picture.
 */
@BindLayout(R.layout.activity_chat_list)
public class ChatListActivity extends AppActivity {
    /**
     * Page size; a page with fewer rows than this is taken as the last one.
     */
    private static final int LIMIT = 20;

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

    /**
     * Shared with the adapter, so it is changed in place.
     */
    final ArrayList<Chat> chats = new ArrayList<>();
    ChatAdapter chatAdapter;
    Subscription subscription;
    /**
     * True while the last page came back full, so another may follow. It starts false, so
     * scrolling loads nothing before the first answer.
     */
    boolean more = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(getString(R.string.chats));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatAdapter(chats, this, new OnChatClickListener() {
            @Override
            public void onItemClick(Chat chat, int position) {
                // Opens the conversation with the other person, not the row's sender, and passes
                // the id as text because ChatDetailsActivity reads user_id as a string.
                Customer other = other(chat);
                startActivity(new Intent(ChatListActivity.this, ChatDetailsActivity.class)
                        .putExtra("user_id", "" + other.getId())
                        .putExtra("name", other.getName())
                        .putExtra("mobile", other.getMobile()));
            }

            @Override
            public void onPersonClick(Chat chat, int position) {
                // Any role but 1 opens the profile; for role 1 a tap on the picture does nothing.
                if (Tools.getRoleID(ChatListActivity.this) != 1) {
                    startActivity(new Intent(ChatListActivity.this, UsersProfileActivity.class)
                            .putExtra("customer_id", "" + other(chat).getId()));
                }
            }
        });
        recyclerview.setAdapter(chatAdapter);
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Without this check, a short last page would be asked for again at every scroll
                // to the end.
                if (more) {
                    getChats(chats.size());
                }
            }
        });
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(() -> getChats(0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load also happens here, since onResume follows onCreate, and the list is fresh
        // each time the screen comes back to the front.
        getChats(0);
    }

    /** The other person of a conversation. */
    private Customer other(Chat chat) {
        // If this user sent the row's message, the receiver is the other side; otherwise the
        // sender is. For example, own id 5 and sender_id 5 gives the receiver.
        return chat.getSender_id() == Tools.getID(this) ? chat.getReceiver() : chat.getSender();
    }

    private void getChats(final int offset) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().getChatList(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this),
                offset, LIMIT, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerAnswer<ChatResponse>(ChatListActivity.this, () -> swipeRefreshLayout.setRefreshing(false)) {
                    @Override
                    public void onNext(ChatResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Offset 0 is a fresh load that replaces the list; any other offset
                        // appends a page.
                        if (offset == 0) {
                            chats.clear();
                        }
                        if (response.getResponse() != null) {
                            chats.addAll(response.getResponse());
                        }
                        // For example, 20 rows back set more, so the next scroll asks from offset
                        // 20; 7 rows, or no body, end paging.
                        more = response.getResponse() != null && response.getResponse().size() >= LIMIT;
                        chatAdapter.notifyDataSetChanged();
                        recyclerview.setVisibility(chats.isEmpty() ? View.GONE : View.VISIBLE);
                        empty_tv.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
