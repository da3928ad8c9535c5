/*
 * Mutable box for one ActionLambda connection, null until assigned.
 */
package app.holders;

import config.ActionLambda;

public final class ConnectionHolder {
    public ActionLambda connection;
}
