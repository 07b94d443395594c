package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raldezo.cbaapp.R;

/**
 * The Card tab and the home of the frame: its search bar opens SearchFragment.
 */
public class CardFragment extends Fragment {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card, container, false);
        rootView.findViewById(R.id.llSearchBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.j.a.r transaction = g().f().a();
                transaction.a(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                transaction.a((String) null);
                transaction.a(R.id.frameLayout, new SearchFragment(), null, 1);
                transaction.a();
            }
        });
        return rootView;
    }
}
