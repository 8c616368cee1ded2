package customizations.abctools;

import android.content.Context;

import it.weblink.user.UserNetworkOperations;
import it.weblink.utils.Procedure;

/**
 * Login of the ABC Tools catalogue (package it.weblink.catalogoabc): its accounts log in on the company server like
 * agents, bound to the device id only when useDeviceToken is set.
 */
public class PerformLoginABCTools {

    public static boolean executeLogin(String username, String password, Context context, boolean useDeviceToken) {
        return UserNetworkOperations.login(username, password, useDeviceToken ? Procedure.getUniqueId(context) : "", context);
    }
}
