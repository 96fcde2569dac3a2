/*
 * Turns this module's four layout resource ids into their binding classes. getDataBinder first
 * maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 4, then
 * checks the root view's tag before it builds the matching Impl. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding variable id into its name. collectDependencies lists the base-adapters mapper beside
 * this one.
 */
package com.obvadex.lucklottery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.lucklottery.databinding.LuckFragmentLayoutBindingImpl;
import com.obvadex.lucklottery.databinding.LuckLotteryDialogBindingImpl;
import com.obvadex.lucklottery.databinding.LuckLotteryRuleDialogBindingImpl;
import com.obvadex.lucklottery.databinding.LuckOowFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the luck lottery module: the wheel page, its task list and its two dialogs. A view is
 * bound only when its root tag is the layout's "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  public static final int LAYOUT_LUCKFRAGMENTLAYOUT = 1;

  public static final int LAYOUT_LUCKLOTTERYDIALOG = 2;

  public static final int LAYOUT_LUCKLOTTERYRULEDIALOG = 3;

  public static final int LAYOUT_LUCKOOWFRAGMENTLAYOUT = 4;

  /**
   * Every resource id here must map to one of the four constants above, or getDataBinder can never
   * build its binding.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.luck_fragment_layout, LAYOUT_LUCKFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.luck_lottery_dialog, LAYOUT_LUCKLOTTERYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.luck_lottery_rule_dialog, LAYOUT_LUCKLOTTERYRULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.luck_oow_fragment_layout, LAYOUT_LUCKOOWFRAGMENTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module gives 0 here, so the method skips the tag check and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag throws instead of returning null, even for a layout this mapper knows.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LUCKFRAGMENTLAYOUT: {
          if ("layout/luck_fragment_layout_0".equals(tag)) {
            return new LuckFragmentLayoutBindingImpl(component, view);
          }
          // A known layout whose root carries any other tag, for example
          // "layout/luck_fragment_layout_1", throws IllegalArgumentException naming the tag it
          // received.
          throw new IllegalArgumentException("The tag for luck_fragment_layout is invalid. Received: " + tag);
        }
        case LAYOUT_LUCKLOTTERYDIALOG: {
          if ("layout/luck_lottery_dialog_0".equals(tag)) {
            return new LuckLotteryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for luck_lottery_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_LUCKLOTTERYRULEDIALOG: {
          if ("layout/luck_lottery_rule_dialog_0".equals(tag)) {
            return new LuckLotteryRuleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for luck_lottery_rule_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_LUCKOOWFRAGMENTLAYOUT: {
          if ("layout/luck_oow_fragment_layout_0".equals(tag)) {
            return new LuckOowFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for luck_oow_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each known case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers can't tell them apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/luck_lottery_dialog_0" gives R.layout.luck_lottery_dialog, while
    // "layout/luck_lottery_dialog_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two registered in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds two entries whose keys are the BindingIds constants, so only _all and viewModel have
   * names here.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(com.obvadex.optimize.BindingIds._all, "_all");
      sKeys.put(com.obvadex.optimize.BindingIds.viewModel, "viewModel");
    }
  }

  /**
   * Keys must match, character for character, the tag strings that getDataBinder compares.
   * Otherwise getLayoutId and getDataBinder would disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/luck_fragment_layout_0", R.layout.luck_fragment_layout);
      sKeys.put("layout/luck_lottery_dialog_0", R.layout.luck_lottery_dialog);
      sKeys.put("layout/luck_lottery_rule_dialog_0", R.layout.luck_lottery_rule_dialog);
      sKeys.put("layout/luck_oow_fragment_layout_0", R.layout.luck_oow_fragment_layout);
    }
  }
}
