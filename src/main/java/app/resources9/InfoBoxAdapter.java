/*
 * Binds one InfoBoxData to list rows: each bound ListItemView gets the box's icon, an
 * HTML-rendered title and subtitle with tappable links, and a background tint resolved from the
 * box's colour attribute in the view's theme. The row position is ignored, so every row this
 * adapter binds shows the same box.
 */
package app.resources9;

import android.content.res.ColorStateList;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapterBase;
import app.util3.AttributeUtils;

import com.cytadex.design.view.list.ListItemView;
import com.cytadex.util.InfoBoxData;

public final class InfoBoxAdapter extends ItemAdapterBase {
   public final InfoBoxData infoBox;

   public InfoBoxAdapter(@NonNull int[] itemViewTypeIds, @NonNull InfoBoxData infoBox) {
      super(itemViewTypeIds);
      this.infoBox = infoBox;
   }

   @Override
   public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
      ListItemView itemView = (ListItemView)holder.itemView;
      itemView.setIcon(this.infoBox.icon);
      // A null title or subtitle is set explicitly to null so a recycled view does not keep text
      // from an earlier bind.
      if (this.infoBox.title != null) {
         itemView.setTitle((CharSequence)Html.fromHtml(this.infoBox.title, 63));
         // LinkMovementMethod lets links in the parsed HTML respond to taps; without it they
         // render but do nothing.
         itemView.getTitleView().setMovementMethod(LinkMovementMethod.getInstance());
      } else {
         itemView.setTitle((CharSequence)null);
      }

      if (this.infoBox.subtitle != null) {
         itemView.setSubtitle((CharSequence)Html.fromHtml(this.infoBox.subtitle, 63));
         itemView.getSubtitleView().setMovementMethod(LinkMovementMethod.getInstance());
      } else {
         itemView.setSubtitle((CharSequence)null);
      }

      ColorStateList colorStateList = AttributeUtils.getColorStateListFromAttr(itemView.getContext(), this.infoBox.backgroundColor.getColorAttrId());
      ViewCompat.setBackgroundTintList(itemView, colorStateList);
   }
}
