package app.activity;

import functions.SingleArgFunction;

import tasks.ResultListener;

/**
 * Passes each task result to the wrapped function; only an UpdateRequestLambda can be supplied.
 */
public final class FunctionCallback implements ResultListener {
    public final SingleArgFunction function;

    public FunctionCallback(UpdateRequestLambda function) {
        this.function = function;
    }

    @Override
    public final void onResult(Object obj) {
        SingleArgFunction target = this.function;
        target.invoke(obj);
    }
}
