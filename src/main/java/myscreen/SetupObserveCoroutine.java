package myscreen;

import eb.c0_2;

import ua.p_2;

@pa.e_2(c = "com.nordeto.barobaro.ui.my.MyFragment$setupObserve$1$1", f = "MyFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupObserveCoroutine extends pa.g_2 implements p_2 {
    public final MyFragment fragment;

    @Override
    public final Object p(Object obj) {
        k5.b_2.m(obj);
        MyFragment fragment = this.fragment;
        int defaultValue = MyFragment.defaultValue;
        // The body has no suspension point of its own: it calls collectSelected once and
        // completes.
        fragment.getViewModel().collectSelected();
        return la.h_2.a;
    }

    public SetupObserveCoroutine(MyFragment fragment, na.d_2<? super SetupObserveCoroutine> continuation) {
        super(2, (na.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final na.d_2<la.h_2> n(Object obj, na.d_2<?> continuation) {
        // A fresh instance is made for every call and carries only the fragment; the obj argument
        // is not used.
        return (na.d_2<la.h_2>) (na.d_2) new SetupObserveCoroutine(this.fragment, (na.d_2) continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        // The first argument is only cast for this call; the new instance runs at once with a unit
        // value.
        return ((SetupObserveCoroutine) (Object) n((c0_2) obj, (na.d_2) obj2)).p(la.h_2.a);
    }
}
