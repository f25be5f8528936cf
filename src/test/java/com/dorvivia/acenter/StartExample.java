/*
 * Prints, rather than asserts, each call that crosses from a Java peer to the managed side. Both
 * tests first register a logging handler per managed type with mono.android.Runtime, then drive
 * the peers through Robolectric and osmdroid. The service test runs UbloxDroidService through its
 * lifecycle, and the map test fires each of the six osmdroid listener bridges once. Handlers come
 * first because Runtime.handler throws IllegalStateException for a type that has none.
 */
package com.dorvivia.acenter;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.view.View;
import java.util.Collections;
import mono.org.osmdroid.views.MapView_OnFirstLayoutListenerImplementor;
import mono.org.osmdroid.views.overlay.Marker_OnMarkerClickListenerImplementor;
import mono.org.osmdroid.views.overlay.Marker_OnMarkerDragListenerImplementor;
import mono.org.osmdroid.views.overlay.Polyline_OnClickListenerImplementor;
import mono.org.osmdroid.views.overlay.gestures.RotationGestureDetector_RotationListenerImplementor;
import mono.org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay_OnClickListenerImplementor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.simplefastpoint.SimplePointTheme;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The start: does the Mono runtime's part, handing the runtime stand-in a managed side that prints each
 * call, then drives the peers as their hosts do. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith (RobolectricTestRunner.class)
public class StartExample
{
	// Each call prints the peer's simple class name, the method name and every argument, with an
	// Intent's extras after it, then returns answers.get(method).
	static void handle (String managedType, final java.util.Map<String, java.lang.Object> answers)
	{
		mono.android.Runtime.setHandler (managedType, (peer, method, args) -> {
			StringBuilder line = new StringBuilder (peer.getClass ().getSimpleName () + " " + method);
			for (java.lang.Object arg : args)
				line.append (" ").append (arg instanceof Intent ? arg + " " + ((Intent) arg).getExtras () : arg);
			// A method missing from answers gets null and prints without an arrow; NativeBinder
			// drops the answer of a void native method.
			java.lang.Object answer = answers.get (method);
			System.out.println (answer == null ? line : line + " -> " + answer);
			return answer;
		});
	}

	@Test
	public void service ()
	{
		java.util.Map<String, java.lang.Object> answers = new java.util.HashMap<String, java.lang.Object> ();
		// Only these two calls answer with a value; onCreate, onTaskRemoved and onDestroy print
		// without an arrow.
		answers.put ("n_onStartCommand", Service.START_STICKY);
		answers.put ("n_onBind", new Binder ("ublox"));
		handle ("GpsChipConfigurator.MocLocService.UbloxDroidService, GpsChipConfigurator", answers);
		Intent intent = new Intent ("com.dorvivia.acenter.START").putExtra ("device", "/dev/ttyACM0").putExtra ("baud", 9600);
		ServiceController<UbloxDroidService> controller = Robolectric.buildService (UbloxDroidService.class, intent);
		// Robolectric calls onCreate, then onStartCommand with this intent, flags 0 and start id
		// 1, then onBind with the same intent.
		controller.create ().startCommand (0, 1).bind ();
		controller.get ().onTaskRemoved (intent);
		controller.destroy ();
	}

	@Test
	public void mapBridges ()
	{
		java.util.Map<String, java.lang.Object> none = Collections.emptyMap ();
		handle ("Osmdroid.Views.MapView+IOnFirstLayoutListenerImplementor, OsmdroidAndroidBinding", none);
		// The marker and polyline click bridges answer true, the boolean their listener methods
		// return; the other four answer null.
		handle ("Osmdroid.Views.Overlay.Marker+IOnMarkerClickListenerImplementor, OsmdroidAndroidBinding", Collections.<String, java.lang.Object> singletonMap ("n_onMarkerClick", true));
		handle ("Osmdroid.Views.Overlay.Marker+IOnMarkerDragListenerImplementor, OsmdroidAndroidBinding", none);
		handle ("Osmdroid.Views.Overlay.Polyline+IOnClickListenerImplementor, OsmdroidAndroidBinding", Collections.<String, java.lang.Object> singletonMap ("n_onClick", true));
		handle ("Org.Osmdroid.Views.Overlay.Gestures.RotationGestureDetector+IRotationListenerImplementor, OsmdroidAndroidBinding", none);
		handle ("Org.Osmdroid.Views.Overlay.Simplefastpoint.SimpleFastPointOverlay+IOnClickListenerImplementor, OsmdroidAndroidBinding", none);

		// A real layout of a real MapView fires the first-layout bridge.
		MapView map = new MapView (RuntimeEnvironment.getApplication ());
		map.addOnFirstLayoutListener (new MapView_OnFirstLayoutListenerImplementor ());
		// Exact 512-pixel specs make the layout bounds 0, 0, 512, 512, which the first-layout
		// handler prints after the map.
		int size = View.MeasureSpec.makeMeasureSpec (512, View.MeasureSpec.EXACTLY);
		map.measure (size, size);
		map.layout (0, 0, 512, 512);

		// The other bridges are called once each, as osmdroid calls them (its Marker can't be built without its generated R).
		new Marker_OnMarkerClickListenerImplementor ().onMarkerClick (null, map);
		Marker_OnMarkerDragListenerImplementor drag = new Marker_OnMarkerDragListenerImplementor ();
		drag.onMarkerDragStart (null);
		drag.onMarkerDrag (null);
		drag.onMarkerDragEnd (null);
		// The polyline bridge gets a fresh Polyline, the map and a point at 52, 5; the fast-point
		// bridge below gets a one-point theme and index 0, its only point.
		new Polyline_OnClickListenerImplementor ().onClick (new Polyline (), map, new GeoPoint (52.0, 5.0));
		new RotationGestureDetector_RotationListenerImplementor ().onRotate (15f);
		new SimpleFastPointOverlay_OnClickListenerImplementor ().onClick (new SimplePointTheme (java.util.Arrays.<IGeoPoint> asList (new GeoPoint (52.0, 5.0))), 0);
	}
}
