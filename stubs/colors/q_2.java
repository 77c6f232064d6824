// Stand-in for an interface of an unknown, unserved library (R8 name colors.q_2) that ColorUtils
// implements and nothing calls: j() makes a new instance.
package colors;

public interface q_2 {
    Object j();
}
