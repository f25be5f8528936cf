/*
 * Bridges the rotation gesture callback to a managed peer registered with the Mono Android
 * runtime. Each onRotate angle goes straight to native code. The list holds objects that the
 * managed side asks to keep reachable.
 */
package mono.org.osmdroid.views.overlay.gestures;

import org.osmdroid.views.overlay.gestures.RotationGestureDetector;

public class RotationGestureDetector_RotationListenerImplementor
	implements
		mono.android.IGCUserPeer,
		RotationGestureDetector.RotationListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onRotate:(F)V:GetOnRotate_FHandler:Org.Osmdroid.Views.Overlay.Gestures.RotationGestureDetector/IRotationListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Org.Osmdroid.Views.Overlay.Gestures.RotationGestureDetector+IRotationListenerImplementor, OsmdroidAndroidBinding", RotationGestureDetector_RotationListenerImplementor.class, __md_methods);
	}
	
	
	public RotationGestureDetector_RotationListenerImplementor ()
	{
		super ();
		// Activation happens only when the object is exactly this class, not a subclass.
		if (getClass () == RotationGestureDetector_RotationListenerImplementor.class)
			mono.android.TypeManager.Activate ("Org.Osmdroid.Views.Overlay.Gestures.RotationGestureDetector+IRotationListenerImplementor, OsmdroidAndroidBinding", "", this, new java.lang.Object[] {  });
	}
	
	
	public void onRotate (float deltaAngle)
	{
		n_onRotate (deltaAngle);
	}
	
	private native void n_onRotate (float deltaAngle);
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, so a peer that never adds anything keeps none.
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
