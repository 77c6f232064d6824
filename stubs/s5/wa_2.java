// Stand-in for a class of an unknown, unserved library (R8 name s5.wa_2) that ColorUtils.a_6 reads: a
// shared flag holder; r is the instance, a() its current flags and c() one flag, off by default.
package s5;

public final class wa_2 {
    public static final wa_2 r = new wa_2();

    private wa_2() {
    }

    public wa_2 a() {
        return this;
    }

    public Object c() {
        return Boolean.FALSE;
    }
}
