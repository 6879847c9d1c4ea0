package com.pririlia.callback;

import android.view.View;

/**
 * Interface definitions for single item click callback.
 */

public interface RecyclerItemClickListener {
    /**
     * Call on single item click
     */
    public void onClick(int position, View sharedView, Object object);
}
