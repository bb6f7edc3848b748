package fragments;

import androidx.fragment.app.Fragment;

/** A fragment whose close button finishes the activity it is shown in. */
public abstract class FinishableFragment extends Fragment {
}
