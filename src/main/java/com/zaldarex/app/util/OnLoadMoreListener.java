/*
 * Callback a list adapter fires to ask its owner for the next page of rows.
 */
package com.zaldarex.app.util;

public interface OnLoadMoreListener {
    void onLoad();
}
