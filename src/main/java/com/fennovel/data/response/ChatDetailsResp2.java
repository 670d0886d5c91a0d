/*
 * Bundles the int is_block with a ChatDetailsResp named messages; is_block reads 0 and messages
 * reads null until their setters are called.
 */
package com.fennovel.data.response;

public class ChatDetailsResp2 {

    private int is_block;

    private ChatDetailsResp messages;

    public int getIs_block() {
        return is_block;
    }

    public void setIs_block(int is_block) {
        this.is_block = is_block;
    }

    public ChatDetailsResp getMessages() {
        return messages;
    }

    public void setMessages(ChatDetailsResp messages) {
        this.messages = messages;
    }
}
