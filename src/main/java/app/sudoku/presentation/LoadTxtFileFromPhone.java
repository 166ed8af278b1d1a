/*
 * Coroutine body written as a two-argument SuspendLambda. create makes a fresh instance for each
 * launch and stores the scope in p$, and invokeSuspend then checks the incoming result and
 * finishes with Unit without doing other work. The DebugMetadata annotation supplies the names
 * shown in coroutine stack traces.
 */
package app.sudoku.presentation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvevio.sudokusolver.presentation.FileViewModel$loadTxtFileFromPhone$1", f = "FileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadTxtFileFromPhone extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create on the new instance it returns, not on the instance that create is called on.
    public CoroutineScope p$;

    // Returns the shared unit value after passing it to m0; the scope argument is cast but not
    // used.
    // m0 is ResultKt.throwOnFailure.
    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        CoroutineScope scope = (CoroutineScope) obj;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    public LoadTxtFileFromPhone(Continuation completion) {
        // Arity 2 matches the two arguments of invoke, the scope and the continuation.
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A new instance per call keeps each launch's state apart from the instance built in
        // FileViewModel with a null completion.
        LoadTxtFileFromPhone loadTxtFileFromPhone1 = new LoadTxtFileFromPhone(completion);
        loadTxtFileFromPhone1.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) loadTxtFileFromPhone1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure; otherwise returns Unit, since the body has no
        // suspension points.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
