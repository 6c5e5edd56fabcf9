/*
 * Builds the tag views once, in setAdapter, as a still column, whereas the library's cloud turns
 * its tags on a rotating sphere.
 */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Replacement for the tag cloud view library, which no registry here serves: it lays out one
 * view per tag of its adapter, centred one under another, and reports a tap on a tag.
 */
public class TagCloudView extends LinearLayout {
    private OnTagClickListener onTagClickListener;

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagsAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            int position = i;
            View tag = adapter.getView(getContext(), position, this);
            tag.setOnClickListener(view -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(this, view, position);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = 16;
            addView(tag, params);
        }
    }

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }
}
