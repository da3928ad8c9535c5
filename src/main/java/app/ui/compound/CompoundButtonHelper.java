/*
 * Serves three unrelated jobs depending on which constructor built it, and reuses the same fields
 * for each. Built from a CompoundButton, it applies a button tint list and mode, and reads the
 * drawable and tint from XML attributes. Built from a StateHolder, it wraps a provided value that
 * may be null. Built from PermissionHelper objects, it decides whether any permission or Bluetooth
 * or location step is still needed.
 */
package app.ui.compound;

import app.core.PermissionHelper;

import app.dispatch3.AppUtils;

import view.DecorViewTags;
import view.ViewAttributes;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup;
import com.google.common.util.concurrent.m_2;

import runtime.Preconditions;
import runtime.StateHolder;
import runtime.ValueHolder;

import java.util.WeakHashMap;

import kotlin.KotlinNothingValueException;

import app.ui6.UiHelpers;

import res.Styleables;

import widget.StyledAttributes;
import widget.TintModeParser;

import permissions2.PermissionPreferences;

import devices.DeviceProfile;

public final class CompoundButtonHelper {
    /**
     * This holds a CompoundButton, a StateHolder or a PermissionHelper. Each method casts it to
     * the type its own mode expects, so calling a method from another mode throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * This holds a ColorStateList in tint mode, a ValueHolder in value mode, or a
     * PermissionPreferences in permission mode.
     */
    public Object tintList;
    public Object tintMode;
    public boolean tintListSet;
    public boolean tintModeSet;

    public CompoundButtonHelper(CompoundButton view) {
        this.tintList = null;
        this.tintMode = null;
        this.tintListSet = false;
        this.tintModeSet = false;
        this.owner = view;
    }

    /**
     * In value mode, isNullValue goes into tintListSet and marks the provided value as null.
     * legacyVersion is forced to true.
     */
    public CompoundButtonHelper(StateHolder stateHolder, Object value, boolean isNullValue, ValueHolder valueHolder, boolean isDynamic) {
        this.owner = stateHolder;
        this.tintListSet = isNullValue;
        this.tintList = valueHolder;
        this.tintModeSet = isDynamic;
        this.tintMode = value;
        this.legacyVersion = true;
    }

    /**
     * Bluetooth and location state are captured once, here, so later checks use this snapshot.
     * legacyVersion is true on API 30 or lower.
     */
    public CompoundButtonHelper(PermissionHelper owner, PermissionHelper componentFactory, PermissionPreferences permissionPreferences, BluetoothAdapter bluetoothAdapter, DeviceProfile deviceProfile) {
        this.owner = owner;
        this.tintList = permissionPreferences;
        this.tintMode = deviceProfile;
        this.tintListSet = !bluetoothAdapter.isEnabled();
        this.tintModeSet = UiHelpers.isLocationDisabled(componentFactory);
        this.legacyVersion = Build.VERSION.SDK_INT <= 30;
    }

    /**
     * Does nothing unless the button has a drawable and at least one flag is set. The mutate call
     * keeps the tint from changing other drawables that share its state. Re-applying the drawable
     * state lets a stateful drawable match the button's current state.
     */
    public void applyTint() {
        CompoundButton compoundButton = (CompoundButton) this.owner;
        Drawable drawable = compoundButton.getButtonDrawable();
        if (drawable != null && (this.tintListSet || this.tintModeSet)) {
            drawable = drawable.mutate();
            if (this.tintListSet) {
                drawable.setTintList((ColorStateList) this.tintList);
            }
            if (this.tintModeSet) {
                drawable.setTintMode((PorterDuff.Mode) this.tintMode);
            }
            if (drawable.isStateful()) {
                drawable.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(drawable);
        }
    }

    /**
     * Returns null when the value was marked as null. Otherwise the stored value must be non-null,
     * or an error is reported and the call throws.
     */
    public Object requireValue() {
        boolean isNull = this.tintListSet;
        if (!isNull && this.tintMode == null) {
            Preconditions.reportError("Unexpected form of a provided value");
            throw new KotlinNothingValueException();
        }
        return isNull ? null : this.tintMode;
    }

    /**
     * Attribute index 1 gives the preferred drawable. Index 0 is used only if index 1 is absent,
     * is 0, or its resource is not found. Index 2 gives the tint list and index 3 the tint mode.
     * The attributes are always recycled in the finally block.
     */
    public void initFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) this.owner;
        Context context = compoundButton.getContext();
        int[] attrs = Styleables.compoundButtonAttrs;
        StyledAttributes styledAttributes = StyledAttributes.obtain(context, attributeSet, attrs, defStyleAttr);
        TypedArray typedArray = styledAttributes.typedArray;
        WeakHashMap viewMap = DecorViewTags.viewMap;
        ViewAttributes.saveAttributeData(compoundButton, compoundButton.getContext(), attrs, attributeSet, styledAttributes.typedArray, defStyleAttr, 0);
        try {
            boolean drawableSet = false;
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(AppUtils.getDrawable(resourceId, compoundButton.getContext()));
                        drawableSet = true;
                    } catch (Resources.NotFoundException e) {
                        // fall back to the regular button drawable below
                    }
                }
            }
            if (!drawableSet && typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    compoundButton.setButtonDrawable(AppUtils.getDrawable(resourceId, compoundButton.getContext()));
                }
            }
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(styledAttributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                compoundButton.setButtonTintMode(TintModeParser.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            styledAttributes.recycle();
        }
    }

    /**
     * In permission mode, this decides whether disabled location counts toward hasAnyPermission.
     */
    public boolean legacyVersion;

    /**
     * A restricted device profile checks only notifications. Otherwise the result is true if any
     * group needs a permission, if Bluetooth was disabled, or if location was disabled on a legacy
     * version. Checks stop at the first true result.
     */
    public boolean hasAnyPermission() {
        if (((DeviceProfile) this.tintMode).getSettings().isRestricted()) {
            return isPermissionNeeded(PermissionsGroup.NOTIFICATIONS);
        }
        return isPermissionNeeded(PermissionsGroup.BLUETOOTH) || this.tintListSet || isPermissionNeeded(PermissionsGroup.NOTIFICATIONS) || isPermissionNeeded(PermissionsGroup.STORAGE) || isPermissionNeeded(PermissionsGroup.LOCATION) || (this.legacyVersion && this.tintModeSet);
    }

    /**
     * Returns false when the permission is not missing. It also returns false when the group is
     * optional and the user dismissed it. Otherwise it returns whatever m_2.u gives for this owner
     * and group.
     */
    public boolean isPermissionNeeded(PermissionsGroup group) {
        PermissionHelper owner = (PermissionHelper) this.owner;
        if (!owner.isPermissionMissing(group)) {
            return false;
        }
        if (!group.isOptional() || !((PermissionPreferences) this.tintList).isDismissed(group)) {
            return m_2.u(owner, group);
        }
        return false;
    }
}
