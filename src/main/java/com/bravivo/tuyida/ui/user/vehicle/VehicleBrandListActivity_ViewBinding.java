/*
 * Connects the brand-list layout to a VehicleBrandListActivity using ButterKnife helpers. The
 * constructor stores the index layout and the search view in the activity's fields after the base
 * binding runs, and unbind() nulls them again before the base class clears its own. Neither view
 * gets a listener here; the activity sets its own listeners in code.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity_ViewBinding;

import me.yokeyword.indexablerv.IndexableLayout;

public class VehicleBrandListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleBrandListActivity target;

  @UiThread
  public VehicleBrandListActivity_ViewBinding(VehicleBrandListActivity target) {
    // Uses the window's decor view as the root, so the whole content hierarchy of the activity is
    // searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleBrandListActivity_ViewBinding(VehicleBrandListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the given field description if the id is missing or the view has a
    // different type.
    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'mIndexLayout'", IndexableLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    VehicleBrandListActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexLayout = null;
    target.mSearchView = null;

    super.unbind();
  }
}
