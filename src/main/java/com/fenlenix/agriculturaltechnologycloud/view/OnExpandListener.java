package com.fenlenix.agriculturaltechnologycloud.view;

/**
 * Declares no methods; ExpandTextView holds one as expandListener and never calls it.
 */
public interface OnExpandListener {

}
