// Stand-in for kotlin-stdlib's R8-shortened Function1 (i(x) = invoke); hands on to kotlin.jvm.functions.Function1.
package ua;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
   R i(P value);

   @Override
   default R invoke(P value) {
      return i(value);
   }
}
