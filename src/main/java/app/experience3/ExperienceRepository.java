package app.experience3;

import upgrade.UpgradeStateMachine;

import Pw.G0_2;

import Pw.t_2;

import app.media3.FeatureHost;

import control.CommandController;

public final class ExperienceRepository {

    /**
     * Volatile, so a newly written instance is visible to other threads.
     */
    public static volatile ExperienceRepository instance;

    public static final FeatureHost guard =
            new FeatureHost(4);

    /**
     * Starts as FALSE.
     */
    public static final G0_2 purchasedFlow =
            t_2.c(Boolean.FALSE);

    public UpgradeStateMachine cache;
    public CommandController store;
}
