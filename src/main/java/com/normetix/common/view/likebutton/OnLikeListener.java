package com.normetix.common.view.likebutton;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);

    /**
     * The button was tapped; the owner decides what the tap does.
     */
    void onItemClick();
}
