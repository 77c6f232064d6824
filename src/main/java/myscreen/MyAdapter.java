/*
 * Drives a RecyclerView of app setting rows: MyDiffCallback decides which rows changed,
 * onCreateViewHolder inflates item_my, and onBindViewHolder fills a recycled holder with one item.
 * Binding sets the item and view model on the layout and loads the icon through Glide. It shows
 * either the checkbox or the open button depending on the adapter type. It also attaches fresh
 * listeners that send removeButton taps to onItemClick and checkbox taps to the view model.
 */
package myscreen;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.nordeto.barobaro.R;

import app.databinding.AppSettingBaseBinding;
import ui.main.MainViewModel;
import model.AppSettingItem;
import ua.l_2;

public final class MyAdapter extends ListAdapter {
    public final String adapterType;
    public final l_2<AppSettingItem, la.h_2> onItemClick;
    public final int imageSize = 192;
    public final MainViewModel viewModel;

    public MyAdapter(MainViewModel viewModel, String adapterType, l_2<? super AppSettingItem, ?> onItemClick) {
        super(new MyDiffCallback());
        va.h_2.e(viewModel, "viewModel");
        this.viewModel = viewModel;
        this.adapterType = adapterType;
        this.onItemClick = (l_2<AppSettingItem, la.h_2>) onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder appItemViewHolder = (ItemViewHolder) holder;
        AppSettingBaseBinding baseBinding = appItemViewHolder.binding;
        MyAdapter adapter = this;
        AppSettingItem item = (AppSettingItem) getItem(position);
        va.h_2.d(item, "getItem(position)");
        va.h_2.e(this.viewModel, "viewModel");
        baseBinding.setAppSetting(item);
        baseBinding.setViewModel(viewModel);
        RequestManager requestManager = Glide.with(baseBinding.appIcon);
        // Builds the drawable request for the icon bitmap
        RequestBuilder<Drawable> requestBuilder = requestManager.load(item.icon);
        // Disk caching is turned off, so each bind loads the icon from item.icon again rather than
        // from Glide's disk cache.
        com.bumptech.glide.load.engine.DiskCacheStrategy strategy = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
        RequestBuilder<Drawable> options = requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(strategy));
        // The icon is requested at imageSize by imageSize, 192 by 192 px. into() cancels any
        // request still pending for this ImageView, so a recycled row never ends up showing the
        // icon of the item it held before.
        options.override(
                adapter.imageSize,
                adapter.imageSize
        )
                .into(baseBinding.appIcon);
        // Only the exact string adapter_type_delete gives the open-button layout; every other
        // type, including the adapter_type_my used by MyFragment, shows the checkbox.
        if (va.h_2.a(appItemViewHolder.adapterType, "adapter_type_delete")) {
            baseBinding.checkBox.setVisibility(View.GONE);
            baseBinding.openButton.setVisibility(View.VISIBLE);
        } else {
            baseBinding.checkBox.setVisibility(View.VISIBLE);
            baseBinding.openButton.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind because holders are reused; each new pair captures
        // the item at this position, so a tap acts on the row as it is currently shown.
        baseBinding.removeButton.setOnClickListener(new DeleteClickListener(adapter, item));
        baseBinding.checkBox.setOnClickListener(new CheckedChangeClickListener(this.viewModel, baseBinding, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        va.h_2.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        AppSettingBaseBinding baseBinding = DataBindingUtil.inflate(inflater, R.layout.item_my, parent, false);
        va.h_2.d(baseBinding, "inflate(inflater, parent, false)");
        va.h_2.d(parent.getContext(), "parent.context");
        return new ItemViewHolder(baseBinding, adapterType);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final AppSettingBaseBinding binding;
        public final String adapterType;

        public ItemViewHolder(AppSettingBaseBinding appSettingBaseBinding, String str) {
            super(appSettingBaseBinding.X);
            va.h_2.e(str, "type");
            this.binding = appSettingBaseBinding;
            this.adapterType = str;
        }
    }
}
