// Stand-in for the Google Maps library's B4A wrapper (not the real library): a plain view in the
// given panel that draws a light background, the polylines as lines and the markers as dots (or
// their icons) around the camera. It raises <ev>_ready after Initialize, and turns a tap into a
// LatLng (linear degrees per pixel from the zoom): <ev>_markerclick(MarkerWrapper) near a marker,
// otherwise <ev>_click(LatLngWrapper). Play Services count as present unless a test clears
// playServicesAvailable.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MapFragmentWrapper extends AbsObjectWrapper<MapFragmentWrapper.MapView> {
	/** A test sets this to false to play a device without Google Play Services. */
	public static boolean playServicesAvailable = true;

	public boolean IsGooglePlayServicesAvailable(BA ba) {
		return playServicesAvailable;
	}

	public void Initialize(final BA ba, String eventName, ViewGroup parent) {
		final String ev = eventName.toLowerCase(BA.cul);
		MapView view = new MapView(ba.context, ba, ev, this);
		setObject(view);
		parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(MapFragmentWrapper.this, ev + "_ready");
			}
		});
	}

	public GoogleMapWrapper GetMap() {
		GoogleMapWrapper w = new GoogleMapWrapper();
		w.setObject(IsInitialized() ? getObject().map : null);
		return w;
	}

	/** The map view (test hook). */
	public MapView getView() {
		return getObject();
	}

	/** Finds the stand-in map view under a view (test hook), or null. */
	public static MapView findView(View root) {
		if (root instanceof MapView)
			return (MapView) root;
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				MapView v = findView(g.getChildAt(i));
				if (v != null)
					return v;
			}
		}
		return null;
	}

	public static class MapView extends View {
		public final GoogleMap map = new GoogleMap();
		private final BA ba;
		private final String ev;
		private final MapFragmentWrapper sender;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private float downX, downY;

		MapView(Context context, BA ba, String ev, MapFragmentWrapper sender) {
			super(context);
			this.ba = ba;
			this.ev = ev;
			this.sender = sender;
			map.density = context.getResources().getDisplayMetrics().density;
			map.onChange = new Runnable() {
				public void run() {
					invalidate();
				}
			};
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			map.viewWidth = w;
			map.viewHeight = h;
		}

		/** Where a point is drawn, in view pixels. */
		public PointF toScreen(LatLng p) {
			CameraPosition c = map.getCameraPosition();
			double ppd = map.pixelsPerDegree(c.zoom);
			return new PointF((float) (getWidth() / 2.0 + (p.longitude - c.target.longitude) * ppd),
					(float) (getHeight() / 2.0 - (p.latitude - c.target.latitude) * ppd));
		}

		/** The point under a view pixel. */
		public LatLng toLatLng(float x, float y) {
			CameraPosition c = map.getCameraPosition();
			double ppd = map.pixelsPerDegree(c.zoom);
			double lat = c.target.latitude - (y - getHeight() / 2.0) / ppd;
			double lng = c.target.longitude + (x - getWidth() / 2.0) / ppd;
			lat = Math.max(-90, Math.min(90, lat));
			lng = ((lng + 180) % 360 + 360) % 360 - 180;
			return new LatLng(lat, lng);
		}

		/** A tap at a view pixel: MarkerClick on the topmost marker there, else Click (test hook). */
		public void tap(float x, float y) {
			GoogleMap.Marker hit = markerAt(x, y);
			if (hit != null) {
				MarkerWrapper mw = new MarkerWrapper();
				mw.setObject(hit);
				Object consumed = ba.raiseEvent(mw, ev + "_markerclick", mw);
				// Google Maps also opens the marker's info window, with its title and snippet,
				// when the listener does not consume the click. This stub only centres the camera
				// on the marker and never draws an info window.
				if (!Boolean.TRUE.equals(consumed))
					map.moveCamera(new CameraPosition(hit.position, map.getCameraPosition().zoom));
				return;
			}
			LatLngWrapper point = new LatLngWrapper();
			point.setObject(toLatLng(x, y));
			ba.raiseEvent(sender, ev + "_click", point);
		}

		/** A tap on a point of the map (test hook). */
		public void tap(LatLng p) {
			PointF s = toScreen(p);
			tap(s.x, s.y);
		}

		private GoogleMap.Marker markerAt(float x, float y) {
			List<GoogleMap.Marker> markers = map.getMarkers();
			float reach = 20 * map.density;
			for (int i = markers.size() - 1; i >= 0; i--) {
				GoogleMap.Marker m = markers.get(i);
				PointF p = toScreen(m.position);
				if (m.icon != null) {
					float half = m.icon.getWidth() / 2f;
					if (x >= p.x - half - reach / 4 && x <= p.x + half + reach / 4 && y >= p.y - m.icon.getHeight() - reach / 4 && y <= p.y + reach / 4)
						return m;
				} else if (Math.hypot(x - p.x, y - p.y) <= reach) {
					return m;
				}
			}
			return null;
		}

		/**
		 * Only a tap within the touch slop does anything here, so a drag or pinch leaves the
		 * camera where it is. Google Maps pans and zooms on those gestures by default.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent e) {
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = e.getX();
				downY = e.getY();
				return true;
			case MotionEvent.ACTION_UP:
				if (Math.hypot(e.getX() - downX, e.getY() - downY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
					performClick();
					tap(e.getX(), e.getY());
				}
				return true;
			}
			return super.onTouchEvent(e);
		}

		@Override
		public boolean performClick() {
			return super.performClick();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float d = map.density;
			canvas.drawColor(0xffeeeae2);
			// a faint graticule, so the camera's moves show
			CameraPosition c = map.getCameraPosition();
			double ppd = map.pixelsPerDegree(c.zoom);
			double step = Math.pow(10, Math.ceil(Math.log10(80 * d / ppd)));
			LatLng tl = toLatLng(0, 0), br = toLatLng(getWidth(), getHeight());
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			paint.setColor(0xffd8d3c8);
			for (double lng = Math.floor(tl.longitude / step) * step; lng <= br.longitude; lng += step) {
				float x = toScreen(new LatLng(0, lng)).x;
				canvas.drawLine(x, 0, x, getHeight(), paint);
			}
			for (double lat = Math.floor(br.latitude / step) * step; lat <= tl.latitude; lat += step) {
				float y = toScreen(new LatLng(lat, 0)).y;
				canvas.drawLine(0, y, getWidth(), y, paint);
			}
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
			for (GoogleMap.Polyline line : map.getPolylines()) {
				List<LatLng> points = line.getPoints();
				if (points.isEmpty())
					continue;
				Path path = new Path();
				for (int i = 0; i < points.size(); i++) {
					PointF p = toScreen(points.get(i));
					if (i == 0)
						path.moveTo(p.x, p.y);
					else
						path.lineTo(p.x, p.y);
				}
				paint.setColor(line.getColor());
				paint.setStrokeWidth(line.getWidth());
				canvas.drawPath(path, paint);
			}
			for (GoogleMap.Marker m : map.getMarkers()) {
				PointF p = toScreen(m.position);
				if (m.icon != null) {
					canvas.drawBitmap(m.icon, p.x - m.icon.getWidth() / 2f, p.y - m.icon.getHeight(), null);
					continue;
				}
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(0xffea4335);
				canvas.drawCircle(p.x, p.y, 8 * d, paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2 * d);
				paint.setColor(0xffa52714);
				canvas.drawCircle(p.x, p.y, 8 * d, paint);
			}
		}
	}

	public static class GoogleMapWrapper extends AbsObjectWrapper<GoogleMap> {
		public static final int MAP_TYPE_NORMAL = GoogleMap.MAP_TYPE_NORMAL;

		public void setMapType(int mapType) {
			getObject().setMapType(mapType);
		}

		public UiSettingsWrapper GetUiSettings() {
			UiSettingsWrapper u = new UiSettingsWrapper();
			u.setObject(getObject().getUiSettings());
			return u;
		}

		public MarkerWrapper AddMarker(double lat, double lng, String title) {
			return AddMarker3(lat, lng, title, null);
		}

		public MarkerWrapper AddMarker3(double lat, double lng, String title, Bitmap icon) {
			MarkerWrapper m = new MarkerWrapper();
			m.setObject(getObject().addMarker(new LatLng(lat, lng), title, icon));
			return m;
		}

		public PolylineWrapper AddPolyline() {
			PolylineWrapper p = new PolylineWrapper();
			p.setObject(getObject().addPolyline());
			return p;
		}

		/** The stand-in moves the camera at once. */
		public void AnimateCamera(CameraPosition position) {
			getObject().moveCamera(position);
		}

		public void setMyLocationEnabled(boolean enabled) {
			getObject().setMyLocationEnabled(enabled);
		}
	}

	public static class MarkerWrapper extends AbsObjectWrapper<GoogleMap.Marker> {
		public LatLngWrapper getPosition() {
			LatLngWrapper w = new LatLngWrapper();
			w.setObject(getObject().position);
			return w;
		}

		public void setSnippet(String snippet) {
			getObject().setSnippet(snippet);
		}

		public void Remove() {
			getObject().remove();
		}
	}

	public static class PolylineWrapper extends AbsObjectWrapper<GoogleMap.Polyline> {
		/** A B4A List of LatLng. */
		public void setPoints(anywheresoftware.b4a.objects.collections.List points) {
			ArrayList<LatLng> list = new ArrayList<LatLng>();
			for (int i = 0; i < points.getSize(); i++)
				list.add((LatLng) points.Get(i));
			getObject().setPoints(list);
		}

		public void setColor(int color) {
			getObject().setColor(color);
		}

		public void setWidth(float width) {
			getObject().setWidth(width);
		}

		public void Remove() {
			getObject().remove();
		}
	}

	/**
	 * These setters only store the flags, because onDraw draws no zoom controls and no my-location
	 * button. Google Maps shows them on the map when they are enabled.
	 */
	public static class UiSettingsWrapper extends AbsObjectWrapper<GoogleMap.UiSettings> {
		public void setZoomControlsEnabled(boolean enabled) {
			getObject().zoomControlsEnabled = enabled;
		}

		public void setMyLocationButtonEnabled(boolean enabled) {
			getObject().myLocationButtonEnabled = enabled;
		}
	}

	public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
		public void Initialize(double lat, double lng, float zoom) {
			setObject(new CameraPosition(new LatLng(lat, lng), zoom));
		}
	}

	public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
		public void Initialize(double latitude, double longitude) {
			setObject(new LatLng(latitude, longitude));
		}

		public double getLatitude() {
			return getObject().latitude;
		}

		public double getLongitude() {
			return getObject().longitude;
		}
	}
}
