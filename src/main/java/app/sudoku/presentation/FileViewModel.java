/*
 * ViewModel holding a file name and three LiveData channels that carry OneShot-wrapped events. The
 * static loadTxtFileFromPhone fills defaulted arguments from a bit mask, then checks the MIME
 * type: anything other than text/plain posts true on booleanEvent, while text/plain launches a
 * LoadTxtFileFromPhone coroutine in a scope on the main dispatcher.
 */
package app.sudoku.presentation;

import timber.log.Timber;

import android.content.Intent;

import app.ui.hint.OneShot;
import app.util.SudokuUtils;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FileViewModel extends ViewModel {
   /**
    * Starts empty; loadTxtFileFromPhone uses it as the name when flag bit 2 is set.
    */
   public String fileName = "";
   /**
    * Receives true when loadTxtFileFromPhone gets a MIME type other than text/plain.
    */
   public final MutableLiveData<OneShot<Boolean>> booleanEvent = new MutableLiveData<>();
   public final MutableLiveData<OneShot<String>> stringEvent = new MutableLiveData<>();
   public final MutableLiveData<OneShot<Integer>> intEvent = new MutableLiveData<>();

   /**
    * Flag bits select defaults: 2 takes the view model's fileName, 4 forces replace to false and 8
    * sets the MIME type to text/plain, while bit 1 only adds a null check. Example: flags 10 (2 +
    * 8) uses fileName and text/plain but keeps replaceTxtFile.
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
      Intrinsics.checkNotNullParameter(name, "txtFileName");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      Timber.d("qwer loadTxtFileFromPhone  replaceTxtFile: %s", replace);
      if (!Intrinsics.areEqual(mimeType, "text/plain")) {
         // LiveData.setValue must run on the main thread, so this method has to be called from it.
         viewModel.booleanEvent.setValue(new OneShot<>(Boolean.TRUE));
      } else {
         kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
         SudokuUtils.launch(SudokuUtils.createScope(Dispatchers.getMain()), null, null, new LoadTxtFileFromPhone(null), 3, null);
      }

   }
}
