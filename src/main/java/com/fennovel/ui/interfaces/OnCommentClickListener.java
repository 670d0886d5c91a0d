/*
 * A single callback reporting which comment was tapped and its position.
 */
package com.fennovel.ui.interfaces;

import com.fennovel.data.model.Comment;

public interface OnCommentClickListener {
    void onItemClick(Comment comment, int position);
}
