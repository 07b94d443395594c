/*
 * Inflates the card layout and makes its search bar stack a SearchFragment over it inside the
 * activity's frameLayout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raldezo.cbaapp.R;

/**
 * The Card tab and the home of the frame: its search bar opens SearchFragment.
 */
public class CardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card, container, false);
        rootView.findViewById(R.id.llSearchBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The last two animations play when the back stack is popped, sliding the search
                // out and the card back in.
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                transaction.addToBackStack(null);
                // Using add rather than replace keeps the card's view under the search in
                // frameLayout, and the back-stack entry lets Back remove the search again.
                transaction.add(R.id.frameLayout, new SearchFragment());
                transaction.commit();
            }
        });
        return rootView;
    }
}
