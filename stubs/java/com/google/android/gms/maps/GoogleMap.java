// Stand-in for Google Maps' GoogleMap (not the real library): a plain holder of the map's state
// (markers, polylines, camera, settings) that the stand-in map view draws. Tests read it through
// the getters.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private final ArrayList<Polyline> polylines = new ArrayList<Polyline>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
	private int mapType = MAP_TYPE_NORMAL;
	private boolean myLocationEnabled;
	/** Size in pixels and density of the view that shows this map (set by that view). */
	public int viewWidth, viewHeight;
	public float density = 1;
	/** Called after every change, so the view can redraw. */
	public Runnable onChange;

	public static final class Marker {
		private final GoogleMap map;
		public LatLng position;
		public String title, snippet;
		public final Bitmap icon;

		Marker(GoogleMap map, LatLng position, String title, Bitmap icon) {
			this.map = map;
			this.position = position;
			this.title = title;
			this.icon = icon;
		}

		public void setSnippet(String snippet) {
			this.snippet = snippet;
			map.changed();
		}

		public void remove() {
			map.markers.remove(this);
			map.changed();
		}

		public boolean isRemoved() {
			return !map.markers.contains(this);
		}

		@Override
		public String toString() {
			return "Marker{" + position + ", title=" + title + ", snippet=" + snippet + "}";
		}
	}

	public static final class Polyline {
		private final GoogleMap map;
		private List<LatLng> points = new ArrayList<LatLng>();
		private int color = 0xff000000;
		private float width = 10;

		Polyline(GoogleMap map) {
			this.map = map;
		}

		public List<LatLng> getPoints() {
			return Collections.unmodifiableList(points);
		}

		public void setPoints(List<LatLng> points) {
			this.points = new ArrayList<LatLng>(points);
			map.changed();
		}

		public int getColor() {
			return color;
		}

		public void setColor(int color) {
			this.color = color;
			map.changed();
		}

		public float getWidth() {
			return width;
		}

		public void setWidth(float width) {
			this.width = width;
			map.changed();
		}

		public void remove() {
			map.polylines.remove(this);
			map.changed();
		}

		public boolean isRemoved() {
			return !map.polylines.contains(this);
		}
	}

	public static final class UiSettings {
		public boolean zoomControlsEnabled = true, myLocationButtonEnabled = true;
	}

	void changed() {
		if (onChange != null)
			onChange.run();
	}

	public Marker addMarker(LatLng position, String title, Bitmap icon) {
		Marker m = new Marker(this, position, title, icon);
		markers.add(m);
		changed();
		return m;
	}

	public Polyline addPolyline() {
		Polyline p = new Polyline(this);
		polylines.add(p);
		changed();
		return p;
	}

	/** The markers on the map, oldest first (removed ones are gone). */
	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(new ArrayList<Marker>(markers));
	}

	/** The polylines on the map, oldest first (removed ones are gone). */
	public List<Polyline> getPolylines() {
		return Collections.unmodifiableList(new ArrayList<Polyline>(polylines));
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	/** Moves the camera at once (the stand-in does not animate). */
	public void moveCamera(CameraPosition position) {
		float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
		camera = new CameraPosition(position.target, zoom);
		changed();
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
		changed();
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		changed();
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** Pixels per degree at a zoom: 256 dp for the whole 360 degrees at zoom 0, doubled at each step. */
	public double pixelsPerDegree(float zoom) {
		return 256 * density * Math.pow(2, zoom) / 360.0;
	}
}
