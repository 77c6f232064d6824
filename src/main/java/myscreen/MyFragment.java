/*
 * Hosts the list screen of stored apps. onCreateView inflates fragment_my, sets up the
 * RecyclerView with a divider and the adapter, and subscribes to the view model's stored apps and
 * status message for the view's lifetime. It also wires btnStart and btnAllStart to the check-in
 * and check-out listeners. The view model comes from the activity's store, so this fragment shares
 * one MainViewModel with its activity and any other fragment using that store. binding is set only
 * between onCreateView and onDestroyView, and updateCheckInVisibility, called on each resume and
 * by the check-in listener, needs it within that window.
 */
package myscreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.nordeto.barobaro.MainActivity;
import com.nordeto.barobaro.R;

import app.databinding.MyListBinding;

import ui.main.MainViewModel;

import observers.ResolvedAppsObserver;
import observers.StatusMessageObserver;

import app.decoration.ColorDividerDecoration;

import kotlin.jvm.internal.Reflection;

public final class MyFragment extends Fragment {
    public static final int defaultValue = 0;
    public MyListBinding binding;
    /**
     * The adapter runs in adapter_type_my mode, and a row's onItemClick asks MainActivity to open
     * the settings for that item's id, so the host activity must be a MainActivity.
     */
    public final la.f_2 adapterDelegate = new la.f_2<>(() -> {
        MyFragment fragment = MyFragment.this;
        int defaultValue = MyFragment.defaultValue;
        MainViewModel viewModel = fragment.getViewModel();
        return new MyAdapter(
                viewModel,
                "adapter_type_my",
                item -> {
                    va.h_2.e(item, "item");

                    ((MainActivity) fragment.requireActivity()).openAppSettings(
                            item.id
                    );

                    return la.h_2.a;
                }
        );
    });
    /**
     * The store, creation extras and factory all come from requireActivity(), so the view model
     * must not be requested before the fragment is attached.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> {
                ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                va.h_2.d(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            },
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> {
                ViewModelProvider.Factory factory = requireActivity().getDefaultViewModelProviderFactory();
                va.h_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
    );

    public MyFragment() {
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        va.h_2.e(inflater, "inflater");
        MyListBinding binding = (MyListBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_my,
                container,
                false,
                null
        );
        this.binding = binding;
        va.h_2.b(binding);
        MyListBinding myListBinding = binding;
        RecyclerView recyclerView = myListBinding.recyclerViewMy;
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Only a SimpleItemAnimator gets these two settings changed; any other animator keeps its own
        // settings.
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleAnimator = (SimpleItemAnimator) itemAnimator;
            // With change animations off, a row that is rebound after its checked state changes is
            // redrawn in place instead of cross-fading.
            simpleAnimator.setChangeDuration(0L);
            simpleAnimator.setSupportsChangeAnimations(false);
        }
        FragmentActivity activity = requireActivity();
        recyclerView.addItemDecoration(new ColorDividerDecoration(activity, ContextCompat.getColor(activity, R.color.colorSetting)));
        recyclerView.setAdapter((MyAdapter) adapterDelegate.a());
        // Observing with the view lifecycle owner stops both observers when the view is destroyed,
        // so they do not run after binding has been cleared.
        getViewModel().getStoredApps().observe(getViewLifecycleOwner(), new ResolvedAppsObserver(this));
        getViewModel().statusMessage.observe(getViewLifecycleOwner(), new StatusMessageObserver(this));
        MyListBinding myListBinding2 = this.binding;
        va.h_2.b(myListBinding2);
        myListBinding2.btnStart.setOnClickListener(new CheckInClickListener(this));
        MyListBinding myListBinding3 = this.binding;
        va.h_2.b(myListBinding3);
        myListBinding3.btnAllStart.setOnClickListener(new CheckOutClickListener(this));
        MyListBinding myListBinding4 = this.binding;
        va.h_2.b(myListBinding4);
        return myListBinding4.X;
    }

    @Override
    public final void onDestroyView() {
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on, for example on the back stack.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Visibility is read from preferences again on each resume, so a changed ad_app_all_start
        // takes effect without rebuilding the view.
        updateCheckInVisibility();
    }

    public final void updateCheckInVisibility() {
        SharedPreferences preferences = ((MainActivity) requireActivity())
                .getPreferences()
                .getSharedPreferences();

        // The default is false, so btnAllStart stays hidden until the ad_app_all_start preference
        // is set to true.
        if (preferences.getBoolean("ad_app_all_start", false)) {

            MyListBinding myListBinding = this.binding;
            va.h_2.b(myListBinding);

            myListBinding.btnAllStart.setVisibility(View.VISIBLE);

        } else {

            MyListBinding myListBinding2 = this.binding;
            va.h_2.b(myListBinding2);

            myListBinding2.btnAllStart.setVisibility(View.GONE);
        }
    }
}
