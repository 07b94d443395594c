// Stand-in for Material's TabLayout: a row of tabs, one of them selected, reporting taps to its listener.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {
    private g selected;
    private d listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Makes a tab. */
    public g c() {
        return new g(new TextView(getContext()));
    }

    /** Adds a tab; the first one added is selected. */
    public void a(final g tab) {
        tab.d = getChildCount();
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

    /** 0 (fill) shares the width among the tabs; otherwise each tab keeps its own width. */
    public void setTabGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.width = gravity == 0 ? 0 : LayoutParams.WRAP_CONTENT;
            params.weight = gravity == 0 ? 1 : 0;
        }
        requestLayout();
    }

    public void setOnTabSelectedListener(d listener) {
        this.listener = listener;
    }

    private void select(g tab) {
        if (tab == selected) {
            if (listener != null) {
                listener.a(tab);
            }
            return;
        }
        g old = selected;
        selected = tab;
        show(old, false);
        show(tab, true);
        if (listener != null) {
            listener.c(old);
            listener.b(tab);
        }
    }

    private static void show(g tab, boolean selected) {
        tab.view.setSelected(selected);
        tab.view.setBackgroundColor(selected ? Color.rgb(0x15, 0x65, 0xC0) : Color.rgb(0xE3, 0xF2, 0xFD));
        tab.view.setTextColor(selected ? Color.WHITE : Color.rgb(0x21, 0x21, 0x21));
    }

    /** A tab; d is its position. */
    public static class g {
        public int d = -1;
        final TextView view;

        g(TextView view) {
            this.view = view;
            view.setGravity(Gravity.CENTER);
        }

        public g a(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    /** Tab selection listener: a reselected, b selected, c unselected. */
    public interface d {
        void a(g tab);

        void b(g tab);

        void c(g tab);
    }
}
