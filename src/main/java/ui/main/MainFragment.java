/*
 * Hosts the main screen: a toolbar, a two-page pager with tabs, and a service status line. The
 * view model comes from the hosting activity's store, so it is shared with the activity. Tabs and
 * view model are wired both ways: selecting a tab writes requestedPage, and an index emitted on
 * selectedTab selects a tab. The binding exists only between onCreateView and onDestroyView, and
 * every listener and observer reaches it through this fragment.
 */
package ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.MainBaseBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Main application fragment.
 */
public final class MainFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Resolved on first getValue, which calls requireActivity through the suppliers, so it must
     * not be read before the fragment is attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ViewModelStoreSupplier(this),
            new CreationExtrasSupplier(this),
            new ViewModelFactorySupplier(this)
    );

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    public MainBaseBinding binding;

    public ViewPager2 viewPager;

    /**
     * taps and secretTaps are counters that UnlockClickListener reads and resets to DEFAULT_FLAG.
     */
    public int taps;

    public int secretTaps;

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the old view tree be collected while the fragment itself stays
        // alive.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainBaseBinding binding = DataBindingUtil.inflate(inflater, com.nordeto.barobaro.R.layout.fragment_main, container, false);
        this.binding = binding;
        return binding.X;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((AppCompatActivity) this.requireActivity()).setSupportActionBar(this.binding.toolbar);
        // Read after the toolbar is installed above, so the bar returned wraps that toolbar.
        ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Passing the view lifecycle owner removes the menu again when the view is destroyed.
        this.requireActivity().addMenuProvider(new MainMenuProvider(this), this.getViewLifecycleOwner());

        this.binding.noticeText.setSelected(true);

        // The child fragment manager and this fragment's lifecycle make both pages children of
        // this fragment.
        MainPagerAdapter adapter = new MainPagerAdapter(this.requireActivity(), this.getChildFragmentManager(), this.getLifecycle());
        ViewPager2 pager = this.binding.viewPager;
        pager.setAdapter(adapter);
        // Both pages exist from the start: the My page observes the row taps of the All page too.
        pager.setOffscreenPageLimit(1);

        this.viewPager = pager;

        TabLayout tabLayout = this.binding.tabLayout;

        // Attach the tabs to the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, new q0.TabTitleStrategy(this));
        mediator.attach();

        // Moves the tab indicator to the pager's current page straight away instead of waiting for
        // a scroll.
        tabLayout.setScrollPosition(pager.getCurrentItem(),
                0.0f,
                true,
                true);

        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        // Observers bound to the view lifecycle owner stop receiving values once the view is
        // destroyed and binding is null.
        getViewModel().selectedTab.observe(this.getViewLifecycleOwner(), new TabSelectObserver(this));

        getViewModel().enabled.observe(this.getViewLifecycleOwner(), new ServiceStateObserver(this));

        this.binding.titleText.setOnClickListener(new x6.a_2(this));
        this.binding.serviceStatusText.setOnClickListener(new UnlockClickListener(this));
    }

    public MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }
}
