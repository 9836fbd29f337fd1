/*
 * Regroups a list of map points into markers each time the AMap camera stops moving. The
 * constructor registers the overlay for the map's camera and marker-click events and builds the
 * first grouping at once. onCameraChangeFinish rebuilds the grouping, and onMarkerClick passes a
 * tapped group's items to the registered listener. Each pass skips points outside the visible
 * region when that region is known, and puts each remaining point into the first group whose
 * centre lies within the distance derived from the pixel size. It then replaces every earlier
 * marker with one marker per group, tagged with its group object.
 */
package com.brarerio.vgmap.utils.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the points shown on an AMap: points closer on screen than the cluster size become one
 * marker with their count, regrouped each time the camera stops. A single point shows the type's
 * icon (0: organisation, 1: visitor). Tapping a group hands its points to the
 * ClusterClickListener.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    /**
     * Type value that selects the organisation icon for single points; any other mType gets the
     * visitor icon.
     */
    private static final int TYPE_ORG = 0;

    private final AMap mAMap;
    private final Context mContext;
    /**
     * Holds the caller's list itself when one is given, so the clear in onDestroy also empties the
     * caller's list.
     */
    private final List<ClusterItem> mClusterItems;
    /**
     * Markers added by the last grouping pass; removeMarkers takes them all off the map before the
     * next pass adds new ones.
     */
    private final List<Marker> mMarkers = new ArrayList<>();
    /**
     * Group radius in pixels; each pass turns it into metres using the current map scale.
     */
    private final int mClusterSize;
    private final int mType;
    private ClusterClickListener mClusterClickListener;

    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, Context context, int type) {
        mAMap = amap;
        mContext = context;
        // A null list becomes an empty list, so the grouping loop never meets null.
        mClusterItems = clusterItems == null ? new ArrayList<ClusterItem>() : clusterItems;
        mType = type;
        mClusterSize = ViewUtils.dp2px(context, 50);
        // Routes camera-stop and marker-tap events of this map to the overlay for as long as these
        // listeners stay set.
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
        // Groups at once, so markers appear before the camera first moves.
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    /**
     * Afterwards the overlay is still the map's listener, but a camera stop then finds an empty
     * list and adds no markers.
     */
    public void onDestroy() {
        removeMarkers();
        mClusterItems.clear();
        mClusterClickListener = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Regrouping runs only when a move ends, because onCameraChange is empty and so nothing is
        // redone in the middle of a gesture.
        assignClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers made by assignClusters carry a Cluster object. Any other marker, or any tap
        // while no listener is set, returns false and leaves the tap unconsumed.
        Object object = marker.getObject();
        if (mClusterClickListener != null && object instanceof Cluster) {
            mClusterClickListener.onClick(marker, ((Cluster) object).items);
            return true;
        }
        return false;
    }

    /**
     * Groups greedily in list order, so the order of the items decides which groups form. For
     * example, with a 150 px radius and 2 m per pixel, clusterDistance is 300 m, and a point joins
     * the first group whose centre is closer than 300 m, even when a later group is nearer.
     */
    private void assignClusters() {
        List<Cluster> clusters = new ArrayList<>();
        // Distance in metres that mClusterSize pixels cover at the current zoom.
        double clusterDistance = mAMap.getScalePerPixel() * mClusterSize;
        Projection projection = mAMap.getProjection();
        // With no projection or visible region the bounds stay null, and then every item is
        // grouped, visible or not.
        LatLngBounds visibleBounds = projection == null || projection.getVisibleRegion() == null
                ? null : projection.getVisibleRegion().latLngBounds;
        for (ClusterItem item : mClusterItems) {
            LatLng position = item.getPosition();
            if (visibleBounds != null && !visibleBounds.contains(position)) {
                continue;
            }
            Cluster nearest = null;
            for (Cluster cluster : clusters) {
                // The distance is measured to the group's first point, which never moves as later
                // points join the group.
                if (AMapUtils.calculateLineDistance(position, cluster.center) < clusterDistance) {
                    nearest = cluster;
                    break;
                }
            }
            if (nearest == null) {
                nearest = new Cluster(position);
                clusters.add(nearest);
            }
            nearest.items.add(item);
        }
        // The old markers come off only after the new groups are computed, just before the new
        // markers are added.
        removeMarkers();
        for (Cluster cluster : clusters) {
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .position(cluster.center)
                    .anchor(0.5f, 0.5f)
                    .icon(getIcon(cluster.items.size())));
            // A marker the map did not create is skipped. It is neither tracked for removal nor
            // tappable as a group.
            if (marker != null) {
                // onMarkerClick reads this tag to find the group's items.
                marker.setObject(cluster);
                mMarkers.add(marker);
            }
        }
    }

    private void removeMarkers() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /**
     * A single point gets the type's resource icon. A larger group gets a 40dp circle with the
     * count, whose colour steps at the thresholds: 2 to 4 light, 5 to 9 medium, 10 or more deep. A
     * group of 7, for example, takes the medium colour.
     */
    private BitmapDescriptor getIcon(int count) {
        if (count == 1) {
            return BitmapDescriptorFactory.fromResource(mType == TYPE_ORG
                    ? R.mipmap.jifb_location_ico : R.mipmap.location_fangke);
        }
        int size = ViewUtils.dp2px(mContext, 40);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // More points give a deeper colour.
        paint.setColor(count < 5 ? Color.argb(200, 80, 160, 255)
                : count < 10 ? Color.argb(200, 40, 120, 240) : Color.argb(220, 20, 80, 220));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ViewUtils.dp2px(mContext, 14));
        paint.setTextAlign(Paint.Align.CENTER);
        String text = String.valueOf(count);
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the digits sit centred on the circle's middle.
        canvas.drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * One group in a pass. center is the position of the item that opened the group, and items
     * holds every point added to it, in order.
     */
    private static class Cluster {
        final LatLng center;
        final List<ClusterItem> items = new ArrayList<>();

        Cluster(LatLng center) {
            this.center = center;
        }
    }
}
