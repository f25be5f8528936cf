/*
 * Bridges the fast-point overlay click callback to a managed peer. Registration with the Mono
 * Android runtime happens once, when the class loads. The constructor then activates the peer, and
 * onClick forwards the adapter and index to native code with no result. Objects added through
 * monodroidAddReference stay reachable until cleared.
 */
package mono.org.osmdroid.views.overlay.simplefastpoint;

import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay;

public class SimpleFastPointOverlay_OnClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		SimpleFastPointOverlay.OnClickListener
{
	public static final String __md_methods;
	static {
		// The signature passes the index as a boxed java.lang.Integer, and onClick forwards index
		// without a null check, so a null index reaches n_onClick as null.
		__md_methods = 
			"n_onClick:(Lorg/osmdroid/views/overlay/simplefastpoint/SimpleFastPointOverlay$PointAdapter;Ljava/lang/Integer;)V:GetOnClick_Lorg_osmdroid_views_overlay_simplefastpoint_SimpleFastPointOverlay_PointAdapter_Ljava_lang_Integer_Handler:Org.Osmdroid.Views.Overlay.Simplefastpoint.SimpleFastPointOverlay/IOnClickListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Org.Osmdroid.Views.Overlay.Simplefastpoint.SimpleFastPointOverlay+IOnClickListenerImplementor, OsmdroidAndroidBinding", SimpleFastPointOverlay_OnClickListenerImplementor.class, __md_methods);
	}
	
	
	public SimpleFastPointOverlay_OnClickListenerImplementor ()
	{
		super ();
		// A subclass skips this call, since getClass() then differs from this class.
		if (getClass () == SimpleFastPointOverlay_OnClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Org.Osmdroid.Views.Overlay.Simplefastpoint.SimpleFastPointOverlay+IOnClickListenerImplementor, OsmdroidAndroidBinding", "", this, new java.lang.Object[] {  });
	}
	
	
	public void onClick (org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay.PointAdapter adapter, java.lang.Integer index)
	{
		n_onClick (adapter, index);
	}
	
	private native void n_onClick (org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay.PointAdapter adapter, java.lang.Integer index);
	
	private java.util.ArrayList refList;
	/**
	 * Adding the same object twice stores it twice, because an ArrayList keeps duplicates.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		// If nothing was ever added, refList is still null, so this is a no-op. A cleared list
		// stays allocated and is reused by later adds.
		if (refList != null)
			refList.clear ();
	}
}
