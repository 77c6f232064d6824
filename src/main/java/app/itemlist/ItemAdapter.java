/*
 * Adapts app entries to RecyclerView rows in one of two modes chosen by adapterType. With
 * "adapter_type_all", count and binding read the view model's pagedItems LiveData on every call,
 * so they follow its current value; any other type reads the adapter's own items list. Each bound
 * row gets its AppInfo and the view model set on its data binding, and its icon is loaded with
 * Glide at a fixed square size. Two click listeners are attached: the settings button calls
 * onItemClick, and the add button inserts the app.
 */
package app.itemlist;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.nordeto.barobaro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.databinding.AppItemBaseBinding;
import model.AppInfo;

import ua.l_2;

import ui.main.MainViewModel;

import va.h_2;

public final class ItemAdapter extends RecyclerView.Adapter {
   public final String adapterType;
   /**
    * Read only when adapterType is not "adapter_type_all"; starts empty.
    */
   public ArrayList items;
   public final l_2<AppInfo, la.h_2> onItemClick;
   public final MainViewModel viewModel;
   /**
    * Width and height in pixels passed to Glide's override; the icon is then center-cropped to
    * this 192 by 192 square.
    */
   public final int imageSize;


   public ItemAdapter(MainViewModel viewModel, String adapterType, l_2<? super AppInfo, la.h_2> onItemClick) {
      super();
      h_2.e(viewModel, "viewModel");
      this.viewModel = viewModel;
      this.adapterType = adapterType;
      this.onItemClick = (l_2<AppInfo, la.h_2>)onItemClick;
      this.items = new ArrayList<>();
      this.imageSize = 192;
   }

   @Override
   public final int getItemCount() {
      boolean isAll = h_2.a(this.adapterType, "adapter_type_all");
      int count = 0;
      if (isAll) {
         // A null or empty pagedItems value gives a count of zero, so no rows are bound until the
         // list has items.
         Collection collection = this.viewModel.pagedItems.getValue();
         if (collection != null && !collection.isEmpty()) {
            Object value = this.viewModel.pagedItems.getValue();
            h_2.b(value);
            count = ((List)value).size();
         }
      } else {
         count = this.items.size();
      }

      return count;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemAdapter.ItemViewHolder viewHolder = (ItemAdapter.ItemViewHolder)holder;
      AppInfo item;
      MainViewModel viewModel;
      if (h_2.a(this.adapterType, "adapter_type_all")) {
         List<AppInfo> list = this.viewModel.pagedItems.getValue();
         if (list != null) {
            // The position comes from getItemCount(), which reads this same list, so both must
            // see the same contents.
            item = list.get(position);
         } else {
            item = null;
         }

         // With a null list the method returns early and the holder keeps whatever it showed
         // before.
         if (item == null) {
            return;
         }

         viewModel = this.viewModel;
      } else {
         viewModel = this.viewModel;
         item = (AppInfo)this.items.get(position);
      }

      h_2.e(viewModel, "viewModel");
      h_2.e(item, "item");
      AppItemBaseBinding binding = viewHolder.binding;
      ItemAdapter adapter = viewHolder.getItemAdapter();
      binding.setAppInfo(item);
      binding.setViewModel(viewModel);
      com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(binding.ivApp);
      Drawable icon = item.icon;
      requestManager.getClass();
      RequestBuilder<Drawable> requestBuilder = requestManager.load(icon);
      // NONE is applied twice, once through RequestOptions and again on the final builder, so the
      // icon never goes to Glide's disk cache.
      com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
      RequestBuilder<Drawable> options = requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(cacheStrategy));
      int size = adapter.imageSize;
      options.override(size, size).centerCrop().diskCacheStrategy(cacheStrategy).into(binding.ivApp);
      // Listeners are replaced on every bind, so a recycled holder acts on its current item rather
      // than one it showed earlier.
      binding.ibAppSetting.setOnClickListener(new ItemClickListener(adapter, item));
      binding.ibApp.setOnClickListener(new AddItemClickListener(viewHolder, item));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      h_2.e(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Every row uses the item_all layout whatever the viewType; attachToParent is false because
      // RecyclerView adds the view itself.
      AppItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_all, parent, false);
      h_2.d(binding, "inflate(inflater, parent, false)");
      return new ItemAdapter.ItemViewHolder(binding, parent);
   }

   public final class ItemViewHolder extends RecyclerView.ViewHolder {
      public final AppItemBaseBinding binding;
      public final ViewGroup parent;

      public ItemViewHolder(AppItemBaseBinding binding, ViewGroup parent) {
         super(binding.X);
         h_2.e(parent, "parent");
         this.binding = binding;
         this.parent = parent;
      }

      // Gives the click listeners access to the adapter that owns this holder.
      public final ItemAdapter getItemAdapter() {
         return ItemAdapter.this;
      }
   }
}
