/*
 * Keeps the licence rows in a public list that callers fill. Each row inflates item_open_source
 * through data binding and gets its TextItemData set on the binding. After changing items, callers
 * must notify the adapter themselves, because the plain list has no hooks.
 */
package app.licenselist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordeto.barobaro.R;

import java.util.ArrayList;

import app.databinding.TripleTextItemBinding;
import textitem.TextItemData;

/**
 * The open-source licence rows: title, link and copyright of each library.
 */
public final class LicenseAdapter extends RecyclerView.Adapter<LicenseAdapter.LicenseViewHolder> {
   public final ArrayList<TextItemData> items = new ArrayList<>();

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   public LicenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      TripleTextItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_open_source, parent, false);
      return new LicenseViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(LicenseViewHolder holder, int position) {
      holder.binding.setItem(items.get(position));
      // Running the pending bindings now puts the texts in place during this bind instead of on
      // the next frame, so a recycled row never shows the texts it held before.
      holder.binding.executePendingBindings();
   }

   public static final class LicenseViewHolder extends RecyclerView.ViewHolder {
      public final TripleTextItemBinding binding;

      public LicenseViewHolder(TripleTextItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
