/*
 * Empty Fragment subclass that the fragments shown here extend; it adds no behavior of its own.
 */
package QualeLin;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
