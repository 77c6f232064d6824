// Stand-in for an interface of an unknown, unserved library (R8 name w5.u1_2) that ColorUtils implements
// and nothing calls: a_6() supplies a value.
package w5;

public interface u1_2 {
    Object a_6();
}
