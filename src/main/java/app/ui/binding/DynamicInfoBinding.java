/*
 * Abstract binding holding one DynamicInformation view, set once at construction; it declares no
 * binding variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvevio.sudokusolver.common.view.DynamicInformation;

public abstract class DynamicInfoBinding extends ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public DynamicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DynamicInformation dInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dInfo = dInfo;
    }
    public final DynamicInformation dInfo;
}
