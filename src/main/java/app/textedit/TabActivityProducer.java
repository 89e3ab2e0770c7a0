/*
 * Supplies the activity-side value for TextEditTabsFragment's VMVideoEdit lookup: c() returns
 * FragmentStoreUtils.activityDefaultFactoryOf for the held fragment, called with the label string
 * shown.
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import app.ui.filter.FragmentStoreUtils;

import le.a_2;

import kotlin.jvm.internal.Lambda;

public final class TabActivityProducer extends Lambda implements a_2 {
   public final Fragment fragment;

   public TabActivityProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object c() {
      return FragmentStoreUtils.activityDefaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
