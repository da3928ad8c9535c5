package app.crusher2

/**
 * The crusher feature's component: the one role of the R8-merged app.connection.ChartView that the
 * crusher screens use (CrusherHolder.session, read through FeatureHost.requireSettings()). It holds
 * the feature's dependencies as lazies, so nothing behind them is built until first read:
 * [bridaNixLazy] gives the BridaNix flows (CrusherCollectorLambda), [crusherDataLazy] the crusher
 * data source (CrusherViewModel).
 */
class CrusherComponent(
    @JvmField val bridaNixLazy: Lazy<Any?>,
    @JvmField val crusherDataLazy: Lazy<Any?>,
)
