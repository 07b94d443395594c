// Stand-in for AndroidX's BackStackRecord (b.j.a.a_2): the transaction that the fragment manager runs.
package b.j.a;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class a_2 extends r {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;

    final k manager;
    int enterAnimation;
    boolean addToBackStack;
    int containerViewId;
    Fragment fragment;
    int op;
    ViewGroup container;
    View added;
    final ArrayList<View> removed = new ArrayList<View>();

    public a_2(k manager) {
        this.manager = manager;
    }

    @Override
    public r a(int enter, int exit, int popEnter, int popExit) {
        enterAnimation = enter;
        return this;
    }

    @Override
    public r a(String name) {
        addToBackStack = true;
        return this;
    }

    @Override
    public r a(int containerViewId, Fragment fragment, String tag, int op) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
        this.op = op;
        return this;
    }

    @Override
    public r a(int containerViewId, Fragment fragment) {
        return a(containerViewId, fragment, null, OP_REPLACE);
    }

    @Override
    public int a() {
        return manager.a(this);
    }

    void run() {
        container = (ViewGroup) manager.activity.findViewById(containerViewId);
        if (op == OP_REPLACE) {
            for (int i = 0; i < container.getChildCount(); i++) {
                removed.add(container.getChildAt(i));
            }
            container.removeAllViews();
        }
        fragment.host = manager.activity;
        fragment.a(null);
        fragment.P = manager.activity.getLayoutInflater();
        added = fragment.a(fragment.P, container, null);
        if (added != null) {
            container.addView(added);
            if (enterAnimation != 0) {
                added.startAnimation(AnimationUtils.loadAnimation(manager.activity, enterAnimation));
            }
        }
        fragment.w();
    }

    void undo() {
        container.removeView(added);
        for (View view : removed) {
            container.addView(view);
        }
    }
}
