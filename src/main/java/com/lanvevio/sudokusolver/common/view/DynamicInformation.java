/*
 * A LinearLayout that inflates view_dynamic_info into itself through data binding, keeps the
 * binding in a public field for callers, and hands its own clicks to an InformationClickListener.
 */
package com.lanvevio.sudokusolver.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewDynamicInfoBinding;
import app.ui.hint.view.InformationClickListener;

import com.lanvevio.sudokusolver.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public final class DynamicInformation extends LinearLayout {
  public ViewDynamicInfoBinding binding;

  public DynamicInformation(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    LayoutInflater inflater = LayoutInflater.from(context);
    int version = ViewDynamicInfoBinding.VERSION;
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // attachToRoot is true, so the layout becomes this view's child, and the returned binding is
    // cast to ViewDynamicInfoBinding.
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.view_dynamic_info, this, true, component);
    this.binding = (ViewDynamicInfoBinding) inflated;
    setOnClickListener(new InformationClickListener(this));
  }
}
