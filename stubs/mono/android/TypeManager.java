// Stand-in for Xamarin.Android's mono.android.TypeManager: activation gives a Java peer its managed
// peer, the handler that was handed to Runtime.setHandler for its managed type.
package mono.android;

public class TypeManager
{
	static final java.util.Map<java.lang.Object, String> activated = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<java.lang.Object, String> ());

	public static void Activate (String typeName, String signature, java.lang.Object instance, java.lang.Object[] args)
	{
		// A type whose assembly nobody handed in can't be loaded, so the peer can't be made.
		Runtime.handler (typeName);
		activated.put (instance, typeName);
	}
}
