package support.holders;

import Cu.m_2;

import Mu.w_2;

import app.core2.PlatformUtils;

import vu.B_2;

public abstract class ExecutorHolder {

    public static final B_2 computeExecutor;

    public static final B_2 ioExecutor;

    public static final w_2 mainScheduler;

    public static final B_2 newThreadExecutor;

    public static final B_2 singleExecutor;

    static {
        // All five fields are set once at class initialization; the four executors differ only by
        // the number passed to m_2.
        ioExecutor = PlatformUtils.invokeScheduler(new m_2(4));
        computeExecutor = PlatformUtils.invokeScheduler(new m_2(1));
        singleExecutor = PlatformUtils.invokeScheduler(new m_2(2));
        mainScheduler = w_2.b;
        newThreadExecutor = PlatformUtils.invokeScheduler(new m_2(3));
    }
}
