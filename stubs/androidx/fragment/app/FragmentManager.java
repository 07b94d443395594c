// Stand-in for AndroidX's FragmentManager: runs committed transactions and keeps the back stack.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayDeque;

public class FragmentManager {
    final AppCompatActivity activity;
    final ArrayDeque<BackStackRecord> backStack = new ArrayDeque<BackStackRecord>();

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    int execute(BackStackRecord transaction) {
        transaction.run();
        if (!transaction.addToBackStack) {
            return -1;
        }
        backStack.push(transaction);
        return backStack.size() - 1;
    }

    /** Undoes the newest transaction on the back stack; false when there is none. */
    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.pop().undo();
        return true;
    }
}
