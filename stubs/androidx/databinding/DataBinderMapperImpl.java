// Stand-in for the mapper the databinding compiler generates in androidx.databinding: it asks the app's
// com.nordeto.barobaro.DataBinderMapperImpl and, in turn, every mapper that one depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class DataBinderMapperImpl extends DataBinderMapper {
   private final List<DataBinderMapper> mappers = new ArrayList<>();

   DataBinderMapperImpl() {
      add(new com.nordeto.barobaro.DataBinderMapperImpl());
   }

   /**
    * There is no duplicate check: the library's MergedDataBinderMapper skips a mapper class it has
    * already added, but this stub adds a shared dependency again.
    */
   private void add(DataBinderMapper mapper) {
      mappers.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
         add(dependency);
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      for (DataBinderMapper mapper : mappers) {
         ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
         if (binding != null) {
            return binding;
         }
      }
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      for (DataBinderMapper mapper : mappers) {
         ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
         if (binding != null) {
            return binding;
         }
      }
      return null;
   }
}
