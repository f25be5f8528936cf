/*
 * Bridges osmdroid's Polyline click callback to a managed peer. The static block registers this
 * class and its single native method with the Mono Android runtime, the constructor activates the
 * peer, and onClick passes each click to native code and returns its boolean.
 */
package mono.org.osmdroid.views.overlay;

import org.osmdroid.views.overlay.Polyline;

public class Polyline_OnClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		Polyline.OnClickListener
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry gives the native name, JNI signature (Polyline, MapView,
		// GeoPoint in, boolean Z out), handler name and invoker type.
		__md_methods = 
			"n_onClick:(Lorg/osmdroid/views/overlay/Polyline;Lorg/osmdroid/views/MapView;Lorg/osmdroid/util/GeoPoint;)Z:GetOnClick_Lorg_osmdroid_views_overlay_Polyline_Lorg_osmdroid_views_MapView_Lorg_osmdroid_util_GeoPoint_Handler:Osmdroid.Views.Overlay.Polyline/IOnClickListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Osmdroid.Views.Overlay.Polyline+IOnClickListenerImplementor, OsmdroidAndroidBinding", Polyline_OnClickListenerImplementor.class, __md_methods);
	}
	
	
	public Polyline_OnClickListenerImplementor ()
	{
		super ();
		// The exact-class check means a subclass constructor skips this activation.
		if (getClass () == Polyline_OnClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Osmdroid.Views.Overlay.Polyline+IOnClickListenerImplementor, OsmdroidAndroidBinding", "", this, new java.lang.Object[] {  });
	}
	
	
	public boolean onClick (org.osmdroid.views.overlay.Polyline polyline, org.osmdroid.views.MapView mapView, org.osmdroid.util.GeoPoint eventPos)
	{
		return n_onClick (polyline, mapView, eventPos);
	}
	
	private native boolean n_onClick (org.osmdroid.views.overlay.Polyline polyline, org.osmdroid.views.MapView mapView, org.osmdroid.util.GeoPoint eventPos);
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
