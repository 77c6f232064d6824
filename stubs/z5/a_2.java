// Stand-in for an interface of an unknown, unserved library (R8 name z5.a_2) that ColorUtils implements
// and nothing calls: k(key) looks a value up by key.
package z5;

public interface a_2 {
    Object k(i_2 key);
}
