package app.sudoku.presentation;

import android.content.Intent;

import app.ui.hint.OneShot;

import f.a.a0;

import h.p.o;
import h.p.v;

import java.util.Objects;

import l.o.c.Intrinsics;

public final class FileViewModel extends v {
   public String fileName = "";
   public final o<OneShot<Boolean>> booleanEvent = new o<>();
   public final o<OneShot<String>> stringEvent = new o<>();
   public final o<OneShot<Integer>> intEvent = new o<>();

   /**
    * Each flags bit swaps in a default: 2 uses viewModel.fileName, 4 forces replace to false, 8
    * forces "text/plain".
    */
   public static void loadTxtFileFromPhone(FileViewModel viewModel, Intent data, String txtFileName, boolean replaceTxtFile, String mimeType, int flags) {
      if ((flags & 1) != 0) {
         Objects.requireNonNull(viewModel);
      }

      String name = (flags & 2) != 0 ? viewModel.fileName : txtFileName;
      boolean replace;
      if ((flags & 4) != 0) {
         replace = false;
      } else {
         replace = replaceTxtFile;
      }

      if ((flags & 8) != 0) {
         mimeType = "text/plain";
      }

      Objects.requireNonNull(viewModel);
      Intrinsics.e(name, "txtFileName");
      Intrinsics.e(mimeType, "mimeType");
      m.a.a.a("qwer loadTxtFileFromPhone  replaceTxtFile: %s", replace);
      // Any other mime type only posts TRUE on booleanEvent; the coroutine starts only for plain
      // text.
      if (!Intrinsics.a(mimeType, "text/plain")) {
         viewModel.booleanEvent.i(new OneShot<>(Boolean.TRUE));
      } else {
         f.a.n dispatcher = a0.a;
         i.b.a.b.a.K(i.b.a.b.a.a(f.a.a.n.b), null, null, new LoadTxtFileFromPhone(null), 3, null);
      }

   }
}
