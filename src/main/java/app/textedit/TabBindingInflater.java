/*
 * Inflates the frgm_text_color_tc layout through data binding into an FrgmTextColorTcBinding.
 * TextEditTabsFragment hands the shared INSTANCE to its base class, and h() unpacks the inflater,
 * parent and attach flag from untyped arguments.
 */
package app.textedit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.databinding.FrgmTextColorTcBinding;

import kotlin.jvm.internal.Intrinsics;

import le.q_2;

import me.h_2;

public final class TabBindingInflater extends h_2 implements q_2 {
    public static final TabBindingInflater INSTANCE = new TabBindingInflater();

    @Override
    public final Object h(Object inflaterObject, Object parentObject, Object attachObject) {
        LayoutInflater inflater = (LayoutInflater) inflaterObject;
        ViewGroup parent = (ViewGroup) parentObject;
        boolean attachToParent = ((Boolean) attachObject).booleanValue();

        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Unlike BindingInflater, this passes the attach flag straight to DataBindingUtil.inflate,
        // which attaches the root itself when the flag is true.
        return (FrgmTextColorTcBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.frgm_text_color_tc, parent, attachToParent);
    }

    public TabBindingInflater() {
        super(FrgmTextColorTcBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmTextColorTcBinding;");
    }
}
