/*
 * Passes osmdroid's three marker drag events on to managed .NET code. The static block registers
 * one native method for each event under a single managed implementor type. After the constructor
 * activates the managed peer, each Java callback forwards its marker to its own native counterpart
 * with no logic of its own. Any ordering of start, move and end events comes from osmdroid, not
 * from this class. refList keeps Java objects reachable for the managed peer.
 */
package mono.org.osmdroid.views.overlay;

public class Marker_OnMarkerDragListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.osmdroid.views.overlay.Marker.OnMarkerDragListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The table holds three entries, one for each listener method. A listener method with no
		// entry here would have no native registration.
		__md_methods = 
			"n_onMarkerDrag:(Lorg/osmdroid/views/overlay/Marker;)V:GetOnMarkerDrag_Lorg_osmdroid_views_overlay_Marker_Handler:Osmdroid.Views.Overlay.Marker/IOnMarkerDragListenerInvoker, OsmdroidAndroidBinding\n" +
			"n_onMarkerDragEnd:(Lorg/osmdroid/views/overlay/Marker;)V:GetOnMarkerDragEnd_Lorg_osmdroid_views_overlay_Marker_Handler:Osmdroid.Views.Overlay.Marker/IOnMarkerDragListenerInvoker, OsmdroidAndroidBinding\n" +
			"n_onMarkerDragStart:(Lorg/osmdroid/views/overlay/Marker;)V:GetOnMarkerDragStart_Lorg_osmdroid_views_overlay_Marker_Handler:Osmdroid.Views.Overlay.Marker/IOnMarkerDragListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Osmdroid.Views.Overlay.Marker+IOnMarkerDragListenerImplementor, OsmdroidAndroidBinding", Marker_OnMarkerDragListenerImplementor.class, __md_methods);
	}


	public Marker_OnMarkerDragListenerImplementor ()
	{
		super ();
		// Activation is skipped for subclasses, and no constructor arguments are passed to the
		// managed side.
		if (getClass () == Marker_OnMarkerDragListenerImplementor.class)
			mono.android.TypeManager.Activate ("Osmdroid.Views.Overlay.Marker+IOnMarkerDragListenerImplementor, OsmdroidAndroidBinding", "", this, new java.lang.Object[] {  });
	}


	public void onMarkerDrag (org.osmdroid.views.overlay.Marker marker)
	{
		// Called for each move while dragging; nothing is filtered or throttled before the native
		// call.
		n_onMarkerDrag (marker);
	}

	private native void n_onMarkerDrag (org.osmdroid.views.overlay.Marker marker);


	public void onMarkerDragEnd (org.osmdroid.views.overlay.Marker marker)
	{
		// The end event is forwarded separately, so managed code can tell when a drag finishes.
		n_onMarkerDragEnd (marker);
	}

	private native void n_onMarkerDragEnd (org.osmdroid.views.overlay.Marker marker);


	public void onMarkerDragStart (org.osmdroid.views.overlay.Marker marker)
	{
		// The start event reaches managed code through its own native method, before any move
		// events osmdroid reports.
		n_onMarkerDragStart (marker);
	}

	private native void n_onMarkerDragStart (org.osmdroid.views.overlay.Marker marker);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Lazy creation leaves refList null until the first reference is added.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
