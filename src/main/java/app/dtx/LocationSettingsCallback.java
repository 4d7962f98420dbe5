/*
 * Sends a stored location settings request through a client's service and reports back to a
 * completion object wrapped in h_2. a casts the client to i_2, obtains its service through x() as
 * an f0, and calls k0 with the request. Any Throwable raised on the way, checked or not, is
 * rethrown unchanged through sneakyThrow.
 */
package app.dtx;

import com.google.android.gms.location.LocationSettingsRequest;

import g5.f0;
import g5.h_2;
import g5.i_2;

import o4.j_2;

public final class LocationSettingsCallback implements j_2
{
    public final Object request;

    public LocationSettingsCallback(Object request)
    {
        this.request = request;
    }

    @Override
    public final void a(n4.a_2.e_2 client, t5.f_2 completion)
    {
        try
        {
            var locationClient = (i_2) client;
            // The null check runs before the cast and the service call, so a missing request fails
            // with this message.
            q4.g_2.a("locationSettingsRequest can't be null", request != null);
            f0 service = (f0) locationClient.x();
            LocationSettingsRequest settingsRequest = (LocationSettingsRequest) request;
            service.k0(settingsRequest, new h_2(completion));
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions that the interface method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        throw (T) thrown;
    }
}
