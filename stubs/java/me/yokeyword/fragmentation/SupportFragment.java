// Stand-in for Fragmentation's SupportFragment (AndroidX): lazy first-visible init and child root fragment loading.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        // Only the hidden state counts here and in onHiddenChanged; Fragmentation's own
        // SupportFragment also requires getUserVisibleHint to be true before its first lazy init.
        // Here every page of a ViewPager that is not hidden initialises at once.
        if (!isHidden() && (getParentFragment() == null || !getParentFragment().isHidden())) {
            // Posted, as a first show is: the subclass's own onActivityCreated work comes first.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (hasView() && !isHidden()) {
                    lazyInit();
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && hasView()) {
            lazyInit();
        }
    }

    private boolean hasView() {
        return getView() != null;
    }

    private void lazyInit() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    /** Runs once, the first time this fragment is visible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
