// Stand-in for kotlin-stdlib's R8-shortened Unit (a = the instance); hands on to kotlin.Unit.
package la;

import kotlin.Unit;

public final class h_2 {
   public static final Unit a = Unit.INSTANCE;

   private h_2() {
   }
}
