/*
 * Butter Knife binding for BaseMapFragment. The constructor finds views in the inflated source
 * view and writes them into the fragment's fields, and unbind clears them. The map view is
 * required, so binding fails if R.id.map is missing; the zoom, traffic and location widgets are
 * optional and may be left null.
 */
package com.bravivo.tuyida.common.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.ui.widget.MapLocation;
import com.bravivo.tuyida.ui.widget.MapTraffic;
import com.bravivo.tuyida.ui.widget.MapZoom;

public class BaseMapFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseMapFragment target;

  @UiThread
  public BaseMapFragment_ViewBinding(BaseMapFragment target, View source) {
    // Base-class fields are bound first, so the subclass fields are set after them.
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.mZoom = Utils.findOptionalViewAsType(source, R.id.map_zoom, "field 'mZoom'", MapZoom.class);
    target.mTraffic = Utils.findOptionalViewAsType(source, R.id.map_traffic, "field 'mTraffic'", MapTraffic.class);
    target.mLocation = Utils.findOptionalViewAsType(source, R.id.map_location, "field 'mLocation'", MapLocation.class);
  }

  @Override
  public void unbind() {
    BaseMapFragment target = this.target;
    // A second unbind call throws here, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields are nulled, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.mMapView = null;
    target.mZoom = null;
    target.mTraffic = null;
    target.mLocation = null;

    super.unbind();
  }
}
