/*
 * Passes osmdroid's first-layout callback from a MapView on to managed .NET code. The static block
 * registers the class and its native method table with the Mono runtime. The constructor creates
 * the matching managed peer, and onFirstLayout forwards the view and its four bounds unchanged to
 * the native n_onFirstLayout. refList holds Java objects that the managed side asks this peer to
 * keep reachable.
 */
package mono.org.osmdroid.views;

public class MapView_OnFirstLayoutListenerImplementor
	implements
		mono.android.IGCUserPeer,
		org.osmdroid.views.MapView.OnFirstLayoutListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onFirstLayout:(Landroid/view/View;IIII)V:GetOnFirstLayout_Landroid_view_View_IIIIHandler:Osmdroid.Views.MapView/IOnFirstLayoutListenerInvoker, OsmdroidAndroidBinding\n" +
			"";
		mono.android.Runtime.register ("Osmdroid.Views.MapView+IOnFirstLayoutListenerImplementor, OsmdroidAndroidBinding", MapView_OnFirstLayoutListenerImplementor.class, __md_methods);
	}


	public MapView_OnFirstLayoutListenerImplementor ()
	{
		super ();
		// The exact-class check means a subclass does not activate this class's managed type.
		if (getClass () == MapView_OnFirstLayoutListenerImplementor.class)
			mono.android.TypeManager.Activate ("Osmdroid.Views.MapView+IOnFirstLayoutListenerImplementor, OsmdroidAndroidBinding", "", this, new java.lang.Object[] {  });
	}


	public void onFirstLayout (android.view.View view, int left, int top, int right, int bottom)
	{
		n_onFirstLayout (view, left, top, right, bottom);
	}

	private native void n_onFirstLayout (android.view.View view, int left, int top, int right, int bottom);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference, so a peer that never gets one never
		// allocates it.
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
