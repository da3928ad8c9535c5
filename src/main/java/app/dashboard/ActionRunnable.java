/*
 * RxJava Action whose run picks one of two view-model calls by caseIndex: 0 submits a
 * ProviderMapFunction(6) to the secondary device provider, and any other value, negatives
 * included, refreshes the feature repository.
 */
package app.dashboard;

public final class ActionRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int caseIndex;
    public final DashboardViewModel viewModel;

    public ActionRunnable(DashboardViewModel dashboardViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                this.viewModel.getSecondaryDeviceProvider().submit(new ProviderMapFunction(6));
                break;
            default:
                this.viewModel.getFeatureRepository().refresh();
                break;
        }
    }
}
