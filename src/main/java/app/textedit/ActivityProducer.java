/*
 * Lazily supplies a value for TextColorFragment's VMVideoEdit lookup: each call to c() passes the
 * held fragment and a label string to FragmentStoreUtils.activityDefaultFactoryOf and returns the
 * result.
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import app.ui.filter.FragmentStoreUtils;

import le.a_2;

import kotlin.jvm.internal.Lambda;

public final class ActivityProducer extends Lambda implements a_2 {
   public final Fragment fragment;

   public ActivityProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object c() {
      return FragmentStoreUtils.activityDefaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
