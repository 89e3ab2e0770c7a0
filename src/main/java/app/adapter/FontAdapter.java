/*
 * Lists fonts as text rows, each drawn in its own typeface loaded from the app's assets, and
 * highlights the row whose position equals selectedIndex. Taps go to FontItemClickListener, which
 * reports a font file name through onFontSelected, moves selectedIndex and redraws every row.
 */
package app.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.FontItem;
import com.calmedor.videomaker.R;

import java.util.Objects;

import app.binding.TitleBinding;
import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FontAdapter extends BaseAdapter {
    public Function1<? super String, Unit> onFontSelected;
    /**
     * Position of the highlighted row. It starts at 0, so the first font shows as selected before
     * any tap.
     */
    public int selectedIndex;

    public FontAdapter(Function1<? super String, Unit> function1) {
        this.onFontSelected = function1;
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adatper_it_fonts, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        // The inflated root is itself the text view, so the same view fills both slots of
        // TitleBinding.
        MaterialTextView materialTextView = (MaterialTextView) inflate;
        return new TitleBinding(materialTextView, materialTextView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        FontItem fontItem = (FontItem) this.itemList.get(i);
        Intrinsics.checkNotNullExpressionValue(fontItem, "itemList[position]");
        FontItem fontItem2 = fontItem;
        TitleBinding binding = (TitleBinding) baseViewHolder.binding;
        MaterialTextView materialTextView = binding.subtitleLabel;
        AssetManager assets = materialTextView.getContext().getAssets();
        // Typeface.createFromAsset reads the font on every bind and throws if the item's path does
        // not name an asset.
        binding.subtitleLabel.setTypeface(Typeface.createFromAsset(assets, fontItem2.getPath()));
        // The listener captures the bind-time position i, which becomes the new selectedIndex when
        // tapped.
        binding.rootLabel.setOnClickListener(new FontItemClickListener(fontItem2, this, i));
        if (this.selectedIndex == i) {
            binding.rootLabel.setBackgroundResource(R.drawable.mark_item_background_8);
        } else {
            // Resource id 0 removes the background, so a recycled row that was highlighted loses
            // the mark.
            binding.rootLabel.setBackgroundResource(0);
        }
        binding.subtitleLabel.setText(fontItem2.getName());
        binding.subtitleLabel.setSelected(this.selectedIndex == i);
    }
}
