// Stand-in for Material's TabLayout: a row of tabs, one of them selected, reporting taps to its listener.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Built on a plain LinearLayout, so the tabs never scroll, unlike Material's TabLayout, which is a
 * HorizontalScrollView.
 */
public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;

    private Tab selected;
    private OnTabSelectedListener listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(new TextView(getContext()));
    }

    /** Adds a tab; the first one added is selected. */
    public void addTab(final Tab tab) {
        tab.position = getChildCount();
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                select(tab);
            }
        });
        addView(tab.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (selected == null) {
            selected = tab;
        }
        show(tab, tab == selected);
    }

    /** GRAVITY_FILL shares the width among the tabs; otherwise each tab keeps its own width. */
    public void setTabGravity(int gravity) {
        // Only tabs already added change here, while Material's TabLayout also applies the gravity
        // to tabs added later.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.width = gravity == GRAVITY_FILL ? 0 : LayoutParams.WRAP_CONTENT;
            params.weight = gravity == GRAVITY_FILL ? 1 : 0;
        }
        requestLayout();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void select(Tab tab) {
        if (tab == selected) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        selected = tab;
        show(old, false);
        show(tab, true);
        if (listener != null) {
            listener.onTabUnselected(old);
            listener.onTabSelected(tab);
        }
    }

    private static void show(Tab tab, boolean selected) {
        tab.view.setSelected(selected);
        // The colours are fixed here, while Material takes tab colours from the theme and
        // attributes.
        tab.view.setBackgroundColor(selected ? Color.rgb(0x15, 0x65, 0xC0) : Color.rgb(0xE3, 0xF2, 0xFD));
        tab.view.setTextColor(selected ? Color.WHITE : Color.rgb(0x21, 0x21, 0x21));
    }

    /** A tab and its position. */
    public static class Tab {
        int position = -1;
        final TextView view;

        Tab(TextView view) {
            this.view = view;
            view.setGravity(Gravity.CENTER);
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }
}
