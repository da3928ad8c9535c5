package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.rentenia.earbuds.R;

/**
 * View binding of the practice test screen (bindRoot: the test area and the test button) and of
 * its test area (bind: the area itself).
 */
public final class PracticeTestBinding implements ViewBinding {
    private final View rootView;
    public final View testArea;
    public final View testButton;

    public PracticeTestBinding(View rootView, View testArea, View testButton) {
        this.rootView = rootView;
        this.testArea = testArea;
        this.testButton = testButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The practice test's button (the countdown shows on it). */
    public View getView() {
        return testButton;
    }

    public static PracticeTestBinding bindRoot(View rootView) {
        View testArea = rootView.findViewById(R.id.practice_test_area);
        View testButton = rootView.findViewById(R.id.practice_test_button);
        if (testArea == null || testButton == null) {
            int missing = testArea == null ? R.id.practice_test_area : R.id.practice_test_button;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new PracticeTestBinding(rootView, testArea, testButton);
    }

    public static PracticeTestBinding bind(View testArea) {
        return new PracticeTestBinding(testArea, testArea, testArea.findViewById(R.id.practice_test_button));
    }
}
