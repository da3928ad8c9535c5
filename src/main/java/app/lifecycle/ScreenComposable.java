/*
 * Packages the arguments of one of three composable calls so invoke(Composer, Integer) can replay
 * it: a touch controls panel, a device card, or a list rendered by a BridaNixFragment2. Each
 * constructor fixes variant and spreads its arguments over the same generic slots, and invoke
 * casts each slot back to the type that variant stored. The slot that holds a given value differs
 * between variants, so a change to one constructor must be mirrored in the matching invoke branch.
 */
package app.lifecycle;

import kotlin.Unit;

import app.tormelor.BridaNixFragment2;

import app.function.BiFunction;

import app.function.Supplier;

import app.galteto.ui.DeviceCardKt;

import app.settings.ui2.AssignState;

import app.touch.TouchCommand;

import app.util5.TouchControlsPanelKt;

import com.rentenia.earbuds.presentation.models.GaltetoItemState;

import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.ImageBitmap;

// Составной объект для обратных вызовов отображения
public final class ScreenComposable implements BiFunction {
    public final int variant;

    /**
     * These Object slots have no fixed meaning. For example, label is a Supplier in variant 0, the
     * first String in variant 1 and the String passed to RenderList in variant 2.
     */
    public final Object subject;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object label;
    public final boolean flag;
    public final Object handler;
    public final Object extra;
    public final Object secondHandler;
    public final int changed;


    /**
     * Variant 0: the two Function1 arguments go to handler and secondHandler, and the TouchCommand
     * goes to extra. The four Suppliers fill primary, handler-free secondary, tertiary and label
     * in that order.
     */
    public ScreenComposable(boolean z, AssignState value, Supplier supplier, Function1 function1, Supplier supplier2, Supplier supplier3, Supplier supplier4, TouchCommand touchCommand, Function1 function12, int i)// Управления гарнитурой
    {
        this.variant = 0;
        this.flag = z;
        this.subject = value;
        this.primary = supplier;
        this.handler = function1;
        this.secondary = supplier2;
        this.tertiary = supplier3;
        this.label = supplier4;
        this.extra = touchCommand;
        this.secondHandler = function12;
        this.changed = i;
    }

    /**
     * Variant 1: the image goes to subject, the first String to label and the second String to
     * extra. The two states go to handler and secondHandler, and the Suppliers go to primary,
     * secondary and tertiary.
     */
    public ScreenComposable(ImageBitmap dataHandler, String str,GaltetoItemTypeState galtetoItemTypeState,GaltetoItemState galtetoItemState,String str2,boolean bln, Supplier supplier, Supplier supplier2, Supplier supplier3, int i) // Состояние устройства
    {
        this.variant = 1;
        this.subject = dataHandler;
        this.label = str;
        this.handler = galtetoItemTypeState;
        this.secondHandler = galtetoItemState;
        this.extra = str2;
        this.flag = bln;
        this.primary = supplier;
        this.secondary = supplier2;
        this.tertiary = supplier3;
        this.changed = i;
    }


    /**
     * Variant 2: the fragment in subject becomes the receiver of RenderList in invoke, not an
     * argument. num is stored and passed on as an Integer without unboxing, so a null value gets
     * through.
     */
    public ScreenComposable(BridaNixFragment2 bridaNixFragment, Modifier modifier, List list, List list2, String str, boolean z, Integer num, Function1 function1, Function1 function12, int i) // Отображение страницы
    {
        this.variant = 2;
        this.subject = bridaNixFragment;
        this.primary = modifier;
        this.secondary = list;
        this.tertiary = list2;
        this.label = str;
        this.flag = z;
        this.extra = num;
        this.handler = function1;
        this.secondHandler = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

      switch (variant) {

          case 0:
              Composer c = (Composer) obj;
              ((Integer) obj2).intValue();
              // With changed 8 the panel receives updateChangedFlags(9), because the lowest bit is
              // set before the conversion.
              int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
              boolean b = this.flag;
              AssignState av = (AssignState) this.subject;
              Supplier f1 = (Supplier) this.primary;
              Function1 f11 = (Function1) this.handler;
              Supplier s1 = (Supplier) this.secondary;
              Supplier s2 = (Supplier) this.tertiary;
              Supplier s3 = (Supplier) this.label;
              TouchCommand tc = (TouchCommand) this.extra;
              Function1 f2 = (Function1) this.secondHandler;

              TouchControlsPanelKt.TouchControlsPanel(b,av,f1,f11,s1,s2,s3,tc,f2,c,t);
              return Unit.INSTANCE;


          case 1:
              Composer c1 = (Composer) obj;
              ((Integer) obj2).getClass();
              int t1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
              ImageBitmap d = (ImageBitmap) this.subject;
              String s32 = (String) this.label;
              GaltetoItemTypeState h_i_t = (GaltetoItemTypeState) this.handler;
              GaltetoItemState h_i = (GaltetoItemState) this.secondHandler;
              String s45 = (String) this.extra;
              boolean b45 = this.flag;
              Supplier  s5 = (Supplier) this.primary;
              Supplier  s6 = (Supplier) this.secondary;
              Supplier  s7 = (Supplier) this.tertiary;

              DeviceCardKt.DeviceCard(
                      d,
                      s32,
                      h_i_t,
                      h_i,
                      s45,
                      b45,
                      s5,
                      s6,
                      s7,
                      c1,
                      t1);
              return Unit.INSTANCE;

      // Any variant other than 0 or 1 is treated as variant 2 and relies on the slot layout of the
      // BridaNixFragment2 constructor.
      default:
          Composer c3 = (Composer) obj;
          ((Integer) obj2).getClass();
          int t3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
          Function1 f21 = (Function1) this.handler;

          Function1 f3 = (Function1) this.secondHandler;

          BridaNixFragment2 cr1 = (BridaNixFragment2) this.subject;
          Modifier m1 = (Modifier) this.primary;
          List l1 = (List) this.secondary;
          List l2 = (List) this.tertiary;
          String s9 = (String) this.label;
          boolean b6 = this.flag;
          Integer i1 = (Integer) this.extra;

          cr1.RenderList(m1,l1,l2,
                  s9,
                  b6,
                  i1,f21,f3,c3,t3, 0);
          return Unit.INSTANCE;
       }
    }
}
