/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object.
 * LAYOUT_INDICES first turns the resource id into a small index from 1 to 11. getDataBinder then
 * picks a case by that index and checks the view's tag against one exact string before building
 * the binding. Layouts absent from the table give null, as does the View[] overload once its tag
 * check passes.
 */
package com.lanvevio.sudokusolver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.CandidatesBindingImpl;
import app.ui.binding.DynamicInfoBindingImpl;
import app.ui.binding.FragmentHomeBindingImpl;
import app.ui.binding.MainNavigationBindingImpl;
import app.ui.binding.NumberPadBindingImpl;
import app.ui.binding.NumbersFiveBinding;
import app.ui.binding.NumbersFourBinding;
import app.ui.binding.NumbersNineBindingImpl;
import app.ui.binding.RadioGroupForNumbersBindingImpl;
import app.ui.binding.StepByStepBinding;
import app.ui.binding.ViewDynamicInfoBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to binding indices.
  public static final SparseIntArray LAYOUT_INDICES;

  static {
    // Capacity 11 matches the eleven layouts put below. Indices begin at 1 because
    // SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an unknown
    // layout.
    LAYOUT_INDICES = new SparseIntArray(11);
    LAYOUT_INDICES
        .put(R.layout.activity_main, 1);
    LAYOUT_INDICES
        .put(R.layout.cell, 2);
    LAYOUT_INDICES
        .put(R.layout.enter_number_pad, 3);
    LAYOUT_INDICES
        .put(R.layout.fragment_file, 4);
    LAYOUT_INDICES
        .put(R.layout.fragment_home, 5);
    LAYOUT_INDICES
        .put(R.layout.numbers_five, 6);
    LAYOUT_INDICES
        .put(R.layout.numbers_four, 7);
    LAYOUT_INDICES
        .put(R.layout.numbers_nine, 8);
    LAYOUT_INDICES
        .put(R.layout.radio_group_for_numbers, 9);
    LAYOUT_INDICES
        .put(R.layout.step_by_step, 10);
    LAYOUT_INDICES
        .put(R.layout.view_dynamic_info, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One dependency, the androidx base-adapters mapper, returned in a fresh list on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.cell gives 2 and leads to CandidatesBindingImpl. A layout id never put in
    // the table gives 0, skips the switch and ends at the null return.
    int localizedLayoutId = LAYOUT_INDICES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag can't be matched to its layout, so it fails here before any case
      // runs, even when the layout is known.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts exactly one tag string. equals is called on the literal, so a tag of
          // any type is compared safely, and any other value, including another layout's tag,
          // throws IllegalArgumentException quoting what was received.
          if("layout/activity_main_0".equals(tag)) {
            return new MainNavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/cell_0".equals(tag)) {
            return new CandidatesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/enter_number_pad_0".equals(tag)) {
            return new NumberPadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for enter_number_pad is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_file_0".equals(tag)) {
            // fragment_file is bound with DynamicInfoBindingImpl, while view_dynamic_info uses
            // ViewDynamicInfoBindingImpl; they are separate entries with separate tags.
            return new DynamicInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/numbers_five_0".equals(tag)) {
            return new NumbersFiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for numbers_five is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/numbers_four_0".equals(tag)) {
            return new NumbersFourBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for numbers_four is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/numbers_nine_0".equals(tag)) {
            return new NumbersNineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for numbers_nine is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/radio_group_for_numbers_0".equals(tag)) {
            return new RadioGroupForNumbersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_group_for_numbers is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/step_by_step_0".equals(tag)) {
            return new StepByStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for step_by_step is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/view_dynamic_info_0".equals(tag)) {
            return new ViewDynamicInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_dynamic_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in LAYOUT_INDICES, since every index 1 to 11 either returns
    // a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_INDICES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and only for a missing tag; every path that doesn't throw ends
      // at the null return below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * No layout is looked up by its tag alone; every binding here is made with its layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for every id.
    return null;
  }
}
