package app.sudoku.presentation;

import l.o.c.Intrinsics;

@l.m.j.a.e(c = "com.lanvevio.sudokusolver.presentation.FileViewModel$loadTxtFileFromPhone$1", f = "FileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadTxtFileFromPhone extends l.m.j.a.h_2 implements l.o.b.p<f.a.r, l.m.d<? super l.k_2>, Object> {
    public f.a.r p$;

    // Returns the shared unit value after passing it to m0; the scope argument is cast but not
    // used.
    @Override
    public final Object b(Object obj, Object continuation) {
        l.m.d completion = (l.m.d) continuation;
        Intrinsics.e(completion, "completion");
        completion.d();
        f.a.r scope = (f.a.r) obj;
        l.k_2 unit = l.k_2.a;
        i.b.a.b.a.m0(unit);
        return unit;
    }

    public LoadTxtFileFromPhone(l.m.d completion) {
        super(2, completion);
    }

    // Builds a fresh instance for each start, so every launch keeps its own scope in p$.
    @Override
    public final l.m.d<l.k_2> c(Object obj, l.m.d<?> completion) {
        Intrinsics.e(completion, "completion");
        LoadTxtFileFromPhone loadTxtFileFromPhone1 = new LoadTxtFileFromPhone(completion);
        loadTxtFileFromPhone1.p$ = (f.a.r) obj;
        return (l.m.d<l.k_2>) (l.m.d) loadTxtFileFromPhone1;
    }

    @Override
    public final Object e(Object obj) {
        i.b.a.b.a.m0(obj);
        return l.k_2.a;
    }
}
