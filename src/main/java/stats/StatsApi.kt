package stats

/**
 * Retrofit service of the stats endpoints on the license host (app.di6.ServiceProvider, kinds
 * other than 0 and 1). The tree calls none of its endpoints, so it declares none.
 */
interface StatsApi
