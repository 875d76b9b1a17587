/*
 * Inflates the subclass's layout without attaching it to the container. Keeps the ButterKnife
 * Unbinder from binding, so the bound views are released when the view goes, while the fragment
 * itself may live on.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId() and binds its views with ButterKnife; the
 * binding is released in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against an onDestroyView without a prior bind; clearing the field makes the
        // unbind happen once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
