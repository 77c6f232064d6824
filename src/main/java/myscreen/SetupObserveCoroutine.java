/*
 * A two-argument suspend lambda whose body asks the fragment's view model to collectSelected.
 * invoke builds a fresh instance through create, carrying over the captured fragment, and runs it
 * at once with invokeSuspend.
 */
package myscreen;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.nordeto.barobaro.ui.my.MyFragment$setupObserve$1$1", f = "MyFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupObserveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MyFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if this step was resumed with a failed result; the body has no
        // suspension point, so it completes within this single call.
        kotlin.ResultKt.throwOnFailure(obj);
        MyFragment fragment = this.fragment;
        int defaultValue = MyFragment.defaultValue;
        fragment.getViewModel().collectSelected();
        return la.h_2.a;
    }

    public SetupObserveCoroutine(MyFragment fragment, Continuation<? super SetupObserveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new SetupObserveCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupObserveCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(la.h_2.a);
    }
}
