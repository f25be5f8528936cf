/*
 * An Android service whose lifecycle callbacks each forward to a matching native method, bound to
 * a Mono runtime type by the registration in the static block. Constructing an instance activates
 * the managed counterpart, and the reference list keeps Java objects reachable for that runtime.
 */
package com.dorvivia.acenter;

import android.app.Service;

public class UbloxDroidService extends Service
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry holds the native name, its JNI signature and a handler name, separated by
		// colons and ended by a newline.
		__md_methods = 
			"n_onCreate:()V:GetOnCreateHandler\n" +
			"n_onStartCommand:(Landroid/content/Intent;II)I:GetOnStartCommand_Landroid_content_Intent_IIHandler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onTaskRemoved:(Landroid/content/Intent;)V:GetOnTaskRemoved_Landroid_content_Intent_Handler\n" +
			"n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("GpsChipConfigurator.MocLocService.UbloxDroidService, GpsChipConfigurator", UbloxDroidService.class, __md_methods);
	}

	public UbloxDroidService ()
	{
		super ();
		// Subclasses skip this activation, since only an exact instance of this class matches.
		if (getClass () == UbloxDroidService.class)
			mono.android.TypeManager.Activate ("GpsChipConfigurator.MocLocService.UbloxDroidService, GpsChipConfigurator", "", this, new java.lang.Object[] {  });
	}


	public void onCreate ()
	{
		n_onCreate ();
	}

	private native void n_onCreate ();


	public int onStartCommand (android.content.Intent intent, int flags, int startId)
	{
		return n_onStartCommand (intent, flags, startId);
	}

	private native int n_onStartCommand (android.content.Intent intent, int flags, int startId);


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	public void onTaskRemoved (android.content.Intent rootIntent)
	{
		n_onTaskRemoved (rootIntent);
	}

	private native void n_onTaskRemoved (android.content.Intent rootIntent);


	public android.os.IBinder onBind (android.content.Intent intent)
	{
		return n_onBind (intent);
	}

	private native android.os.IBinder n_onBind (android.content.Intent intent);

	/**
	 * This list is created on the first add and holds strong references, so objects stay reachable
	 * until cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing before any add does nothing, because the list is still null.
		if (refList != null)
			refList.clear ();
	}
}
