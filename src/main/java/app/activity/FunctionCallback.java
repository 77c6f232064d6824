/*
 * Adapts a Play services task success callback to a Kotlin function by passing the task result
 * unchanged to the update request lambda.
 */
package app.activity;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FunctionCallback implements OnSuccessListener {
    public final Function1 function;

    public FunctionCallback(UpdateRequestLambda function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        function.invoke(obj);
    }
}
