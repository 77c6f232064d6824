// Stand-in for kotlin-stdlib's R8-shortened lazy value (SynchronizedLazyImpl, a() = getValue); hands on to kotlin.LazyKt.
package la;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class f_2<T> implements Lazy<T> {
   private final Lazy<T> lazy;

   public f_2(Function0<? extends T> initializer) {
      this.lazy = LazyKt.lazy(initializer);
   }

   public T a() {
      return lazy.getValue();
   }

   @Override
   public T getValue() {
      return lazy.getValue();
   }

   @Override
   public boolean isInitialized() {
      return lazy.isInitialized();
   }
}
