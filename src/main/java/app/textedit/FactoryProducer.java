/*
 * Returns the host activity's default view-model creation extras on each c() call; requireActivity
 * throws if the fragment is not attached.
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import le.a_2;

import kotlin.jvm.internal.Lambda;

public final class FactoryProducer extends Lambda implements a_2 {
   public final Fragment fragment;

   public FactoryProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object c() {
      return fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
