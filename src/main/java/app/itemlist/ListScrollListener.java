/*
 * On each scroll event, asks the list whether it can still move down, and calls the fragment view
 * model's loadNextPage when it cannot.
 */
package app.itemlist;

import androidx.recyclerview.widget.RecyclerView;

import ui.main.MainViewModel;

/**
 * Loads the next page of the All list once the list cannot scroll any further down.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
   public final ListFragment fragment;

   public ListScrollListener(ListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      MainViewModel viewModel = this.fragment.getViewModel();
      // Only a scroll down that reached the end loads the next page.
      if (dy > 0 && !recyclerView.canScrollVertically(1)) {
         viewModel.loadNextPage();
      }
   }
}
