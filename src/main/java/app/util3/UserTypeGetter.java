/*
 * Function that casts its argument to User and returns the user type.
 */
package app.util3;

import java.util.function.Function;

import org.kp.tpmg.mykpmeds.activation.model.User;

public final class UserTypeGetter implements Function
{
    @Override
    public final Object apply(Object param1)
    {
        return ((User)param1).getUserType();
    }
}
