/*
 * Returns the host activity's default view-model creation extras for TextEditTabsFragment's
 * CounterViewModel lookup; requireActivity throws if the fragment is not attached.
 */
package app.textedit;

import androidx.fragment.app.Fragment;

import le.a_2;

import kotlin.jvm.internal.Lambda;

public final class TemplateFactoryProducer extends Lambda implements a_2 {
   public final Fragment fragment;

   public TemplateFactoryProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object c() {
      return fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
