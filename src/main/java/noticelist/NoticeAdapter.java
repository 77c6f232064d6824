/*
 * Inflates item_notice through data binding for each row, binds the ArrowItemData at that
 * position, and sets a click that hands that item to onClick. The caller fills items. The adapter
 * calls no notify method itself, so whoever changes items must do so.
 */
package noticelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordeto.barobaro.R;

import java.util.ArrayList;

import app.databinding.ArrowItemBinding;
import items.ArrowItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The notice rows: each shows its title with an arrow, and a tap hands the row's item to onClick.
 */
public final class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
   public final ArrayList<ArrowItemData> items = new ArrayList<>();
   public final Function1<ArrowItemData, Unit> onClick;

   public NoticeAdapter(Function1<ArrowItemData, Unit> onClick) {
      this.onClick = onClick;
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToParent is false because RecyclerView adds the row view itself.
      ArrowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notice, parent, false);
      return new NoticeViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(NoticeViewHolder holder, int position) {
      ArrowItemData item = items.get(position);
      holder.binding.setSettingItem(item);
      // Applies the new item now rather than on the next frame, so a recycled row does not briefly
      // show its old title.
      holder.binding.executePendingBindings();
      // The lambda captures item, not position, so a tap hands over the row that was bound here.
      holder.binding.getRoot().setOnClickListener(v -> onClick.invoke(item));
   }

   public static final class NoticeViewHolder extends RecyclerView.ViewHolder {
      public final ArrowItemBinding binding;

      public NoticeViewHolder(ArrowItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
