// Stand-in for kotlin-stdlib's R8-shortened kotlin.jvm.internal.Lambda; hands on to it.
package va;

import kotlin.jvm.internal.Lambda;

public abstract class i_2<R> extends Lambda<R> {
   public i_2(int arity) {
      super(arity);
   }
}
