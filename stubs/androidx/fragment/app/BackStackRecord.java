// Stand-in for AndroidX's BackStackRecord: the transaction that the fragment manager runs.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

class BackStackRecord extends FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;

    final FragmentManager manager;
    int enterAnimation;
    boolean addToBackStack;
    int containerViewId;
    Fragment fragment;
    int op;
    ViewGroup container;
    View added;
    final ArrayList<View> removed = new ArrayList<View>();

    BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        // Exit and pop animations are ignored here, while AndroidX plays them.
        enterAnimation = enter;
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAddOp(containerViewId, fragment, OP_ADD);
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return doAddOp(containerViewId, fragment, OP_REPLACE);
    }

    /**
     * A later add or replace overwrites the earlier one, while AndroidX queues each.
     */
    private FragmentTransaction doAddOp(int containerViewId, Fragment fragment, int op) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
        this.op = op;
        return this;
    }

    @Override
    public int commit() {
        // Runs at once, unlike AndroidX commit, which schedules the transaction for later.
        return manager.execute(this);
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
        fragment.onCreate(null);
        fragment.layoutInflater = manager.activity.getLayoutInflater();
        added = fragment.onCreateView(fragment.layoutInflater, container, null);
        if (added != null) {
            container.addView(added);
            if (enterAnimation != 0) {
                added.startAnimation(AnimationUtils.loadAnimation(manager.activity, enterAnimation));
            }
        }
        fragment.onResume();
    }

    void undo() {
        container.removeView(added);
        for (View view : removed) {
            container.addView(view);
        }
    }
}
