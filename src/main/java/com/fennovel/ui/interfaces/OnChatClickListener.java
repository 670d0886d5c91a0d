/*
 * Callbacks for tapping a chat row or the person shown in it.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Chat;

public interface OnChatClickListener {
    void onItemClick(Chat chat, int position);

    void onPersonClick(Chat chat, int position);
}
