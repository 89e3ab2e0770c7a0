package androidx.fragment.app;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.ads.MobileAds;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stands in for the shrunk class androidx.fragment.app.r0_2: FragmentViewModelLazyKt's calls and
 * the ads start that R8 merged into one class; each member hands on to the real library.
 */
public final class r0_2 {
    private r0_2() {
    }

    /** FragmentViewModelLazyKt.createViewModelLazy */
    public static <VM extends ViewModel> Lazy<VM> b(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends CreationExtras> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /** The owner held by the lazy of by viewModels(ownerProducer). */
    public static ViewModelStoreOwner a(Lazy<? extends ViewModelStoreOwner> owner) {
        return owner.getValue();
    }

    /** Starts the mobile ads SDK. */
    public static void c(Context context) {
        MobileAds.initialize(context);
    }
}
