/*
 * Binds the views of an AmulListActivity layout into the activity's fields, and later clears them.
 * A binding is made once per activity, either from its window or from a given root view. unbind
 * must then be called exactly once, because a second call throws.
 */
package com.ap.japapv.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.japapv.R;

public class AmulListActivity_ViewBinding implements Unbinder {
   private AmulListActivity target;

   /**
    * Delegates with the window's decor view as the lookup root, so every id below is searched
    * across the whole activity content.
    */
   public AmulListActivity_ViewBinding(AmulListActivity activity) {
      this(activity, activity.getWindow().getDecorView());
   }

   public AmulListActivity_ViewBinding(AmulListActivity target, View source) {
      this.target = target;
      // Each lookup throws if the id is absent or the view is not of the given class; the quoted
      // field name only feeds that error message.
      target.search_members_edt = Utils.findRequiredViewAsType(source, R.id.search_members_edt, "field 'search_members_edt'", EditText.class);
      target.tvowners = Utils.findRequiredViewAsType(source, R.id.tvowners, "field 'tvowners'", TextView.class);
      target.tvanimals = Utils.findRequiredViewAsType(source, R.id.tvanimals, "field 'tvanimals'", TextView.class);
      target.tvcheyutha = Utils.findRequiredViewAsType(source, R.id.tvcheyutha, "field 'tvcheyutha'", TextView.class);
      target.tvricecard = Utils.findRequiredViewAsType(source, R.id.tvricecard, "field 'tvricecard'", TextView.class);
      // This field's name differs from its layout id, so renaming either side must keep this
      // pairing.
      target.rvAlreadyMappedList = Utils.findRequiredViewAsType(source, R.id.householddetails, "field 'rvAlreadyMappedList'", RecyclerView.class);
      target.ll_no_items = Utils.findRequiredViewAsType(source, R.id.ll_no_items, "field 'll_no_items'", LinearLayout.class);
      target.btnaddricecard = Utils.findRequiredViewAsType(source, R.id.btnaddricecard, "field 'btnaddricecard'", Button.class);
      target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.clMainLayout, "field 'clMainLayout'", ConstraintLayout.class);
   }

   @Override
   public void unbind() {
      AmulListActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling the stored target first makes any later unbind fail the check above. Clearing
         // the fields stops the activity from keeping its views after unbinding.
         this.target = null;
         target.search_members_edt = null;
         target.tvowners = null;
         target.tvanimals = null;
         target.tvcheyutha = null;
         target.tvricecard = null;
         target.rvAlreadyMappedList = null;
         target.ll_no_items = null;
         target.btnaddricecard = null;
         target.clMainLayout = null;
      }
   }
}
