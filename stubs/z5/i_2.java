// Stand-in for a key type of an unknown, unserved library (R8 name z5.i_2), taken by z5.a_2.k.
package z5;

public final class i_2 {
}
