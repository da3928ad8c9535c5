package app.purchase2;

import Pw.G0_2;
import Pw.t_2;

import app.holder2.DeviceManager;

import theme2.ThemeSetup;

public final class PurchaseStateHolder {

    public static final ThemeSetup queue = new ThemeSetup(25);

    public static final G0_2 flag = t_2.c(Boolean.FALSE);

    public DeviceManager service;

    /**
     * Volatile so a published instance is seen by all threads.
     */
    public static volatile PurchaseStateHolder instance;

}
