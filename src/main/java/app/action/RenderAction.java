/*
 * Re-runs NoiseControlFragment.Content for Compose with the same arguments the first call
 * received. The constructor stores the fragment, twenty-four content arguments and three int flag
 * masks. invoke(Composer, int) hands those arguments back to Content in the same order, followed
 * by the composer and the masks after updateChangedFlags. The boxed Function2 entry point unwraps
 * the Integer and delegates to the int overload. No state changes between calls, so each
 * invocation repeats the same Content call with freshly normalized flags.
 */
package app.action;

import androidx.compose.runtime.Composer;
import app.command.model.LabeledItem;
import app.command.model.RemoteCommand;
import app.dispatch.CalibrationUiState;
import app.hearing.model.SuperhearingMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sheet.SheetStyle;

import java.util.List;

/**
 * Field names and types do not line up: $sheetState holds a SheetStyle, $sheetStyle a
 * SuperhearingMode, and $modifier a Function0.
 */
public final class RenderAction implements Function2<Composer, Integer, Unit> {
    public final boolean $cancelable;
    public final AnchorMode $anchorState;
    public final boolean $draggable;
    public final boolean $dragEnabled;
    public final boolean $enabled;
    public final Function0<Unit> $onAnchorStateChange;
    public final Function0<Unit> $onBack;
    public final Function1<List<Pair<LabeledItem, RemoteCommand>>, Unit> $onCommandsChange;
    public final Function1<Boolean, Unit> $onExpandedChange;
    public final Function0<Unit> $onHearingModeClick;
    public final Function0<Unit> $onRecognitionClick;
    public final Function0<Unit> $onSelectedAppsChange;
    public final Function0<Unit> $onSheetInputsChange;
    public final Function0<Unit> $onShutdown;
    public final Function0<Unit> $onStartup;
    public final float $elevation;
    public final boolean $expanded;
    public final CalibrationUiState $style;
    public final Function0<Unit> $modifier;
    public final boolean $scrollable;
    public final SheetStyle $sheetState;
    public final SuperhearingMode $sheetStyle;
    public final List<Pair<LabeledItem, RemoteCommand>> $value;
    public final boolean $visible;
    /**
     * Three packed int masks from the enclosing composition; invoke normalizes them before passing
     * them back to Content.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final NoiseControlFragment fragment;

    /**
     * Parameters are stored in the order they are later passed to Content. Several share a type
     * (seven booleans, nine Function0 callbacks), so swapping two of them would still compile and
     * send a value to the wrong parameter.
     */
    public RenderAction(NoiseControlFragment noiseControlFragment, boolean z, AnchorMode anchorMode, boolean z2, boolean z3, SheetStyle sheetStyle, boolean z4, boolean z5, List<Pair<LabeledItem, RemoteCommand>> list, SuperhearingMode superhearingMode, float f, CalibrationUiState calibrationUiState, Function0<Unit> supplier, Function1<Boolean, Unit> function1, Function0<Unit> supplier2, Function0<Unit> supplier3, Function0<Unit> supplier4, Function0<Unit> supplier5, boolean z6, boolean z7, Function0<Unit> supplier6, Function0<Unit> supplier7, Function0<Unit> supplier8, Function1<List<Pair<LabeledItem, RemoteCommand>>, Unit> function12, Function0<Unit> supplier9, int i, int i2, int i3) {
        this.fragment = noiseControlFragment;
        this.$expanded = z;
        this.$anchorState = anchorMode;
        this.$enabled = z2;
        this.$cancelable = z3;
        this.$sheetState = sheetStyle;
        this.$visible = z4;
        this.$draggable = z5;
        this.$value = list;
        this.$sheetStyle = superhearingMode;
        this.$elevation = f;
        this.$style = calibrationUiState;
        this.$onStartup = supplier;
        this.$onExpandedChange = function1;
        this.$onAnchorStateChange = supplier2;
        this.$onRecognitionClick = supplier3;
        this.$onHearingModeClick = supplier4;
        this.$onSheetInputsChange = supplier5;
        this.$dragEnabled = z6;
        this.$scrollable = z7;
        this.$onBack = supplier6;
        this.$onShutdown = supplier7;
        this.$onSelectedAppsChange = supplier8;
        this.$onCommandsChange = function12;
        this.$modifier = supplier9;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Only the first mask has its lowest bit set before normalizing; for example, a stored
        // $$changed of 6 becomes 7 before updateChangedFlags. The other two masks are normalized
        // as stored.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        CalibrationUiState calibrationUiState = this.$style;
        Function1<List<Pair<LabeledItem, RemoteCommand>>, Unit> function1 = this.$onCommandsChange;
        Function0<Unit> supplier = this.$modifier;
        NoiseControlFragment noiseControlFragment = this.fragment;
        boolean z = this.$expanded;
        AnchorMode anchorMode = this.$anchorState;
        boolean z2 = this.$enabled;
        boolean z3 = this.$cancelable;
        SheetStyle sheetStyle = this.$sheetState;
        boolean z4 = this.$visible;
        boolean z5 = this.$draggable;
        List list = this.$value;
        SuperhearingMode superhearingMode = this.$sheetStyle;
        float f = this.$elevation;
        Function0<Unit> supplier2 = this.$onStartup;
        Function1<Boolean, Unit> function12 = this.$onExpandedChange;
        Function0<Unit> supplier3 = this.$onAnchorStateChange;
        Function0<Unit> supplier4 = this.$onRecognitionClick;
        Function0<Unit> supplier5 = this.$onHearingModeClick;
        Function0<Unit> supplier6 = this.$onSheetInputsChange;
        boolean z6 = this.$dragEnabled;
        boolean z7 = this.$scrollable;
        Function0<Unit> supplier7 = this.$onBack;
        Function0<Unit> supplier8 = this.$onShutdown;
        Function0<Unit> supplier9 = this.$onSelectedAppsChange;
        // Argument order mirrors the constructor: the twenty-four content values, then the
        // composer, then the three normalized masks.
        noiseControlFragment.Content(z, anchorMode, z2, z3, sheetStyle, z4, z5, list, superhearingMode, f, calibrationUiState, supplier2, function12, supplier3, supplier4, supplier5, supplier6, z6, z7, supplier7, supplier8, supplier9, function1, supplier, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
    }
}
