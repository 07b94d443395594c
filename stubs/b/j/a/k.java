// Stand-in for AndroidX's FragmentManager (b.j.a.k): runs committed transactions and keeps the back stack.
package b.j.a;

import java.util.ArrayDeque;

import b.b.k.h;

public class k {
    final h activity;
    final ArrayDeque<a_2> backStack = new ArrayDeque<a_2>();

    public k(h activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public r a() {
        return new a_2(this);
    }

    int a(a_2 transaction) {
        transaction.run();
        if (!transaction.addToBackStack) {
            return -1;
        }
        backStack.push(transaction);
        return backStack.size() - 1;
    }

    /** Undoes the newest transaction on the back stack; false when there is none. */
    public boolean b() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.pop().undo();
        return true;
    }
}
