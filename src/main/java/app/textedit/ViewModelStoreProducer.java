/*
 * Supplies a value for TextColorFragment's VMVideoEdit lookup: c() returns l_2.a called with the
 * held fragment and the label string requireActivity().viewModelStore.
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import le.a_2;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements a_2 {
   public final Fragment fragment;

   public ViewModelStoreProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object c() {
      return androidx.fragment.app.l_2.a(this.fragment, "requireActivity().viewModelStore");
   }
}
