// Stand-in for AndroidX's FragmentTransaction.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public abstract FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit);

    public abstract FragmentTransaction addToBackStack(String name);

    public abstract FragmentTransaction add(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment);

    public abstract int commit();
}
