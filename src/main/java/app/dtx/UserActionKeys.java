package app.dtx;

import f3.s_2;

public final class UserActionKeys
{
    public static final String USER_ACTION_SUPPLIER_KEY;

    static
    {
        // reading the flag makes sure its class is initialized first
        boolean enabled = s_2.a;
        USER_ACTION_SUPPLIER_KEY = "dtxUserActionSupplier";
    }
}
