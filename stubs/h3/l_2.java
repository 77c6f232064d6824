// Stand-in for an interface of an unknown, unserved library (R8 name h3.l_2) that ColorUtils implements;
// nothing calls a member of it.
package h3;

public interface l_2 {
}
