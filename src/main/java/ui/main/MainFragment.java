package ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.l0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.databinding.MainBaseBinding;

import kotlin.jvm.internal.Reflection;

/**
 * Main application fragment.
 */
public final class MainFragment extends p_2 {
    public static final int DEFAULT_FLAG = 0;

    public final l0_2 viewModel = z0_2.a(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ViewModelStoreSupplier(this),
            new ActivityOwnerSupplier(this),
            new ViewModelFactorySupplier(this)
    );

    public MainBaseBinding binding;

    public ViewPager2 viewPager;

    public int taps;

    public int secretTaps;

    @Override
    public void C() {
        this.binding = null;
        this.S = true;
    }

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainBaseBinding binding = (MainBaseBinding) androidx.databinding.d_2.b(inflater, com.nordeto.barobaro.R.layout.fragment_main, container, false, null);
        this.binding = binding;
        return binding.X;
    }

    @Override
    public void J(View view) {
        ((f.d_2) this.M()).H(this.binding.toolbar);
        f.a_2 actionBar = ((f.d_2) this.M()).G();
        if (actionBar != null) {
            actionBar.n();
            actionBar.m(false);
        }

        this.M().s.a(new MainMenuProvider(this), this.n());

        this.binding.noticeText.setSelected(true);

        MainPagerAdapter adapter = new MainPagerAdapter(this.M(), this.h(), this.c0);
        ViewPager2 pager = this.binding.viewPager;
        pager.setAdapter(adapter);

        this.viewPager = pager;

        TabLayout tabLayout = this.binding.tabLayout;
        final ViewPager2 pager2 = this.viewPager;

        // Attach the tabs to the pager
        com.google.android.material.tabs.d_2 mediator = new com.google.android.material.tabs.d_2(tabLayout, pager2, new q0.c_2(this));
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.d = pager2.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        pager2.s.a.add(new com.google.android.material.tabs.d_2.c_2(tabLayout));
        tabLayout.a(new com.google.android.material.tabs.d_2.d_3(pager2, true));
        mediator.d.a.registerObserver(mediator.new a_2());
        mediator.a();

        tabLayout.l(pager2.getCurrentItem(),
                0.0f,
                true,
                true,
                true);

        tabLayout.a(new TabSelectionListener(this));

        getViewModel().selectedCount.e(this.n(), new TabSelectObserver(this));

        getViewModel().enabled.e(this.n(), new ServiceStateObserver(this));

        this.binding.titleText.setOnClickListener(new x6.a_2(this));
        this.binding.serviceStatusText.setOnClickListener(new UnlockClickListener(this));
    }

    public MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.a();
    }
}
