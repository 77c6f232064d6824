// Stand-in for kotlin-stdlib's R8-shortened Function0 (a() = invoke); hands on to kotlin.jvm.functions.Function0.
package ua;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
   R a();

   @Override
   default R invoke() {
      return a();
   }
}
