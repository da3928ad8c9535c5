/*
 * A two-argument callback that calls back into one of six composable functions, chosen by
 * classReleased. It passes the stored receiver, three stored arguments, the Composer and an
 * adjusted flag value. Each case casts the Object fields to the types that case needs, so if the
 * stored objects do not match the mode, the call fails with ClassCastException. The Integer passed
 * as the second argument is unboxed but not used.
 */
package app.scanning;

import app.audio7.ShortcutWidgets;
import kotlin.Unit;
import app.binding.ActionBinding;
import app.binding.BindingBuilder;
import app.binding.ValueBinding;
import app.composition.ComposableHolder;
import app.function.BiFunction;
import app.function.Supplier;
import app.host.ViewHost;
import app.layout.Modifier2;
import app.lists.ListReader;
import app.runtime.ComposeFlags;
import androidx.compose.runtime.Composer;
import app.shortcut.StepLabel;
import app.shortcut.StringTitle;
import app.shortcut.ui.ShortcutComposablesKt;
import app.theme.ThemeConfig;
import app.theme.ThemeProvider;
import app.ui6.UiHelpers;
import com.rentenia.earbuds.presentation.zalmeMex.ZalmeMexFragment;
import com.rentenia.earbuds.presentation.scanning.scanning.ScanningFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScanningComposeLambda implements BiFunction {
    // Selects which composable call this lambda re-invokes
    public final int classReleased;
    public final Object receiver;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object secondArg;
    public final int changedFlags;

    /**
     * Fixes the mode at 2 for renderItemList. The List is stored as thirdArg and the Function1 as
     * secondArg, which is the order case 2 reads them back in.
     */
    public ScanningComposeLambda(ZalmeMexFragment receiver, ListReader firstArg, List thirdArg, Function1 secondArg, int changedFlags) {
        this.classReleased = 2;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The fifth parameter is the flags and the sixth is the mode. obj3 goes to secondArg and obj4
     * to thirdArg.
     */
    public ScanningComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.classReleased = i2;
        this.receiver = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classReleased) {
            case 0: {
                // Unboxing fails with NullPointerException if the second argument is null,
                // although its value is otherwise ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed in before updateChangedFlags. For example, stored flags of 6 reach
                // that method as 7.
                int flags = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                ((ScanningFragment) this.receiver).ScanContent((ScanState) this.firstArg, (Function1) this.secondArg, (Supplier) this.thirdArg, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                ValueBinding valueBinding = (ValueBinding) this.secondArg;
                ActionBinding actionBinding = (ActionBinding) this.thirdArg;
                BindingBuilder.bind((ViewHost) this.receiver, (Modifier2) this.firstArg, valueBinding, actionBinding, composer2, flags2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                ((ZalmeMexFragment) this.receiver).renderItemList((ListReader) this.firstArg, (List) this.thirdArg, (Function1) this.secondArg, composer3, flags3);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this case ORs in 1 after updateChangedFlags, so the value passed on always
                // has bit 0 set, whatever that method returns.
                int flags4 = ComposeFlags.updateChangedFlags(this.changedFlags) | 1;
                ThemeProvider themeProvider = (ThemeProvider) this.firstArg;
                ThemeConfig themeConfig = (ThemeConfig) this.secondArg;
                Supplier supplier = (Supplier) this.thirdArg;
                ((ComposableHolder) this.receiver).render(themeProvider, themeConfig, supplier, composer4, flags4);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags5 = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                UiHelpers uiHelpers = (UiHelpers) this.secondArg;
                Supplier supplier2 = (Supplier) this.thirdArg;
                // Mode 4 takes a StepLabel and uses ShortcutWidgets. The default case below takes
                // a StringTitle and uses ShortcutComposablesKt.
                ShortcutWidgets.shortcutSlot((Modifier2) this.receiver, (StepLabel) this.firstArg, uiHelpers, supplier2, composer5, flags5);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 to 4 ends up here.
            default: {
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags6 = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                StringTitle stringTitle = (StringTitle) this.firstArg;
                UiHelpers uiHelpers2 = (UiHelpers) this.secondArg;
                Supplier supplier3 = (Supplier) this.thirdArg;
                ShortcutComposablesKt.ShortcutSlot((Modifier2) this.receiver, stringTitle, uiHelpers2, supplier3, composer6, flags6);
                return Unit.INSTANCE;
            }
        }
    }
}
