/*
 * Passes osmdroid marker clicks on to managed .NET code. Loading the class registers the native
 * onMarkerClick handler with the Mono runtime. Constructing an instance of exactly this class
 * activates its managed peer. Each click then goes through the native method with the marker and
 * its map view. refList keeps referenced Java objects alive until monodroidClearReferences empties
 * it.
 */
package mono.org.osmdroid.views.overlay;

public class Marker_OnMarkerClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.osmdroid.views.overlay.Marker.OnMarkerClickListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry names a native method, its JNI signature and the managed handler that backs
		// it.
		__md_methods = 
			"n_onMarkerClick:(Lorg/osmdroid/views/overlay/Marker;Lorg/osmdroid/views/MapView;)Z:GetOnMarkerClick_Lorg_osmdroid_views_overlay_Marker_Lorg_osmdroid_views_MapView_Handler:Osmdroid.Views.Overlay.Marker/IOnMarkerClickListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Osmdroid.Views.Overlay.Marker+IOnMarkerClickListenerImplementor, OsmdroidAndroidBinding", Marker_OnMarkerClickListenerImplementor.class, __md_methods);
	}


	public Marker_OnMarkerClickListenerImplementor ()
	{
		super ();
		if (getClass () == Marker_OnMarkerClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Osmdroid.Views.Overlay.Marker+IOnMarkerClickListenerImplementor, OsmdroidAndroidBinding", "", this, new java.lang.Object[] {  });
	}


	public boolean onMarkerClick (org.osmdroid.views.overlay.Marker marker, org.osmdroid.views.MapView mapView)
	{
		// The boolean comes straight from the managed handler and is returned to the caller
		// unchanged.
		return n_onMarkerClick (marker, mapView);
	}

	private native boolean n_onMarkerClick (org.osmdroid.views.overlay.Marker marker, org.osmdroid.views.MapView mapView);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing empties the list but keeps it allocated; a null list means nothing was ever
		// added.
		if (refList != null)
			refList.clear ();
	}
}
