/*
 * Whenever the observed value changes, the result of the fragment's adapter.a() is cast to
 * ItemAdapter and told that every row changed; the published value itself is not read.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.itemlist.ItemAdapter;
import app.itemlist.ListFragment;

/**
 * Kind 1: a new page of the All list has been published, so the list fragment's adapter shows it.
 */
public final class ListObserver implements Observer<Object> {
   public final int kind;
   public final ListFragment fragment;

   public ListObserver(int kind, ListFragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      ((ItemAdapter)this.fragment.adapter.a()).notifyDataSetChanged();
   }
}
