// Stand-in for AndroidX's FragmentTransaction (b.j.a.r).
package b.j.a;

import androidx.fragment.app.Fragment;

public abstract class r {
    public abstract r a(int enter, int exit, int popEnter, int popExit);

    public abstract r a(String name);

    public abstract r a(int containerViewId, Fragment fragment, String tag, int op);

    public abstract r a(int containerViewId, Fragment fragment);

    public abstract int a();
}
