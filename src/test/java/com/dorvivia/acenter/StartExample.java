package com.dorvivia.acenter;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The start: does the Mono runtime's part, handing the runtime stand-in a managed side that prints each
 * call, then drives the peers as their hosts do. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith (RobolectricTestRunner.class)
public class StartExample
{
	static void handle (String managedType, final java.util.Map<String, java.lang.Object> answers)
	{
		mono.android.Runtime.setHandler (managedType, (peer, method, args) -> {
			StringBuilder line = new StringBuilder (peer.getClass ().getSimpleName () + " " + method);
			for (java.lang.Object arg : args)
				line.append (" ").append (arg instanceof Intent ? arg + " " + ((Intent) arg).getExtras () : arg);
			java.lang.Object answer = answers.get (method);
			System.out.println (answer == null ? line : line + " -> " + answer);
			return answer;
		});
	}

	@Test
	public void service ()
	{
		java.util.Map<String, java.lang.Object> answers = new java.util.HashMap<String, java.lang.Object> ();
		answers.put ("n_onStartCommand", Service.START_STICKY);
		answers.put ("n_onBind", new Binder ("ublox"));
		handle ("GpsChipConfigurator.MocLocService.UbloxDroidService, GpsChipConfigurator", answers);
		Intent intent = new Intent ("com.dorvivia.acenter.START").putExtra ("device", "/dev/ttyACM0").putExtra ("baud", 9600);
		ServiceController<UbloxDroidService> controller = Robolectric.buildService (UbloxDroidService.class, intent);
		controller.create ().startCommand (0, 1).bind ();
		controller.get ().onTaskRemoved (intent);
		controller.destroy ();
	}
}
