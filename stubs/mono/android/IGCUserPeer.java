// Stand-in for Xamarin.Android's mono.android.IGCUserPeer: the Java peers of managed objects implement
// it so that the runtime can keep Java objects reachable for as long as the managed side needs them.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
