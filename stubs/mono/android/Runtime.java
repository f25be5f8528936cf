// Stand-in for Xamarin.Android's mono.android.Runtime, the Mono host that loads the managed assemblies
// and binds the native methods of their Java peers. The managed side can't run here: whoever starts the
// code hands in, per assembly-qualified managed type name, the handler that answers that type's calls.
// NativeBinder gives each native method of a peer a body that calls invoke.
package mono.android;

public class Runtime
{
	/** The managed side of one type: answers a call of a bound native method on a peer. */
	public interface Handler
	{
		java.lang.Object invoke (java.lang.Object peer, String method, java.lang.Object[] args);
	}

	static final java.util.Map<String, Handler> handlers = new java.util.concurrent.ConcurrentHashMap<String, Handler> ();
	static final java.util.Map<Class, String> managedTypes = new java.util.concurrent.ConcurrentHashMap<Class, String> ();
	static final java.util.Map<Class, java.util.Set<String>> natives = new java.util.concurrent.ConcurrentHashMap<Class, java.util.Set<String>> ();

	public static void setHandler (String managedType, Handler handler)
	{
		handlers.put (managedType, handler);
	}

	static Handler handler (String managedType)
	{
		Handler handler = handlers.get (managedType);
		if (handler == null)
			throw new IllegalStateException ("Managed type not loaded: " + managedType);
		return handler;
	}

	/** Binds the natives of nativeClass that methods lists, one "name:signature:connector[:invoker]" a line. */
	public static void register (String managedType, Class nativeClass, String methods)
	{
		java.util.Set<String> bound = new java.util.HashSet<String> ();
		for (String line : methods.split ("\n")) {
			String[] parts = line.split (":");
			if (parts.length >= 3)
				bound.add (parts [0] + parts [1]);
		}
		managedTypes.put (nativeClass, managedType);
		natives.put (nativeClass, bound);
	}

	/** The body of every native method: hands the call to the managed peer of the instance. */
	public static java.lang.Object invoke (Class nativeClass, java.lang.Object peer, String method, String signature, java.lang.Object[] args)
	{
		java.util.Set<String> bound = natives.get (nativeClass);
		if (bound == null || !bound.contains (method + signature))
			throw new UnsatisfiedLinkError (nativeClass.getName () + "." + method + signature);
		String managedType = peer == null ? null : TypeManager.activated.get (peer);
		return handler (managedType != null ? managedType : managedTypes.get (nativeClass)).invoke (peer, method, args);
	}
}
