/*
 * Checks that each UbloxDroidService lifecycle call reaches the handler registered for its managed
 * type, in order and with its arguments, and that the handler's answers come back as the Java
 * methods' return values.
 */
package com.dorvivia.acenter;

import static org.junit.Assert.*;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith (RobolectricTestRunner.class)
public class UbloxDroidServiceTest
{
	@Test
	public void lifecycleReachesTheManagedServiceAndItsAnswersComeBack ()
	{
		final List<String> methods = new ArrayList<String> ();
		final List<java.lang.Object[]> arguments = new ArrayList<java.lang.Object[]> ();
		final Binder binder = new Binder ();
		mono.android.Runtime.setHandler ("GpsChipConfigurator.MocLocService.UbloxDroidService, GpsChipConfigurator", (peer, method, args) -> {
			methods.add (method);
			arguments.add (args);
			// Only onStartCommand and onBind answer; the fresh Binder lets assertSame prove that
			// this exact object comes back from onBind.
			return method.equals ("n_onStartCommand") ? (java.lang.Object) Service.START_REDELIVER_INTENT : method.equals ("n_onBind") ? binder : null;
		});
		Intent intent = new Intent ().putExtra ("baud", 9600);
		ServiceController<UbloxDroidService> controller = Robolectric.buildService (UbloxDroidService.class, intent);
		UbloxDroidService service = controller.create ().get ();

		// Calling onStartCommand directly picks the flags and start id, so the arguments recorded
		// at index 1 can be checked as intent, START_FLAG_REDELIVERY and 7; index 0 holds
		// onCreate's call, whose arguments aren't checked.
		assertEquals (Service.START_REDELIVER_INTENT, service.onStartCommand (intent, Service.START_FLAG_REDELIVERY, 7));
		assertSame (binder, service.onBind (intent));
		service.onTaskRemoved (intent);
		controller.destroy ();

		assertEquals (Arrays.asList ("n_onCreate", "n_onStartCommand", "n_onBind", "n_onTaskRemoved", "n_onDestroy"), methods);
		assertArrayEquals (new java.lang.Object[] { intent, Service.START_FLAG_REDELIVERY, 7 }, arguments.get (1));
		assertArrayEquals (new java.lang.Object[] { intent }, arguments.get (2));
		assertArrayEquals (new java.lang.Object[] { intent }, arguments.get (3));
		assertEquals (0, arguments.get (4).length);
	}
}
