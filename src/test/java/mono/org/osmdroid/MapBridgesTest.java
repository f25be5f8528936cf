/*
 * Checks that each osmdroid listener bridge hands its call to the handler registered for its
 * managed type, and that the handler's answer reaches osmdroid. It drives real MapView, Polyline,
 * RotationGestureDetector and SimpleFastPointOverlay objects and calls the marker listeners
 * directly. Every handler appends the method name and arguments to calls, which each test compares
 * with what it expects. The last test checks that a peer keeps each object given to
 * monodroidAddReference reachable until monodroidClearReferences.
 */
package mono.org.osmdroid;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mono.org.osmdroid.views.MapView_OnFirstLayoutListenerImplementor;
import mono.org.osmdroid.views.overlay.Marker_OnMarkerClickListenerImplementor;
import mono.org.osmdroid.views.overlay.Marker_OnMarkerDragListenerImplementor;
import mono.org.osmdroid.views.overlay.Polyline_OnClickListenerImplementor;
import mono.org.osmdroid.views.overlay.gestures.RotationGestureDetector_RotationListenerImplementor;
import mono.org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay_OnClickListenerImplementor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.gestures.RotationGestureDetector;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay;
import org.osmdroid.views.overlay.simplefastpoint.SimplePointTheme;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class MapBridgesTest
{
	// Assembly-qualified managed type names, the exact keys that Runtime.setHandler and
	// TypeManager.Activate look handlers up by.
	static final String FIRST_LAYOUT = "Osmdroid.Views.MapView+IOnFirstLayoutListenerImplementor, OsmdroidAndroidBinding";
	static final String MARKER_CLICK = "Osmdroid.Views.Overlay.Marker+IOnMarkerClickListenerImplementor, OsmdroidAndroidBinding";
	static final String MARKER_DRAG = "Osmdroid.Views.Overlay.Marker+IOnMarkerDragListenerImplementor, OsmdroidAndroidBinding";
	static final String POLYLINE_CLICK = "Osmdroid.Views.Overlay.Polyline+IOnClickListenerImplementor, OsmdroidAndroidBinding";
	static final String ROTATION = "Org.Osmdroid.Views.Overlay.Gestures.RotationGestureDetector+IRotationListenerImplementor, OsmdroidAndroidBinding";
	static final String FAST_POINT_CLICK = "Org.Osmdroid.Views.Overlay.Simplefastpoint.SimpleFastPointOverlay+IOnClickListenerImplementor, OsmdroidAndroidBinding";

	// JUnit builds a new instance for each test, so calls starts empty every time, while handlers
	// stay in Runtime's static map and each test sets the ones it uses.
	final List<List<java.lang.Object>> calls = new ArrayList<List<java.lang.Object>> ();

	// Records one list per call, the method name first and then the arguments in order, and
	// returns the same answer for every call.
	void handle (String managedType, final java.lang.Object answer)
	{
		mono.android.Runtime.setHandler (managedType, (peer, method, args) -> {
			List<java.lang.Object> call = new ArrayList<java.lang.Object> (Arrays.asList (args));
			call.add (0, method);
			calls.add (call);
			return answer;
		});
	}

	// Lays the map out at 256 by 256 pixels and centres it at 52, 5 at zoom 10, so the pixel at
	// (128, 128) is that point, which the tap tests rely on.
	static MapView laidOut (MapView map)
	{
		int size = View.MeasureSpec.makeMeasureSpec (256, View.MeasureSpec.EXACTLY);
		map.measure (size, size);
		map.layout (0, 0, 256, 256);
		map.getController ().setZoom (10.0);
		map.getController ().setCenter (new GeoPoint (52.0, 5.0));
		return map;
	}

	static MotionEvent tapAtCentre ()
	{
		return MotionEvent.obtain (0, 0, MotionEvent.ACTION_UP, 128, 128, 0);
	}

	@Test
	public void firstLayoutReachesItsHandler ()
	{
		handle (FIRST_LAYOUT, null);
		MapView map = new MapView (RuntimeEnvironment.getApplication ());
		map.addOnFirstLayoutListener (new MapView_OnFirstLayoutListenerImplementor ());
		laidOut (map);
		// Exactly one call, with the bounds 0, 0, 256, 256 from laidOut's layout: the setZoom and
		// setCenter that follow don't fire the listener again.
		assertEquals (Arrays.asList (Arrays.asList ("n_onFirstLayout", map, 0, 0, 256, 256)), calls);
	}

	@Test
	public void polylineTap ()
	{
		handle (POLYLINE_CLICK, true);
		MapView map = laidOut (new MapView (RuntimeEnvironment.getApplication ()));
		Polyline polyline = new Polyline ();
		// The segment from 51.9, 4.9 to 52.1, 5.1 runs through 52, 5, under the centre tap.
		polyline.setPoints (Arrays.asList (new GeoPoint (51.9, 4.9), new GeoPoint (52.1, 5.1)));
		polyline.setOnClickListener (new Polyline_OnClickListenerImplementor ());
		map.getOverlays ().add (polyline);
		// The handler's true comes back as the tap's result, and the tapped point, the fourth
		// recorded item, must lie within 0.01 degrees of the centre.
		assertTrue (polyline.onSingleTapConfirmed (tapAtCentre (), map));
		assertEquals (Arrays.asList ("n_onClick", polyline, map), calls.get (0).subList (0, 3));
		GeoPoint tapped = (GeoPoint) calls.get (0).get (3);
		assertEquals (52.0, tapped.getLatitude (), 0.01);
		assertEquals (5.0, tapped.getLongitude (), 0.01);
	}

	@Test
	public void rotation ()
	{
		handle (ROTATION, null);
		RotationGestureDetector detector = new RotationGestureDetector (new RotationGestureDetector_RotationListenerImplementor ());
		// Pointer 1 goes down at (100, 0) with pointer 0 at the origin, its index shifted into the
		// action as Android encodes it, then moves to (0, 100), a quarter turn around pointer 0.
		// The detector reports 0 for the pointer going down and -270 for the move, unwrapped.
		detector.onTouch (twoFingers (MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 0));
		detector.onTouch (twoFingers (MotionEvent.ACTION_MOVE, 0, 100));
		assertEquals (Arrays.asList (Arrays.asList ("n_onRotate", 0f), Arrays.asList ("n_onRotate", -270f)), calls);
	}

	static MotionEvent twoFingers (int action, float x, float y)
	{
		// Pointer 0 keeps its default id 0 and position (0, 0); pointer 1 gets id 1 and the given
		// position.
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties (), new MotionEvent.PointerProperties () };
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords (), new MotionEvent.PointerCoords () };
		properties [1].id = 1;
		coords [1].x = x;
		coords [1].y = y;
		return MotionEvent.obtain (0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void fastPointTap ()
	{
		handle (FAST_POINT_CLICK, null);
		MapView map = laidOut (new MapView (RuntimeEnvironment.getApplication ()));
		// The first point lies far from the centre at zoom 10 and the second is the centre, so the
		// tap picks index 1, which the handler receives with the theme.
		List<IGeoPoint> points = Arrays.<IGeoPoint> asList (new GeoPoint (40.0, 0.0), new GeoPoint (52.0, 5.0));
		SimplePointTheme adapter = new SimplePointTheme (points);
		SimpleFastPointOverlay overlay = new SimpleFastPointOverlay (adapter);
		overlay.setOnClickListener (new SimpleFastPointOverlay_OnClickListenerImplementor ());
		map.getOverlays ().add (overlay);
		assertTrue (overlay.onSingleTapConfirmed (tapAtCentre (), map));
		assertEquals (Arrays.asList (Arrays.asList ("n_onClick", adapter, 1)), calls);
	}

	@Test
	public void markerClickAndDrag ()
	{
		handle (MARKER_CLICK, true);
		handle (MARKER_DRAG, null);
		MapView map = new MapView (RuntimeEnvironment.getApplication ());
		// osmdroid's Marker needs osmdroid's generated R, which its AAR lacks: the listeners are called as Marker calls them.
		assertTrue (new Marker_OnMarkerClickListenerImplementor ().onMarkerClick (null, map));
		Marker_OnMarkerDragListenerImplementor drag = new Marker_OnMarkerDragListenerImplementor ();
		drag.onMarkerDragStart (null);
		drag.onMarkerDrag (null);
		drag.onMarkerDragEnd (null);
		assertEquals (Arrays.asList (Arrays.asList ("n_onMarkerClick", null, map), Arrays.asList ("n_onMarkerDragStart", (java.lang.Object) null),
			Arrays.asList ("n_onMarkerDrag", (java.lang.Object) null), Arrays.asList ("n_onMarkerDragEnd", (java.lang.Object) null)), calls);
	}

	@Test
	public void everyPeerKeepsItsReferencesUntilCleared ()
	{
		// Every type the seven peers belong to gets a handler first, as Runtime.handler throws for
		// a type with none.
		for (String managedType : new String[] { "GpsChipConfigurator.MocLocService.UbloxDroidService, GpsChipConfigurator", FIRST_LAYOUT, MARKER_CLICK, MARKER_DRAG, POLYLINE_CLICK, ROTATION, FAST_POINT_CLICK })
			handle (managedType, null);
		mono.android.IGCUserPeer[] peers = { new com.dorvivia.acenter.UbloxDroidService (), new MapView_OnFirstLayoutListenerImplementor (), new Marker_OnMarkerClickListenerImplementor (),
			new Marker_OnMarkerDragListenerImplementor (), new Polyline_OnClickListenerImplementor (), new RotationGestureDetector_RotationListenerImplementor (), new SimpleFastPointOverlay_OnClickListenerImplementor () };
		List<WeakReference<java.lang.Object>> added = new ArrayList<WeakReference<java.lang.Object>> ();
		for (mono.android.IGCUserPeer peer : peers)
			added.add (addReference (peer));
		// Each referent is reachable only through its peer, so surviving collection shows the peer
		// holds it; after clearing, every reference must be gone.
		collectGarbage ();
		for (WeakReference<java.lang.Object> reference : added)
			assertNotNull (reference.get ());
		for (mono.android.IGCUserPeer peer : peers)
			peer.monodroidClearReferences ();
		collectGarbage ();
		for (WeakReference<java.lang.Object> reference : added)
			assertNull (reference.get ());
	}

	static WeakReference<java.lang.Object> addReference (mono.android.IGCUserPeer peer)
	{
		// Once this method returns, only the peer holds the new object, and the weak reference
		// watches it without keeping it alive.
		java.lang.Object managed = new java.lang.Object ();
		peer.monodroidAddReference (managed);
		return new WeakReference<java.lang.Object> (managed);
	}

	static void collectGarbage ()
	{
		// System.gc only requests a collection, so it is asked three times before the weak
		// references are checked.
		for (int i = 0; i < 3; i++)
			System.gc ();
	}
}
