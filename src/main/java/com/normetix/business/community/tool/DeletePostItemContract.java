package com.normetix.business.community.tool;

/**
 * Result of deleting a thread or a comment; the id is handed back so the caller can find its row.
 */
public interface DeletePostItemContract {
    void deletePostSuccess(String id);

    void deletePostFailed(String id, String errorMessage);
}
